/* Stand-in for the platform's permission service (kd.bos): answers from the grants a run puts in, denied otherwise. */
package kd.bos.servicehelper.permission;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class PermissionServiceHelper {

    private static Set<String> grants = new HashSet<>();

    /**
     * The stand-in's one setter: the granted permissions, each written as
     * "userId/appId/formId/permItemId" (the same grant holds for every dimension).
     */
    public static void setGrants(Collection<String> granted) {
        grants = new HashSet<>(granted);
    }

    /** Returns 1 when the user holds the permission item on the form of the app, 0 when not. */
    public static int checkPermission(long userId, String dimType, long dimId, String appId, String formId, String permItemId) {
        return grants.contains(userId + "/" + appId + "/" + formId + "/" + permItemId) ? 1 : 0;
    }
}
