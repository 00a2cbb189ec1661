/*
 * Lists three main model kinds, Voucher, Balance and Elim, with no attached data.
 */
package kd.epm.epdm.common.check.enums;

public enum MainModelEnum
{
    Voucher,Balance,Elim;

}
