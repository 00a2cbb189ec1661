/* Stand-in for the base module's parameter settings (kd.epm.epbs): values a run puts in, read by scope id and number. */
package kd.epm.epbs.business.paramsetting;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ParamSettingServiceHelper {

    private static final Map<String, Object> SETTINGS = new ConcurrentHashMap<>();

    /** Puts in one setting of the host; a null value takes it out again. */
    public static void setParam(long scopeId, String number, Object value) {
        if (value == null) {
            SETTINGS.remove(key(scopeId, number));
        } else {
            SETTINGS.put(key(scopeId, number), value);
        }
    }

    /** The setting as a whole number, null when it is not set. */
    public static Long getInt(long scopeId, String number) {
        Object value = SETTINGS.get(key(scopeId, number));
        if (value == null) {
            return null;
        }
        return value instanceof Number ? ((Number) value).longValue() : Long.valueOf(value.toString().trim());
    }

    /** The setting as a flag, false when it is not set. */
    public static Boolean getBoolean(long scopeId, String number) {
        Object value = SETTINGS.get(key(scopeId, number));
        return value instanceof Boolean ? (Boolean) value : value != null && Boolean.parseBoolean(value.toString().trim());
    }

    private static String key(long scopeId, String number) {
        return scopeId + "|" + number;
    }
}
