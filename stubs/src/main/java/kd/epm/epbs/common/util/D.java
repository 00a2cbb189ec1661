/* Stand-in for the base module's value conversions (kd.epm.epbs). */
package kd.epm.epbs.common.util;

public class D {

    /** The value as a String; null stays null. */
    public static String s(Object value) {
        return value == null ? null : value.toString();
    }
}
