/*
 * Four directions of a flow node. @JsonValue on getCode makes Jackson write each constant as its
 * lowercase code, for example "right".
 */
package kd.epm.epdm.common.integratedmode;

import com.fasterxml.jackson.annotation.JsonValue;

/**
 * 流程节点方向
 *
 **/
public enum FlowNodeDirection {
    Right("right"),
    Left("left"),
    Top("top"),
    Bottom("bottom");

    @JsonValue
    public String getCode() {
        return code;
    }

    FlowNodeDirection(String code){
        this.code = code;
    }

    private String code;
}
