/*
 * Spring factory bean that produces an Apache Geode Cache, reusing a cache already open in the
 * process when there is one and otherwise creating one from the configured properties.
 * afterPropertiesSet and getObject both run initCache, which does its work only once: the bean
 * factory locator is built only while none exists, and the cache is looked up only while the field
 * is null. destroy closes the cache only when the close flag is set, and tears down any locator.
 */
package com.ralnoro.svcs.data.caches.gemfire.springframework;

import java.util.Properties;

import org.apache.geode.cache.Cache;
import org.apache.geode.cache.CacheClosedException;
import org.apache.geode.cache.CacheFactory;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanClassLoaderAware;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.BeanFactoryAware;
import org.springframework.beans.factory.BeanNameAware;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.FactoryBean;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.data.gemfire.support.GemfireBeanFactoryLocator;

/**
 * Example of a GemFireCache XML configuration snippet.
 * 
 * <pre>
 * &lt;bean id="gemfire-cache" class="com.ralnoro.svcs.data.caches.gemfire.springframework.GemfireCacheBean"&gt;
 *     &lt;property name="useBeanFactoryLocator" value="false"/&gt;
 *     &lt;property name="properties"&gt;
 *         &lt;bean class="org.springframework.beans.factory.config.PropertiesFactoryBean"&gt;
 *             &lt;property name="ignoreResourceNotFound" value="true"/&gt;
 *             &lt;property name="singleton" value="false"/&gt;
 *             &lt;property name="location" value="classpath*:/lookups.location.gemfire/gemfire.properties"/&gt;
 *         &lt;/bean&gt;
 *     &lt;/property&gt;
 * &lt;/bean&gt;
 * </pre>
 */
public class GemfireCacheBean implements BeanNameAware, BeanFactoryAware, BeanClassLoaderAware, InitializingBean,
      DisposableBean, FactoryBean<Cache>
{
   private static final Logger LOGGER = LogManager.getLogger(GemfireCacheBean.class);

   private Cache cache;

   /**
    * When false, destroy leaves the cache open and keeps the reference, so a cache shared with
    * other code in the process is not closed by this bean.
    */
   private boolean close;

   private Properties properties;

   private ClassLoader classLoader;

   /**
    * Defaults to true; when set, initCache builds and initializes a GemfireBeanFactoryLocator for
    * this bean's factory and name before the cache is obtained.
    */
   private boolean useBeanFactoryLocator = true;

   private String beanName;

   private BeanFactory beanFactory;

   private GemfireBeanFactoryLocator factoryLocator;

   public Cache getCache()
   {
      return cache;
   }

   public void setClose(boolean close)
   {
      this.close = close;
   }

   public void setUseBeanFactoryLocator(boolean useBeanFactoryLocator)
   {
      this.useBeanFactoryLocator = useBeanFactoryLocator;
   }

   public Properties getProperties()
   {
      return properties;
   }

   public void setProperties(Properties properties)
   {
      this.properties = properties;
   }

   public void destroy() throws Exception
   {
      if (close)
      {
         if ((cache != null) && !cache.isClosed())
         {
            cache.close();
         }
         cache = null;
      }

      if (factoryLocator != null)
      {
         factoryLocator.destroy();
         factoryLocator = null;
      }
   }

   public Cache getObject() throws Exception
   {
      initCache();
      return cache;
   }

   public Class<? extends Cache> getObjectType()
   {
      // Reports the concrete cache class once the cache exists, and the Cache interface before
      // then.
      return (cache != null) ? cache.getClass() : Cache.class;
   }

   public boolean isSingleton()
   {
      return true;
   }

   public void afterPropertiesSet() throws Exception
   {
      // The cache is obtained eagerly here, so a later getObject call just returns the same
      // instance.
      initCache();
   }

   public void setBeanClassLoader(ClassLoader beanClassLoader)
   {
      this.classLoader = beanClassLoader;
   }

   public void setBeanFactory(BeanFactory beanFactory) throws BeansException
   {
      this.beanFactory = beanFactory;
   }

   public void setBeanName(String beanName)
   {
      this.beanName = beanName;
   }

   public String getBeanName()
   {
      return beanName;
   }

   public GemfireBeanFactoryLocator getBeanFactoryLocator()
   {
      return factoryLocator;
   }

   private void initCache()
   {
      LOGGER.info("Initializing Geode cache...");
      // The null check stops a second initCache call from building another locator.
      if (useBeanFactoryLocator && (factoryLocator == null))
      {
         factoryLocator = new GemfireBeanFactoryLocator();
         factoryLocator.setBeanFactory(beanFactory);
         factoryLocator.setBeanName(beanName);
         factoryLocator.afterPropertiesSet();
      }

      final Thread th = Thread.currentThread();
      final ClassLoader oldTCCL = th.getContextClassLoader();
      try
      {
         // Geode is looked up and created with the bean's class loader as the thread context class
         // loader; the finally block restores the previous loader even when creation throws.
         th.setContextClassLoader(classLoader);

         try
         {
            if (cache == null)
            {
               // getAnyInstance returns the cache already open in this process and throws
               // CacheClosedException when there is none, which leads to the creation branch.
               cache = CacheFactory.getAnyInstance();
            }
         }
         catch (CacheClosedException ex)
         {
            // No cache exists yet, so create one from the configured properties
            final CacheFactory factory = new CacheFactory(properties);
            if (cache == null)
            {
               // Any exception other than CacheClosedException, from either path, propagates out
               // of initCache and so out of afterPropertiesSet or getObject.
               cache = factory.create();
            }
         }
      }
      finally
      {
         th.setContextClassLoader(oldTCCL);
      }
   }
}
