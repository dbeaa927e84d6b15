package com.ralnoro.svcs.data.caches.gemfire.springframework;

import java.util.HashMap;
import java.util.Map;

import org.apache.geode.cache.Cache;
import org.apache.geode.cache.CacheListener;
import org.apache.geode.cache.DataPolicy;
import org.apache.geode.cache.DiskStore;
import org.apache.geode.cache.EvictionAction;
import org.apache.geode.cache.EvictionAttributes;
import org.apache.geode.cache.ExpirationAction;
import org.apache.geode.cache.ExpirationAttributes;
import org.apache.geode.cache.Region;
import org.apache.geode.cache.RegionFactory;
import org.apache.geode.cache.Scope;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.BeanNameAware;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.FactoryBean;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.context.SmartLifecycle;
import org.springframework.util.StringUtils;

/**
 * Helper class that eases initializing, disposing or getting a region.
 */
public class GemfireRegionBean<K, V> implements FactoryBean<Region<K, V>>, InitializingBean, BeanNameAware,
		DisposableBean, SmartLifecycle {

	private static final String ENTRY_EXPIRATION_ACTION_DESTROY = "destroy";
	private static final String ENTRY_EXPIRATION_ACTION_INVALIDATE = "invalidate";
	private static final String ENTRY_EXPIRATION_ACTION_LOCAL_DESTROY = "local_destroy";
	private static final String ENTRY_EXPIRATION_ACTION_LOCAL_INVALIDATE = "local_invalidate";
	/**
	 * Keys are lower case and the setter lower-cases its input before the lookup, so "DESTROY" and
	 * "Destroy" both resolve to ExpirationAction.DESTROY.
	 */
	private static final Map<String, ExpirationAction> ENTRY_EXPIRATION_ACTION_MAP = new HashMap<String, ExpirationAction>();

	private static final String SCOPE_DISTRIBUTED = "distributed";
	private static final String SCOPE_DISTRIBUTED_NO_ACK = "distributed_no_ack";
	private static final String SCOPE_GLOBAL = "global";

	private static final String SCOPE_LOCAL = "local";
	private static final Map<String, Scope> SCOPE_MAP;

	static {
		ENTRY_EXPIRATION_ACTION_MAP.put(ENTRY_EXPIRATION_ACTION_DESTROY, ExpirationAction.DESTROY);
		ENTRY_EXPIRATION_ACTION_MAP.put(ENTRY_EXPIRATION_ACTION_INVALIDATE, ExpirationAction.INVALIDATE);
		ENTRY_EXPIRATION_ACTION_MAP.put(ENTRY_EXPIRATION_ACTION_LOCAL_DESTROY, ExpirationAction.LOCAL_DESTROY);
		ENTRY_EXPIRATION_ACTION_MAP.put(ENTRY_EXPIRATION_ACTION_LOCAL_INVALIDATE, ExpirationAction.LOCAL_INVALIDATE);

		SCOPE_MAP = new HashMap<String, Scope>();
		// The plain "distributed" value maps to the acknowledged scope; only "distributed_no_ack"
		// selects the unacknowledged one.
		SCOPE_MAP.put(SCOPE_DISTRIBUTED, Scope.DISTRIBUTED_ACK);
		SCOPE_MAP.put(SCOPE_DISTRIBUTED_NO_ACK, Scope.DISTRIBUTED_NO_ACK);
		SCOPE_MAP.put(SCOPE_GLOBAL, Scope.GLOBAL);
		SCOPE_MAP.put(SCOPE_LOCAL, Scope.LOCAL);
	}

	// whether the region needs to be closed on shutdown or not
	private boolean close;
	private Cache cache;
	private String name;
	private String beanName;
	private boolean statistics;
	private CacheListener<K, V> cacheListener;
	private Scope scope;
	private int entryTimeToLive;
	/**
	 * Used whenever a positive time to live is set but no expiration action string was given.
	 */
	private ExpirationAction expirationAction = ExpirationAction.INVALIDATE;
	private DiskStore diskStore;
	private String evictionType;
	private int evictionThreshold;
	private String evictionAction;
	private String isLockGrantor;
	private Region<K, V> region;
	private boolean running;
	private boolean persistent;
	private int initialCapacity;

	private static final Logger LOGGER = LogManager.getLogger(GemfireRegionBean.class);

	private boolean ignoreJta = true;

	public boolean isIgnoreJta() {
		return ignoreJta;
	}

	public void setIgnoreJta(boolean ignoreJta) {
		this.ignoreJta = ignoreJta;
	}

	public GemfireRegionBean() {
	}

	/**
	 * Constructs a new <code>GemfireRegionBean</code> instance.
	 * 
	 * @param regionName
	 *            Region name
	 * @param close
	 *            <code>true</code> if the region needs to be closed upon Gemfire
	 *            client shutdown
	 * @param statistics
	 *            <code>true</code> if the Region Factory Statistics feature is
	 *            enabled
	 * @param cache
	 *            The cache in which the region resides
	 * @param cacheListener
	 *            A cache listener to set as the region cacheListener
	 * @param scope
	 *            Scope Allowed values are: distributed, distributed_no_ack,
	 *            global, and local
	 * @param entryTimeToLive
	 *            Time to live (in seconds) for objects in the region
	 * @param entryExpirationAction
	 *            Expiry action to take on objects in the region.
	 *            ExpirationAction#INVALIDATE is the default action
	 * @param diskStore
	 *            DiskStore to use
	 * @param evictionType
	 *            Type of eviction to perform
	 * @param evictionThreshold
	 *            Eviction threshold
	 * @param evictionAction
	 *            Action to perform when the eviction threshold is met.
	 * @param isLockGrantor
	 *            Whether to create the region as a lock grantor.
	 */
	public GemfireRegionBean(final String regionName, final boolean close, final boolean statistics, final Cache cache,
			final CacheListener<K, V> cacheListener, final String scope, final int entryTimeToLive,
			final String entryExpirationAction, final DiskStore diskStore, final String evictionType,
			final int evictionThreshold, final String evictionAction, final String isLockGrantor) {
		this.name = regionName;
		this.cache = cache;
		this.close = close;
		this.statistics = statistics;
		this.cacheListener = cacheListener;
		// A null or empty scope leaves the field null, so createRegion keeps DISTRIBUTED_ACK; a
		// non-empty unknown value makes the constructor throw IllegalArgumentException.
		if (null != scope && !scope.isEmpty()) {
			setScope(scope);
		}
		this.entryTimeToLive = entryTimeToLive;
		// This runs after the statistics argument was stored, so a non-empty action forces
		// statistics on even when false was passed.
		if (null != entryExpirationAction && !entryExpirationAction.isEmpty()) {
			setEntryExpirationAction(entryExpirationAction);
		}
		this.diskStore = diskStore;
		this.evictionType = evictionType;
		this.evictionThreshold = evictionThreshold;
		this.evictionAction = evictionAction;
		this.isLockGrantor = isLockGrantor;
	}

	/**
	 * Constructs a new <code>GemfireRegionBean</code> instance.
	 * 
	 * @param regionName
	 *            Region name
	 * @param close
	 *            <code>true</code> if the region needs to be closed upon Gemfire
	 *            client shutdown
	 * @param statistics
	 *            <code>true</code> if the Region Factory Statistics feature is
	 *            enabled
	 * @param cache
	 *            The cache in which the region resides
	 */
	public GemfireRegionBean(final String regionName, final boolean close, final boolean statistics,
			final Cache cache) {
		this.name = regionName;
		this.cache = cache;
		this.close = close;
		this.statistics = statistics;
	}

	/**
	 * Sets the Cache instance associated with this region.
	 * 
	 * @param cache
	 *            Cache instance associated with this region.
	 */
	public void setCache(final Cache cache) {
		this.cache = cache;
	}

	/**
	 * Gets the region cache listener.
	 * 
	 * @return CacheListener
	 */
	public CacheListener<K, V> getCacheListener() {
		return cacheListener;
	}

	/**
	 * Sets the region cache listener.
	 * 
	 * @param listener
	 *            CacheListener.
	 */
	public void setCacheListener(CacheListener<K, V> listener) {
		this.cacheListener = listener;
	}

	/**
	 * Gets this Region's DiskStore.
	 * 
	 * @return DiskStore.
	 */
	public DiskStore getDiskStore() {
		return diskStore;
	}

	/**
	 * Sets the Region diskStore.
	 * 
	 * @param diskStore
	 *            DiskStore.
	 */
	public void setDiskStore(DiskStore diskStore) {
		this.diskStore = diskStore;
	}

	/**
	 * Return the eviction type.
	 * 
	 * @return eviction type.
	 */
	public String getEvictionType() {
		return this.evictionType;
	}

	/**
	 * Sets the eviction type
	 * 
	 * @param type
	 *            Eviction type
	 */
	public void setEvictionType(String type) {
		this.evictionType = type;
	}

	/**
	 * Return the eviction threshold.
	 * 
	 * @return eviction threshold.
	 */
	public int getEvictionThreshold() {
		return this.evictionThreshold;
	}

	/**
	 * Sets the eviction threshold.
	 * 
	 * @param threshold
	 *            Eviction threshold.
	 */
	public void setEvictionThreshold(int threshold) {
		this.evictionThreshold = threshold;
	}

	/**
	 * Return the eviction action.
	 * 
	 * @return eviction action.
	 */
	public String getEvictionAction() {
		return this.evictionAction;
	}

	/**
	 * Sets the eviction action.
	 * 
	 * @param action
	 *            Eviction action.
	 */
	public void setEvictionAction(String action) {
		this.evictionAction = action;
	}

	/**
	 * Return the value true if the region is a lock grantor.
	 * 
	 * @return Either true or false.
	 */
	public String getIsLockGrantor() {
		return this.isLockGrantor;
	}

	/**
	 * Sets the value for the region to be a lock grantor.
	 * 
	 * @param isLockGrantor
	 *            Either true or false.
	 */
	public void setIsLockGrantor(String isLockGrantor) {
		this.isLockGrantor = isLockGrantor;
	}

	/**
	 * Whether the region is persisted.
	 * 
	 * @return Either true or false.
	 */
	public boolean getPersistent() {
		return persistent;
	}

	/**
	 * Sets whether the region is to be persisted.
	 * 
	 * @param persisted
	 *            Either true or false.
	 */
	public void setPersistent(boolean persisted) {
		this.persistent = persisted;
	}

	/**
	 * Return the initial capacity.
	 * 
	 * @return initial capacity.
	 */
	public int getInitialCapacity() {
		return this.initialCapacity;
	}

	/**
	 * Sets the region initial capacity.
	 * 
	 * @param capacity
	 *            Region initial capacity.
	 */
	public void setInitialCapacity(int capacity) {
		this.initialCapacity = capacity;
	}

	/**
	 * Indicates whether this region needs to be closed upon client shutdown.
	 * 
	 * @param isClose
	 *            If <code>true</code>, the region will be closed.
	 */
	public void setClose(final boolean isClose) {
		close = isClose;
	}

	/**
	 * Sets the region entry expiration action.
	 * 
	 * @param action
	 *            The entry expiration action. The action must be
	 *            <code>destroy</code>, <code>local_destroy</code>,
	 *            <code>invalidate</code> or <code>local_invalidate</code>. If
	 *            <code>null</code> or if none of the expected values is
	 *            detected, an <code>IllegalArgumentException</code> is thrown.
	 */
	public final void setEntryExpirationAction(final String action) {
		// Null becomes the empty key, which is not in the map, so a null action throws like any
		// unknown value.
		String key = null == action ? "" : action.toLowerCase();
		ExpirationAction expAction = ENTRY_EXPIRATION_ACTION_MAP.get(key);
		if (null == expAction) {
			throw new IllegalArgumentException(
					"The entry expiration action must be one of: " + ENTRY_EXPIRATION_ACTION_MAP.keySet().toString());
		} else {
			// Geode needs region statistics for entry expiration, so calling setStatistics(false)
			// after this setter with a positive time to live can make region creation fail.
			expirationAction = expAction;

			// explicitly setting an expiration action also enables statistics
			statistics = true;
		}
	}

	/**
	 * Sets the entries time to live (in seconds).
	 * 
	 * @param entryTimeToLiveSeconds
	 *            Number of seconds.
	 */
	public void setEntryTimeToLive(final int entryTimeToLiveSeconds) {
		entryTimeToLive = entryTimeToLiveSeconds;
	}

	/**
	 * Sets the name of this region.
	 * 
	 * @param newName
	 *            Name of the region.
	 */
	public void setName(final String newName) {
		name = newName;
	}

	/**
	 * Sets the region scope.
	 * 
	 * @param scope
	 *            The scope. Allowed values are: distributed, distributed_no_ack,
	 *            global, and local
	 */
	public final void setScope(final String scope) {
		// As with the expiration action, null maps to a missing key and throws; matching ignores
		// case.
		String key = null == scope ? "" : scope.toLowerCase();
		Scope theScope = SCOPE_MAP.get(key);
		if (null == theScope) {
			throw new IllegalArgumentException("The scope must be one of: " + SCOPE_MAP.keySet().toString());
		} else {
			this.scope = theScope;
		}
	}

	/**
	 * Indicates if statistics are enabled for this region.
	 * 
	 * @param isRegionFactoryStatisticsEnabled
	 *            This indicates whether RegionFactory Statistics are enabled.
	 */
	public void setStatistics(final boolean isRegionFactoryStatisticsEnabled) {
		this.statistics = isRegionFactoryStatisticsEnabled;
	}

	/**
	 * Gets this region.
	 * 
	 * @return Region.
	 */
	public Region<K, V> getRegion() {
		return region;
	}

	/*
	 * (non-Javadoc)
	 * @see org.springframework.beans.factory.DisposableBean
	 * #destroy()
	 */
	public void destroy() throws Exception {
		// The region is closed only when close was requested, a region was obtained and its cache
		// is still open. Clearing the field makes a second destroy a no-op.
		if (close && region != null && !region.getRegionService().isClosed()) {
			region.close();
			region = null;
		}
	}

	/*
	 * (non-Javadoc)
	 * @see org.springframework.beans.factory.FactoryBean#getObject()
	 */
	@Override
	public Region<K, V> getObject() throws Exception {
		// Null until afterPropertiesSet has run, and again after destroy has closed the region.
		return region;
	}

	/*
	 * (non-Javadoc)
	 * @see org.springframework.beans.factory.FactoryBean
	 * #getObjectType()
	 */
	public Class<?> getObjectType() {
		// Before initialization only the Region interface is known; afterwards the concrete class
		// is reported.
		return (region != null ? region.getClass() : Region.class);
	}

	/*
	 * (non-Javadoc)
	 * @see org.springframework.beans.factory.FactoryBean
	 * #isSingleton()
	 */
	public boolean isSingleton() {
		return true;
	}

	/*
	 * (non-Javadoc)
	 * @see org.springframework.beans.factory.BeanNameAware
	 * #setBeanName(java.lang.String)
	 */
	public void setBeanName(String newBeanName) {
		this.beanName = newBeanName;
	}

	/*
	 * (non-Javadoc)
	 * @see org.springframework.beans.factory.InitializingBean
	 * #afterPropertiesSet()
	 */
	public void afterPropertiesSet() throws Exception {
		// A blank name falls back to the Spring bean name.
		this.name = !StringUtils.hasText(name) ? this.beanName : name;
		// Locking on the shared cache makes the lookup and the creation one step for beans using
		// the same cache instance, so two beans naming the same region cannot both create it. An
		// existing region is reused as is: none of this bean's scope, eviction, expiration or
		// listener settings are applied to it.
		synchronized (cache) {
			region = cache.getRegion(name);
			if (region == null) {
				LOGGER.info("Geode region " + name + " does not exist. Creating it now.");
				region = createRegion(cache, name);
			} else {
				LOGGER.info("Geode region " + name + " already exists. Skipping creation.");
			}
		}
	}

	public boolean isRunning() {
		return running;
	}

	public void start() {
		// These flags only record lifecycle state; starting or stopping never opens or closes the
		// region.
		running = true;
	}

	public void stop() {
		running = false;
	}

	/* Highest phase: started last and stopped first. */
	public int getPhase() {
		return Integer.MAX_VALUE;
	}

	public boolean isAutoStartup() {
		return true;
	}

	/**
	 * The callback must always run, or Spring waits for this phase until its shutdown timeout.
	 */
	public void stop(Runnable callback) {
		stop();
		callback.run();
	}

	@SuppressWarnings("deprecation")
	private Region<K, V> createRegion(Cache cache, String regionName) {
		RegionFactory<K, V> regionFactory = this.cache.createRegionFactory();
		regionFactory.setDataPolicy(persistent ? DataPolicy.PERSISTENT_REPLICATE : DataPolicy.REPLICATE);
		// Default scope, replaced below when a scope string was configured.
		regionFactory.setScope(Scope.DISTRIBUTED_ACK);
		regionFactory.setStatisticsEnabled(statistics);
		regionFactory.setIgnoreJTA(ignoreJta);
		if (diskStore != null) {
			regionFactory.setDiskStoreName(diskStore.getName());
		}

		if (cacheListener != null) {
			regionFactory.addCacheListener(cacheListener);
		}

		// Only the text "true", in any case, makes the region a lock grantor; null, empty or any
		// other text gives false.
		regionFactory.setLockGrantor((StringUtils.isEmpty(isLockGrantor)) ? false
				: isLockGrantor.equalsIgnoreCase("true"));

		if (null != scope) {
			regionFactory.setScope(scope);
		}

		// The time to live is in seconds; zero or a negative value leaves entries without
		// expiration.
		if (entryTimeToLive > 0) {
			regionFactory.setEntryTimeToLive(new ExpirationAttributes(entryTimeToLive, expirationAction));
		}

		// Eviction is configured only when a type is given. Types are compared case-sensitively,
		// and anything other than HEAP_PERCENTAGE or MEMORY_SIZE falls through to entry-count
		// eviction.
		if (!StringUtils.isEmpty(evictionType)) {
			EvictionAction action = EvictionAction.DEFAULT_EVICTION_ACTION;
			if (!StringUtils.isEmpty(evictionAction)) {
				action = EvictionAction.parseAction(evictionAction);
			}

			if (evictionType.equals("HEAP_PERCENTAGE")) {
				// Heap eviction does not use evictionThreshold.
				regionFactory.setEvictionAttributes(EvictionAttributes.createLRUHeapAttributes(null, action));
			} else if (evictionType.equals("MEMORY_SIZE")) {
				// The memory threshold is in megabytes; zero or less keeps the Geode default size.
				if (evictionThreshold > 0) {
					regionFactory.setEvictionAttributes(
							EvictionAttributes.createLRUMemoryAttributes(evictionThreshold, null, action));
				} else {
					regionFactory.setEvictionAttributes(EvictionAttributes.createLRUMemoryAttributes(null, action));
				}
			} else {
				if (evictionThreshold > 0) {
					regionFactory
							.setEvictionAttributes(EvictionAttributes.createLRUEntryAttributes(evictionThreshold, action));
				} else {
					// This form also uses the default eviction action, so a configured
					// evictionAction is dropped when the threshold is not positive.
					regionFactory.setEvictionAttributes(EvictionAttributes.createLRUEntryAttributes());
				}
			}
		}

		// Zero or less keeps the Geode default initial capacity.
		if (initialCapacity > 0) {
			regionFactory.setInitialCapacity(initialCapacity);
		}

		return regionFactory.create(name);
	}

}
