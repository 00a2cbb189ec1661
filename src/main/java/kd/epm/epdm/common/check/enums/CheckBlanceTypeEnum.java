/*
 * Maps balance-type codes "0" to "3" to ABS_MAX, ABS_MIN, MAX and MIN, with UNKNOWN on "A";
 * getByBalanceType scans values() for an exact match.
 */
package kd.epm.epdm.common.check.enums;

/**
 * @Description 勾稽方案-》余额类型
 */
public enum CheckBlanceTypeEnum {
    ABS_MAX("0"),ABS_MIN("1"),MAX("2"),MIN("3")
    ,UNKNOWN("A");

    private final String balanceType;

    CheckBlanceTypeEnum(String balanceType){
        this.balanceType=balanceType;
    }

    public String getBalanceType() {
        return balanceType;
    }

    public static CheckBlanceTypeEnum getByBalanceType(String t){
        for (CheckBlanceTypeEnum typeEnum:values()){
            if(typeEnum.getBalanceType().equals(t)){
                return typeEnum;
            }
        }
        // An unmatched or null code returns null, not UNKNOWN; UNKNOWN is returned only for the
        // code "A".
        return null;
    }
}
