/* Stand-in for the platform's dynamic property (kd.bos): a named, typed field of a DynamicObjectType, stored in a column (its alias). */
package kd.bos.dataentity.metadata.dynamicobject;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.entity.OrmLocaleValue;
import kd.bos.dataentity.metadata.ISimpleProperty;

public class DynamicProperty implements ISimpleProperty {

    private final String name;
    private final String alias;
    private final Class<?> propertyType;
    private LocaleString displayName;

    public DynamicProperty(String name, String alias, Class<?> propertyType) {
        this.name = name;
        this.alias = alias;
        this.propertyType = propertyType;
        this.displayName = new LocaleString(name);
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
    public LocaleString getDisplayName() {
        return displayName;
    }

    public DynamicProperty setDisplayName(LocaleString displayName) {
        this.displayName = displayName;
        return this;
    }

    /** The value a new object holds for this property. */
    public Object getDefaultValue() {
        return LocaleString.class.isAssignableFrom(propertyType) ? new OrmLocaleValue() : null;
    }
}
