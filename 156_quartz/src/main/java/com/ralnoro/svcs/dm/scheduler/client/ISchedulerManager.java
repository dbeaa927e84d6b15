package com.ralnoro.svcs.dm.scheduler.client;

/**
 * Starts and stops the scheduler that runs the scheduled jobs.
 */
public interface ISchedulerManager
{
    void startScheduler();

    void stopScheduler();
}
