/* Stand-in for the base module's array utilities (kd.epm.epbs). */
package kd.epm.epbs.common.util;

public class ArrayUtils {

    public static boolean isEmpty(Object[] a) {
        return a == null || a.length == 0;
    }

    public static boolean isNotEmpty(Object[] a) {
        return !isEmpty(a);
    }
}
