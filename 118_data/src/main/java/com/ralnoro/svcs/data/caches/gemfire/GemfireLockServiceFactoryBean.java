/*
 * A Spring factory bean that produces one GemFire DistributedLockService, named by the injected
 * lock service name and bound to the injected cache's distributed system. getObject creates the
 * service on its first call and caches it, and isSingleton returning true matches that caching.
 */
package com.ralnoro.svcs.data.caches.gemfire;

import org.apache.geode.cache.Cache;
import org.apache.geode.distributed.DistributedLockService;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.FactoryBean;
import org.springframework.beans.factory.annotation.Autowired;

public class GemfireLockServiceFactoryBean implements FactoryBean<DistributedLockService>
{

  /** Logger. */
  private static final Logger LOGGER = LogManager.getLogger(GemfireLockServiceFactoryBean.class);

  /** The GemFire cache. */
  private Cache cache;

  /** The lock service name. */
  private String lockServiceName;

  /** The lock service. */
  private DistributedLockService lockService;

  /**
   * Setter for {@link Cache}.
   *
   * @param cache
   *            the cache to set
   */
  @Autowired
  public void setCache(final Cache cache)
  {
    // Must be set before getObject, which reads the cache's distributed system.
    this.cache = cache;
  }

 /**
   * @param lockServiceName the lockServiceName to set
   */
  @Autowired
  public void setLockServiceName(final String lockServiceName)
  {
    this.lockServiceName = lockServiceName;
  }

  /** {@inheritDoc} */
  @Override
  public synchronized DistributedLockService getObject() throws Exception
  {
    // Checked inside the synchronized method, so concurrent first calls create the service only
    // once.
    if (lockService != null)
    {
      return lockService;
    }

    if (LOGGER.isDebugEnabled())
    {
      LOGGER.debug("Creating lock service: " + lockServiceName);
    }

    try
    {
      // create throws IllegalArgumentException for an invalid name or for a name already in use in
      // this process; the catch then looks the name up and reuses that service.
      lockService = DistributedLockService.create(lockServiceName, cache.getDistributedSystem());
    }
    catch (IllegalArgumentException iae)
    {
      LOGGER.debug("IllegalArgumentException creating DistributedLockService", iae);

      lockService = DistributedLockService.getServiceNamed(lockServiceName);

      if (lockService == null)
      {
        LOGGER.error("Couldn't create DistributedLockService", iae);
        // If no service is registered under the name, the original exception is rethrown.
        throw iae;
      }
    }

    return lockService;
  }

  /** {@inheritDoc} */
  @Override
  public Class<?> getObjectType()
  {
    return DistributedLockService.class;
  }

  /** {@inheritDoc} */
  @Override
  public boolean isSingleton()
  {
    return true;
  }
}
