/*
 * Shows that the cache store follows the account id current at construction. A new instance under
 * the same account sees earlier puts, while one under another account starts empty and writes
 * separately.
 */
package kd.epm.epdm.common.cache;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import kd.bos.cache.CacheConfigInfo;
import kd.bos.dataentity.resource.cache.CacheKeyUtil;

class EpdmLocalMemoryCacheTest {

    @Test
    void oneStorePerAccount() {
        CacheConfigInfo cfg = new CacheConfigInfo();
        CacheKeyUtil.setAcctId("acct-a");
        EpdmLocalMemoryCache a = new EpdmLocalMemoryCache(cfg);
        a.put("k", "a");
        assertEquals("a", new EpdmLocalMemoryCache(cfg).get("k"));
        CacheKeyUtil.setAcctId("acct-b");
        EpdmLocalMemoryCache b = new EpdmLocalMemoryCache(cfg);
        assertNull(b.get("k"));
        b.put("k", "b");
        assertEquals("a", a.get("k"));
        CacheKeyUtil.setAcctId("");
    }
}
