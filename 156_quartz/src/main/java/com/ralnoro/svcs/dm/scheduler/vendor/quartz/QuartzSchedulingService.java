/*
 * Adapts a Quartz scheduler to the ISchedulingService interface by forwarding job, trigger and
 * group calls to Quartz. Quartz is reached through a lazily built GeneralScheduler wrapper. Quartz
 * objects go out wrapped as GeneralJobDetail or GeneralTriggerDetail and come back in unwrapped
 * from them. Run history lives in the SCHED_JOBSTAT table, which is read and cleared through a
 * JDBC template, with rows mapped to JobStatus by column position. Failures surface differently
 * per method: as GenericSchedulerException, as RuntimeSchedulerException, or as a logged error
 * followed by a null return.
 */
package com.ralnoro.svcs.dm.scheduler.vendor.quartz;

import com.ralnoro.svcs.dm.scheduler.client.ISchedulingService;
import com.ralnoro.svcs.dm.scheduler.client.exception.GenericSchedulerException;
import com.ralnoro.svcs.dm.scheduler.client.exception.RuntimeSchedulerException;
import com.ralnoro.svcs.dm.scheduler.client.exception.SchedulerParseException;
import com.ralnoro.svcs.dm.scheduler.client.model.IJobDetail;
import com.ralnoro.svcs.dm.scheduler.client.model.IScheduler;
import com.ralnoro.svcs.dm.scheduler.client.model.ITriggerDetail;
import com.ralnoro.svcs.dm.scheduler.client.model.JobStatus;
import com.ralnoro.svcs.dm.scheduler.vendor.quartz.model.GeneralJobDetail;
import com.ralnoro.svcs.dm.scheduler.vendor.quartz.model.GeneralScheduler;
import com.ralnoro.svcs.dm.scheduler.vendor.quartz.model.GeneralTriggerDetail;
import com.ralnoro.svcs.dm.scheduler.vendor.quartz.model.GenericCacheRefreshJob;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.quartz.JobBuilder;
import org.quartz.JobDataMap;
import org.quartz.JobDetail;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.Trigger;
import org.quartz.TriggerKey;
import org.quartz.impl.matchers.GroupMatcher;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;

/**
 * Provides scheduling service for repetitive job executions
 *
 */
public class QuartzSchedulingService implements ISchedulingService {

    /**
     * 1-based JDBC positions read by getHistory. Because the queries select *, the table's column
     * order must match these, e.g. position 6 is read as a long duration in milliseconds and
     * position 7 as an int return code.
     */
    private static final int		COLUMN_INDEX_JOBNAME						= 1;
    private static final int		COLUMN_INDEX_GROUPNAME						= 2;
    private static final int		COLUMN_INDEX_TRIGGERNAME					= 3;
    private static final int		COLUMN_INDEX_START_DATETIME					= 4;
    private static final int		COLUMN_INDEX_END_DATETIME					= 5;
    private static final int		COLUMN_INDEX_JOB_DURATION					= 6;
    private static final int		COLUMN_INDEX_JOB_RC							= 7;
    private static final int		COLUMN_INDEX_ERROR_MESSAGE					= 8;

    /**
     * Built on first use by getScheduler from _quartzScheduler, or replaced through setScheduler.
     * Once non-null it is reused for every later call.
     */
    private GeneralScheduler		_generalScheduler;
    private final Logger			_log										= LoggerFactory.getLogger(getClass());

    /**
     * Read directly by getAllTriggersOfJob and the trigger factories, while all other calls go
     * through getQuartzScheduler. If setScheduler installs a wrapper around a different scheduler,
     * the two paths may reach different schedulers.
     */
    @Autowired
    private Scheduler				_quartzScheduler;

    /**
     * The qualifier picks the template bean that owns SCHED_JOBSTAT; every history query and
     * delete runs through it.
     */
    @Autowired
	@Qualifier("jobStatusTemplate")
    private JdbcTemplate			_jdbcTemplate;

    public QuartzSchedulingService() {
		_log.debug("Instantiating Quartz Scheduling service");
	}

	/**
	 * Creates the wrapper around the injected scheduler only when none is cached yet, then returns
	 * the cached one.
	 */
	private GeneralScheduler getScheduler() throws SchedulerException {
		if (_generalScheduler == null) {
			_generalScheduler = new GeneralScheduler(_quartzScheduler);
        }

		return _generalScheduler;
    }

