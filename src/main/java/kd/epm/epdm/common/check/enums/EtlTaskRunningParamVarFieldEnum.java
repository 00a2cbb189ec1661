/*
 * Describes the filter fields passed to a data-processing task at run time. Each constant holds a
 * column name, a MultiLangEnumBridge label, a type name, a comparison operator and a variable
 * flag. All five use "=" and isVar true, and orgstruct is the only one typed "long"; the others
 * are "varchar".
 */
package kd.epm.epdm.common.check.enums;

import kd.epm.epbs.common.enums.MultiLangEnumBridge;

/**
 * @Description 异步运行时传参字段枚举
 */
public enum EtlTaskRunningParamVarFieldEnum {

    /**
     * For orgstruct and period the constant name differs from the column (forgstructplanid,
     * fperiod), so the column must come from getFilterColumn, not name().
     */
    fbatchno("fbatchno", new MultiLangEnumBridge("批次号", "EtlTaskRunningParamVarFieldEnum_2", "epm-epml-common"), "varchar", "=",true),
    orgstruct("forgstructplanid", new MultiLangEnumBridge("架构方案", "EtlTaskRunningParamVarFieldEnum_3", "epm-epml-common"), "long", "=",true),
    period("fperiod", new MultiLangEnumBridge("期间", "EtlTaskRunningParamVarFieldEnum_4", "epm-epml-common"), "varchar", "=",true),
    fpushstatus("fpushstatus",new MultiLangEnumBridge("推送状态", "EtlTaskRunningParamVarFieldEnum_5","epm-epml-common"),"varchar","=",true),
    freporttype("freporttype",new MultiLangEnumBridge("报告类型", "EtlTaskRunningParamVarFieldEnum_6","epm-epml-common"),"varchar","=",true);

    /**
     * The fields are set only in the constructor and have no setters, so each constant's filter
     * description stays fixed.
     */
    private String filterColumn;
    private MultiLangEnumBridge filterLabel;
    private String filterType;
    private String filterCompare;
    private boolean isVar;

    EtlTaskRunningParamVarFieldEnum(String filterColumn, MultiLangEnumBridge filterLabel, String filterType, String filterCompare, boolean isVar) {
        this.filterColumn = filterColumn;
        this.filterLabel = filterLabel;
        this.filterType = filterType;
        this.filterCompare = filterCompare;
        this.isVar = isVar;
    }

    public boolean isVar() {
        return isVar;
    }

    public String getFilterCompare() {
        return filterCompare;
    }

    public String getFilterType() {
        return filterType;
    }

    public MultiLangEnumBridge getFilterLabel() {
        return filterLabel;
    }

    public String getFilterColumn() {
        return filterColumn;
    }
}
