/* Stand-in for the platform's dynamic data object (kd.bos): the values of one row of a DynamicObjectType, by property name. */
package kd.bos.dataentity.entity;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.ISimpleProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;

/**
 * Values are keyed by lower-cased property name and seeded from each property's default, so a
 * multi-language one starts as an OrmLocaleValue. Every get and set first checks the name and
 * throws for one the type lacks, so no key is added. getLong reads a referenced object's key and
 * gives 0 for null.
 */
public class DynamicObject {

    private final DynamicObjectType type;
    private final Map<String, Object> values = new LinkedHashMap<>();

    public DynamicObject(DynamicObjectType type) {
        this.type = type;
        for (IDataEntityProperty p : type.getProperties()) {
            values.put(key(p.getName()), p instanceof DynamicProperty ? ((DynamicProperty) p).getDefaultValue() : null);
        }
    }

    private static String key(String name) {
        return name.toLowerCase(Locale.ROOT);
    }

    private String checked(String name) {
        if (!containsProperty(name)) {
            throw new IllegalArgumentException("Property " + name + " is not in " + type.getName());
        }
        return key(name);
    }

    public DynamicObjectType getDataEntityType() {
        return type;
    }

    public DynamicObjectType getDynamicObjectType() {
        return type;
    }

    public boolean containsProperty(String name) {
        return name != null && values.containsKey(key(name));
    }

    public Object get(String name) {
        return values.get(checked(name));
    }

    /** A multi-language field keeps its own value: text sets the current language, a LocaleString its languages. */
    public void set(String name, Object value) {
        Object held = values.get(checked(name));
        if (held instanceof OrmLocaleValue && value instanceof LocaleString) {
            ((OrmLocaleValue) held).putAll((LocaleString) value);
        } else if (held instanceof OrmLocaleValue && (value == null || value instanceof String)) {
            ((OrmLocaleValue) held).setLocaleValue((String) value);
        } else {
            values.put(key(name), value);
        }
    }

    public String getString(String name) {
        Object v = get(name);
        return v == null ? null : v.toString();
    }

    public long getLong(String name) {
        Object v = get(name);
        if (v instanceof DynamicObject) {
            v = ((DynamicObject) v).getPkValue();
        }
        return v == null ? 0L : v instanceof Number ? ((Number) v).longValue() : Long.parseLong(v.toString());
    }

    public BigDecimal getBigDecimal(String name) {
        Object v = get(name);
        return v == null ? null : v instanceof BigDecimal ? (BigDecimal) v : new BigDecimal(v.toString());
    }

    public DynamicObject getDynamicObject(String name) {
        return (DynamicObject) get(name);
    }

    public DynamicObjectCollection getDynamicObjectCollection(String name) {
        return (DynamicObjectCollection) get(name);
    }

    public LocaleString getLocaleString(String name) {
        return (LocaleString) get(name);
    }

    public Object getPkValue() {
        ISimpleProperty pk = type.getPrimaryKey();
        return pk == null ? null : get(pk.getName());
    }

    @Override
    public String toString() {
        return type.getName() + values;
    }
}
