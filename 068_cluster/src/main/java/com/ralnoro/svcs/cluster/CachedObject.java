package com.ralnoro.svcs.cluster;

import org.springframework.beans.factory.config.AbstractFactoryBean;

/**
 * <p>This class uses a {@link CacheInterface} to obtain a cached
 * object by its key.</p>
 * <pre>
 * &lt;bean id=&quot;miCache&quot; class=&quot;com.ralnoro.svcs.cluster.CachedObject&quot; &gt;
 *   &lt;property name=&quot;class&quot;&gt;
 *     &lt;value&gt;com.ralnoro.svcs.services.types.RuntimeService&lt;/value&gt;
 *   &lt;/property&gt;
 *   &lt;property name=&quot;cache&quot;&gt;
 *     &lt;ref bean=&quot;jgCache&quot;/&gt;
 *   &lt;/property&gt;
 *   &lt;property name=&quot;key&quot;&gt;
 *     &lt;value&gt;com.ralnoro.miTest.services.RuntimeServiceImpl&lt;/value&gt;
 *   &lt;/property&gt;
 * &lt;/bean &gt;
 * </pre>
 * <p>
 * <b>Note:</b> Cached objects should be used with caution and understanding as
 * jgroups supports by-value cache methodologies.  This means that changes made
 * to cached objects from <b>this</b> JVM will <b>NOT</b> propagate to other JVMs. 
 * </p>
 */
public class CachedObject extends AbstractFactoryBean {
	private Class klass;
	private CacheInterface cache;
	private String key;

	protected Object createInstance() throws Exception {
		return cache.get(key);
	}
	
	public Class getObjectType() {
	    return (this.klass != null ? this.klass : Object.class);
	}
	
	/**
	 * Sets the class that this factory method should return.
	 * @param type Class object for class returned by this factory.
	 */
	public void setClass(Class type) {
		this.klass = type;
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
	 * Sets the key in the cache for the FactoryBean to return.
	 * @param keyValue Object value in cache.
	 */
	public void setKey(String keyValue) {
		this.key = keyValue;
	}
}
