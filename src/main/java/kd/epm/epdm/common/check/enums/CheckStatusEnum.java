/*
 * Confirmation states unConfirm, confirm and halfConfirm with codes "0" to "2" and
 * MultiLangEnumBridge labels. getByCode and getByName scan the constants and fall back to
 * unConfirm, so an unrecognised value reads as not confirmed.
 */
package kd.epm.epdm.common.check.enums;

import kd.epm.epbs.common.enums.MultiLangEnumBridge;

/**
 * @Description 勾稽确认状态枚举
 */
public enum  CheckStatusEnum {

    /**
     * The label keys do not follow code order: unConfirm uses CheckStatusEnum_2 and confirm uses
     * CheckStatusEnum_1.
     */
    unConfirm("0", new MultiLangEnumBridge("未确认", "CheckStatusEnum_2","epm-epml-common")),
    confirm("1", new MultiLangEnumBridge("已确认", "CheckStatusEnum_1","epm-epml-common")),
    halfConfirm("2", new MultiLangEnumBridge("部分确认", "CheckStatusEnum_3","epm-epml-common"));

    private String code;
    private MultiLangEnumBridge bridge;

    public String getName() {
        return bridge.getDescription();
    }

    public String getCode() {
        return code;
    }

    /**
     * The setters change the shared constant globally, which alters what the lookups match.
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

    CheckStatusEnum(String code, MultiLangEnumBridge bridge){
        this.code=code;
        this.bridge=bridge;
    }

    public static CheckStatusEnum getByCode(String code){
        for (CheckStatusEnum ct:values()){
            if(ct.getCode().equals(code)){
                return ct;
            }
        }
        // An unknown or null code, such as getByCode("5"), returns unConfirm.
        return unConfirm;
    }

    public static CheckStatusEnum getByName(String name){
        for (CheckStatusEnum ct:values()){
            // Exact comparison with getDescription's current text; any other name falls back to
            // unConfirm.
            if(ct.getName().equals(name)){
                return ct;
            }
        }
        return unConfirm;
    }
}
