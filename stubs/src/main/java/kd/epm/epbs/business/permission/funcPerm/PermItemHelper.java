/* Stand-in for the base module's permission item helper (kd.epm.epbs): names of the permission items a run puts in. */
package kd.epm.epbs.business.permission.funcPerm;

import java.util.HashMap;
import java.util.Map;

public class PermItemHelper {

    private static Map<String, String> itemNames = new HashMap<>();

    /** The stand-in's one setter: the platform's permission items, id to name. */
    public static void setPermItems(Map<String, String> idToName) {
        itemNames = new HashMap<>(idToName);
    }

    /** The item's name, or null for an item the platform does not have. */
    public static String getPermItemNameById(String permItemId) {
        return itemNames.get(permItemId);
    }
}
