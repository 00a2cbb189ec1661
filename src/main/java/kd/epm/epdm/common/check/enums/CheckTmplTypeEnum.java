/*
 * Template types intr (code "1") and cash (code "2") with MultiLangEnumBridge labels; getByCode
 * and getByName scan the constants and return null when nothing matches.
 */
package kd.epm.epdm.common.check.enums;

import kd.epm.epbs.common.enums.MultiLangEnumBridge;

/**
 * @Description 模板类型
 */
public enum CheckTmplTypeEnum {

    intr("1", new MultiLangEnumBridge("往来交易", "CheckTmplTypeEnum_1","epm-epml-common")),
    cash("2", new MultiLangEnumBridge("现金流", "CheckTmplTypeEnum_2","epm-epml-common"));

    private String code;
    private MultiLangEnumBridge bridge;

    public String getName() {
        return bridge.getDescription();
    }

    public String getCode() {
        return code;
    }

    /**
     * The setters change the shared constant globally, which also changes what getByCode and
     * getByName match.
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

    CheckTmplTypeEnum(String code, MultiLangEnumBridge bridge){
        this.code=code;
        this.bridge=bridge;
    }

    public static CheckTmplTypeEnum getByCode(String code){
        for (CheckTmplTypeEnum ct:values()){
            if(ct.getCode().equals(code)){
                return ct;
            }
        }
        // An unknown or null code, such as "0" or "3", returns null.
        return null;
    }

    public static CheckTmplTypeEnum getByName(String name){
        for (CheckTmplTypeEnum ct:values()){
            // Exact, case-sensitive comparison with the getDescription text; a null name returns
            // null.
            if(ct.getName().equals(name)){
                return ct;
            }
        }
        return null;
    }

}
