/*
 * Sort setting for one field, which adds to TableField a direction given as a SortFieldEnum.
 */
package kd.epm.epdm.common.integratedmode;

/**
 * 排序配置
 *
 */
public class SortField extends TableField {

    private SortFieldEnum orderBy;

    public SortFieldEnum getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(SortFieldEnum orderBy) {
        this.orderBy = orderBy;
    }
}
