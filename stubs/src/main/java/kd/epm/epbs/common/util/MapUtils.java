/* Stand-in for the base module's map utilities (kd.epm.epbs). */
package kd.epm.epbs.common.util;

import java.util.Map;

public class MapUtils {

    public static boolean isEmpty(Map<?, ?> m) {
        return m == null || m.isEmpty();
    }
}
