package com.ralnoro.svcs.data.dao.mybatis.caches.gemfire;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.ralnoro.svcs.server.TestServer;

import java.util.List;

import org.apache.geode.cache.Cache;
import org.apache.geode.cache.RegionShortcut;
import org.apache.ibatis.cache.CacheKey;
import org.junit.jupiter.api.Test;

/**
 * The MyBatis cache on a region of the program's Geode cache (the bean gemfire-cache).
 */
class GemfireCacheTest {

    @Test
    void twoQueriesWhoseKeysShareAHashCodeKeepTheirOwnResults() throws Exception {
        Cache geode = TestServer.context().getBean("gemfire-cache", Cache.class);
        GemfireCache cache = new GemfireCache("GemfireCacheTest");
        cache.setRegion(geode.createRegionFactory(RegionShortcut.LOCAL).create("GemfireCacheTest"));
        // "Aa" and "BB" have the same hash code, and so have the keys of queries on them
        CacheKey aa = new CacheKey(new Object[] {"Aa"});
        CacheKey bb = new CacheKey(new Object[] {"BB"});
        assertEquals(aa.hashCode(), bb.hashCode());

        cache.putObject(aa, List.of("the rows of Aa"));
        assertNull(cache.getObject(bb));
        cache.putObject(bb, List.of("the rows of BB"));
        assertEquals(List.of("the rows of Aa"), cache.getObject(aa));
        assertEquals(List.of("the rows of BB"), cache.removeObject(bb));
        assertEquals(1, cache.getSize());
    }
}
