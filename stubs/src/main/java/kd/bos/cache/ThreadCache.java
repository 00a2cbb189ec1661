/* Stand-in for the platform's per-thread cache (kd.bos): values live in the calling thread until removed. */
package kd.bos.cache;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class ThreadCache {

    private static final ThreadLocal<Map<String, Object>> CACHE = ThreadLocal.withInitial(HashMap::new);

    @SuppressWarnings("unchecked")
    public static <T> T get(String key, Supplier<T> supplier) {
        Map<String, Object> map = CACHE.get();
        if (!map.containsKey(key)) {
            map.put(key, supplier.get());
        }
        return (T) map.get(key);
    }

    public static void put(String key, Object value) {
        CACHE.get().put(key, value);
    }

    public static void remove(String key) {
        CACHE.get().remove(key);
    }

    /** Empties the calling thread's cache, as the platform does at the end of a request. */
    public static void clear() {
        CACHE.get().clear();
    }
}
