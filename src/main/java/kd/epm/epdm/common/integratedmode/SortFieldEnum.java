/*
 * Sort directions that Jackson writes through @JsonValue, ASV as "asc" and DESC as "desc".
 */
package kd.epm.epdm.common.integratedmode;

import com.fasterxml.jackson.annotation.JsonValue;

/**
 * 字段排序
 **/
public enum SortFieldEnum {
    ASV("asc"),
    DESC("desc");

    private String value;

    SortFieldEnum(String v){
        this.value = v;
    }

    @JsonValue
    public String getCode() {
        return value;
    }
}
