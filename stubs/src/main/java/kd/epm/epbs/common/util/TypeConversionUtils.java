/* Stand-in for the base module's type conversions (kd.epm.epbs): a value to a java.util.Date. */
package kd.epm.epbs.common.util;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;

public class TypeConversionUtils {

    /**
     * Null gives null; a Date is given back; LocalDate and LocalDateTime are read in the default
     * zone. Anything else is refused.
     */
    public static Date objToDate(Object obj) {
        if (obj == null) {
            return null;
        }
        if (obj instanceof Date) {
            return (Date) obj;
        }
        if (obj instanceof LocalDateTime) {
            return Date.from(((LocalDateTime) obj).atZone(ZoneId.systemDefault()).toInstant());
        }
        if (obj instanceof LocalDate) {
            return Date.from(((LocalDate) obj).atStartOfDay(ZoneId.systemDefault()).toInstant());
        }
        throw new IllegalArgumentException("Cannot convert to a date: " + obj);
    }
}
