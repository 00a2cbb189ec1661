/* Stand-in for the base module's reflective toString (kd.epm.epbs): an object's fields, followed into nested objects. */
package kd.epm.epbs.common.util;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

public class ToStringHelper {

    /**
     * Gives "Name{field=value, ...}" over the non-static, non-transient fields, superclass fields
     * first. Collections, maps and arrays show their elements the same way; JDK types and enums
     * show their own toString.
     */
    public static String deepToString(Object obj) {
        if (obj == null) {
            return "null";
        }
        Class<?> type = obj.getClass();
        if (type.isArray()) {
            StringJoiner items = new StringJoiner(", ", "[", "]");
            for (int i = 0; i < Array.getLength(obj); i++) {
                items.add(deepToString(Array.get(obj, i)));
            }
            return items.toString();
        }
        if (obj instanceof Collection) {
            StringJoiner items = new StringJoiner(", ", "[", "]");
            for (Object item : (Collection<?>) obj) {
                items.add(deepToString(item));
            }
            return items.toString();
        }
        if (obj instanceof Map) {
            StringJoiner items = new StringJoiner(", ", "{", "}");
            for (Map.Entry<?, ?> e : ((Map<?, ?>) obj).entrySet()) {
                items.add(deepToString(e.getKey()) + "=" + deepToString(e.getValue()));
            }
            return items.toString();
        }
        if (type.isEnum() || type.getName().startsWith("java.")) {
            return obj.toString();
        }
        List<Class<?>> chain = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            chain.add(0, c);
        }
        StringJoiner fields = new StringJoiner(", ", type.getSimpleName() + "{", "}");
        for (Class<?> c : chain) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers()) || f.isSynthetic()) {
                    continue;
                }
                f.setAccessible(true);
                try {
                    fields.add(f.getName() + "=" + deepToString(f.get(obj)));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return fields.toString();
    }
}
