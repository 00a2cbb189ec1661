/*
 * Holds the calculated fields of a calculated-field flow node, as one FlowNodeConfig
 * implementation that a node can carry.
 */
package kd.epm.epdm.common.integratedmode;

import java.util.List;

/**
 * 计算字段节点配置
 * 数据表，关联，计算字段，筛选，分组汇总，排序，字段选择
 */
public class CalcNodeConfig implements FlowNodeConfig {

    /**
     * 计算字段
     */
    private List<CalcField> calcFields;

    /**
     * Returns the stored list itself, which is null until setCalcFields is called.
     */
    public List<CalcField> getCalcFields() {
        return calcFields;
    }

    public void setCalcFields(List<CalcField> calcFields) {
        this.calcFields = calcFields;
    }
}
