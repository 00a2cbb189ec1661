/*
 * Reconciliation difference types rateDiff, balanceDiff and timeDiff with codes D001 to D003 and
 * MultiLangEnumBridge labels. getByCode and getByName scan the constants and return null when
 * nothing matches, so callers must handle null.
 */
package kd.epm.epdm.common.check.enums;

import kd.epm.epbs.common.enums.MultiLangEnumBridge;

/**
 * @Description 勾稽对账差异类型枚举
 */
public enum CheckDiffTypeEnum {

    rateDiff("D001", new MultiLangEnumBridge("汇率差", "CheckDiffTypeEnum_1", "epm-epml-common")),
    balanceDiff("D002", new MultiLangEnumBridge("容差平衡", "CheckDiffTypeEnum_2", "epm-epml-common")),
    timeDiff("D003", new MultiLangEnumBridge("时间差", "CheckDiffTypeEnum_3","epm-epml-common"));

    private String code;
    private MultiLangEnumBridge bridge;

    public String getName() {
        return bridge.getDescription();
    }

    public String getCode() {
        return code;
    }

    /**
     * The setters change the shared enum constant globally, which also changes what the lookups
     * below match.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public MultiLangEnumBridge getBridge() {
        return bridge;
    }

    public void setBridge(MultiLangEnumBridge bridge) {
        this.bridge = bridge;
    }

    CheckDiffTypeEnum(String code, MultiLangEnumBridge bridge){
        this.code=code;
        this.bridge=bridge;
    }

    public static CheckDiffTypeEnum getByCode(String code){
        for (CheckDiffTypeEnum ct:values()){
            if(ct.getCode().equals(code)){
                return ct;
            }
        }
        // There is no fallback constant: an unknown code such as "D004", or null, returns null.
        return null;
    }

    public static CheckDiffTypeEnum getByName(String name){
        for (CheckDiffTypeEnum ct:values()){
            // Case-sensitive comparison with the label from getDescription; a null name equals no
            // label and so returns null.
            if(ct.getName().equals(name)){
                return ct;
            }
        }
        return null;
    }

}
