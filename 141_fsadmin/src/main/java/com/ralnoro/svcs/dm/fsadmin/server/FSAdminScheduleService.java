/*
 * Exposes scheduling operations by delegating to the injected SchedulingDAO, adding a little logic
 * of its own. It attaches triggers to a fetched job, wraps trigger creation errors, and collects
 * the names of triggers that were deleted. It also narrows a group's jobs to those that have no
 * triggers. There is no state besides the DAO.
 */
package com.ralnoro.svcs.dm.fsadmin.server;

import com.ralnoro.svcs.dm.fsadmin.client.IFSAdminSecheduleService;
import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerConnectionException;
import com.ralnoro.svcs.dm.fsadmin.client.model.ICache;
import com.ralnoro.svcs.dm.fsadmin.client.model.IScheduleHistoryItem;
import com.ralnoro.svcs.dm.fsadmin.client.model.IScheduleJob;
import com.ralnoro.svcs.dm.fsadmin.client.model.IScheduleTrigger;
import com.ralnoro.svcs.dm.fsadmin.server.dao.SchedulingDAO;
import com.ralnoro.svcs.dm.scheduler.client.exception.GenericSchedulerException;
import com.ralnoro.svcs.dm.scheduler.client.exception.SchedulerParseException;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

public class FSAdminScheduleService implements IFSAdminSecheduleService {

	@Autowired
	private SchedulingDAO _schedulingDAO;

	@Override
	public IScheduleJob getScheduleJobWithTriggers(String jobName,
			String groupName) throws GenericSchedulerException {
		IScheduleJob job =  _schedulingDAO.getJob(jobName, groupName);
		// A job that the DAO cannot find yields null, and no trigger lookup happens.
		if (job==null) return null;
		// Triggers are looked up by the job's own name but the caller's group name.
		List<IScheduleTrigger> triggers = _schedulingDAO.getTriggersForJob(job.getName(), groupName);
		for (int iTrigger=0;iTrigger<triggers.size();iTrigger++) {
			// Triggers are appended to the job's existing list, so any already present stay.
			job.getTriggers().add(triggers.get(iTrigger));
		}
		return job;
	}

	@Override
	public IScheduleJob createScheduleJob(String jobName, String groupName,
			ICache cache) throws GenericSchedulerException, FedServerConnectionException {
		return _schedulingDAO.createJob(jobName, groupName, cache);

	}

	@Override
	public IScheduleTrigger createScheduledTrigger(IScheduleJob job,
			IScheduleTrigger trigger, ICache cache)
			throws GenericSchedulerException, SchedulerParseException {
		// Any exception from the DAO, including a SchedulerParseException or a
		// GenericSchedulerException, is rethrown wrapped in a new GenericSchedulerException.
		try {
			return _schedulingDAO.createTrigger(cache, job, trigger.getTriggerType(), trigger.getName(), trigger.getJobGroup(), 
					trigger.getJobName(), trigger.getJobGroup(),
					trigger.getStartTime(), trigger.getEndTime(),
					trigger.getIntervalUnit(), trigger.getRepeatInterval(),
					trigger.getCronExpression());
		} catch (Exception e) {
			throw new GenericSchedulerException(e);
		}
	}

	@Override
	public IScheduleTrigger updateScheduledTrigger(IScheduleJob job,
			IScheduleTrigger newTrigger, IScheduleTrigger oldTrigger)
			throws GenericSchedulerException, SchedulerParseException {
		return _schedulingDAO.updateTrigger(job, newTrigger, oldTrigger);
	}

	@Override
	public boolean resumeScheduledTrigger(IScheduleTrigger trigger)
			throws GenericSchedulerException {
		_schedulingDAO.resumeTrigger(trigger);
		// Always true; a failure surfaces only as the thrown exception.
		return true;
	}

	@Override
	public boolean pauseScheduledTrigger(IScheduleTrigger trigger)
			throws GenericSchedulerException {
		_schedulingDAO.pauseTrigger(trigger);
		// Always true; a failure surfaces only as the thrown exception.
		return true;
	}

	@Override
	public String[] deleteScheduledTriggers(IScheduleJob job,
			IScheduleTrigger[] triggers) throws GenericSchedulerException {
		// Holds the names of triggers whose delete did not throw; callers can compare it with the
		// input to find failures.
		List<String> sucessfulDeletes = new ArrayList<String>();
		for (int iTrigger=0;iTrigger<triggers.length;iTrigger++) {
			try {
				String name = triggers[iTrigger].getName();
				// A GenericSchedulerException here skips this trigger and moves on, while any
				// other exception aborts the loop and propagates.
				_schedulingDAO.deleteTrigger(job, triggers[iTrigger]);
				sucessfulDeletes.add(name);
			} catch (GenericSchedulerException e) {
			}
		}
		return sucessfulDeletes.toArray(new String[0]);
	}

	@Override
	public IScheduleJob[] getScheduledJobsForGroup(String groupName)
			throws GenericSchedulerException {
		List<IScheduleJob> jobs = _schedulingDAO.getAllJobsForGroup(groupName);
		return jobs.toArray(new IScheduleJob[jobs.size()]);
	}

	@Override
	public void deleteScheduledJob(IScheduleJob job)
			throws GenericSchedulerException {
		_schedulingDAO.deleteJob(job);
	}

	@Override
	public void deleteScheduledJobs(IScheduleJob[] jobs)
			throws GenericSchedulerException {
		// The first failing delete stops the loop; jobs deleted before it stay deleted.
		for (int i=0;i<jobs.length;i++) {
			_schedulingDAO.deleteJob(jobs[i]);
		}
	}

	@Override
	public IScheduleJob[] getExpiredJobsForGroup(String groupName)
			throws GenericSchedulerException {
		// Get all jobs for this group, then keep only those without triggers
		List<IScheduleJob> jobs = _schedulingDAO.getAllJobsForGroup(groupName);
		// The index advances only when nothing is removed, because remove(i) shifts the next job
		// into slot i. For jobs A (no triggers), B (one trigger), C (no triggers), B is removed at
		// i=1, C moves to index 1, and [A, C] is returned.
		int i=0;
		while (i<jobs.size()) {
			List<IScheduleTrigger> triggers = _schedulingDAO.getTriggersForJob(jobs.get(i).getName(),groupName);
			if (triggers.size()>0) {
				jobs.remove(i);
			} else {
				i++;
			}
		}
		return jobs.toArray(new IScheduleJob[jobs.size()]);

	}

	@Override
	public void deleteJobHistory(IScheduleJob[] jobs)
			throws GenericSchedulerException {
		// Stops at the first failure; history already deleted for earlier jobs is not restored.
		for (int i=0;i<jobs.length;i++) {
			_schedulingDAO.deleteJobHistory(jobs[i]);
		}
	}

	@Override
	public IScheduleHistoryItem[] getJobRuntimeHistory(IScheduleJob job)
			throws GenericSchedulerException {
		List<IScheduleHistoryItem> historyItems = _schedulingDAO.getJobRuntimeHistory(job);
		return historyItems.toArray(new IScheduleHistoryItem[historyItems.size()]);
	}

}
