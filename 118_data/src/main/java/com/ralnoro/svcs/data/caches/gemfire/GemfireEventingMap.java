package com.ralnoro.svcs.data.caches.gemfire;

import com.ralnoro.svcs.commons.util.EventingMap;
import com.ralnoro.svcs.commons.util.EventingMapEvent;
import com.ralnoro.svcs.commons.util.EventingMapListener;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.geode.cache.CacheListener;
import org.apache.geode.cache.EntryEvent;
import org.apache.geode.cache.Region;
import org.apache.geode.cache.util.CacheListenerAdapter;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.core.task.TaskExecutor;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * Implementation of an {@link EventingMap} using GemFire.
 * It removes the {@link SecurityContext} before modifying the region. This ensures that any queries done against this gemfire region do not
 * happen in the context of the security context and thus, will return all results. A caller is responsible for any additional authorization.
 * 
 * 
 */
public class GemfireEventingMap<K, V> extends CacheListenerAdapter<K, V> implements EventingMap<K, V>, CacheListener<K, V>
{

	/** Logger. */
	private static final Logger LOGGER = LogManager.getLogger(GemfireEventingMap.class);

	/** The region this map is based on. */
	private final Region<K, V> region;

	/** All listeners for this region. */
	private final List<EventingMapListener<K, V>> listeners = new CopyOnWriteArrayList<EventingMapListener<K, V>>();

	/** Task executor being used for asynchronous processing. */
	private final TaskExecutor taskExecutor;

	/**
	 * Create the map based on the region provided.
	 * 
	 * @param region
	 *            the region this map will use as its storage.
	 * @param taskExecutor
	 *            the executor used to notify listeners asynchronously.
	 */
	public GemfireEventingMap(final Region<K, V> region, final TaskExecutor taskExecutor)
	{
		// Both fields are assigned before the listener is registered, since region events call
		// back into this instance.
		this.region = region;
		this.taskExecutor = taskExecutor;
		this.region.getAttributesMutator().addCacheListener(this);
	}

	/** {@inheritDoc} */
	@Override
	public void addListener(final EventingMapListener<K, V> listener)
	{
		this.listeners.add(listener);
	}

	/** {@inheritDoc} */
	@Override
	public int size()
	{
		return region.size();
	}

	/** {@inheritDoc} */
	@Override
	public boolean isEmpty()
	{
		return region.isEmpty();
	}

	/** {@inheritDoc} */
	@Override
	public boolean containsKey(final Object key)
	{
		return region.containsKey(key);
	}

	/** {@inheritDoc} */
	@Override
	public boolean containsValue(final Object value)
	{
		return region.containsValue(value);
	}

	/** {@inheritDoc} */
	@Override
	public V get(final Object key)
	{
		// Unlike put, remove and putAll, reads keep the caller's security context.
		return region.get(key);
	}

	/** {@inheritDoc} */
	@Override
	public V put(final K key, final V value)
	{
		// Captured before clearing so it can be restored afterwards.
		SecurityContext sc = SecurityContextHolder.getContext();

		try
		{
			SecurityContextHolder.clearContext();

			return region.put(key, value);
		}
		finally
		{
			// Reset context to what it was on input.
			if (null != sc.getAuthentication())
			{
				// Only a context holding an authentication is restored. Otherwise the thread is
				// left with a cleared context.
				SecurityContextHolder.setContext(sc);
			}
		}
	}

  /** {@inheritDoc}
   *
   * Removes the entry without the security context, like put.
   **/
	@Override
	public V remove(final Object key)
	{
		SecurityContext sc = SecurityContextHolder.getContext();

		try
		{
			SecurityContextHolder.clearContext();

			return region.remove(key);
		}
		finally
		{
			// Reset context to what it was on input.
			if (null != sc.getAuthentication())
			{
				SecurityContextHolder.setContext(sc);
			}
		}
	}

	/** {@inheritDoc} */
	@Override
	public void putAll(final Map<? extends K, ? extends V> map)
	{
		// Same security context handling as put, applied to the whole batch.
		SecurityContext sc = SecurityContextHolder.getContext();

		try
		{
			SecurityContextHolder.clearContext();

			this.region.putAll(map);
		}
		finally
		{
			// Reset context to what it was on input.
			if (null != sc.getAuthentication())
			{
				SecurityContextHolder.setContext(sc);
			}
		}
	}

	/** {@inheritDoc} */
	@Override
	public void clear()
	{
		region.clear();
	}

	/** {@inheritDoc} */
	@Override
	public Set<K> keySet()
	{
		return region.keySet();
	}

	/** {@inheritDoc} */
	@Override
	public Collection<V> values()
	{
		return region.values();
	}

	/** {@inheritDoc} */
	@Override
	public Set<java.util.Map.Entry<K, V>> entrySet()
	{
		return region.entrySet();
	}

	// CacheListener

