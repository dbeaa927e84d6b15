/*
 * Wraps a Quartz Scheduler so it can be passed around as an IScheduler, and hands the raw
 * scheduler back through getQuartzScheduler.
 */
package com.ralnoro.svcs.dm.scheduler.vendor.quartz.model;

import com.ralnoro.svcs.dm.scheduler.client.model.IScheduler;

import org.quartz.Scheduler;

public class GeneralScheduler implements IScheduler
{
    private Scheduler quartzScheduler;
    
    public GeneralScheduler(Scheduler qScheduler)
    {
        quartzScheduler = qScheduler;
    }
    
    public IScheduler getScheduler()
    {
        return this;
    }
    
    public Scheduler getQuartzScheduler()
    {
        return quartzScheduler;
    }
}
