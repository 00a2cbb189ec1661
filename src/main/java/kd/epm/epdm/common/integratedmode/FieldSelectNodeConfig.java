/*
 * Config for a field-selection node: the list of chosen TableField entries, stored as the same
 * list instance the setter receives.
 */
package kd.epm.epdm.common.integratedmode;

import java.util.List;

/**
 * 字段选择节点配置
 * 数据表，关联，计算字段，筛选，分组汇总，排序，字段选择
 */
public class FieldSelectNodeConfig implements FlowNodeConfig {

    /**
     * 选中的字段
     */
    private List<TableField> fields;

    public List<TableField> getFields() {
        return fields;
    }

    public void setFields(List<TableField> fields) {
        this.fields = fields;
    }
}
