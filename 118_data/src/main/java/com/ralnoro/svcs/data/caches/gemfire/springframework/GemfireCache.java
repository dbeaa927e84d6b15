package com.ralnoro.svcs.data.caches.gemfire.springframework;

import java.util.concurrent.Callable;

import org.apache.geode.cache.Region;
import org.springframework.cache.Cache;
import org.springframework.cache.support.SimpleValueWrapper;

/**
 * {@link Cache} implementation for Gemfire.
 */
public class GemfireCache implements Cache
{

  //~ Instance fields ================================================================================================

  private final Region region;

  //~ Constructors ===================================================================================================

  public GemfireCache(Region<?, ?> region)
  {
    this.region = region;
  }

  //~ Methods ========================================================================================================

  /* (non-Javadoc)
   * @see org.springframework.cache.Cache#getName()
   */
  public String getName()
  {
    // The cache name is the region name.
    return this.region.getName();
  }

  /* (non-Javadoc)
   * @see org.springframework.cache.Cache#getNativeCache()
   */
  public Region<?, ?> getNativeCache()
  {
    return this.region;
  }

  /* (non-Javadoc)
   * @see org.springframework.cache.Cache#clear()
   */
  public void clear()
  {
    this.region.clear();
  }

  /**
   * Geode's Region.destroy throws EntryNotFoundException when the key has no entry. Region.remove
   * is used here, which ignores a missing entry.
   */
  public void evict(Object key)
  {
    this.region.remove(key);
  }

  /* (non-Javadoc)
   * @see org.springframework.cache.Cache#get(java.lang.Object)
   * 
   * Returns null when the key is absent so that the caller treats it as a cache miss; otherwise the
   * value is wrapped in a ValueWrapper.
   */
  public ValueWrapper get(final Object key)
  {
    final Object value = this.region.get(key);
    // Geode regions store no null values, so a null read means the entry is absent.
    return value == null ? null : new SimpleValueWrapper(value);
  }

  /* (non-Javadoc)
   * @see org.springframework.cache.Cache#put(java.lang.Object, java.lang.Object)
   */
  public void put(Object key, Object value)
  {
    this.region.put(key, value);
  }

  public <T> T get(Object key, Class<T> type)
  {
    return null;
  }

  public <T> T get(Object key, Callable<T> valueLoader)
  {
    return null;
  }

}
