package com.ralnoro.svcs.scheduling.client;

import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.config.AbstractFactoryBean;

/**
 * <code>CachedObject</code> is a <code>FactoryBean</code> 
 * that facilitates the access of previously cached {@link com.ralnoro.scheduler.model.SchedulingModelObjectInfo} 
 * instances from the <code>AbstractPropertyBeanReferenceResolver</code> that contains the cached values.
 * <p/>The client configures multiple beans to represent the cached {@link com.ralnoro.scheduler.model.SchedulingModelObjectInfo}
 * and each bean is configured as shown in the following snippet:
 * <blockquote><code><pre>
 *        <bean id=&quot;SchedulerServerBean&quot; 
 *        		class=&quot;com.ralnoro.svcs.scheduling.client.CachedObject&quot; 
 *        		p:class=&quot;com.ralnoro.scheduler.model.SchedulerServerInfo&quot;      
 *        		p:cache=&quot;#{schedulingCache-platform}&quot;      
 *        		p:key=&quot;schedulerserver&quot; 
 *        /&gt;
 * </pre></code></blockquote> 
 * <p/>Where the property <code>cache</code> contains a reference to the {@link AbstractPropertyBeanReferenceResolver}
 * instance, the property <code>class</code> contains the class to be cast and the key to identify the {@link com.ralnoro.scheduler.model.SchedulingModelObjectInfo} bean 
 * instance cached.  These cached objects can be referenced by the client at runtime to reference previously
 * defined scheduling platform objects such as <code>schedulerserver</code> in the above sample, as demonstrated
 * in the sample shown below:
 * <blockquote><code><pre>
 *      &lt;bean id=&quot;connectToSchedulingServerParameters&quot;
 *            class=&quot;com.ralnoro.svcs.scheduling.client.types.ConnectToSchedulingServerParameters&quot; 
 *            p:schedulerServer=&quot;#{schedulerServer}&quot;       
 *            p:user=&quot;#{schedulingUserSettings.user}&quot;      
 *            p:password=&quot;#{schedulingUserSettings.password}&quot;      
 *            p:timezone=&quot;#{schedulingUserSettings.timezone}&quot;
 *      /&gt;
 * </pre></code></blockquote>
 * <p/>In this sample, the cached bean reference <code>schedulerServer</code> is assigned to the 
 * property <code>schedulerServer</code> that is defined within the <code>ConnectToSchedulingServerParameters</code> instance.
 * Once this bean instance has been fully configured, any other beans can reference to use as property values or
 * constructor arguments.
 * 
 * Configuring this custom {@link FactoryBean} implementation requires the specification of the following properties:
 * <ul>
 * 	<li>cache: A {@link Map} instance used to cache other {@link com.ralnoro.scheduler.model.SchedulingModelObjectInfo} instances.</li>
 * 	<li>class: The class for cast to the {@link com.ralnoro.scheduler.model.SchedulingModelObjectInfo} bean from the cache.</li>
 * 	<li>key: The key used to identify the {@link com.ralnoro.scheduler.model.SchedulingModelObjectInfo} from the cache.</li>
 * </ul>
 */
public class CachedObject extends AbstractFactoryBean {
	
    /**
     * The Scheduling Client {@link Logger}.
     */
    private static final Logger logger = LogManager.getLogger(CachedObject.class);

	
    private final static String SCHEDULING_CLIENT_REGION = "scheduling_client_region";
    
	/**
	 * @property The class type/interface to be cast from the cached object from the {@link Map}. 
	 */
	private Class<?> klass;
	
	/**
	 * @property The {@link Map} that contains a reference to the cached {@link AbstractPropertyBeanReferenceResolver}
	 * instance to be queried by the client instance.
	 */
	private Map<String, Object> cache;
	
	/**
	 * @property The key that identifies the cached {@link AbstractPropertyBeanReferenceResolver} object 
	 * from the {@link Map}.
	 */
	private String key;

	/* (non-Javadoc)
	 * 
	 * @see org.springframework.beans.factory.config.AbstractFactoryBean#createInstance()
	 */
	protected Object createInstance() throws Exception{
		
		return cache.get(key);
	}

	/* (non-Javadoc)
	 * 
	 * @see org.springframework.beans.factory.config.AbstractFactoryBean#getObjectType()
	 */
	public Class<?> getObjectType() {
		return klass != null ? klass : Object.class;
	}

	/**
	 * Called in the Spring configuration to configure this {@link FactoryBean} to cast the specified class type/interface
	 * from the cached object in the {@link Map}.
	 * 
	 * @param klass The class type/interface to be cast from the cached object. 
	 */
	public void setClass(Class<?> klass) {
		this.klass = klass;
	}

	/**
	 * Called in the Spring configuration to configure this {@link FactoryBean} to used the cache provided via configuration
	 * for all {@link com.ralnoro.scheduler.model.SchedulingModelObjectInfo} requests from the client.
	 * 
	 * @param cache The {@link Map} that contains a reference to the cached {@link com.ralnoro.scheduler.model.SchedulingModelObjectInfo}
	 * instances to be queried by the client instance.
	 */
	public void setCache(Map<String, Object> cache) {
		this.cache = cache;
	}

	/**
	 * Called in the Spring configuration to configure which value in the cache is to be queried.
	 * <p/>Cached object values are identified by a series of keys. An example is the key <code>schedulerserver</code> 
	 * which will return a reference to the {@link com.ralnoro.scheduler.model.SchedulerServerInfo} object that contains the 
	 * sas scheduling server instance information.
	 *  
	 * @param key The key that identifies the cached {@link AbstractPropertyBeanReferenceResolver} object from the {@link Map}.
	 */
	public void setKey(String key) {
		this.key = key;
	}
}