	/**
	 * Every Quartz operation other than trigger construction and wrapping comes through here, so
	 * the first such call is what builds the wrapper.
	 */
	private Scheduler getQuartzScheduler() throws SchedulerException {
		return getScheduler().getQuartzScheduler();
    }

	/**
	 * Lets a caller supply its own wrapper in place of the lazily built one.
	 */
	public void setScheduler(GeneralScheduler generalScheduler) {
		_generalScheduler = generalScheduler;
    }

    /**
     * Hands out the cached wrapper, building it if needed, and rethrows a SchedulerException as
     * the checked GenericSchedulerException.
     */
    @Override
	public IScheduler connectToScheduler() throws GenericSchedulerException {

		try {
			return getScheduler();
		} catch (SchedulerException e) {
			throw new GenericSchedulerException(e);
        }
    }

    /**
     * This interface method declares no checked exception, so a failure is raised as the unchecked
     * RuntimeSchedulerException. The flag goes straight to Quartz, where true blocks until running
     * jobs finish.
     */
    @Override
	public void shutdownScheduler(boolean fWaitForJobsToComplete) {

		try {
			getQuartzScheduler().shutdown(fWaitForJobsToComplete);
		} catch (SchedulerException ex) {
			_log.debug("------- error creating server: ", ex);

			throw new RuntimeSchedulerException(ex);
		}

	}

	/**
	 * Matches job keys whose group equals sGroup exactly, then loads each detail one at a time. An
	 * unknown group gives an empty list, but any SchedulerException, even partway through, drops
	 * the gathered details and returns null, so callers must check for null.
	 */
	@Override
	public List<IJobDetail> getAllJobsInGroup(String sGroup) {

		try {
			// Get all the jobs in the specified group
            Set<JobKey> saJobNamesInGroup = getQuartzScheduler().getJobKeys(GroupMatcher.jobGroupEquals(sGroup));

			// Now, for each of the job names, get the detailed information for each job.
			List<IJobDetail> alJobDetails = new ArrayList<>();
            for (JobKey key : saJobNamesInGroup) {
				// A job removed between the key lookup and this call comes back from Quartz as
				// null and is passed into GeneralJobDetail unchanged.
				JobDetail quartzJobDetail = getQuartzScheduler().getJobDetail(key);

				IJobDetail generalJobDetail = new GeneralJobDetail(quartzJobDetail);

				alJobDetails.add(generalJobDetail);
			}

			return alJobDetails;

		} catch (SchedulerException ex) {
			_log.debug("Error getting all jobs in group: ", ex);
			return null;
		}
	}

    /**
     * Returns the group names as Quartz reports them, or null after logging if the scheduler call
     * fails.
     */
    @Override
	public List<String> getAllJobGroups() {
		try {
			return getQuartzScheduler().getJobGroupNames();
		} catch (SchedulerException ex) {
			_log.debug("Error getting all job groups ", ex);
			return null;
        }
    }

    /**
     * The job key is built from name and group. A job with no triggers yields an empty list, and a
     * SchedulerException falls through to the null return after the catch.
     */
    @Override
	public List<ITriggerDetail> getAllTriggersOfJob(String strJobName, String strGroupName) {

        // Get the underlying quartz scheduler triggers
		try {
            List<? extends Trigger> taTriggersForJob = getQuartzScheduler().getTriggersOfJob(JobKey.jobKey(strJobName, strGroupName));

			List<ITriggerDetail> alTriggerDetails = new ArrayList<>();
            for (Trigger quartzTrigger : taTriggersForJob) {
                // Wraps each trigger together with the injected scheduler field rather than the
                // one from getQuartzScheduler().
                ITriggerDetail generalTriggerDetail = new GeneralTriggerDetail(_quartzScheduler, quartzTrigger);

				alTriggerDetails.add(generalTriggerDetail);
			}

			return alTriggerDetails;

		} catch (SchedulerException ex) {
			_log.debug(">>>>>>Error getting all triggers for job: ", ex);
		}

		return null;
	}

    /**
     * Unlike the list lookups, a failure here is thrown rather than turned into null. A job Quartz
     * does not know reaches GeneralJobDetail as null.
     */
    @Override
	public IJobDetail getJobDetail(String sJobName, String sGroupName) throws GenericSchedulerException {

		try {
            JobKey jobKey = JobKey.jobKey(sJobName, sGroupName);
			JobDetail quartzJobDetail = getQuartzScheduler().getJobDetail(jobKey);

			return new GeneralJobDetail(quartzJobDetail);

		} catch (SchedulerException ex) {
			_log.debug(">>>> error retrieving job detail object ", ex);
			throw new GenericSchedulerException(ex);
        }
    }

