/* Stand-in for the platform's form data model (kd.bos): a plain model over one data entity. */
package kd.bos.entity.datamodel;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;

public class DataModel implements IDataModel {

    private final DynamicObject dataEntity;

    public DataModel(DynamicObject dataEntity) {
        this.dataEntity = dataEntity;
    }

    @Override
    public Object getValue(String name) {
        return dataEntity.get(name);
    }

    @Override
    public void setValue(String name, Object value) {
        dataEntity.set(name, value);
    }

    @Override
    public DynamicObjectCollection getEntryEntity(String entryName) {
        return dataEntity.getDynamicObjectCollection(entryName);
    }

    @Override
    public DynamicObject getDataEntity() {
        return dataEntity;
    }

    /** The entity holds its entries in any case, so both forms give the same object. */
    @Override
    public DynamicObject getDataEntity(boolean includeEntry) {
        return dataEntity;
    }
}
