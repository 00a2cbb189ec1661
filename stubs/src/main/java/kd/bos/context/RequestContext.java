/* Stand-in for the platform's request context (kd.bos): the current user, put in by a run through set(). */
package kd.bos.context;

public class RequestContext {

    private static RequestContext current = new RequestContext(0L, "");

    private final long currUserId;
    private final String userName;

    public RequestContext(long currUserId, String userName) {
        this.currUserId = currUserId;
        this.userName = userName;
    }

    public static RequestContext get() {
        return current;
    }

    /** The stand-in's one setter: who the current user is. */
    public static void set(RequestContext context) {
        current = context;
    }

    public long getCurrUserId() {
        return currUserId;
    }

    public String getUserName() {
        return userName;
    }
}
