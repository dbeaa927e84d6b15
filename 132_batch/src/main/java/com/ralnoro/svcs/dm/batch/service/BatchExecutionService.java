/*
 * Exposes Spring Batch job launching, querying, stopping and deletion as one service, and limits
 * each caller to the executions they own. Ownership is the "USER" job parameter of an execution,
 * compared with the session username from the authorization service. A caller with the admin
 * capability skips every ownership check. Reads go either through the JobExplorer or through
 * hand-written SQL on the BATCH_ tables, and results are turned into JobStatusResponse objects.
 * Launching runs from a Flow through the model service to a BatchExecution, then to the registry
 * and the launcher, and can poll until a terminal status. Deletions remove child rows before the
 * rows they reference.
 */
package com.ralnoro.svcs.dm.batch.service;

import com.google.common.base.Strings;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.authorization.client.AuthorizationService;
import com.ralnoro.svcs.dm.batch.BatchExecution;
import com.ralnoro.svcs.dm.batch.BatchServiceException;
import com.ralnoro.svcs.dm.batch.IBatchExecutionService;
import com.ralnoro.svcs.dm.batch.IBatchModelService;
import com.ralnoro.svcs.dm.batch.JobStatusResponse;
import com.ralnoro.svcs.dm.batch.StepStatusResponse;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.shared.config.ApplicationConstants;
import com.ralnoro.svcs.dm.shared.spi.IApplicationConfigurationService;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeoutException;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.batch.core.BatchStatus;
import org.springframework.batch.core.ExitStatus;
import org.springframework.batch.core.Job;
import org.springframework.batch.core.JobExecution;
import org.springframework.batch.core.JobInstance;
import org.springframework.batch.core.JobParameters;
import org.springframework.batch.core.JobParametersInvalidException;
import org.springframework.batch.core.StepExecution;
import org.springframework.batch.core.configuration.DuplicateJobException;
import org.springframework.batch.core.configuration.JobFactory;
import org.springframework.batch.core.configuration.JobRegistry;
import org.springframework.batch.core.explore.JobExplorer;
import org.springframework.batch.core.launch.JobExecutionNotRunningException;
import org.springframework.batch.core.launch.JobLauncher;
import org.springframework.batch.core.launch.JobOperator;
import org.springframework.batch.core.launch.NoSuchJobExecutionException;
import org.springframework.batch.core.repository.JobExecutionAlreadyRunningException;
import org.springframework.batch.core.repository.JobInstanceAlreadyCompleteException;
import org.springframework.batch.core.repository.JobRepository;
import org.springframework.batch.core.repository.JobRestartException;
import org.springframework.batch.item.ExecutionContext;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.JdbcOperations;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.transaction.annotation.Transactional;

/**
 * This implementation will expose the batch framework as a published service.
 * The methods of this class approximate the interfaces specified in
 * {@link org.springframework.batch.core.launch.JobLauncher},
 * {@link org.springframework.batch.core.launch.JobOperator},
 * {@link org.springframework.batch.core.repository.JobRepository}, and
 * {@link org.springframework.batch.core.explore.JobExplorer }.
 * 
 * This implementation will include error handling and convenience methods.
 * 
 */
