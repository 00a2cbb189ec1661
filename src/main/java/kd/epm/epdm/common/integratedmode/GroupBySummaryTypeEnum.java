/*
 * The five aggregate kinds a group-by summary can apply.
 */
package kd.epm.epdm.common.integratedmode;

/**
 * 汇总方式
 **/
public enum GroupBySummaryTypeEnum {
    COUNT, AVG, MAX, MIN, SUM
}
