package kd.epm.epdm.common.integratedmode;

/**
 * 分组配置
 *
 */
public class GroupByField extends TableField {

}
