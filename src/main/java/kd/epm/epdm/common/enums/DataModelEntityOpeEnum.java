/*
 * Names four entity operations. Each has a BOS operation number and a localized label. getNumber
 * picks between the constant identifier and the BOS number.
 */
package kd.epm.epdm.common.enums;

import kd.epm.epbs.common.enums.MultiLangEnumBridge;

/**
 * 实体操作名称
 */
public enum DataModelEntityOpeEnum {

    _INSERT("_INSERT", new MultiLangEnumBridge("新增", "DataModelEntityOpeEnum_1", "epm-epml-common")),

    _UPDATE("_UPDATE", new MultiLangEnumBridge("修改", "DataModelEntityOpeEnum_2", "epm-epml-common")),

    _DELETE("_DELETE", new MultiLangEnumBridge("删除", "DataModelEntityOpeEnum_3", "epm-epml-common")),

    _SAVE("save", new MultiLangEnumBridge("保存", "DataModelEntityOpeEnum_4", "epm-epml-common"));

    private String bosNumber;
    private MultiLangEnumBridge label;

    DataModelEntityOpeEnum(String bosNumber, MultiLangEnumBridge label) {
        this.bosNumber = bosNumber;
        this.label = label;
    }

    public String getLabel() {
        return label.loadKDString();
    }

    /**
     * When isCk is true this returns the identifier, such as "_SAVE". Otherwise it returns the BOS
     * number, which is "save" for _SAVE and the same as the identifier for the other three.
     */
    public String getNumber(boolean isCk) {
        return isCk ? name() : getBosNumber();
    }

    /**
     * Matching is on the identifier, ignoring case, so "_insert" gives _INSERT. "save" gives null
     * because the BOS number is never checked.
     */
    public static DataModelEntityOpeEnum getBy(String name) {
        for (DataModelEntityOpeEnum type : DataModelEntityOpeEnum.values()) {
            if (type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return null;
    }

    public String getBosNumber() {
        return bosNumber;
    }
}
