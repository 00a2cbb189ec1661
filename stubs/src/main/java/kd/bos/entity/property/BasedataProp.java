/* Stand-in for the platform's basedata (reference) property (kd.bos): stores the referenced object's id, holds the object. */
package kd.bos.entity.property;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;

public class BasedataProp extends DynamicProperty {

    private final IDataEntityType complexType;

    public BasedataProp(String name, String alias, IDataEntityType complexType) {
        super(name, alias, DynamicObject.class);
        this.complexType = complexType;
    }

    public IDataEntityType getComplexType() {
        return complexType;
    }
}
