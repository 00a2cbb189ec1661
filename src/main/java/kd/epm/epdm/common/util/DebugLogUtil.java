/*
 * Reports whether the db.sql.out system property equals "true", ignoring case; an unset or any
 * other value gives false.
 */
package kd.epm.epdm.common.util;

public class DebugLogUtil {

    public static boolean isPrintSQL() {
        String value = System.getProperty("db.sql.out");
        return Boolean.TRUE.toString().equalsIgnoreCase(value);
    }
}
