/*
 * Names the two database targets an import can use, each with a localized label.
 */
package kd.epm.epdm.common.enums;

import java.util.Locale;

import kd.epm.epbs.common.enums.MultiLangEnumBridge;

public enum ImportDBTypeEnum {
    SELF(new MultiLangEnumBridge("当前账套","ImportDBTypeEnum_1", "epm-epml-common")),
    KD_CLICKHOUSE(new MultiLangEnumBridge("KD_ClickHouse","ImportDBTypeEnum_2", "epm-epml-common")),
    ;

    private MultiLangEnumBridge label;

    ImportDBTypeEnum(MultiLangEnumBridge label) {
        this.label = label;
    }
    
    /**
     * Null returns null. Other input is upper-cased before valueOf, so "kd_clickhouse" gives
     * KD_CLICKHOUSE and an unknown name throws IllegalArgumentException.
     */
    public static ImportDBTypeEnum getBy(String name) {
        if (null == name) {
            return null;
        }
        return ImportDBTypeEnum.valueOf(name.toUpperCase(Locale.ROOT));
    }

    public String getLabel() {
        return label.loadKDString();
    }
}
