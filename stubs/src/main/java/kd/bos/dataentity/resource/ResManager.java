/* Stand-in for the platform's resource manager (kd.bos): gives back the given text, formatted with the arguments when there are any. */
package kd.bos.dataentity.resource;

public class ResManager {

    public static String loadKDString(String text, String resourceId, String systemType, Object... args) {
        return args == null || args.length == 0 ? text : String.format(text, args);
    }
}
