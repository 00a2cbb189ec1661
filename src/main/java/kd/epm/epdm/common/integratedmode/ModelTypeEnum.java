/*
 * Model types that Jackson writes as string codes: Multi as "1" and Relation as "0".
 */
package kd.epm.epdm.common.integratedmode;

import com.fasterxml.jackson.annotation.JsonValue;

/**
 * 模型类型
 **/
public enum ModelTypeEnum {
    Multi("1"),
    Relation("0");

    private String value;

    ModelTypeEnum(String v){
        this.value = v;
    }

    @JsonValue
    public String getCode() {
        return value;
    }
}