    /**
     * Delegates with replace set to true, so an existing job with the same name and group is
     * overwritten.
     */
    @Override
	public IJobDetail createJob(String jobName, String sGroupName, Map<String, String> saJobArgs) throws GenericSchedulerException {
		return createJob(jobName, sGroupName, saJobArgs, true);
	}

    /**
     * Stores the job with no trigger; storeDurably is what lets Quartz keep a job that has no
     * triggers. If Quartz refuses it, e.g. when fReplace is false and the key already exists, the
     * error is logged and null is returned.
     */
    @Override
	public IJobDetail createJob(String jobName, String sGroupName, Map<String, String> saJobArgs, boolean fReplace) {

        // Order matters: setJobData installs the caller's arguments first, and the two
        // usingJobData calls run afterwards, so JOBNAME and GROUPNAME always hold the job's
        // identity and override any same-named argument. requestRecovery asks Quartz to re-run the
        // job if the scheduler stops while it is executing.
        JobDetail jobDetail = JobBuilder.newJob(GenericCacheRefreshJob.class)
                                                    .withIdentity(jobName, sGroupName)
                                                    .storeDurably()
                                                    .requestRecovery()
                                                    .setJobData(new JobDataMap(saJobArgs))
                                                    .usingJobData("JOBNAME", jobName)
                                                    .usingJobData("GROUPNAME", sGroupName)
                                                    .build();

		try {
			// Add the jobs to the scheduler list for later lookup/execution
			getQuartzScheduler().addJob(jobDetail, fReplace);

		} catch (SchedulerException ex) {
			_log.error(">>>Error createJob: ", ex);
			return null;
        }

		return new GeneralJobDetail(jobDetail);
	}

    /**
     * The trigger must be a GeneralTriggerDetail, as built by the factories here; any other
     * ITriggerDetail fails with an unwrapped ClassCastException. The job the trigger names must
     * already be stored, e.g. through createJob.
     */
    @Override
	public void scheduleJob(ITriggerDetail trigger) throws GenericSchedulerException {

		try {
            Trigger quartzTrigger = ((GeneralTriggerDetail) trigger).getQuartzTrigger();
            getQuartzScheduler().scheduleJob(quartzTrigger);

		} catch (SchedulerException ex) {
			_log.debug(">>> error scheduleJob: ", ex);
			throw new GenericSchedulerException(ex);
        }

	}

    /**
     * The job argument plays no part; the key comes only from the trigger's own name and group.
     */
    @Override
	public void deleteTrigger(IJobDetail job, ITriggerDetail trigger) throws GenericSchedulerException {

		try {
            getQuartzScheduler().unscheduleJob(TriggerKey.triggerKey(trigger.getName(), trigger.getGroup()));

		} catch (SchedulerException ex) {
			_log.debug(">>> error deleteTrigger: ", ex);
			throw new GenericSchedulerException(ex);
        }

	}

    /**
     * The old trigger's key pairs oldTrigger's name with the job's group, so only triggers whose
     * group equals the job group are found. Quartz's result is discarded, so a key that matches
     * nothing passes silently.
     */
    @Override
	public void rescheduleJob(IJobDetail job, ITriggerDetail oldTrigger, ITriggerDetail newTrigger) throws GenericSchedulerException {

		try {
            getQuartzScheduler().rescheduleJob(TriggerKey.triggerKey(oldTrigger.getName(), job.getGroup()), ((GeneralTriggerDetail) newTrigger).getQuartzTrigger());

		} catch (SchedulerException ex) {
			_log.debug(">>> error rescheduleJob: ", ex);
			throw new GenericSchedulerException(ex);
        }

	}

    /**
     * Quartz's deleteJob also removes the job's triggers. A false result, meaning no such job, is
     * only logged, so repeated deletes complete quietly.
     */
    @Override
	public void deleteJob(IJobDetail job) throws GenericSchedulerException {

		try {
			boolean bSuccess = getQuartzScheduler().deleteJob(JobKey.jobKey(job.getName(), job.getGroup()));

			if (!bSuccess) {
				_log.debug("------- failed deleting job probably nothing to delete ");
            }
		} catch (SchedulerException ex) {
			_log.debug("------- error deleteJob: ", ex);
			throw new GenericSchedulerException(ex);
        }
    }

