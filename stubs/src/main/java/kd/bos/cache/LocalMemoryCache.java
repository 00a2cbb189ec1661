/* Stand-in for the platform's local memory cache (kd.bos): values in this JVM, each dropped after the timeout, the least recently used dropped past the item bound. */
package kd.bos.cache;

import java.util.LinkedHashMap;
import java.util.Map;

public class LocalMemoryCache {

    private final long timeoutMillis;
    private final Map<String, Object[]> entries;

    LocalMemoryCache(CacheConfigInfo cfg) {
        this.timeoutMillis = cfg.getTimeout() * 1000L;
        final int max = cfg.getMaxItemSize();
        this.entries = new LinkedHashMap<String, Object[]>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<String, Object[]> eldest) {
                return max > 0 && size() > max;
            }
        };
    }

    public synchronized void put(String key, Object value) {
        entries.put(key, new Object[]{value, System.currentTimeMillis()});
    }

    public synchronized Object get(String key) {
        Object[] entry = entries.get(key);
        if (entry == null) {
            return null;
        }
        if (timeoutMillis > 0 && System.currentTimeMillis() - (Long) entry[1] >= timeoutMillis) {
            entries.remove(key);
            return null;
        }
        return entry[0];
    }
}
