/*
 * Keeps a cell's attributes in an insertion-ordered map created on the first put. Until then, get
 * and remove return null without allocating anything.
 */
package kd.epm.epdm.common.spread.model;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The keyed attributes of a cell. The map is made on the first put, so a cell without
 * attributes holds none.
 */
public class UserObject implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Used only when the map is created; after clearAllUserObject drops the map, the next put
     * builds a new one at this capacity.
     */
    private final int initialCapacity;

    private Map<String, Object> objects;

    public UserObject(int initialCapacity) {
        this.initialCapacity = initialCapacity;
    }

    public Object getUserObject(String key) {
        return objects == null ? null : objects.get(key);
    }

    /**
     * Same as put, including creating the map on first use.
     */
    public void setUserObject(String key, Object val) {
        put(key, val);
    }

    public void put(String key, Object val) {
        if (objects == null) {
            objects = new LinkedHashMap<>(initialCapacity);
        }
        objects.put(key, val);
    }

    public Object remove(String key) {
        return objects == null ? null : objects.remove(key);
    }

    public void clearAllUserObject() {
        objects = null;
    }

    @Override
    public String toString() {
        return objects == null ? "{}" : objects.toString();
    }
}
