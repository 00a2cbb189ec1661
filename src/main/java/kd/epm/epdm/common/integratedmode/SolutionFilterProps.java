package kd.epm.epdm.common.integratedmode;

/**
 * 筛选条件配置
 *
 */
public class SolutionFilterProps extends TableField {

}
