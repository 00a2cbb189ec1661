/* Stand-in for the base module's separators (kd.epm.epbs). */
package kd.epm.epbs.common.constant;

public class SystemSeparator {

    /** Separates the property list from the text of an ftlike filter value. */
    public static final char S_SPLIT = '\u0001';
}
