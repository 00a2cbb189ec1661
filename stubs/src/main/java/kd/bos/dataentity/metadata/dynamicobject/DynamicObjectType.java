/* Stand-in for the platform's dynamic entity type (kd.bos): name, table (alias), properties and primary key. */
package kd.bos.dataentity.metadata.dynamicobject;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.metadata.ISimpleProperty;
import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;

/**
 * Properties keep insertion order; the primary key is the property named "id" in any case, null
 * when absent, and a non-simple one throws.
 */
public class DynamicObjectType implements IDataEntityType {

    private final String name;
    private final String alias;
    private final DataEntityPropertyCollection properties = new DataEntityPropertyCollection();
    private LocaleString displayName;
    private final String primaryKeyName = "id";

    public DynamicObjectType(String name, String alias) {
        this.name = name;
        this.alias = alias;
        this.displayName = new LocaleString(name);
    }

    /** Adds a property; returns this type so that a run can describe a type in one expression. */
    public DynamicObjectType addProperty(IDataEntityProperty property) {
        properties.add(property);
        return this;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAlias() {
        return alias;
    }

    @Override
    public DataEntityPropertyCollection getProperties() {
        return properties;
    }

    public IDataEntityProperty getProperty(String name) {
        return properties.get(name);
    }

    @Override
    public ISimpleProperty getPrimaryKey() {
        return (ISimpleProperty) properties.get(primaryKeyName);
    }

    public LocaleString getDisplayName() {
        return displayName;
    }

    public void setDisplayName(LocaleString displayName) {
        this.displayName = displayName;
    }
}
