/* Stand-in for the platform's bill list control (kd.bos): the list's entity, selection, filter, order, columns and page. */
package kd.bos.list;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kd.bos.entity.EntityType;
import kd.bos.entity.datamodel.ListSelectedRow;
import kd.bos.entity.filter.FilterParameter;
import kd.bos.form.IFormView;
import kd.bos.form.control.Control;

public class BillList extends Control {

    private EntityType entityType;
    private String entityId;
    private String billFormId;
    private String orderBy;
    private IFormView view;
    private List<ListSelectedRow> selectedRows = new ArrayList<>();
    private final FilterParameter filterParameter = new FilterParameter();
    private List<Map<String, Object>> listFieldsControlColumns = new ArrayList<>();
    private List<IListColumn> showListColumns = new ArrayList<>();

    public EntityType getEntityType() {
        return entityType;
    }

    public void setEntityType(EntityType entityType) {
        this.entityType = entityType;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getBillFormId() {
        return billFormId;
    }

    public void setBillFormId(String billFormId) {
        this.billFormId = billFormId;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public IFormView getView() {
        return view;
    }

    public void setView(IFormView view) {
        this.view = view;
    }

    public List<ListSelectedRow> getSelectedRows() {
        return selectedRows;
    }

    public void setSelectedRows(List<ListSelectedRow> selectedRows) {
        this.selectedRows = selectedRows;
    }

    /** The list's current filter: what the user's filter panel and the opening filters give. */
    public FilterParameter generalFilterParameter() {
        return filterParameter;
    }

    /** The user's saved column settings, read anew on each call, so a caller may change what it gets. */
    public List<Map<String, Object>> getListFieldsControlColumns() {
        return new ArrayList<>(listFieldsControlColumns);
    }

    public void setListFieldsControlColumns(List<Map<String, Object>> listFieldsControlColumns) {
        this.listFieldsControlColumns = listFieldsControlColumns;
    }

    public List<IListColumn> getShowListColumns() {
        return showListColumns;
    }

    public void setShowListColumns(List<IListColumn> showListColumns) {
        this.showListColumns = showListColumns;
    }
}
