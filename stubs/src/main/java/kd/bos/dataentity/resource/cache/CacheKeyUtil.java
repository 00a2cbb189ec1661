/* Stand-in for the platform's cache key helper (kd.bos): the current account id, put in by a run. */
package kd.bos.dataentity.resource.cache;

public class CacheKeyUtil {

    private static String acctId = "";

    /** The stand-in's one setter: the current account id. */
    public static void setAcctId(String id) {
        acctId = id;
    }

    public static String getAcctId() {
        return acctId;
    }
}
