/*
 * Immutable pair of a preset field's alias and display name. Both are fixed at construction and
 * readable only through getters.
 */
package kd.epm.epdm.common.entity;

/**
 * 数据模型预置字段
 */
public class EPDMDataModelPreset {

    // 字段别名
    private final String field;

    // 字段名称
    private final String content;

    public EPDMDataModelPreset(String field, String content) {
        this.field = field;
        this.content = content;
    }

    public String getField() {
        return field;
    }

    public String getContent() {
        return content;
    }
}
