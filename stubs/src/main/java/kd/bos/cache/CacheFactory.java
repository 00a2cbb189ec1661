/* Stand-in for the platform's cache factory (kd.bos): one local memory cache per region and name, made on first use. */
package kd.bos.cache;

import java.util.HashMap;
import java.util.Map;

public class CacheFactory {

    private static final CacheFactory COMMON = new CacheFactory();

    private final Map<String, LocalMemoryCache> caches = new HashMap<>();

    public static CacheFactory getCommonCacheFactory() {
        return COMMON;
    }

    /** The cache of that region and name; the settings count only when it is made. */
    public synchronized LocalMemoryCache $getOrCreateLocalMemoryCache(String region, String type, CacheConfigInfo cfg) {
        return caches.computeIfAbsent(region + "/" + type, k -> new LocalMemoryCache(cfg));
    }
}
