/* Stand-in for the platform's list column (kd.bos): one column of a bill list, bound to a field. */
package kd.bos.list;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.form.control.Control;

public class ListColumn extends Control implements IListColumn {

    private String key;
    private String fieldName;
    private String listFieldKey;
    private LocaleString caption;
    private int visible;
    private String textAlign;
    private LocaleString width;
    private boolean fixed;
    private int seq;
    private boolean columnFilter = true;
    private boolean columnOrder = true;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    @Override
    public String getListFieldKey() {
        return listFieldKey;
    }

    public void setListFieldKey(String listFieldKey) {
        this.listFieldKey = listFieldKey;
    }

    @Override
    public LocaleString getCaption() {
        return caption;
    }

    public void setCaption(LocaleString caption) {
        this.caption = caption;
    }

    @Override
    public int getVisible() {
        return visible;
    }

    public void setVisible(int visible) {
        this.visible = visible;
    }

    @Override
    public String getTextAlign() {
        return textAlign;
    }

    @Override
    public LocaleString getWidth() {
        return width;
    }

    @Override
    public boolean isFixed() {
        return fixed;
    }

    @Override
    public int getSeq() {
        return seq;
    }

    public boolean isColumnFilter() {
        return columnFilter;
    }

    public void setColumnFilter(boolean columnFilter) {
        this.columnFilter = columnFilter;
    }

    public boolean isColumnOrder() {
        return columnOrder;
    }

    public void setColumnOrder(boolean columnOrder) {
        this.columnOrder = columnOrder;
    }
}
