/* Stand-in for the platform's list column description (kd.bos): a column's key and the field it shows. */
package kd.bos.entity.list.column;

import kd.bos.dataentity.metadata.IDataEntityProperty;

public class ColumnDesc {

    private final String key;
    private final IDataEntityProperty fieldProp;

    public ColumnDesc(String key, IDataEntityProperty fieldProp) {
        this.key = key;
        this.fieldProp = fieldProp;
    }

    public String getKey() {
        return key;
    }

    public IDataEntityProperty getFieldProp() {
        return fieldProp;
    }
}
