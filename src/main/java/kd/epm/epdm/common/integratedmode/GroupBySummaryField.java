/*
 * Summary field of a group node. It extends TableField with a list of summary types, so one field
 * can carry several, and with the id of the field it is taken from.
 */
package kd.epm.epdm.common.integratedmode;

import java.util.List;

/**
 * 分组汇总字段配置
 *
 */
public class GroupBySummaryField extends TableField {

    private List<GroupBySummaryTypeEnum> summaryType;

    /**
     * from field id
     */
    private String fromFieldId;

    public List<GroupBySummaryTypeEnum> getSummaryType() {
        return summaryType;
    }

    public void setSummaryType(List<GroupBySummaryTypeEnum> summaryType) {
        this.summaryType = summaryType;
    }

    public String getFromFieldId() {
        return fromFieldId;
    }

    public void setFromFieldId(String fromFieldId) {
        this.fromFieldId = fromFieldId;
    }
}
