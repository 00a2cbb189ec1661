/*
 * Config for a sort node: its SortField list, kept as the same list instance the setter receives.
 */
package kd.epm.epdm.common.integratedmode;

import java.util.List;

/**
 * 排序节点配置
 * 数据表，关联，计算字段，筛选，分组汇总，排序，字段选择
 */
public class SortNodeConfig implements FlowNodeConfig {

    /**
     * 排序字段
     */
    private List<SortField> sortFields;

    public List<SortField> getSortFields() {
        return sortFields;
    }

    public void setSortFields(List<SortField> sortFields) {
        this.sortFields = sortFields;
    }
}