@Publishable
public class BatchExecutionService implements IBatchExecutionService,
		BatchExecutionInternal
{
	/**
	 * This constant references the default prefix for Spring Batch tables
	 * in the embedded data source.
	 */
	public static final String DEFAULT_TABLE_PREFIX = "BATCH_";

	/**
	 * Name of the execution table; the query strings below spell out the same table name directly.
	 */
	public static final String EXECUTION_TABLE_NAME = "BATCH_JOB_EXECUTION";

	public static final String PARAMS_TABLE_NAME = "BATCH_JOB_EXECUTION_PARAMS";

	/**
	 * Selects the IDs of one user's executions whose start time falls in an inclusive window. The
	 * owner is the STRING_VAL of the parameter row whose KEY_NAME is USER, cast to VARCHAR(60)
	 * before it is compared with :user. The seven strings that follow differ only in which of the
	 * user, start and end filters they keep, and getExecutions picks one by which of its arguments
	 * are non-null.
	 */
	private static String selectExecutionsUserStartEnd = "select E.JOB_EXECUTION_ID " +
			"from BATCH_JOB_EXECUTION E " +
			"join BATCH_JOB_EXECUTION_PARAMS P on e.JOB_EXECUTION_ID = p.JOB_EXECUTION_ID " +
			"where (P.KEY_NAME = 'USER') " +
			"and (cast(P.STRING_VAL as VARCHAR(60)) = :user) " +
			"and (E.START_TIME >= :start) " +
			"and (E.START_TIME <= :end)";

	/**
	 * User filter plus a lower bound only, used when endTime is null.
	 */
	private static String selectExecutionsUserStart = "select E.JOB_EXECUTION_ID " +
			"from BATCH_JOB_EXECUTION E " +
			"join BATCH_JOB_EXECUTION_PARAMS P on e.JOB_EXECUTION_ID = p.JOB_EXECUTION_ID " +
			"where (P.KEY_NAME = 'USER') " +
			"and (cast(P.STRING_VAL as VARCHAR(60)) = :user) " +
			"and (E.START_TIME >= :start)";

	/**
	 * User filter plus an upper bound only, used when startTime is null.
	 */
	private static String selectExecutionsUserEnd = "select E.JOB_EXECUTION_ID " +
			"from BATCH_JOB_EXECUTION E " +
			"join BATCH_JOB_EXECUTION_PARAMS P on e.JOB_EXECUTION_ID = p.JOB_EXECUTION_ID " +
			"where (P.KEY_NAME = 'USER') " +
			"and (cast(P.STRING_VAL as VARCHAR(60)) = :user) " +
			"and (E.START_TIME <= :end)";

	/**
	 * User filter alone, used when both bounds are null.
	 */
	private static String selectExecutionsUser = "select E.JOB_EXECUTION_ID " +
			"from BATCH_JOB_EXECUTION E " +
			"join BATCH_JOB_EXECUTION_PARAMS P on e.JOB_EXECUTION_ID = p.JOB_EXECUTION_ID " +
			"where (P.KEY_NAME = 'USER') " +
			"and (cast(P.STRING_VAL as VARCHAR(60)) = :user)";

	/**
	 * The no-user variants drop the join, so they match executions of every owner, including
	 * executions that have no USER parameter at all.
	 */
	private static String selectExecutionsAllStartEnd = "select E.JOB_EXECUTION_ID " +
			"from BATCH_JOB_EXECUTION E " +
			"where (E.START_TIME >= :start) " +
			"and (E.START_TIME <= :end)";

	private static String selectExecutionsAllStart = "select E.JOB_EXECUTION_ID " +
			"from BATCH_JOB_EXECUTION E " +
			"where (E.START_TIME >= :start)";

	private static String selectExecutionsAllEnd = "select E.JOB_EXECUTION_ID " +
			"from BATCH_JOB_EXECUTION E " +
			"where (E.START_TIME <= :end)";

	/**
	 * No filter: every execution ID in the table.
	 */
	private static String selectExecutionsAll = "select E.JOB_EXECUTION_ID " +
			"from BATCH_JOB_EXECUTION E";

	/**
	 * Reads the owner parameter of a single execution; getUserParam keeps only the first row
	 * returned.
	 */
	private static String selectUserFromParams = "select STRING_VAL " +
			"from BATCH_JOB_EXECUTION_PARAMS " +
			"where (KEY_NAME = 'USER') " +
			"and (JOB_EXECUTION_ID = :id)";

	/**
	 * Shared logger, used for authorization denials, launch failures and deletion failures.
	 */
	Logger _logger = LoggerFactory.getLogger(getClass());
	
	/**
	 * The Spring Batch collaborators are injected by bean name. _launcher starts runs, _explorer
	 * reads executions and instances, _operator supplies summaries and stops executions, and
	 * _registry receives a factory for each launched job.
	 */
	@Resource(name = "jobLauncher")
	JobLauncher _launcher;

	@Resource(name = "jobRepository")
	JobRepository _repos;

	@Resource(name = "jobRegistry")
	JobRegistry _registry;

	@Resource(name = "jobOperator")
	JobOperator _operator;

	@Resource(name = "jobExplorer")
	JobExplorer _explorer;

	/**
	 * Named-parameter template for the raw SQL over the batch tables; its plain JdbcOperations
	 * serves the unfiltered deletes in removeJobExecutions().
	 */
	@Resource(name = "jdbcTemplate")
	private NamedParameterJdbcTemplate _jdbcTemplate;

	// The table prefix is fixed to the default prefix.
	private String _tablePrefix = DEFAULT_TABLE_PREFIX;

	/**
	 * Builds BatchExecution objects, either from Flow objects or from a stored directive string.
	 */
	@Autowired
	private IBatchModelService _batchModelService;

	/**
	 * Wait limit in milliseconds that executeJob uses when the caller passes a negative timeout.
	 */
	@Value("@{sas.dm.syncExecTimeout:300000}") 
	private int _defaultSyncExecutionTimeout;

	/**
	 * Supplies the session user's details; the username is what every ownership check compares
	 * against.
	 */
	@Autowired
	private AuthorizationService _authSvc;
	
	/**
	 * Answers whether the session holds the admin capability, which bypasses all ownership checks.
	 */
	@Autowired
	private IApplicationConfigurationService _appCfgSvc;
	
	/** Publishable */
	@Override
	public List<JobExecution> getExecutions() throws BatchServiceException
	{
		// Both bounds are null, which means unbounded: an admin gets every execution and anyone
		// else gets only their own.
		return getExecutions(null, null);
	}

	/** Publishable */
	@Override
	public List<JobExecution> getExecutions(Date startTime, Date endTime) throws BatchServiceException
	{
		// No user is named, so the three-argument overload picks the scope from the caller's admin
		// capability.
		return getExecutions(startTime, endTime, null);
	}

	/**
	 * Decides whose executions to return, picks one of eight SQL strings by which of userId,
	 * startTime and endTime are non-null, and then loads each matching ID through the explorer. A
	 * non-admin with a null userId gets their own executions. A non-admin naming anyone else gets
	 * a BatchServiceException. An admin with a null userId gets executions of all owners.
	 */
	public List<JobExecution> getExecutions(Date startTime, Date endTime, String userId) throws BatchServiceException
	{
		List<JobExecution> retval = new ArrayList<JobExecution>();
		boolean isAdmin = hasAdminCapability();
		// Looked up even for admins, so a session with no resolvable username fails here with
		// BatchServiceException before any query runs.
		String me = getSessionUserId();

		if (!isAdmin && userId == null)
			userId = me;
		// Admins short-circuit before compareTo. For non-admins userId is non-null by now, because
		// a null was replaced with me. Example: user "ann" asking for "bob" gives a non-zero
		// compareTo, canQuery is false, and the else branch throws.
		boolean canQuery = (isAdmin || me.compareTo(userId) == 0);

		if (canQuery)
		{
			String queryString;

			Map<String, Object> params = new HashMap<String, Object>();

			// userId can only still be null for an admin, so the all-owner queries are reachable
			// only by admins.
			if (userId != null)
			{
				// Bounds are inclusive. For example, startTime set and endTime null selects
				// selectExecutionsUserStart and binds only user and start, because every named
				// parameter in the chosen string must have a value.
				if (startTime != null && endTime != null)
				{
					queryString = selectExecutionsUserStartEnd;
					params.put("user", userId);
					params.put("start", startTime);
					params.put("end", endTime);
				}
				else if (startTime != null)
				{
					queryString = selectExecutionsUserStart;
					params.put("user", userId);
					params.put("start", startTime);
				}
				else if (endTime != null)
				{
					queryString = selectExecutionsUserEnd;
					params.put("user", userId);
					params.put("end", endTime);
				}
				else
				{
					queryString = selectExecutionsUser;
					params.put("user", userId);
				}
			}
			else
			{
				if (startTime != null && endTime != null)
				{
					queryString = selectExecutionsAllStartEnd;
					params.put("start", startTime);
					params.put("end", endTime);
				}
				else if (startTime != null)
				{
					queryString = selectExecutionsAllStart;
					params.put("start", startTime);
				}
				else if (endTime != null)
				{
					queryString = selectExecutionsAllEnd;
					params.put("end", endTime);
				}
				else
				{
					queryString = selectExecutionsAll;
				}
			}

			// Each row maps to its first column, the execution ID.
			List<Long> executionIds = _jdbcTemplate.query(queryString, params, new RowMapper<Long>()
			{
				@Override
				public Long mapRow(ResultSet rs, int rowNum) throws SQLException
				{
					return rs.getLong(1);
				}

			});
			// Each ID is resolved to a full execution through the explorer. If the explorer finds
			// none for an ID, a null goes into the list; getJobStatusResponses skips such entries.
			if (executionIds != null && executionIds.size() > 0)
			{
				for (Long executionId : executionIds)
				{
					JobExecution jobExecution = _explorer.getJobExecution(executionId);
					retval.add(jobExecution);
				}
			}
		}
		else
		{
			// The denial is logged before the exception so the attempt appears in the service log.
			_logger.error("User attempted to retrieve executions for other user but lacked admin capability");
			throw new BatchServiceException("User lacked sufficient privilege to retrieve executions");
		}
		return retval;
	}
	
	/** Publishable */
	@Override
	public List<JobExecution> getExecutions(String jobName) throws BatchServiceException
	{
		// No time bounds: every accessible execution of this job name.
		return getExecutions(jobName, null, null);
	}

	/** Publishable */
	@Override
	public List<JobExecution> getExecutions(String jobName, Date startTime, Date endTime) throws BatchServiceException
	{
		// Delegates with a null exit status, so no exit-status filter is applied.
		return getExecutions(jobName, null, startTime, endTime);
	}

	/**
	 * Walks every instance of jobName from the explorer in pages of 10 and filters each instance's
	 * executions in memory by exit status, start-time window and ownership. The loop stops at the
	 * first short page. With 23 instances the pages hold 10, 10 and 3, and the loop ends after the
	 * third. With exactly 20 it takes one more query that returns 0.
	 */
	private List<JobExecution> getExecutions(String jobName, ExitStatus exitStatus, Date startTime, Date endTime)
			throws BatchServiceException
	{
		boolean isAdmin = hasAdminCapability();
		String me = this.getSessionUserId();

		List<JobExecution> retval = new ArrayList<JobExecution>();

		final int pageSize = 10;
		int currentPageSize = pageSize;
		int currentPage = 0;
		while (currentPageSize == pageSize)
		{
			List<JobInstance> jobInstances = _explorer.getJobInstances(jobName, currentPage * pageSize, pageSize);
			currentPageSize = jobInstances.size();
			currentPage++;
			for (JobInstance jobInstance : jobInstances)
			{
				List<JobExecution> jobExecutions = _explorer.getJobExecutions(jobInstance);
				for (JobExecution jobExecution : jobExecutions)
				{
					// With an exit status given, only executions whose exit status equals it are
					// kept.
					if (exitStatus != null && !jobExecution.getExitStatus().equals(exitStatus))
					{
						continue;
					}
					Date execStartTime = jobExecution.getStartTime();
					// An execution with no start time passes both bound checks, and both bounds
					// are inclusive: an execution starting exactly at startTime or endTime is
					// kept.
					boolean startTimeSatisfied = execStartTime == null || startTime == null
							|| startTime.compareTo(execStartTime) <= 0;
					boolean endTimeSatisfied = execStartTime == null || endTime == null
							|| endTime.compareTo(execStartTime) >= 0;
					if (startTimeSatisfied && endTimeSatisfied && canAccessExecution(isAdmin, me, jobExecution))
						retval.add(jobExecution);
				}
			}
		}
		return retval;
	}

	/** Publishable */
	@Override
	public List<JobExecution> getRunningExecutions() throws BatchServiceException
	{
		// Collects running executions across every known job name, then filters them by ownership.
		boolean isAdmin = hasAdminCapability();
		String me = this.getSessionUserId();

		List<JobExecution> runningJobInstances = new ArrayList<JobExecution>();
		
		List<String> jobNames = _explorer.getJobNames();
		for (String jobName : jobNames)
		{
			Set<JobExecution> jobExecutions = _explorer.findRunningJobExecutions(jobName);
			runningJobInstances.addAll(filterExecutions(isAdmin, me, jobExecutions));
		}
		return runningJobInstances;
	}

	/**
	 * Gathers failures across every job name. Each per-name list has already passed the ownership
	 * check in getExecutions, and filterExecutions repeats that check with the same inputs.
	 */
	@Override
	public List<JobExecution> getFailedExecutions() throws BatchServiceException
	{
		boolean isAdmin = hasAdminCapability();
		String me = this.getSessionUserId();
		
		List<JobExecution> failedJobInstances = new ArrayList<JobExecution>();

		List<String> jobNames = _explorer.getJobNames();
		for (String jobName : jobNames)
		{
			List<JobExecution> failedByName = getFailedExecutions(jobName);
			failedJobInstances.addAll(filterExecutions(isAdmin, me, failedByName));
		}
		return failedJobInstances;

	}

	/** Publishable */
	@Override
	public List<JobExecution> getFailedExecutions(String jobName) throws BatchServiceException
	{
		// A failure here means an exit status equal to ExitStatus.FAILED, with no time bounds.
		return getExecutions(jobName, ExitStatus.FAILED, null, null);
	}

	@Override
	public List<String> getFailureExitDescriptions(JobExecution jobExecution) throws BatchServiceException
	{
		// A null execution, an inaccessible one and one that did not fail all yield the same empty
		// list, so callers cannot tell these cases apart.
		List<String> exitDescriptions = new ArrayList<String>();
		if (null == jobExecution)
		{
			return exitDescriptions;
		}
		if (!canAccessExecution(jobExecution))
		{
			return exitDescriptions;
		}
		// Only failed executions go on to collect descriptions.
		if (jobExecution.getExitStatus().compareTo(ExitStatus.FAILED) != 0)
		{
			return exitDescriptions;
		}
		// try to find the exit status
		ExitStatus jobExitStatus = jobExecution.getExitStatus();
		// The job-level description comes first, followed by each failed step's non-empty
		// description in the order getStepExecutions() yields the steps.
		if (!jobExitStatus.getExitDescription().isEmpty())
		{
			exitDescriptions.add(jobExitStatus.getExitDescription());
		}
		// now look through each of the steps and add them
		for (StepExecution stepExecution : jobExecution.getStepExecutions())
		{
			ExitStatus stepStatus = stepExecution.getExitStatus();
			if (stepStatus.compareTo(ExitStatus.FAILED) == 0)
			{
				if (!Strings.isNullOrEmpty(stepStatus.getExitDescription()))
				{
					exitDescriptions.add(stepStatus.getExitDescription());
				}
			}
		}
		return exitDescriptions;
	}

	/** Publishable */
	@Override
	public List<String> getRunningJobs() throws BatchServiceException
	{
		// A job name is listed at most once, and only when at least one of its running executions
		// is accessible to the caller.
		List<String> runningJobNames = new ArrayList<String>();

		List<String> jobNames = _explorer.getJobNames();
		boolean isAdmin = this.hasAdminCapability();
		String me = this.getSessionUserId();

		for (String jobName : jobNames)
		{
			Set<JobExecution> jobExecutions = _explorer.findRunningJobExecutions(jobName);
			if (null != jobExecutions && jobExecutions.size() > 0)
			{
				// Skips a name already added, in case the explorer lists the same name twice.
				if (runningJobNames.contains(jobName))
				{
					continue;
				}
				// now let's determine if we have any to represent the execution
				// of the running job:
				for (JobExecution jobExecution : jobExecutions)
				{
					if (canAccessExecution(isAdmin, me, jobExecution))
					{
						// found one we can access, so add the name and break
						runningJobNames.add(jobName);
						break;
					}
				}
			}
		}
		return runningJobNames;
	}

	/** Publishable */
	@Override
	public BatchStatus getJobExecutionStatus(Long jobExecId) throws BatchServiceException
	{
		// UNKNOWN is returned both for a missing execution and for an inaccessible one, so the two
		// look alike to the caller.
		BatchStatus returnValue = BatchStatus.UNKNOWN;
		JobExecution jExec = _explorer.getJobExecution(jobExecId);
		if (null != jExec)
		{
			if (canAccessExecution(jExec))
				returnValue = jExec.getStatus();
		}
		return returnValue;
	}

	/** Publishable */
	@Override
	public String getJobExecutionSummary(Long jobExecId) throws BatchServiceException
	{
		return getJobExecutionSummary(jobExecId, true);
	}

	/**
	 * When the check is requested and fails, returns the empty string without calling the
	 * operator. For a non-admin, an unknown ID also ends here, because its owner lookup finds no
	 * USER row. For an admin, the operator's NoSuchJobExecutionException becomes a
	 * BatchServiceException.
	 */
	private String getJobExecutionSummary(Long jobExecId, boolean performPrivilegeCheck) throws BatchServiceException
	{
		String returnValue = "";
		if (performPrivilegeCheck)
			if (!canAccessExecution(jobExecId))
				return returnValue;
		try
		{
			returnValue = _operator.getSummary(jobExecId);
		} 
		catch (NoSuchJobExecutionException ex)
		{
			throw new BatchServiceException("error getting job summary", ex);
		}
		return returnValue;
	}

	/** Publishable */
	@Override
	public boolean stopJobExecution(Long jobExecId) throws BatchServiceException
	{
		// Returns false without contacting the operator when the caller may not access the
		// execution. Otherwise returns the operator's result, and unknown or not-running
		// executions surface as BatchServiceException.
		boolean returnValue = false;
		if (!canAccessExecution(jobExecId))
			return returnValue;
		try
		{
			returnValue = _operator.stop(jobExecId);
		} catch (NoSuchJobExecutionException ex)
		{
			throw new BatchServiceException("No such job when stopping job execution by id:" 
					+ jobExecId, ex);
		} catch (JobExecutionNotRunningException ex)
		{
			throw new BatchServiceException("Job not running when stopping job execution by id: " 
					+ jobExecId, ex);
		}
		return returnValue;
	}

	/** Publishable */
	@Override
	public List<JobStatusResponse> getJobStatusResponses(Date startTime, Date endTime, String userid) throws BatchServiceException
	{
		// Ownership was already enforced by getExecutions: either the caller is admin or every
		// execution belongs to them. Each response is therefore built with the check turned off.
		List<JobExecution> executions = getExecutions(startTime, endTime, userid);
		if (executions != null)
		{
			List<JobStatusResponse> responses = new ArrayList<JobStatusResponse>(executions.size());
			for (JobExecution execution : executions)
			{
				if (execution == null)
					continue;
				JobStatusResponse response = getJobStatusResponse(execution, false);
				if (response != null)
					responses.add(response);
			}
			return responses;
		}
		else
			return null;		
	}

	/** Publishable */
	@Override
	public JobStatusResponse getJobStatusResponse(JobExecution jobExec) throws BatchServiceException
	{
		return getJobStatusResponse(jobExec, true);
	}
	
	/**
	 * Copies the properties of the execution and its instance, then for each step its counters,
	 * times, status, summary and whole execution context, into a response object. A null execution
	 * or a failed check returns null.
	 */
	private JobStatusResponse getJobStatusResponse(JobExecution jobExec, boolean performPrivilegeCheck) throws BatchServiceException
	{
		JobStatusResponse returnValue = new JobStatusResponse();
		if (null == jobExec)
			return null;
		if (performPrivilegeCheck)
			if (!canAccessExecution(jobExec))
				return null;
		JobInstance jobIn = jobExec.getJobInstance();
		Long jobInstanceId = jobIn.getId();
		returnValue.setJobInstanceId(jobInstanceId);
		String jobInstanceName = jobIn.getJobName();
		returnValue.setJobInstanceName(jobInstanceName);
		Integer jobInstanceVersion = jobIn.getVersion();
		returnValue.setJobInstanceVersion(jobInstanceVersion);
		List<Throwable> allExceptions = jobExec.getAllFailureExceptions();
		returnValue.setAllFailureExceptions(allExceptions);
		Date createTime = jobExec.getCreateTime();
		returnValue.setExecutionCreatedTime(createTime);
		Date endTime = jobExec.getEndTime();
		returnValue.setExecutionEndTime(endTime);
		ExitStatus estatus = jobExec.getExitStatus();
		returnValue.setExitStatus(estatus);
		List<Throwable> exceptions = jobExec.getFailureExceptions();
		returnValue.setExceptions(exceptions);
		Long execId = jobExec.getId();
		returnValue.setExecutionId(execId);
		Long jobId = jobExec.getJobId();
		returnValue.setJobId(jobId);
		JobParameters jobParameters = jobExec.getJobParameters();
		returnValue.setJobParameters(jobParameters);
		Date updatedTime = jobExec.getLastUpdated();
		returnValue.setExecutionUpdatedTime(updatedTime);
		Date startTime = jobExec.getStartTime();
		returnValue.setExecutionStartTime(startTime);
		BatchStatus bstatus = jobExec.getStatus();
		returnValue.setBatchStatus(bstatus);
		Integer version = jobExec.getVersion();
		returnValue.setExecutionVersion(version);
		boolean running = jobExec.isRunning();
		returnValue.setExecutionRunning(running);
		boolean stopping = jobExec.isStopping();
		returnValue.setExecutionStopping(stopping);
		// now we need to get all of the step information for this execution.
		Collection<StepExecution> steps = jobExec.getStepExecutions();
		Iterator<StepExecution> iterator = steps.iterator();
		while (iterator.hasNext())
		{
			StepStatusResponse stepr = new StepStatusResponse();
			// The step response is appended before it is filled, and it is the same object that is
			// filled afterwards, so the list order follows getStepExecutions() iteration.
			returnValue.getStepStatusReponses().add(stepr);
			StepExecution stepExecution = iterator.next();
			int commitCount = stepExecution.getCommitCount();
			stepr.setCommitCount(commitCount);
			Date sendTime = stepExecution.getEndTime();
			stepr.setStepEndTime(sendTime);
			ExitStatus stepEStatus = stepExecution.getExitStatus();
			stepr.setStepStatus(stepEStatus);
			int filterCount = stepExecution.getFilterCount();
			stepr.setFilterCount(filterCount);
			Long stepId = stepExecution.getId();
			stepr.setStepId(stepId);
			Date sUpdatedTime = stepExecution.getLastUpdated();
			stepr.setStepUpdatedTime(sUpdatedTime);
			String stepName = stepExecution.getStepName();
			stepr.setStepName(stepName);
			String sSummary = stepExecution.getSummary();
			stepr.setStepSummary(sSummary);
			Integer sVersion = stepExecution.getVersion();
			stepr.setStepVersion(sVersion);
			boolean sTerminateOnly = stepExecution.isTerminateOnly();
			stepr.setStepTerminateOnly(sTerminateOnly);
			// get the step context with each key value pair
			ExecutionContext execContext = stepExecution.getExecutionContext();
			Set<Map.Entry<String, Object>> contextEntries = execContext.entrySet();
			Iterator<Map.Entry<String, Object>> stepContextIter = contextEntries.iterator();
			while (stepContextIter.hasNext())
			{
				Map.Entry<String, Object> contextEntry = stepContextIter.next();
				String key = contextEntry.getKey();
				Object value = contextEntry.getValue();
				// Every context entry is copied regardless of key, so the response carries the
				// same values as the log and output lookups below, plus everything else.
				stepr.getStepContext().put(key, value);
			}
		}
		return returnValue;
	}

	/** Publishable */
	@Override
	public Map<String, String> getJobLogsByExecutionId(Long executionId) throws BatchServiceException
	{
		// Null when the ID is unknown or inaccessible, because getJobExecutionById reports both as
		// null.
		Map<String, String> returnValue = null;
		JobExecution exec = getJobExecutionById(executionId);
		if (null != exec)
		{
			returnValue = getJobLogs(exec);
		}
		return returnValue;
	}

	/** Publishable */
	@Override
	public Map<String, String> getJobLogs(JobExecution jobExec) throws BatchServiceException
	{
		// Look for all step context entries whose key contains "LOG":
		return getJobStepContextEntriesWithKey(jobExec, "LOG");
	}

	/** Publishable */
	@Override
	public Map<String, String> getJobOutputsByExecutionId(Long executionId) throws BatchServiceException
	{
		// Same null semantics as getJobLogsByExecutionId, but selects output entries.
		Map<String, String> returnValue = null;
		JobExecution exec = getJobExecutionById(executionId);
		if (null != exec)
		{
			returnValue = getJobOutputs(exec);
		}
		return returnValue;
	}

	/** Publishable */
	@Override
	public Map<String, String> getJobOutputs(JobExecution jobExec) throws BatchServiceException
	{
		// Look for all step context entries whose key contains ".Output.":
		return getJobStepContextEntriesWithKey(jobExec, ".Output.");
	}

	/**
	 * Despite the parameter name, the match is a case-insensitive substring anywhere in the key.
	 * For example, "step1.output.file" matches ".Output.". Results keep step order and then
	 * context order through the LinkedHashMap. A key present in two steps keeps the later step's
	 * value, and values are stored as their toString().
	 */
	private Map<String, String> getJobStepContextEntriesWithKey(JobExecution jobExec, String endString) throws BatchServiceException
	{
		Map<String, String> returnValue = new LinkedHashMap<String, String>();
		if (null == jobExec)
			return null;
		if (!canAccessExecution(jobExec))
			return null;
		// Ok-get the step context entries...
		Collection<StepExecution> steps = jobExec.getStepExecutions();
		Iterator<StepExecution> iterator = steps.iterator();
		while (iterator.hasNext())
		{
			StepExecution stepExecution = iterator.next();
			ExecutionContext execContext = stepExecution.getExecutionContext();
			Set<Map.Entry<String, Object>> contextEntries = execContext.entrySet();
			Iterator<Map.Entry<String, Object>> stepContextIter = contextEntries.iterator();
			while (stepContextIter.hasNext())
			{
				Map.Entry<String, Object> contextEntry = stepContextIter.next();
				String key = contextEntry.getKey();
				// check to see if the key contains the key we are looking for
				if (key.toUpperCase().indexOf(endString.toUpperCase()) >= 0)
				{
					returnValue.put(key, contextEntry.getValue().toString());
				}
			}
		}
		return returnValue;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ralnoro.svcs.dm.batch.IBatchExecutionService#getJobExecutionById(java.lang.Long)
	 */
	/** Publishable */
	@Override
	public JobExecution getJobExecutionById(Long executionId) throws BatchServiceException
	{
		// An inaccessible execution is turned into null, so it looks the same as a missing one.
		JobExecution retval = _explorer.getJobExecution(executionId);
		if (retval != null && !canAccessExecution(retval))
			// obscure the failure
			retval = null;
		return retval;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ralnoro.svcs.dm.batch.IBatchExecutionService#getJobStatusResponseByExecutionId(java.lang.Long)
	 */
	/** Publishable */
	@Override
	public JobStatusResponse getJobStatusResponseByExecutionId(Long executionId) throws BatchServiceException
	{
		JobStatusResponse returnValue = null;
		JobExecution exec = getJobExecutionById(executionId);
		if (null != exec)
		{
			// The access check already ran inside getJobExecutionById, so the response is built
			// without repeating it.
			returnValue = getJobStatusResponse(exec, false);
		}
		return returnValue;
	}

	/** Publishable */
	@Override
	public JobStatusResponse executeFlow(Flow flow, boolean asynchronous, int syncTimeoutMS)
		throws BatchServiceException, TimeoutException
	{
		// The model service turns the Flow into a BatchExecution holding a Job and its parameters,
		// and that execution is then launched.
		BatchExecution execution = _batchModelService.generateBatchExecutionFromFlow(flow);
		return executeJob(execution, asynchronous, syncTimeoutMS);
	}
	
	/**
	 * Executes a batch job and optionally waits for the job to complete execution.
	 * If the asynchronous parameter is specified as false and an attempt to wait
	 * for the job to complete comes to a timeout, then a {@link TimeoutException}
	 * is thrown.  You will still be able to execute
	 * {@link IBatchExecutionService#getJobStatusResponse(JobExecution)} to retrieve
	 * the status of that job.
	 * 
	 * @param execution is the object representing the batch job execution (includes job and parameters)
	 * @param asynchronous indicates whether this method should return without waiting
	 * 				for the completion of the job execution.  If false, then a {@link TimeoutException}
	 * 				may be thrown.
	 * @param syncTimeout specifies the max amount of time to wait in milliseconds.  When this 
	 * 		parameter is zero, the wait never times out; when it is less than zero,
	 * 		the configured default timeout is used.
	 * 
	 * @return the {@link JobStatusResponse} from the job execution that we executed.
	 */
	protected JobStatusResponse executeJob(BatchExecution execution, boolean asynchronous, int syncTimeout) throws TimeoutException
	{
		// A null execution raises IllegalStateException. A BatchServiceException during launch is
		// rethrown wrapped in RuntimeException, so TimeoutException is the only checked exception
		// that reaches callers.
		if (execution == null)
			throw new IllegalStateException("Could not run null execution");
		JobExecution jobExec = null;
		JobStatusResponse response = null;
		try
		{
			jobExec = executeJob(execution);
			response = getJobStatusResponse(jobExec, false);
		}
		catch (BatchServiceException e)
		{
			_logger.error("exception while executing job", e);
			throw new RuntimeException(e);
		} 
		if (!asynchronous)
		{
			// <= this is hard coded (for now)
			final long responseWaitTimeMS = 500;
			// Negative timeout uses the configured default, zero never times out because the check
			// below is skipped, and a positive value is a limit in milliseconds. Example:
			// syncTimeout 2000 with 500 ms sleeps passes the deadline after about four polls and
			// then throws TimeoutException.
			final long responseTimeoutMS = (syncTimeout < 0) ? _defaultSyncExecutionTimeout : (long)syncTimeout;
			long startTimeMS = System.currentTimeMillis();
			long breakTimeMS = startTimeMS + responseTimeoutMS;
			// wait for it to complete:
			while (!isJobResponseComplete(response))
			{
				// we throw the timeout exception only if a non-zero
				// timeout was requested.
				if ((syncTimeout != 0) && System.currentTimeMillis() >= breakTimeMS)
				{
					throw new TimeoutException("The response from the execution service did not " + "return a result in a timely manner");
				}

				try
				{
					// Fixed 500 ms pause between status reads.
					Thread.sleep(responseWaitTimeMS);
				} catch (InterruptedException e)
				{
					_logger.debug("breaking out of response wait");
					// Restores the interrupt flag for the caller, then leaves the loop and returns
					// the last response, which may still show a non-terminal status.
					Thread.currentThread().interrupt();
					break;
				}
				try
				{
					// Rebuilds the response from the same JobExecution object the launcher
					// returned, so progress shows only if that object is updated as the job runs.
					response = getJobStatusResponse(jobExec, false);
				}
				catch (BatchServiceException e)
				{
					_logger.error("exception wile executing job", e);
					// A failure while re-reading the status returns the last response instead of
					// throwing.
					return response;
				} 
			}
		}
		return response;
	}

	private boolean isJobResponseComplete(JobStatusResponse response)
	{
		return isFinished(response.getBatchStatus());
	}

	/**
	 * COMPLETED, FAILED, STOPPED and ABANDONED end the wait; every other status, such as STARTED,
	 * STOPPING or UNKNOWN, keeps the poll loop running.
	 */
	private boolean isFinished(BatchStatus status)
	{
		switch (status)
		{
		case COMPLETED:
		case FAILED:
		case STOPPED:
		case ABANDONED:
			return true;
		default:
			return false;
		}
	}

	@Override
	public JobExecution executeJob(BatchExecution exec) throws BatchServiceException
	{
		// Launch the job with the job and parameters of the batch execution:
		JobExecution started = executeJob(exec.getJob(), exec.getParameters());
		// Any JobExecution already stored on exec is replaced by the new one, after an info log
		// entry.
		if (null != exec.getJobExecution())
		{
			_logger.info("Found existing job execution, assuming already finished...GOING to OVERRIDE...");
		}
		exec.setJobExecution(started);
		return started;
	}

	@Override
	public JobExecution executeJob(Job inputJob, JobParameters params) throws BatchServiceException
	{
		JobExecution launch = null;
		// Must use a JobFactory or set the job registry before running the job.
		final Job jobDynamic = inputJob;
		// The anonymous factory always returns this same Job instance, and registering it makes
		// the job known to the registry by name. A DuplicateJobException is only logged, so a name
		// registered earlier keeps its first factory, while this call still launches the passed
		// Job directly.
		final String jobName = inputJob.getName();
		JobFactory jobFactory = new JobFactory()
		{
			@Override
			public Job createJob()
			{
				return jobDynamic;
			}

			@Override
			public String getJobName()
			{
				return jobName;
			}
		};

		try
		{
			_registry.register(jobFactory);
		} catch (DuplicateJobException ex)
		{
			_logger.error("Job already registered: " + inputJob.getName() 
					+ ", params=" + params.toString(), ex);
		}
		// Any launcher failure arrives here already wrapped by startJob as a
		// BatchServiceException.
		launch = startJob(jobDynamic, params);
		if (null != launch)
			_logger.debug("Launched job=" + inputJob.getName() + ", version=" 
					+ launch.getVersion());
		return launch;
	}

	/**
	 * Runs a previous execution again by rebuilding it from its DIRECTIVE job parameter. Returns
	 * null when the execution is missing or inaccessible, when it has no DIRECTIVE, or when the
	 * model service yields no BatchExecution.
	 */
	public JobExecution executeJob(Long jobExecId) throws BatchServiceException
	{
		JobExecution retval = null;
		_logger.info("Getting job instance for job execution " + jobExecId);
		JobExecution execution = _explorer.getJobExecution(jobExecId);
		if (execution != null && canAccessExecution(execution))
		{
			JobParameters params = execution.getJobParameters();
			String flowString = null;
			BatchExecution batchExecution = null;
			if (params != null)
				flowString = params.getString("DIRECTIVE");
			if (!Strings.isNullOrEmpty(flowString))
				batchExecution = _batchModelService.generateBatchExecutionFromFlow(flowString);
			if (batchExecution != null)
			{
				retval = executeJob(batchExecution);
			}
		}
		return retval;
	}

	/**
	 * Each of the four launcher failures is logged with the job name and rethrown as
	 * BatchServiceException; the original exception stays attached as the cause.
	 */
	private JobExecution startJob(Job job, JobParameters params) throws BatchServiceException
	{
		JobExecution launch = null;
		try
		{
			_logger.trace("Launching job: " + job.getName(), ", parameters=" + params.toString());
			launch = _launcher.run(job, params);
			return launch;
		} catch (JobExecutionAlreadyRunningException ex)
		{
			_logger.error("Job already running: " + job.getName(), ex);
			throw new BatchServiceException(ex);
		} catch (JobRestartException ex)
		{
			_logger.error("Job failed to restart: " + job.getName(), ex);
			throw new BatchServiceException(ex);
		} catch (JobInstanceAlreadyCompleteException ex)
		{
			_logger.error("Job instance already complete: " + job.getName(), ex);
			throw new BatchServiceException(ex);
		} catch (JobParametersInvalidException ex)
		{
			_logger.error("Job invalid parameters: " + job.getName() 
					+ ", params=" + params.toString(), ex);
			throw new BatchServiceException(ex);
		}
	}

	@Override
	@Transactional
	public void removeJobExecutions() throws BatchServiceException
	{
		// Admin only. Empties every batch table in a fixed order: step contexts, steps,
		// parameters, job contexts, executions, instances. Each table is emptied before the table
		// its rows reference.
		if (!this.hasAdminCapability())
		{
			throw new BatchServiceException("Not Authorized");
		}
		try
		{
			JdbcOperations jdbcOperations = _jdbcTemplate.getJdbcOperations();

			jdbcOperations.update("delete from " + getTableName("STEP_EXECUTION_CONTEXT"));
			jdbcOperations.update("delete from " + getTableName("STEP_EXECUTION"));
			jdbcOperations.update("delete from " + getTableName("JOB_EXECUTION_PARAMS"));
			jdbcOperations.update("delete from " + getTableName("JOB_EXECUTION_CONTEXT"));
			jdbcOperations.update("delete from " + getTableName("JOB_EXECUTION"));
			jdbcOperations.update("delete from " + getTableName("JOB_INSTANCE"));
		}
		catch (DataAccessException ex)
		{
			_logger.error("Remove All Job Executions failed", ex);
			throw new BatchServiceException(ex);
		}
	}

	@Override
	@Transactional
	public void removeJobExecutions(List<Long> jobExecIds) throws BatchServiceException
	{
		if (jobExecIds != null && jobExecIds.size() > 0)
		{
			ArrayList<JobInstance> instances = new ArrayList<JobInstance>(jobExecIds.size());
			// only executions the session user may access are removed
			List<Long> accessibleIds = new ArrayList<Long>(jobExecIds.size());

			boolean isAdmin = hasAdminCapability();
			String me = getSessionUserId();

			for (Long id : jobExecIds)
			{
				_logger.info("Getting job instance for job excecution " + id);
				JobExecution execution = _explorer.getJobExecution(id);
				if (execution != null && canAccessExecution(isAdmin, me, execution))
				{
					accessibleIds.add(id);
					JobInstance instance = execution.getJobInstance();
					if (instance != null)
						instances.add(instance);
				}
			}
			// Nothing accessible means no SQL runs at all.
			if (accessibleIds.isEmpty())
				return;

			Map<String, List<Long>> execIdMap = Collections.singletonMap("ids", accessibleIds);

			// Step IDs are gathered first because step context rows are keyed by step execution
			// ID, not by job execution ID.
			List<Long> stepExecutionIds = _jdbcTemplate.query("select STEP_EXECUTION_ID from " + getTableName("STEP_EXECUTION")
					+ " where JOB_EXECUTION_ID in (:ids)", execIdMap, new RowMapper<Long>()
			{
				@Override
				public Long mapRow(ResultSet rs, int rowNum) throws SQLException
				{
					return rs.getLong(1);
				}

			});

			if (stepExecutionIds != null && stepExecutionIds.size() > 0)
			{
				Map<String, List<Long>> stepIdMap = Collections.singletonMap("ids", stepExecutionIds);

				try
				{
					// Step contexts go before steps, and both go before the job-level rows,
					// keeping child rows ahead of the rows they reference.
					_jdbcTemplate.update("delete from " + getTableName("STEP_EXECUTION_CONTEXT")
							+ " where STEP_EXECUTION_ID in (:ids)", stepIdMap);
					_jdbcTemplate.update("delete from " + getTableName("STEP_EXECUTION") + " where STEP_EXECUTION_ID in (:ids)",
							stepIdMap);
				}
				catch (DataAccessException ex)
				{
					_logger.error("Remove Specified Job Executions failed to remove step executions", ex);
					throw new BatchServiceException(ex);
				}
			}
			try
			{
				// Parameters and job contexts are removed before the executions they belong to.
				_jdbcTemplate.update("delete from " + getTableName("JOB_EXECUTION_PARAMS") + " where JOB_EXECUTION_ID in (:ids)",
						execIdMap);
				_jdbcTemplate.update("delete from " + getTableName("JOB_EXECUTION_CONTEXT") + " where JOB_EXECUTION_ID in (:ids)",
						execIdMap);
				_jdbcTemplate.update("delete from " + getTableName("JOB_EXECUTION") + " where JOB_EXECUTION_ID in (:ids)",
						execIdMap);
			}
			catch (DataAccessException ex)
			{
				_logger.error("Remove Specified Job Executions failed to remove job executions", ex);
				throw new BatchServiceException(ex);
			}

			// now remove any instances that no longer have executions
			List<Long> instanceIds = new ArrayList<Long>(instances.size());
			for (JobInstance instance : instances)
			{
				List<JobExecution> executions = _explorer.getJobExecutions(instance);
				if (executions == null || executions.size() == 0)
					instanceIds.add(instance.getId());
			}
			if (instanceIds.size() > 0)
			{
				try
				{
					Map<String, List<Long>> instanceIdMap = Collections.singletonMap("ids", instanceIds);
					_jdbcTemplate.update("delete from " + getTableName("JOB_INSTANCE") + " where JOB_INSTANCE_ID in (:ids)",
							instanceIdMap);
				}
				catch (DataAccessException ex)
				{
					_logger.error("Remove Specified Job Executions failed to remove job instances", ex);
					throw new BatchServiceException(ex);
				}
			}
		}
	}

	private String getTablePrefix()
	{
		return _tablePrefix;
	}

	/**
	 * The fixed prefix is prepended, so "JOB_EXECUTION" becomes "BATCH_JOB_EXECUTION".
	 */
	private String getTableName(String name)
	{
		return getTablePrefix() + name;
	}

	/**
	 * The single capability that grants access to every execution.
	 */
	private boolean hasAdminCapability() 
	{
		return _appCfgSvc.hasCapability(ApplicationConstants.CAP_ADMINISTER_APPLICATION);
	}

	/**
	 * Throws when there are no user details or no username, so almost every public method fails
	 * for a session without a resolvable user.
	 */
	private String getSessionUserId() throws BatchServiceException
	{
		UserDetails userDetails = _authSvc.getUserDetails();
		String me = null;
		if (userDetails != null)
			me = userDetails.getUsername();
		if (me==null)
		{
			_logger.error("Could not determine user ID for session user");
			throw new BatchServiceException("Unable to determine user ID for current session user.");
		}
		return me;
	}

	/**
	 * Null or empty input gives an empty list. An admin gets a copy of every execution, and anyone
	 * else gets only the executions whose USER parameter matches me.
	 */
	private List<JobExecution> filterExecutions(boolean isAdmin, String me, Collection<JobExecution> executions) throws BatchServiceException
	{
		List<JobExecution> retval = new ArrayList<JobExecution>();
		if (null != executions && executions.size() > 0)
		{
			// If isAdmin, return the whole list back.
			if (isAdmin)
			{
				retval.addAll(executions);
			}
			else
			{
				// Need to filter the ones about the other users from the list.
				for (JobExecution execution : executions)
				{
					if (canAccessExecution(isAdmin, me, execution))
						retval.add(execution);
				}
			}
		}
		return retval;
	}

	/**
	 * Checks the admin capability first, so admins never need their user ID resolved in this path.
	 */
	private boolean canAccessExecution(JobExecution execution) throws BatchServiceException
	{
		boolean isAdmin = hasAdminCapability();
		if (isAdmin) return true;
		String me = getSessionUserId();
		return canAccessExecution(isAdmin, me, execution);
	}

	/**
	 * Ownership is an exact, case-sensitive match between the session username and the USER job
	 * parameter. Executions without a USER parameter are visible only to admins.
	 */
	private boolean canAccessExecution(boolean isAdmin, String me, JobExecution execution)
	{
		boolean retval = false;
		// If isAdmin or me is the correct user, access is allowed.
		if (isAdmin)
		{
			retval = true;
		}
		else
		{
			String jobUserId = execution.getJobParameters().getString("USER");
			// if my execution, return, otherwise skip:
			if (jobUserId != null && me.compareTo(jobUserId) == 0)
			{
				retval = true;
			}
			else
			{
				_logger.debug("Execution ID: " + execution.getId() + "  Skipped returning this execution as it has a different owner");
			}
		}
		return retval;
	}

	/**
	 * Same decision as the JobExecution form, but starting from an ID.
	 */
	private boolean canAccessExecution(Long executionID) throws BatchServiceException
	{
		boolean isAdmin = hasAdminCapability();
		if (isAdmin) return true;
		String me = getSessionUserId();
		return canAccessExecution(isAdmin, me, executionID);
	}

	/**
	 * Reads the owner through SQL on the parameter table instead of loading the execution. An
	 * unknown ID has no USER row, so it is denied.
	 */
	private boolean canAccessExecution(boolean isAdmin, String me, Long executionId)
	{
		boolean retval = false;
		// If isAdmin or me is the correct user, access is allowed.
		if (isAdmin)
		{
			retval = true;
		}
		else
		{
			String jobUserId = getUserParam(executionId);
			// if my execution, return, otherwise skip:
			if (jobUserId != null && me.compareTo(jobUserId) == 0)
			{
				retval = true;
			}
			else
			{
				_logger.debug("Execution ID: " + executionId + "  Skipped returning this execution as it has a different owner");
			}
		}
		return retval;
	}

	private String getUserParam(Long executionId)
	{
		String retval = null;

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("id", executionId.longValue());
		// Returns the STRING_VAL column of each matching parameter row.
		List<String> userIds = _jdbcTemplate.query(selectUserFromParams, params, new RowMapper<String>()
		{
			@Override
			public String mapRow(ResultSet rs, int rowNum) throws SQLException
			{
				return rs.getString(1);
			}

		});
		// If several USER rows exist, the first row returned wins; the query has no ORDER BY, so
		// which row comes first is not fixed.
		if (userIds != null && userIds.size()>0)
		{
			retval = userIds.get(0);
		}
		return retval;
	}
};
