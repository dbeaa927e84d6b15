/*
 * Exposes a GemFire region as a java.util.Map whose region is looked up or created lazily on first
 * use. Every map operation goes through getRegion(true), which resolves the name (the region name
 * if it has text, else the Spring bean name). It then fetches the parent region bean named by
 * ApplicationContextProvider.getGemfireRegionName() from the static application context and reuses
 * or creates a subregion with the parent's attributes. The resolved region is kept in a volatile
 * field, so later calls skip the lookup. Reads on a destroyed region return null or an empty entry
 * set instead of using the region.
 */
package com.ralnoro.svcs.data.caches.gemfire;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import org.apache.geode.cache.Region;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.BeanNameAware;
import org.springframework.context.ApplicationContext;
import org.springframework.util.StringUtils;

/**
 * GemFire based Map implementation.
 * 
 */
public class GemFireBasedMap<K, V> extends AbstractMap<K, V> implements BeanNameAware
{

	/** Logger. */
	private static final Logger LOGGER = LogManager.getLogger(GemFireBasedMap.class);

	/** The bean name. */
	private String _beanName;

	/** The region name. */
	private String _regionName;

	/** The region reference. */
	private volatile Region<K, V> _region;

	/**
	 * AbstractMap builds size, containsKey, keySet and similar methods on this entry set, so after
	 * the region is destroyed they all see an empty map.
	 */
	@Override
	public Set<java.util.Map.Entry<K, V>> entrySet()
	{
		Region<K, V> region = getRegion(true);

		if (region.isDestroyed())
		{
			if (LOGGER.isDebugEnabled())
			{
				LOGGER
						.debug("entrySet() called after region destroyed. Returning RegionDestroyedEntrySet.");
			}

			return new RegionDestroyedEntrySet();
		}

		return region.entrySet();
	}

	/**
	 * Replaces AbstractMap.get, which would scan the entry set, with a direct keyed lookup.
	 */
	@Override
	public V get(final Object key)
	{
		Region<K, V> region = getRegion(true);

		if (region.isDestroyed())
		{
			LOGGER.debug("get() called after region destroyed. Returning null.");

			return null;
		}

		return region.get(key);
	}

	/**
	 * AbstractMap.put throws UnsupportedOperationException, so this override is what makes the map
	 * writable; the previous value comes from the region.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public V put(final K key, final V value)
	{
		return getRegion(true).put(key, value);
	}

        @Override
        @SuppressWarnings("unchecked")
        public V remove(final Object key)
        {
                // Delegating directly avoids AbstractMap.remove iterating over the entry set.
                return getRegion(true).remove(key);
	}

	/**
	 * @see org.springframework.beans.factory.BeanNameAware#setBeanName(java.lang.String)
	 */
	public void setBeanName(final String beanName)
	{
		// The bean name is the fallback region name when no region name with text was set.
		_beanName = beanName;
	}

	/**
	 * Sets the region name; when not set, the bean name is used.
	 * 
	 */
	public void setRegionName(final String regionName)
	{
		LOGGER.debug("Setting regionName to " + regionName);
		// Takes effect only if set before the first getRegion(true); after that the region already
		// resolved is kept.
		_regionName = regionName;
	}

	/** DON'T list this method in a published interface. Allows the region to be set manually. */
	protected void setRegion(final Region<K, V> region)
	{
		// A region set here bypasses the name lookup in getRegion.
		_region = region;
	}

	/**
	 * The region getter allows for a deferred lookup of the region name.
	 * 
	 */
	protected synchronized Region<K, V> getRegion(final boolean create)
	{
		// With create false the field is returned as is, possibly null. The method is synchronized
		// so that concurrent first calls resolve or create the region only once.
		if (_region == null && create)
		{
			// Example: a region name of "orders" wins over the bean name, while a null or blank
			// region name falls back to the bean name.
			final String name = StringUtils.hasText(_regionName) ? _regionName : _beanName;
			if (LOGGER.isDebugEnabled())
			{
				LOGGER.debug("Getting region: " + name);
			}

			ApplicationContext applicationContext = ApplicationContextProvider.getApplicationContext();
			if (applicationContext != null)
			{
				String parentRegionName = ApplicationContextProvider.getGemfireRegionName();
				if (LOGGER.isDebugEnabled())
				{
					LOGGER.debug("Parent region name: " + parentRegionName);
				}
				// The parent is a Spring bean whose bean name equals the registered region name,
				// and it is cast without a check.
				Region<K, V> parentRegion = (Region<K, V>) applicationContext.getBean(parentRegionName);
				_region = parentRegion.getSubregion(name);
				if (_region == null)
				{
					if (LOGGER.isDebugEnabled())
					{
						LOGGER.debug("Creating region as subregion of parent.");
					}
					// The new subregion takes the parent's attributes.
					_region = parentRegion.createSubregion(name, parentRegion.getAttributes());
				}
			}
			else if (LOGGER.isDebugEnabled())
			{
				LOGGER.debug("Application context not available.");
			}

			if (_region == null)
			{
				// This is reached when the static application context was never set, so no region
				// could be resolved.
				throw new IllegalStateException("Could not create gemfire region named " + name);
			}
		}

		return _region;
	}

	/**
	 * Entry set implementation that ignores all entries.
	 */
	private final class RegionDestroyedEntrySet extends AbstractSet<java.util.Map.Entry<K, V>>
	{

		/** {@inheritDoc} */
		@SuppressWarnings("synthetic-access")
		@Override
		public Iterator<java.util.Map.Entry<K, V>> iterator()
		{
			// The iterator never has elements: next throws NoSuchElementException and remove
			// throws IllegalStateException because no element was ever returned.
			return new Iterator<java.util.Map.Entry<K, V>>()
			{

				/** {@inheritDoc} */
				@Override
				public boolean hasNext()
				{
					return false;
				}

				/** {@inheritDoc} */
				@Override
				public java.util.Map.Entry<K, V> next()
				{
					throw new NoSuchElementException();
				}

				/** {@inheritDoc} */
				@Override
				public void remove()
				{
					throw new IllegalStateException();
				}
			};
		}

		/** {@inheritDoc} */
		@Override
		public int size()
		{
			return 0;
		}

		/** {@inheritDoc} */
		@SuppressWarnings({ "synthetic-access", "unchecked" })
		@Override
		public boolean add(final java.util.Map.Entry<K, V> entry)
		{
			// Returning false drops the entry without changing the set; AbstractSet's default add
			// would throw UnsupportedOperationException instead.
			return false;
		}
	}
}