	/** {@inheritDoc} */
	@Override
	public void afterCreate(final EntryEvent<K, V> event)
	{
		//
		// Create the event object.
		//

		final EventingMapEvent<K, V> eventMappingEvent = new EventingMapEvent<K, V>(event.getKey(), event.getNewValue(),
				EventingMapEvent.EventType.ADDED);

		//
		// Fire all the listeners.
		// NOTE: this class implements an asynchronous listener. Tasks are created and sent to an asynchronous thread pool to be executed. Since these
		// listeners can be slow or long running, we want this to be done asynchronously so that the client executing this is not stopped.
		//

		taskExecutor.execute(new Runnable()
		{
			// Runs on an executor thread, so listeners may run after the region operation has
			// returned. Their exceptions never reach the caller that changed the region.
			@Override
			public void run()
			{
				/*
				 * 
				 * FORCE THE CLASSLOADER TO THIS CLASS'S LOADER
				 */
				ClassLoader origClassLoader = Thread.currentThread().getContextClassLoader();

				// The finally block restores the original loader so a pooled thread is not left
				// holding this one, even when a listener throws.
				try
				{
					// Listener code that loads classes through the context class loader then
					// resolves them with this class's loader rather than the pool thread's.
					Thread.currentThread().setContextClassLoader(GemfireEventingMap.class.getClassLoader());

					fireAddListeners(eventMappingEvent);
				}
				finally
				{
					// CLEANUP OF CLASSLOADER
					Thread.currentThread().setContextClassLoader(origClassLoader);
				}
			}
		});
	}

	/** {@inheritDoc} */
	@Override
	public void afterDestroy(final EntryEvent<K, V> event)
	{
		//
		// Create the event object.
		//

		final EventingMapEvent<K, V> eventMappingEvent = new EventingMapEvent<K, V>(event.getKey(), event.getOldValue(),
				EventingMapEvent.EventType.REMOVED);

		//
		// Fire all the listeners.
		// NOTE: this class implements an asynchronous listener. Tasks are created and sent to an asynchronous thread pool to be executed. Since these
		// listeners can be slow or long running, we want this to be done asynchronously so that the client executing this is not stopped.
		//

		taskExecutor.execute(new Runnable()
		{
			@Override
			public void run()
			{
				/*
				 * 
				 * FORCE THE CLASSLOADER TO THIS CLASS'S LOADER
				 */
				ClassLoader origClassLoader = Thread.currentThread().getContextClassLoader();

				try
				{
					Thread.currentThread().setContextClassLoader(GemfireEventingMap.class.getClassLoader());

					// The event carries the old value, since a destroyed entry has no new value.
					fireRemoveListeners(eventMappingEvent);
				}
				finally
				{
					// CLEANUP OF CLASSLOADER
					Thread.currentThread().setContextClassLoader(origClassLoader);
				}
			}
		});
	}

	/** {@inheritDoc} */
	@Override
	public void afterUpdate(final EntryEvent<K, V> event)
	{
		//
		// Create the event object.
		//

		final EventingMapEvent<K, V> eventMappingEvent = new EventingMapEvent<K, V>(event.getKey(), event.getNewValue(),
				EventingMapEvent.EventType.UPDATED);

		//
		// Fire all the listeners.
		// NOTE: this class implements an asynchronous listener. Tasks are created and sent to an asynchronous thread pool to be executed. Since these
		// listeners can be slow or long running, we want this to be done asynchronously so that the client executing this is not stopped.
		//

		taskExecutor.execute(new Runnable()
		{
			@Override
			public void run()
			{
				/*
				 * 
				 * FORCE THE CLASSLOADER TO THIS CLASS'S LOADER
				 */
				ClassLoader origClassLoader = Thread.currentThread().getContextClassLoader();

				try
				{
					Thread.currentThread().setContextClassLoader(GemfireEventingMap.class.getClassLoader());

					// Updates carry only the new value. The previous value is not passed on.
					fireUpdateListeners(eventMappingEvent);
				}
				finally
				{
					// CLEANUP OF CLASSLOADER
					Thread.currentThread().setContextClassLoader(origClassLoader);
				}
			}
		});
	}

	// Utility Methods

	/**
	 * Fire the add listeners for this instance.
	 * 
	 * @param event
	 *            the event to fire in the listeners.
	 */
	@SuppressWarnings("synthetic-access")
	private void fireAddListeners(final EventingMapEvent<K, V> event)
	{
		// Listeners are called in the order they were added. An exception from one stops the rest
		// for this event.
		if (LOGGER.isDebugEnabled())
		{
			LOGGER.debug("fireAddListeners: key=" + event.getKey() + ", type=" + event.getType() + ", value=" + event.getValue());
		}

		for (EventingMapListener<K, V> listener : listeners)
		{
			listener.entryAdded(event);
		}
	}

	/**
	 * Fire the update listeners for this instance.
	 * 
	 * @param event
	 *            the event to fire in the listeners.
	 */
	@SuppressWarnings("synthetic-access")
	private void fireUpdateListeners(final EventingMapEvent<K, V> event)
	{
		if (LOGGER.isDebugEnabled())
		{
			LOGGER.debug("fireUpdateListeners: key=" + event.getKey() + ", type=" + event.getType() + ", value=" + event.getValue());
		}

		for (EventingMapListener<K, V> listener : listeners)
		{
			listener.entryUpdated(event);
		}
	}

	/**
	 * Fire the remove listeners for this instance.
	 * 
	 * @param event
	 *            the event to fire in the listeners.
	 */
	@SuppressWarnings("synthetic-access")
	private void fireRemoveListeners(final EventingMapEvent<K, V> event)
	{
		if (LOGGER.isDebugEnabled())
		{
			LOGGER.debug("fireRemoveListeners: key=" + event.getKey() + ", type=" + event.getType() + ", value=" + event.getValue());
		}

		for (EventingMapListener<K, V> listener : listeners)
		{
			listener.entryRemoved(event);
		}
	}

}
