/*
 * Provides a MyBatis cache whose entries live in a Geode region, one subregion per cache id. The
 * constructor gets the Spring context from ApplicationContextProvider, looks up the parent region
 * bean by its configured name, then finds or creates a subregion named after the servlet context,
 * and under that a subregion named after the cache id. When no context is available the region
 * stays null and every operation does nothing: reads return null, the size is zero and puts are
 * dropped. At info level each hit, miss, put, remove and clear is logged, identified by the key's
 * hash code.
 */
package com.ralnoro.svcs.data.dao.mybatis.caches.gemfire;

import com.ralnoro.svcs.data.caches.gemfire.ApplicationContextProvider;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.apache.geode.cache.AttributesFactory;
import org.apache.geode.cache.CacheStatistics;
import org.apache.geode.cache.Region;
import org.apache.ibatis.cache.Cache;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.context.ApplicationContext;

/**
 * @see LoggingCache
 * @see ApplicationContextProvider
 */
public final class GemfireCache implements Cache {

	private static final Logger LOGGER = LogManager.getLogger(GemfireCache.class);
	/**
	 * Null until the constructor finds a Spring context or setRegion is called; while it is null
	 * every cache method skips the region.
	 */
	private Region<Object, Object> region = null;
	private final ReadWriteLock readWriteLock = new ReentrantReadWriteLock();
	private String id;
	private String name;
	/**
	 * True only when this instance created the id subregion while info logging was on; a subregion
	 * that already existed leaves it false, so no statistics are logged for it.
	 */
	private boolean statisticsEnabled;

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Swaps the backing region without changing name or statisticsEnabled, so the statistics
	 * logging follows the flag set at construction.
	 */
	public void setRegion(Region<Object, Object> region) {
		this.region = region;
	}

	public Region<Object, Object> getRegion() {
		return region;
	}

	public GemfireCache(final String id) {
		if (id == null) {
			throw new IllegalArgumentException("Cache instances require an ID");
		}
		this.id = id;
		// Used as the log prefix and as toString; for example, id "a.B" gives "GemfireCache{a.B}".
		this.name = "GemfireCache{" + this.id + "}";
		ApplicationContext applicationContext = ApplicationContextProvider.getApplicationContext();
		if (null != applicationContext) {
			String gemfireRegionName = ApplicationContextProvider.getGemfireRegionName();
			Region<Object, Object> parentRegion = (Region<Object, Object>) applicationContext.getBean(gemfireRegionName);
			// The servlet context value is turned into a string and given a suffix; for example,
			// "/app" gives "/app_mybatis_region".
			String mybatisRegionName = ApplicationContextProvider.getServletContext() + "_mybatis_region";
			Region<Object, Object> mybatis_region = parentRegion.getSubregion(mybatisRegionName);
			if (null == mybatis_region) {
				// Copies the parent region's attributes, so the new subregion keeps the parent's
				// settings.
				mybatis_region = parentRegion.createSubregion(mybatisRegionName, new AttributesFactory(parentRegion.getAttributes()).create());
			}

			// Cache instances built with the same id share this subregion and therefore its
			// entries.
			region = mybatis_region.getSubregion(id);
			if (null == region) {
				AttributesFactory attrFactory = new AttributesFactory(mybatis_region.getAttributes());
				if (LOGGER.isInfoEnabled()) {
					// Statistics can be switched on only here, at region creation, and only if
					// info logging is enabled at that moment.
					statisticsEnabled = true;
					attrFactory.setStatisticsEnabled(statisticsEnabled);
				}
				region = mybatis_region.createSubregion(id, attrFactory.create());
			}
			if (LOGGER.isInfoEnabled()) {
				StringBuilder msg = new StringBuilder();
				msg.append("Statistics enabled for region ");
				msg.append(region.getName());
				msg.append(": ");
				msg.append(statisticsEnabled);
				LOGGER.info(msg.toString());
			}
		} else {
			LOGGER.warn(this.name + " is disabled. No region found!");
		}
	}

	public void clear() {
		if (null != region) {
			if (LOGGER.isInfoEnabled()) {
				StringBuilder msg = new StringBuilder(30);
				msg.append(this.name).append(" cleared.");
				LOGGER.info(msg);
			}
			region.clear();
		}
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public Object getObject(final Object key) {
		Object retVal = null;
		if (null != region) {
			// Entries are stored under the key itself, so two keys with the same hash code stay
			// apart. A null key throws NullPointerException.
			if (region.containsKey(key)) {
				if (LOGGER.isInfoEnabled()) {
					StringBuilder msg = new StringBuilder(50);
					msg.append(this.name);
					msg.append(" CacheHit (hashcode=");
					msg.append(key.hashCode());
					msg.append(")");
					LOGGER.info(msg.toString());
				}
				retVal = region.get(key);
			} else {
				if (LOGGER.isInfoEnabled()) {
					StringBuilder msg = new StringBuilder(50);
					msg.append(this.name);
					msg.append(" CacheMiss (hashcode=");
					msg.append(key.hashCode());
					msg.append(")");
					LOGGER.info(msg.toString());
				}
			}

			// Statistics are logged only when the region was created with them enabled; otherwise
			// getStatistics is never called.
			if (LOGGER.isInfoEnabled() && statisticsEnabled) {
				CacheStatistics statistics = region.getStatistics();
				StringBuilder msg = new StringBuilder(50);
				msg.append("Cache Statistics ");
				msg.append(region.getName());
				msg.append(": HitCount=");
				msg.append(statistics.getHitCount());
				msg.append(", MissCount=");
				msg.append(statistics.getMissCount());
				msg.append(", HitRatio=");
				msg.append(statistics.getHitRatio());
				msg.append(", LastAccessedTime=");
				msg.append(statistics.getLastAccessedTime());
				msg.append(", LastModifiedTime=");
				msg.append(statistics.getLastModifiedTime());
				LOGGER.info(msg);
			}
		}
		return retVal;
	}

	@Override
	public ReadWriteLock getReadWriteLock() {
		return readWriteLock;
	}

	@Override
	public int getSize() {
		if (null != region) {
			return region.size();
		}
		return 0;
	}

	@Override
	public void putObject(final Object key, final Object value) {
		if (null != region) {
			if (LOGGER.isInfoEnabled()) {
				StringBuilder msg = new StringBuilder(50);
				msg.append("Adding Object (hashcode=");
				msg.append(key.hashCode());
				msg.append(") to ");
				msg.append(this.name);
				LOGGER.info(msg.toString());
			}
			region.put(key, value);
		}
	}

	@Override
	public Object removeObject(final Object key) {
		if (null != region) {
			if (LOGGER.isInfoEnabled()) {
				StringBuilder msg = new StringBuilder(50);
				msg.append("Removing Object (hashcode=");
				msg.append(key.hashCode());
				msg.append(") from ");
				msg.append(this.name);
				LOGGER.info(msg.toString());
			}
			// Returns the value the region held for the key, or null when the region is missing.
			return region.remove(key);
		}
		return null;
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		} else if (obj == null) {
			return false;
		} else if (!(obj instanceof Cache)) {
			return false;
		}

		Cache otherCache = (Cache) obj;
		// Equality depends only on the id and accepts any Cache implementation, so this instance
		// equals another cache type that has the same id; hashCode uses the id too, so the two
		// stay consistent.
		return id.equals(otherCache.getId());
	}

	@Override
	public int hashCode() {
		return id.hashCode();
	}

	@Override
	public String toString() {
		return name;
	}
}
