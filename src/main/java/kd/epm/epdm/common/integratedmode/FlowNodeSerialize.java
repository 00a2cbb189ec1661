/*
 * Serialized form of a flow node. It keeps one field for each node kind, each typed with its
 * concrete config class: table, join, filter, field select, group, sort and calc. FlowNode instead
 * keeps one field typed as the FlowNodeConfig interface. All getters and setters read and write
 * the fields directly, with no conversion.
 */
package kd.epm.epdm.common.integratedmode;

/**
 * 流程节点序列化
 */
public class FlowNodeSerialize extends FlowNodeBase {

    /**
     * These seven fields are independent of one another and each starts as null; nothing in this
     * class makes sure that only one of them is set.
     */
    private TableNodeConfig table;
    private JoinNodeConfig join;
    private FilterNodeConfig filter;
    private FieldSelectNodeConfig fieldSelect;
    private GroupNodeConfig group;
    private SortNodeConfig sort;
    private CalcNodeConfig calc;

    public TableNodeConfig getTable() {
        return table;
    }

    public void setTable(TableNodeConfig table) {
        this.table = table;
    }

    public JoinNodeConfig getJoin() {
        return join;
    }

    public void setJoin(JoinNodeConfig join) {
        this.join = join;
    }

    public FilterNodeConfig getFilter() {
        return filter;
    }

    public void setFilter(FilterNodeConfig filter) {
        this.filter = filter;
    }

    public FieldSelectNodeConfig getFieldSelect() {
        return fieldSelect;
    }

    public void setFieldSelect(FieldSelectNodeConfig fieldSelect) {
        this.fieldSelect = fieldSelect;
    }

    public GroupNodeConfig getGroup() {
        return group;
    }

    public void setGroup(GroupNodeConfig group) {
        this.group = group;
    }

    public SortNodeConfig getSort() {
        return sort;
    }

    public void setSort(SortNodeConfig sort) {
        this.sort = sort;
    }

    public CalcNodeConfig getCalc() {
        return calc;
    }

    public void setCalc(CalcNodeConfig calc) {
        this.calc = calc;
    }
}
