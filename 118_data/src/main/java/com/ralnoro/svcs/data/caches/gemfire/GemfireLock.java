package com.ralnoro.svcs.data.caches.gemfire;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;

import org.apache.geode.distributed.DistributedLockService;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Implementation of a lock using a GemFire {@link DistributedLockService}.
 *
 */
public class GemfireLock implements Lock
{

	/** Logger. */
	private static final Logger LOGGER = LogManager.getLogger(GemfireLock.class);

	/** The lock name. */
	private String lockName;

	/** The lock service. */
	private DistributedLockService lockService;

	/** How long to lease/hold the lock for. */
	private long leaseTime = -1;

	/**
	 * Set the lock name.
	 * @param name lock name.
	 */
	@Autowired
	public void setLockName(final String name)
	{
		this.lockName = name;
	}

	/**
	 * Set the lock service.
	 * @param lockService lock service.
	 */
	@Autowired
	public void setLockService(final DistributedLockService lockService)
	{
		this.lockService = lockService;
	}

	/**
	 * Set how long to lease/hold the lock for.
	 * @param leaseTime lease time.
	 */
	public void setLockLeaseTime(final long leaseTime)
	{
		// The lease defaults to -1, which the lock service treats as holding the lock until unlock
		// is called.
		this.leaseTime = leaseTime;
	}

	/** {@inheritDoc} */
	@Override
	public void lock()
	{
		if (LOGGER.isDebugEnabled())
		{
		   LOGGER.debug("Acquiring lock: " + lockName);
		}

		// A wait time of -1 waits until the lock is granted.
		lockService.lock(lockName, -1, leaseTime);

		if (LOGGER.isDebugEnabled())
		{
		   LOGGER.debug("Acquired lock: " + lockName);
		}
	}

	/** {@inheritDoc} */
	@Override
	public void lockInterruptibly() throws InterruptedException
	{
		lockService.lockInterruptibly(lockName, -1, leaseTime);
	}

	/** {@inheritDoc} */
	@Override
	public boolean tryLock()
	{
		if (LOGGER.isDebugEnabled())
		{
		   LOGGER.debug("Trying to acquire lock: " + lockName);
		}

    // A wait time of 0 makes a single attempt and returns false at once if another holder has the
    // lock.
    return lockService.lock(lockName, 0, leaseTime);
	}

	/** {@inheritDoc} */
	@Override
	public boolean tryLock(final long time, final TimeUnit unit) throws InterruptedException
	{
		if (LOGGER.isDebugEnabled())
		{
		   LOGGER.debug("Trying to acquire lock: " + lockName);
		}

		// toMillis truncates, so 1500 microseconds waits 1 ms. Anything under 1 ms becomes 0, a
		// single attempt.
		return lockService.lock(lockName, unit.toMillis(time), leaseTime);
	}

	/** {@inheritDoc} */
	@Override
	public void unlock()
	{
		if (LOGGER.isDebugEnabled())
		{
		   LOGGER.debug("Unlocking lock: " + lockName);
		}

		// The lock service throws LockNotHeldException when the current thread does not hold this
		// lock.
		lockService.unlock(lockName);

		if (LOGGER.isDebugEnabled())
		{
		   LOGGER.debug("Unlocked lock: " + lockName);
		}
	}

	/** {@inheritDoc} */
	@Override
	public Condition newCondition()
	{
		throw new UnsupportedOperationException("Conditions not implemented for GemfireLock.");
	}
}
