/*
 * Kinds of flow node. Jackson writes each constant as the code returned by getCode, so Table
 * becomes "custom" rather than its own name and Group becomes "groupby".
 */
package kd.epm.epdm.common.integratedmode;

import com.fasterxml.jackson.annotation.JsonValue;

/**
 * 节点枚举
 *
 */
public enum FlowNodeTypeEnum {
    /**
     * 数据表
     */
    Table("custom"),

    /**
     * 关联
     */
    Join("join"),

    /**
     * 字段选择
     */
    FieldSelect("fieldselect"),

    /**
     * 筛选
     */
    Filter("filter"),

    /**
     * 排序
     */
    Sort("sort"),

    /**
     * 分组汇总
     */
    Group("groupby"),

    /**
     * 计算字段
     */
    Calc("calc");

    @JsonValue
    public String getCode() {
        return value;
    }

    FlowNodeTypeEnum(String v) {
        this.value = v;
    }

    private String value;
}
