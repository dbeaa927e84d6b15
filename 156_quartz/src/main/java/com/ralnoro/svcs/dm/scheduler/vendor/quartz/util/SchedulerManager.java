/*
 * Lets callers start and stop an injected Quartz scheduler through ISchedulerManager. Each method
 * first checks the scheduler's state and acts only when needed. Quartz's checked
 * SchedulerException is rethrown as the unchecked RuntimeSchedulerException.
 */
package com.ralnoro.svcs.dm.scheduler.vendor.quartz.util;

import com.ralnoro.svcs.dm.scheduler.client.ISchedulerManager;
import com.ralnoro.svcs.dm.scheduler.client.exception.RuntimeSchedulerException;

import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * This Singleton provided via Spring will provide management
 * of the Quartz SchedulerManager.
 */
public final class SchedulerManager implements ISchedulerManager
{
    private final Logger _log = LoggerFactory.getLogger(this.getClass());

    /**
     * Spring sets this field by field injection after construction, so it stays null until
     * injection has run.
     */
    @Autowired
    private Scheduler _scheduler;

    private SchedulerManager()
    {
    }


    /* (non-Javadoc)
     * @see com.ralnoro.svcs.dm.scheduler.client.ISchedulerManager#startScheduler()
     */
    public void startScheduler()
    {
        try
        {
            // Because of this check, a second call does nothing rather than calling start() again.
            if( !this._scheduler.isStarted() )
            {
                this._log.info("SchedulerManager: Starting scheduler");
                this._scheduler.start();
            }
        }
        catch (SchedulerException e)
        {
            // The original exception is kept as the cause, so callers need not declare
            // SchedulerException.
            throw new RuntimeSchedulerException("Error starting scheduler",e);
        }
    }

    /* (non-Javadoc)
     * @see com.ralnoro.svcs.dm.scheduler.client.ISchedulerManager#stopScheduler()
     */
    public void stopScheduler()
    {
        try
        {
            // Skips shutdown when no scheduler was injected or when isStarted() reports false.
            if( this._scheduler != null && this._scheduler.isStarted() )
            {
                this._log.info("SchedulerManager: Stopping scheduler");
                this._scheduler.shutdown();
            }
        }
        catch (SchedulerException e)
        {
            throw new RuntimeSchedulerException("Error stopping scheduler",e);
        }
    }

}
