package com.ralnoro.svcs.cluster;

import com.ralnoro.framework.commons.util.CollectionUtil;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * <p>This class will publish an object into a {@link CacheInterface} implementation
 * using a provided identifier.</p>
 * 
 * <pre>
 * &lt;bean id=&quot;publishCache&quot; class=&quot;com.ralnoro.svcs.cluster.PublishedObject&quot; 
 *     init-method=&quot;init&quot; destroy-method=&quot;destroy&quot; &gt;
 *   &lt;property name=&quot;cache&quot;&gt;
 *     &lt;ref bean=&quot;jgCache&quot;/&gt;
 *   &lt;/property&gt;
 *   &lt;property name=&quot;object&quot;&gt;
 *     &lt;ref bean=&quot;yourData&quot;/&gt;
 *   &lt;/property&gt;
 *   &lt;property name=&quot;key&quot;&gt;
 *     &lt;value&gt;your_key_name&lt;/value&gt;
 *   &lt;/property&gt;
 * &lt;/bean &gt;
 * </pre>
 * <p>
 * <b>Note:</b> Objects published into the cache should be used with caution and understanding as
 * jgroups supports by-value cache methodologies.  This means that changes made
 * to cached objects from <b>this</b> JVM will <b>NOT</b> propagate to other JVMs. 
 * </p>
 */
public class PublishedObject {
	private static final Logger logger = Logger
	.getLogger(PublishedObject.class);
	
	private CacheInterface cache;
	private Object object;
	private String key;
		
	/**
	 * Publishes the object in the cache using the supplied key. 
	 */
	public void init() {
		if ( object instanceof Collection )
		{
			Collection c = CollectionUtil.flatten((Collection)object);
			publish(c);
		}
		else if ( object instanceof Map )
		{
			Map m = CollectionUtil.flatten((Map)object);
			/* copy the flattened entries into a map of the object's original type */
			try {
				Map mOfOriginalType = (Map)object.getClass().newInstance();
				Iterator it = m.keySet().iterator();
				while ( it.hasNext() )
				{
					Object nextKey = it.next();
					Object value = m.get(nextKey);
					mOfOriginalType.put(nextKey, value);
				}
				m = mOfOriginalType;
			} catch (InstantiationException e) {
				logger.error(e.getMessage(), e);
			} catch (IllegalAccessException e) {
				logger.error(e.getMessage(), e);
			}
			publish(m);
		}
		else
		{
			publish(object);
		}
	}
	
	public void destroy() {
		cache.remove(key);
	}
	
	private void publish(Object toPublish)
	{
		logger.info(new StringBuffer().append("Publishing ").append(toPublish)
				.append(" in cache under ").append(key).toString());
		cache.put(key, toPublish);
	}
	
	/**
	 * Sets the key under which the object is published in the cache.
	 * @param keyValue Key in cache.
	 */
	public void setKey(String keyValue) {
		this.key = keyValue;
	}
	
	/**
	 * Sets the instance of {@link CacheInterface} that contains the 
	 * desired object.
	 * @param cacheImpl CacheInterface implementation.
	 */
	public void setCache(CacheInterface cacheImpl) {
		this.cache = cacheImpl;
	}
	
	/**
	 * Sets the object that should be published.
	 * @param value Object to cache
	 */
	public void setObject(Object value) {
		this.object = value;
	}


}
