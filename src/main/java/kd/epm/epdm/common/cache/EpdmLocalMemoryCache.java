/*
 * Supplies a local memory cache for the common cache factory: the constructor gets or creates the
 * local memory cache for the current account id under the fixed name epdm_$commonCache and passes
 * it to AbstractLocalMemoryCache, and getCacheType reports CommonCache.
 */
package kd.epm.epdm.common.cache;

import javax.annotation.Nonnull;

import kd.bos.cache.CacheConfigInfo;
import kd.bos.cache.CacheFactory;
import kd.bos.dataentity.resource.cache.CacheKeyUtil;
import kd.epm.epbs.common.cache.AbstractLocalMemoryCache;
import kd.epm.epbs.common.enums.CacheTypeEnum;

/**
 *
 * 属于各个版本中具体实现的局部缓存层，提供实际的缓存功能（LocalCache, JvmCache等）
 *
 */
public class EpdmLocalMemoryCache extends AbstractLocalMemoryCache {

    public EpdmLocalMemoryCache(@Nonnull CacheConfigInfo cfg) {
        super(CacheFactory.getCommonCacheFactory().$getOrCreateLocalMemoryCache(CacheKeyUtil.getAcctId(), "epdm_$commonCache", cfg));
    }

    @Override
    public CacheTypeEnum getCacheType() {
        return CacheTypeEnum.CommonCache;
    }
}
