/*
 * Confirmation types autoCheck, manualCheck and unCheck, each pairing a code "0" to "2" with a
 * MultiLangEnumBridge label. getByCode and getByName scan the constants and fall back to unCheck
 * when nothing matches, so neither lookup ever returns null.
 */
package kd.epm.epdm.common.check.enums;

import kd.epm.epbs.common.enums.MultiLangEnumBridge;

/**
 * @Description 勾稽确认类型枚举
 */
public enum  CheckConfirmTypeEnum {

    autoCheck("0", new MultiLangEnumBridge("自动对账", "CheckConfirmTypeEnum_1","epm-epml-common")),
    manualCheck("1", new MultiLangEnumBridge("手工对账", "CheckConfirmTypeEnum_2","epm-epml-common")),
    unCheck("2", new MultiLangEnumBridge("未对账", "CheckConfirmTypeEnum_3", "epm-epml-common"));

    private String code;
    private MultiLangEnumBridge bridge;

    public String getName() {
        return bridge.getDescription();
    }

    public String getCode() {
        return code;
    }

    /**
     * The setters change the single shared enum constant for the whole JVM, so a changed code also
     * changes what getByCode matches for every caller.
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

    CheckConfirmTypeEnum(String code, MultiLangEnumBridge bridge){
        this.code=code;
        this.bridge=bridge;
    }

    public static CheckConfirmTypeEnum getByCode(String code){
        for (CheckConfirmTypeEnum ct:values()){
            if(ct.getCode().equals(code)){
                return ct;
            }
        }
        // An unknown or null code gives unCheck; for example, getByCode("9") returns unCheck, not
        // null.
        return unCheck;
    }

    public static CheckConfirmTypeEnum getByName(String name){
        for (CheckConfirmTypeEnum ct:values()){
            // Matching is exact against whatever getDescription returns at call time, so any other
            // text, null included, falls back to unCheck.
            if(ct.getName().equals(name)){
                return ct;
            }
        }
        return unCheck;
    }
}
