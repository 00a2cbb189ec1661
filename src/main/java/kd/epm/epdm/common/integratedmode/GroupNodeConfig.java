/*
 * Configuration of a group-and-summarize flow node. It holds the fields to group by and the
 * summary fields computed for each group. Both lists are null until set, and the getters return
 * them as they are stored.
 */
package kd.epm.epdm.common.integratedmode;

import java.util.List;

/**
 * 分组汇总节点配置
 * 数据表，关联，计算字段，筛选，分组汇总，排序，字段选择
 */
public class GroupNodeConfig implements FlowNodeConfig {

    /**
     * 分组汇总字段
     */
    private List<GroupBySummaryField> summaryFields;

    /**
     * 分组字段
     */
    private List<GroupByField> groupByFields;


    /**
     * Returns the stored list itself, so changes a caller makes to it change this config.
     */
    public List<GroupBySummaryField> getSummaryFields() {
        return summaryFields;
    }

    public void setSummaryFields(List<GroupBySummaryField> summaryFields) {
        this.summaryFields = summaryFields;
    }

    public List<GroupByField> getGroupByFields() {
        return groupByFields;
    }

    public void setGroupByFields(List<GroupByField> groupByFields) {
        this.groupByFields = groupByFields;
    }
}
