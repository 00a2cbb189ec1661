/*
 * Lists the five kinds of record that can be queried together: vouchers, check summaries, check
 * details, balances and eliminations; the constants carry no data.
 */
package kd.epm.epdm.common.check.enums;

/**
 * @Description 联查对象枚举
 */
public enum CheckMainModelTypeEnum {

    VOURCHER, CHECKSUM, CHECKDETAIL,BALANCE,ELIMINATE;

}
