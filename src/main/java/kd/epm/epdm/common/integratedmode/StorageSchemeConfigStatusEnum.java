/*
 * Statuses of a storage scheme configuration. Jackson writes A as "3" and D as "2" through
 * getCode.
 */
package kd.epm.epdm.common.integratedmode;

import com.fasterxml.jackson.annotation.JsonValue;

/**
 * 存储方案配置状态
 **/
public enum StorageSchemeConfigStatusEnum {
    A("3"),
    D("2");

    private String value;

    StorageSchemeConfigStatusEnum(String v){
        this.value = v;
    }

    @JsonValue
    public String getCode() {
        return value;
    }
}
