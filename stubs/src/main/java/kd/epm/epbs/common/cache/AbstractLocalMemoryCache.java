/* Stand-in for the base module's local-memory cache layer (kd.epm.epbs): keeps values in the platform's local cache it is given. */
package kd.epm.epbs.common.cache;

import kd.bos.cache.LocalMemoryCache;
import kd.epm.epbs.common.enums.CacheTypeEnum;

public abstract class AbstractLocalMemoryCache implements ICache {

    private final LocalMemoryCache cache;

    protected AbstractLocalMemoryCache(LocalMemoryCache cache) {
        this.cache = cache;
    }

    public abstract CacheTypeEnum getCacheType();

    @Override
    public void put(String key, Object value) {
        cache.put(key, value);
    }

    @Override
    public Object get(String key) {
        return cache.get(key);
    }
}
