/* Stand-in for the base module's id utilities (kd.epm.epbs). */
package kd.epm.epbs.common.util;

public class IDUtils {

    /** An id is missing when it is null or zero. */
    public static boolean isNull(Object id) {
        return id == null || "0".equals(id.toString()) || id.toString().isEmpty();
    }

    public static String toString(Object value) {
        return value == null ? null : value.toString();
    }
}
