/* Stand-in for the base module's user utilities (kd.epm.epbs). */
package kd.epm.epbs.common.util;

import kd.bos.context.RequestContext;

public class UserUtils {

    /** The current user's id, from the request context. */
    public static Long getUserId() {
        return RequestContext.get().getCurrUserId();
    }
}
