/*
 * Holds the filter conditions of a filter flow node as a list of SolutionFilterProps.
 */
package kd.epm.epdm.common.integratedmode;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选节点配置
 * 数据表，关联，计算字段，筛选，分组汇总，排序，字段选择
 */
public class FilterNodeConfig implements FlowNodeConfig {

    /**
     * Starts as an empty list, so getFilters returns a list until setFilters replaces it.
     */
    private List<SolutionFilterProps> filters = new ArrayList<>();

    public List<SolutionFilterProps> getFilters() {
        return filters;
    }

    public void setFilters(List<SolutionFilterProps> filters) {
        this.filters = filters;
    }
}