    /**
     * Pauses every trigger of the job identified by the detail's name and group.
     */
    @Override
	public void pauseJob(IJobDetail job) throws GenericSchedulerException {

		try {
            getQuartzScheduler().pauseJob(JobKey.jobKey(job.getName(), job.getGroup()));

		} catch (SchedulerException ex) {
			_log.debug("------- error pausing job: ", ex);
			throw new GenericSchedulerException(ex);
        }

	}

    @Override
	public void resumeJob(IJobDetail job) throws GenericSchedulerException {

        // In order to resume the status changes need to be done
		// on the underlying Quartz job which is managed/controlled
		// through the Quartz scheduler.
		try {
            getQuartzScheduler().resumeJob(JobKey.jobKey(job.getName(), job.getGroup()));

		} catch (SchedulerException ex) {
			_log.debug("------- error resumeJob: " + ex);
			throw new GenericSchedulerException(ex);
        }

	}

    /**
     * Reaches only this one trigger, keyed by its own name and group, whereas pauseJob reaches all
     * triggers of a job.
     */
    @Override
	public void pauseTrigger(ITriggerDetail trigger) throws GenericSchedulerException {

		try {
            getQuartzScheduler().pauseTrigger(TriggerKey.triggerKey(trigger.getName(), trigger.getGroup()));

		} catch (SchedulerException ex) {
			_log.debug("------- error pauseTrigger: {}", ex);
			throw new GenericSchedulerException(ex);
        }

	}

    /**
     * Resumes only the trigger keyed by its own name and group.
     */
    @Override
	public void resumeTrigger(ITriggerDetail trigger) throws GenericSchedulerException {

		try {
            getQuartzScheduler().resumeTrigger(TriggerKey.triggerKey(trigger.getName(), trigger.getGroup()));

		} catch (SchedulerException ex) {
			_log.debug("------- error resumeTrigger: {}", ex);
			throw new GenericSchedulerException(ex);
        }

	}

	/**
	 * Only builds the DATE_TRIGGER wrapper; nothing fires until it is passed to scheduleJob.
	 */
	@Override
	public ITriggerDetail makeDateIntervalTrigger(String			name,
												  String			group,
												  String			jobName,
												  String			jobGroup,
												  Date				startTime,
												  Date				endTime,
												  ITriggerDetail.Trigger_Interval  intervalUnit,
												  int				repeatInterval) {

        GeneralTriggerDetail newTrigger = new GeneralTriggerDetail(_quartzScheduler, name, jobName, jobGroup, ITriggerDetail.Trigger_Type.DATE_TRIGGER);

		// The trigger group is taken from jobGroup, which matches the key rescheduleJob uses to
		// find an old trigger.
		newTrigger.setGroup(jobGroup);

		newTrigger.setStartTime(startTime);
		newTrigger.setEndTime(endTime);

		newTrigger.setIntervalUnit(intervalUnit);
		newTrigger.setRepeatInterval(repeatInterval);

		return newTrigger;
	}

    /**
     * Uses the constructor that takes a start date, hour, minute and end date; the setters that
     * follow then set the two groups.
     */
    @Override
    public ITriggerDetail makeLastDayOfMonthTrigger(String name, String group, String jobName, String jobGroup, Date dateToStart, int hourToStart, int minuteToStart, Date dateToEnd) {

        GeneralTriggerDetail newTrigger = new GeneralTriggerDetail(_quartzScheduler, name, jobName, jobGroup, dateToStart, hourToStart, minuteToStart, dateToEnd);

		// The trigger group takes the group argument; the job group takes the jobGroup argument.
		newTrigger.setGroup(group);
		newTrigger.setJobGroup(jobGroup);

		return newTrigger;
	}

    /**
     * Builds a CRON_TRIGGER wrapper; unlike the other factories, no group setter is called after
     * construction.
     */
    @Override
    public ITriggerDetail makeCronTrigger(String name, String group, String jobName, String jobGroup, String cronExpression) throws SchedulerParseException {

        GeneralTriggerDetail newTrigger = new GeneralTriggerDetail(_quartzScheduler, name, jobName, jobGroup, ITriggerDetail.Trigger_Type.CRON_TRIGGER);

		newTrigger.setCronExpression(cronExpression);

		return newTrigger;
	}

