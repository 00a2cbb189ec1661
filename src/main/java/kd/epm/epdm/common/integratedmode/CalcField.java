package kd.epm.epdm.common.integratedmode;

/**
 * 计算字段配置
 *
 */
public class CalcField extends TableField {

}
