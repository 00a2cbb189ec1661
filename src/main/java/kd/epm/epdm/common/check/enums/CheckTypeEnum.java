/*
 * Check type codes, with DETAIL as "0" and BALANCE as "1", read through getType; there is no
 * reverse lookup from a code.
 */
package kd.epm.epdm.common.check.enums;

/**
 * @Description 对账类型
 */
public enum CheckTypeEnum {

    /**
     * 明细对账
     */
    DETAIL("0"),
    /**
     * 余额对账
     */
    BALANCE("1");

    private String type;

    CheckTypeEnum(String type){
        this.type=type;
    }

    public String getType() {
        return type;
    }
}