	/**
	 * @return the historical runtime data for this job.
	 */
	@Override
	public List<JobStatus> getJobRuntimeHistory(String jobName, String groupName) throws GenericSchedulerException {

		try {

            // Lists the newest runs first by end time, with the placeholders bound as job name,
            // then group.
            String strSelect = "SELECT * from SCHED_JOBSTAT WHERE JOB_NAME = ? AND JOB_GROUP = ? ORDER BY JOB_END_TIME DESC";

			return getHistory(strSelect, jobName, groupName);

		} catch (SQLException ex) {
			_log.debug("Error getting runtime history", ex);
			throw new GenericSchedulerException(ex);
        }
    }

	/**
	 * @return the historical runtime data for an entire group.
	 */
	@Override
	public List<JobStatus> getRuntimeHistoryForGroup(String groupName) throws GenericSchedulerException {

		try {

            // One placeholder, so exactly one argument is passed to getHistory.
            String strSelect = "SELECT * from SCHED_JOBSTAT WHERE JOB_GROUP = ? ORDER BY JOB_END_TIME DESC";

			return getHistory(strSelect, groupName);

		} catch (SQLException ex) {
			_log.debug("Error getting runtime history", ex);
			throw new GenericSchedulerException(ex);
        }
    }

	/**
	 * @return all the historical runtime status data.
	 */
	@Override
	public List<JobStatus> getAllRuntimeHistory() throws GenericSchedulerException {

		try {

            // No placeholders, so getHistory is called with an empty argument list.
            String strSelect = "SELECT * from SCHED_JOBSTAT ORDER BY JOB_END_TIME DESC";

			return getHistory(strSelect);

		} catch (SQLException ex) {
			_log.debug("Error getting runtime history", ex);
			throw new GenericSchedulerException(ex);
        }
    }

	/**
	 * Removes only status rows; the Quartz job and its triggers are left in place.
	 */
	@Override
	public void deleteJobRuntimeHistory(String jobName, String groupName) {

        String strSelect = "DELETE FROM SCHED_JOBSTAT WHERE (JOB_NAME = ? AND JOB_GROUP = ?)";

		deleteHistory(strSelect, jobName, groupName);

	}

    /**
     * Clears the status rows of every job in the group.
     */
    @Override
    public void deleteRuntimeHistoryForGroup(String groupName) {

        String strSelect = "DELETE FROM SCHED_JOBSTAT WHERE JOB_GROUP = ?";

		deleteHistory(strSelect, groupName);

	}

    @Override
	public void deleteAllRuntimeHistory() {
        // Clean the historical runtime data

        // Use delete-from because we want the job to persist but only want to delete the history
		// of the job runtimes!
		String strSelect = "DELETE FROM SCHED_JOBSTAT";

		deleteHistory(strSelect);

	}

	/**
	 * Binds args to the statement's ? placeholders in order and maps each row to a JobStatus by
	 * position; a query with no matching rows gives an empty list. Query failures come out of
	 * JdbcTemplate as Spring's unchecked DataAccessException.
	 */
	private List<JobStatus> getHistory(String strSelectStatementToUseForQuery, Object... args) throws SQLException {

        List<JobStatus> historyStatus =

		_jdbcTemplate.query(strSelectStatementToUseForQuery, new RowMapper<JobStatus> () {

					public JobStatus mapRow(ResultSet rs, int rowNum) throws SQLException {

						JobStatus jobStatus = new JobStatus();

						jobStatus.strJobName = rs.getString(COLUMN_INDEX_JOBNAME);
						jobStatus.strGroupName = rs.getString(COLUMN_INDEX_GROUPNAME);
						jobStatus.strTriggerName = rs.getString(COLUMN_INDEX_TRIGGERNAME);
						jobStatus.strStartDateTime = rs.getString(COLUMN_INDEX_START_DATETIME);
						jobStatus.strEndDateTime = rs.getString(COLUMN_INDEX_END_DATETIME);
						// getLong and getInt return 0 for SQL NULL, so a run with no recorded
						// duration or return code reads as 0 ms and RC 0.
						jobStatus.lJobDurationInMilliseconds = rs.getLong(COLUMN_INDEX_JOB_DURATION);
						jobStatus.iJobRC = rs.getInt(COLUMN_INDEX_JOB_RC);
						jobStatus.strErrorMessage = rs.getString(COLUMN_INDEX_ERROR_MESSAGE);

						return jobStatus;
					}
				}, args);

        return historyStatus;

    }

    /**
     * Runs the statement as an update with args bound in order. The affected row count is dropped,
     * so a delete that matches nothing gives no signal.
     */
    private void deleteHistory(String strSelectStatementToUseForQuery, Object... args) {
		_jdbcTemplate.update(strSelectStatementToUseForQuery, args);
    }

}
