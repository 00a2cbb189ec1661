/* Stand-in for the platform's form data model contract (kd.bos): the data entity behind a form. */
package kd.bos.entity.datamodel;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;

public interface IDataModel {

    Object getValue(String name);

    void setValue(String name, Object value);

    DynamicObjectCollection getEntryEntity(String entryName);

    DynamicObject getDataEntity();

    DynamicObject getDataEntity(boolean includeEntry);
}
