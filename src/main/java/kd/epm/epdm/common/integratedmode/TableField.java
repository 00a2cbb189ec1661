/*
 * One field used by flow nodes, described by code, source table and data-type name.
 * TableNodeConfig and FieldSelectNodeConfig hold lists of it, and CalcField and
 * SolutionFilterProps extend it without adding fields.
 */
package kd.epm.epdm.common.integratedmode;

import java.io.Serializable;

/**
 * 表字段
 *
 */
public class TableField implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 字段编码
     */
    private String number;

    /**
     * 来源表，如 JT1
     */
    private String fromTable;

    /**
     * 数据类型，DataModelFieldDataTypeEnum 的名称，如 VARCHAR
     */
    private String dataType;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getFromTable() {
        return fromTable;
    }

    public void setFromTable(String fromTable) {
        this.fromTable = fromTable;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }
}
