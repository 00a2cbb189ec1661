/* Stand-in for the base module's download utilities (kd.epm.epbs): keeps the file URLs authorised for download. */
package kd.epm.epbs.common.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DownFileUtil {

    /** Authorised URL to the entity whose permission item allows it. */
    private static final Map<String, String> AUTHORIZED = new ConcurrentHashMap<>();

    public static void authorizedDownLoadFileUrl(String url, long orgId, String appId, String entityId, String permItemId) {
        AUTHORIZED.put(url, appId + "/" + entityId + "/" + permItemId);
    }

    /** What the URL was authorised for ("appId/entityId/permItemId"), or null when it was not. */
    public static String getAuthorization(String url) {
        return AUTHORIZED.get(url);
    }
}
