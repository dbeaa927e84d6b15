/*
 * Spring factory bean that builds one Apache Geode DiskStore from its configured properties when
 * afterPropertiesSet runs, then returns that same store from getObject. The cache must be injected
 * before initialization, since the disk store factory is obtained from it. The numeric and flag
 * settings are passed to the factory unchanged.
 */
package com.ralnoro.svcs.data.caches.gemfire.springframework;

import java.io.File;

import org.apache.commons.lang3.StringUtils;
import org.apache.geode.cache.Cache;
import org.apache.geode.cache.DiskStore;
import org.apache.geode.cache.DiskStoreFactory;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.BeanNameAware;
import org.springframework.beans.factory.FactoryBean;
import org.springframework.beans.factory.InitializingBean;

public class GemfireDiskStoreBean implements FactoryBean<DiskStore>, InitializingBean, BeanNameAware
{

   /**
    * Stays null until afterPropertiesSet runs, so getObject returns null before then.
    */
   private DiskStore diskStore;

   private Cache cache;

   private String name;

   /**
    * The int settings are 0 when never set, and that 0 is passed to the factory as is.
    */
   private int queueSize;

   private boolean autoCompact;

   private int maxOplogSize;

   private int timeInterval;

   private String diskLoc;

   private int diskMaxSize;

   private static final Logger LOGGER = LogManager.getLogger(GemfireDiskStoreBean.class);

   public Cache getCache()
   {
      return cache;
   }

   public void setCache(Cache cache)
   {
      this.cache = cache;
   }

   public String getName()
   {
      return name;
   }

   public void setName(String name)
   {
      this.name = name;
   }

   public int getQueueSize()
   {
      return queueSize;
   }

   public void setQueueSize(int queueSize)
   {
      this.queueSize = queueSize;
   }

   public boolean isAutoCompact()
   {
      return autoCompact;
   }

   public void setAutoCompact(boolean autoCompact)
   {
      this.autoCompact = autoCompact;
   }

   public int getMaxOplogSize()
   {
      return maxOplogSize;
   }

   public void setMaxOplogSize(int maxOplogSize)
   {
      this.maxOplogSize = maxOplogSize;
   }

   public int getTimeInterval()
   {
      return timeInterval;
   }

   public void setTimeInterval(int timeInterval)
   {
      this.timeInterval = timeInterval;
   }

   public String getDiskLoc()
   {
      return diskLoc;
   }

   public void setDiskLoc(String diskLoc)
   {
      this.diskLoc = diskLoc;
   }

   public int getDiskMaxSize()
   {
      return diskMaxSize;
   }

   public void setDiskMaxSize(int diskMaxSize)
   {
      this.diskMaxSize = diskMaxSize;
   }

   public DiskStore getObject() throws Exception
   {
      return diskStore;
   }

   public Class<?> getObjectType()
   {
      return DiskStore.class;
   }

   public boolean isSingleton()
   {
      return true;
   }

   public void setBeanName(String beanName)
   {
      // Spring calls this after the property setters, so the bean name is used only when no name
      // was configured.
      if (name == null)
      {
         this.name = beanName;
      }
   }

   public void afterPropertiesSet() throws Exception
   {

      LOGGER.info("Creating Geode disk store " + name + ".");

      // If no cache was set, this line throws a NullPointerException before any setting is
      // applied.
      final DiskStoreFactory factory = cache.createDiskStoreFactory();
      factory.setQueueSize(queueSize);
      factory.setAutoCompact(autoCompact);
      factory.setTimeInterval(timeInterval);
      factory.setMaxOplogSize(maxOplogSize);
      // A disk directory is set only when both a location and a positive size are given: diskLoc
      // "/data/ds" with diskMaxSize 0 leaves the factory's default directories in place, while a
      // size of 1024 sets that one directory with size 1024.
      if (!StringUtils.isEmpty(diskLoc) && (diskMaxSize > 0))
      {
         factory.setDiskDirsAndSizes(new File[]{new File(diskLoc)}, new int[]{diskMaxSize});
      }

      // Uses the name DEFAULT when neither a configured name nor a bean name was supplied.
      diskStore = factory.create(name == null ? "DEFAULT" : name);

   }

}
