package com.ralnoro.svcs.dm.fsadmin.server.dao.util;

import com.ralnoro.svcs.dm.fsadmin.client.model.IScheduleJob;
import com.ralnoro.svcs.dm.fsadmin.client.model.IScheduleTrigger;
import com.ralnoro.svcs.dm.scheduler.client.model.IJobDetail;
import com.ralnoro.svcs.dm.scheduler.client.model.ITriggerDetail;

/**
 * The Interface ISchedulingFactory.
 */
public interface ISchedulingFactory
{

    /**
     * Creates the schedule trigger.
     *
     * @param triggerDetail the trigger detail
     * @return the i schedule trigger
     */
    public IScheduleTrigger createScheduleTrigger(ITriggerDetail triggerDetail);

    /**
     * Creates the schedule job.
     *
     * @param jobDetail the job detail
     * @return the i schedule job
     */
    public IScheduleJob createScheduleJob(IJobDetail jobDetail);
}
