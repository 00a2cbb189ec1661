/* Stand-in for the base module's type conversions (kd.epm.epbs): a value to a java.util.Date. */
package kd.epm.epbs.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;

public class TypeConversionUtils {

    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};

    /**
     * Null gives null; a Date is given back; LocalDate and LocalDateTime are read in the default
     * zone; text is parsed as "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd". Anything else is refused.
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
        if (obj instanceof String) {
            String text = ((String) obj).trim();
            for (String pattern : PATTERNS) {
                SimpleDateFormat format = new SimpleDateFormat(pattern);
                format.setLenient(false);
                try {
                    if (text.length() == pattern.length()) {
                        return format.parse(text);
                    }
                } catch (ParseException e) {
                    // try the next pattern
                }
            }
        }
        throw new IllegalArgumentException("Cannot convert to a date: " + obj);
    }
}
