/*
 * Join kinds for a join node. Jackson writes each constant as its lowercase code through
 * @JsonValue.
 */
package kd.epm.epdm.common.integratedmode;

import com.fasterxml.jackson.annotation.JsonValue;

/**
 * 关联类型
 **/
public enum JoinType {
    Left("left"),
    Right("right"),
    Inner("inner"),
    Outer("outer");

    private String value;

    JoinType(String v){
        this.value = v;
    }

    @JsonValue
    public String getCode() {
        return value;
    }
}
