/*
 * Stores jobs and their tasks through the DAO, which does every database read and write, and keeps
 * a concurrent map of the jobs this service is running. Writing a job fans out into one DAO insert
 * per kind of child row: keywords, code lines, input names and values, output names and resources.
 * loadJob reads the same kinds back, and releaseJob deletes child rows before the task and job
 * rows. getSubmittedJob and convertPersistedJobToSubmittedJob answer from the running map first,
 * so callers get the live job from enqueue until dequeue or releaseJob drops it; otherwise a
 * client job is rebuilt and handed to the job manager. The DAO and job manager come only through
 * setters and are used without null checks, so both must be set before any other call.
 */
package com.ralnoro.svcs.jobexecution.persistence;

import com.ralnoro.svcs.jobexecution.SubmittedJobInterface;
import com.ralnoro.svcs.jobexecution.SubmittedTaskInterface;
import com.ralnoro.svcs.jobexecution.client.CompletionCode;
import com.ralnoro.svcs.jobexecution.client.ExecutionState;
import com.ralnoro.svcs.jobexecution.client.JobException;
import com.ralnoro.svcs.jobexecution.client.JobExecutionType;
import com.ralnoro.svcs.jobexecution.client.JobInterface;
import com.ralnoro.svcs.jobexecution.client.JobPriorityType;
import com.ralnoro.svcs.jobexecution.client.JobQueryOptions;
import com.ralnoro.svcs.jobexecution.client.JobStatus;
import com.ralnoro.svcs.jobexecution.client.StoredProcessTaskInterface;
import com.ralnoro.svcs.jobexecution.client.TaskInterface;
import com.ralnoro.svcs.jobexecution.client.TaskResults;
import com.ralnoro.svcs.jobexecution.client.TaskStatus;
import com.ralnoro.svcs.jobexecution.client.TaskType;
import com.ralnoro.svcs.jobexecution.client.impl.SASTask;
import com.ralnoro.svcs.jobexecution.client.impl.StoredProcessTask;
import com.ralnoro.svcs.jobexecution.dao.persistence.JesDAOInterface;
import com.ralnoro.svcs.jobexecution.dao.persistence.KeywordList;
import com.ralnoro.svcs.jobexecution.impl.JobManager;
import com.ralnoro.svcs.jobexecution.impl.i18n.RB;
import com.ralnoro.svcs.saslog.SASLogException;
import com.ralnoro.svcs.saslog.client.types.LineItemList;
import com.ralnoro.svcs.saslog.client.types.LogLineItemList;
import com.ralnoro.svcs.saslog.client.types.LogListSegment;
import com.ralnoro.svcs.saslog.client.types.LogListingDeleteRequest;
import com.ralnoro.svcs.saslog.client.types.TaskLineItem;
import com.ralnoro.svcs.saslog.client.types.TaskLineItemList;
import com.ralnoro.svcs.saslog.client.types.TaskLogLineItem;
import com.ralnoro.svcs.saslog.client.types.TaskLogLineItemList;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;

/**
* The persistent store of the job execution service: jobs, tasks and their code, parameters,
* resources, results, histories, logs and listings, kept in the database through the JES DAO. It
* also holds the jobs this service is running, so a job read back by its ID is the running job
* while it is held; other jobs are rebuilt from their records.
*/
public class JobExecutionServicePersistence implements JobExecutionServicePersistenceInterface {

	private static final Logger LOGGER = Logger.getLogger(JobExecutionServicePersistence.class);

	/**
	 * Every database read and write goes through this DAO; it is set through setJesDAO.
	 */
	private JesDAOInterface _dao;

	/**
	 * Builds the submitted job when a stored record is rebuilt, and supplies that job's log
	 * summaries and task history.
	 */
	private JobManager _jobManager;

	/**
	 * Running jobs keyed by job ID. Single-key get, put and remove on this concurrent map need no
	 * outside lock; it accepts no null key or value, so a job must have an ID before enqueue.
	 */
	private final Map<String, SubmittedJobInterface> _runningJobs = new ConcurrentHashMap<String, SubmittedJobInterface>();

	public void setJesDAO(JesDAOInterface dao) {
		_dao = dao;
	}

	public void setJobManager(JobManager jobManager) {
		_jobManager = jobManager;
	}

	// ---- jobs and tasks

	/**
	 * Stores the job, its keywords and its tasks with their code, parameters and resources.
	 */
	public void insertJob(final Job job) {
		// The job row is written before its keywords and tasks, whose rows carry the job's ID.
		_dao.insertJob(job);
		_dao.insertJobKeywords(newKeywordList(job.getId(), job.getKeywordsSet()));
		for (Task task : job.getTasks()) {
			// Each task is stamped with this job's ID before it is inserted, so its rows are tied
			// to this job whatever ID it held before.
			task.setJobId(job.getId());
			insertTask(task);
		}
	}

	/**
	 * Writes the task row, then one list per kind of child row, each tagged with the task ID;
	 * loadJob reads back the same kinds.
	 */
	private void insertTask(Task task) {
		String taskId = task.getId();
		_dao.insertTask(task);
		_dao.insertTaskKeywords(newKeywordList(taskId, task.getKeywordsSet()));

		TaskSasCodeList sasCode = new TaskSasCodeList();
		sasCode.setID(taskId);
		String[] lines = task.getSASCode();
		for (int i = 0; i < lines.length; i++) {
			TaskSasCode line = new TaskSasCode();
			line.setTaskId(taskId);
			line.setLineNumber(i + 1);
			line.setLine(lines[i]);
			sasCode.getItems().add(line);
		}
		_dao.insertTaskSASCodeList(sasCode);

		TaskInputNameList inputNames = new TaskInputNameList();
		inputNames.setID(taskId);
		TaskInputValueList inputValues = new TaskInputValueList();
		inputValues.setID(taskId);
		int nameNumber = 0;
		for (Map.Entry<String, String[]> parameter : task.getInputParameters().entrySet()) {
			TaskInputName inputName = new TaskInputName();
			// Each parameter name gets a fresh random ID, which its value rows point to. Names are
			// numbered from 0 in the map's iteration order, so with a LinkedHashMap holding a then
			// b, a gets 0 and b gets 1.
			inputName.setId(java.util.UUID.randomUUID().toString());
			inputName.setTaskId(taskId);
			inputName.setName(parameter.getKey());
			inputName.setSequenceNumber(nameNumber++);
			inputNames.getItems().add(inputName);
			String[] values = parameter.getValue();
			for (int i = 0; i < values.length; i++) {
				TaskInputValue inputValue = new TaskInputValue();
				inputValue.setInputNameId(inputName.getId());
				// Values are numbered from 0 within their name, in array order; an empty array
				// stores the name with no values.
				inputValue.setSequenceNumber(i);
				inputValue.setValue(values[i]);
				inputValues.getItems().add(inputValue);
			}
		}
		// Names are inserted before the values that refer to their IDs.
		_dao.insertTaskInputNames(inputNames);
		_dao.insertTaskInputValues(inputValues);

		TaskOutputNameList outputNames = new TaskOutputNameList();
		outputNames.setID(taskId);
		for (String name : task.getOutputParameters()) {
			TaskOutputName outputName = new TaskOutputName();
			outputName.setTaskId(taskId);
			outputName.setName(name);
			outputNames.getItems().add(outputName);
		}
		_dao.insertTaskOutputNames(outputNames);

		TaskResourceList resources = new TaskResourceList();
		resources.setID(taskId);
		for (String name : task.getResources()) {
			TaskResource resource = new TaskResource();
			resource.setOwnerId(taskId);
			resource.setName(name);
			resources.getItems().add(resource);
		}
		_dao.insertTaskResources(resources);
	}

	private static KeywordList newKeywordList(String id, java.util.Set<String> keywords) {
		KeywordList keywordList = new KeywordList();
		keywordList.setID(id);
		// The set is copied into a list, so stored keyword order is the set's iteration order.
		keywordList.setKeywords(new ArrayList<String>(keywords));
		return keywordList;
	}

	public void updateJobStatus(Job job) {
		_dao.updateJobStatus(job);
	}

	public void deleteJob(String jobId) {
		// Keywords are removed before the job row they belong to.
		_dao.deleteJobKeywords(jobId);
		_dao.deleteJob(jobId);
	}

	public void updateTaskStatus(Task task) {
		_dao.updateTaskStatus(task);
	}

	public void deleteTask(String taskId) {
		_dao.deleteTaskKeywords(taskId);
		_dao.deleteTask(taskId);
	}

	public void deleteTaskSasCode(String taskId) {
		_dao.deleteTaskSasCode(taskId);
	}

	public void deleteTaskInputNames(String taskId) {
		_dao.deleteTaskInputNames(taskId);
	}

	/**
	 * Deletes the values of each input parameter of the task.
	 */
	public void deleteTaskInputValues(String taskId) {
		// Input values are keyed by input-name ID, not task ID, so the names are read first to
		// find them. This must run before deleteTaskInputNames, or the values can no longer be
		// found; releaseJob keeps that order.
		for (TaskInputName inputName : _dao.getTaskInputNames(taskId)) {
			_dao.deleteTaskInputValues(inputName.getId());
		}
	}

	public void deleteTaskOutputNames(String taskId) {
		_dao.deleteTaskOutputNames(taskId);
	}

	public void deleteTaskResources(String taskId) {
		_dao.deleteTaskResources(taskId);
	}

	public void insertTaskResultList(String taskId, String taskResultSetName, TaskResultList taskResultList) {
		// Each result is tagged in place with the task ID and result-set name, changing the
		// caller's objects, before the whole list is inserted in one call.
		for (TaskResult taskResult : taskResultList.getItems()) {
			taskResult.setTaskId(taskId);
			taskResult.setResultSetName(taskResultSetName);
		}
		_dao.insertTaskResults(taskResultList);
	}

	public void deleteTaskResults(String taskId) {
		_dao.deleteTaskResults(taskId);
	}

	/**
	 * @return every job in the store, with its tasks
	 */
	public List<Job> getJobs() throws JobException {
		// Every job is then filled in by loadJob, which makes a series of DAO reads per job and
		// per task.
		List<Job> jobs = _dao.getJobs();
		for (Job job : jobs) {
			loadJob(job);
		}
		return jobs;
	}

	public void insertTaskHistory(TaskHistory taskHistory, String taskId) {
		// The history's ID is read after its row is inserted and copied into each result and
		// summary log entry, so they point at this run.
		taskHistory.setTaskId(taskId);
		_dao.insertTaskHistory(taskHistory);
		for (TaskHistoryResult result : taskHistory.getTaskHistoryResults()) {
			result.setHistoryId(taskHistory.getId());
		}
		_dao.insertTaskHistoryResults(taskHistory.getTaskHistoryResults());
		for (TaskLogLineItem entry : taskHistory.getSummaryLogEntries()) {
			// Log entries are inserted one by one, with the history ID placed in their task-ID
			// field.
			entry.setTaskID(taskHistory.getId());
			_dao.insertTaskHistoryLogEntry(entry);
		}
	}

	/**
	 * Deletes the run of the task, with its results and log summary.
	 */
	public void deleteTaskHistory(TaskHistory taskHistory, String taskId) {
		// Log entries and results are deleted before the history row they point to.
		_dao.deleteTaskHistoryLogEntries(taskHistory.getId());
		_dao.deleteTaskHistoryResults(taskHistory.getId());
		_dao.deleteTaskHistory(taskHistory.getId());
	}

	public List<String> getJobIDs() {
		return _dao.getJobIDs();
	}

	public List<String> getJobIDsForQueryOptions(JobQueryOptions queryOptions) {
		return _dao.getJobIDsForQueryOptions(queryOptions);
	}

	/**
	 * @return the job with its tasks (their code, parameters, resources, results, log summaries
	 *         and histories), or null if the store has no job of the ID
	 */
	public Job getJob(String jobId) throws JobException {
		// A missing job gives null, not an exception; convertPersistedJobToSubmittedJob turns that
		// null into a JobException.
		Job job = _dao.getJob(jobId);
		if (null != job) {
			loadJob(job);
		}
		return job;
	}

	/**
	 * Fills in the keywords and tasks of a job read from the store. Each task gets its keywords,
	 * code lines, input parameters, output names, resources, results, log summary and histories;
	 * each history gets its results and log entries. A log-read failure is wrapped in a
	 * JobException and stops the load.
	 */
	private void loadJob(Job job) throws JobException {
		job.setKeywordsSet(new HashSet<String>(_dao.getJobKeywords(job.getId())));
		List<Task> tasks = _dao.getTasks(job.getId());
		for (Task task : tasks) {
			String taskId = task.getId();
			task.setKeywordsSet(new HashSet<String>(_dao.getTaskKeywords(taskId)));
			List<String> sasCode = _dao.getTaskSasCode(taskId);
			task.setSASCode(sasCode.toArray(new String[sasCode.size()]));
			// A LinkedHashMap keeps the parameters in the order the DAO returns the names.
			Map<String, String[]> inputParameters = new LinkedHashMap<String, String[]>();
			for (TaskInputName inputName : _dao.getTaskInputNames(taskId)) {
				List<String> values = _dao.getTaskInputValues(inputName);
				inputParameters.put(inputName.getName(), values.toArray(new String[values.size()]));
			}
			task.setInputParameters(inputParameters);
			task.setOutputParameters(new ArrayList<String>(_dao.getTaskOutputNames(taskId)));
			List<String> resources = _dao.getTaskResources(taskId);
			task.setResources(resources.toArray(new String[resources.size()]));
			task.setTaskResults(_dao.getTaskResults(taskId));
			try {
				task.setSummaryLogEntries(_dao.getTaskLogSummaryEntries(taskId));
			} catch (SASLogException e) {
				throw new JobException(e);
			}
			List<TaskHistory> histories = _dao.getTaskHistory(taskId);
			for (TaskHistory history : histories) {
				history.setTaskHistoryResults(_dao.getTaskHistoryResults(history.getId()));
				history.setSummaryLogEntries(_dao.getTaskHistoryLogEntries(history.getId()));
			}
			task.setTaskHistory(histories);
		}
		job.setTasks(tasks);
	}

	/**
	 * @return the running job of the ID, else the job rebuilt from its record with its results
	 */
	public SubmittedJobInterface getSubmittedJob(String jobId) throws JobException {
		// The running map is checked first, so a job in progress is returned as the live object
		// rather than rebuilt. A rebuilt job here always has its results and history loaded.
		SubmittedJobInterface submittedJob = _runningJobs.get(jobId);
		if (null == submittedJob) {
			submittedJob = convertPersistedJobToSubmittedJob(getJob(jobId), true);
		}
		return submittedJob;
	}

	/**
	 * Returns the running job of the record's ID; else builds the job from the record, with the
	 * status it was stored with and, if asked, its results, log summaries and histories.
	 */
	public SubmittedJobInterface convertPersistedJobToSubmittedJob(Job persistedJob, boolean doLoadJobLog) throws JobException {
		// A null record becomes a JobException, which is how getSubmittedJob reports an unknown
		// ID.
		if (null == persistedJob) {
			throw new JobException(RB.getStringResource("JobExecutionServicePersistence.job.not.found.ex.txt"));
		}
		// A job held as running is returned as is, and both the record and doLoadJobLog are then
		// ignored.
		SubmittedJobInterface running = _runningJobs.get(persistedJob.getId());
		if (null != running) {
			return running;
		}

		// The client job is rebuilt field by field from the record; the type and priority strings
		// become enums through fromValue.
		JobInterface job = new com.ralnoro.svcs.jobexecution.client.impl.Job();
		job.setName(persistedJob.getName());
		job.setDescription(persistedJob.getDesc());
		job.setKeywords(persistedJob.getKeywordsSet());
		job.setExecutionType(JobExecutionType.fromValue(persistedJob.getExecutionType()));
		job.setPriorityType(JobPriorityType.fromValue(persistedJob.getPriority()));
		job.setReusingConnections(persistedJob.isReusingConnections());
		job.setMaxQueuedTime(persistedJob.getMaxQueuedTime());
		job.setMaxQueuedTimeForTasks(persistedJob.getMaxQueuedTimeForTasks());
		job.setMaxExecutionTime(persistedJob.getMaxExecutionTime());
		job.setMaxExecutionTimeForTasks(persistedJob.getMaxExecutionTimeForTasks());
		job.setNumHistoryRecordsForScheduledTasks(persistedJob.getNumHistoryRecordsForScheduledTasks());
		for (Task persistedTask : persistedJob.getTasks()) {
			TaskInterface task;
			// Only the stored process type gives a stored process task; any other type, null
			// included, gives a task that runs the stored code lines.
			if (TaskType.STORED_PROCESS.getType().equals(persistedTask.getType())) {
				StoredProcessTask storedProcessTask = new StoredProcessTask(persistedTask.getName(), persistedTask.getDesc());
				storedProcessTask.setStoredProcessPath(persistedTask.getStoredProcessPath());
				storedProcessTask.setPersistingResultPackage(persistedTask.isPersistingResultPackage());
				task = storedProcessTask;
			} else {
				SASTask sasTask = new SASTask(persistedTask.getName(), persistedTask.getDesc());
				sasTask.setSASCode(Arrays.asList(persistedTask.getSASCode()));
				sasTask.setRunAsClientIdentityOnServer(persistedTask.isRunAsClientIdentityOnServer());
				task = sasTask;
			}
			// The run-as-client flag is set here for the stored process task; the other task type
			// got it when it was built.
			if (task instanceof StoredProcessTaskInterface) {
				((StoredProcessTaskInterface) task).setRunAsClientIdentityOnServer(persistedTask.isRunAsClientIdentityOnServer());
			}
			task.setKeywords(persistedTask.getKeywordsSet());
			// The server context is copied only when one is stored, so a null in the record leaves
			// the task's value untouched.
			if (null != persistedTask.getServerContextName()) {
				task.setServerContextName(persistedTask.getServerContextName());
			}
			task.setMaxQueuedTime(persistedTask.getMaxQueuedTime());
			task.setMaxExecutionTime(persistedTask.getMaxExecutionTime());
			// Parameters go into a HashMap, so the rebuilt task does not keep the stored order of
			// names.
			Map<String, List<String>> parameters = new HashMap<String, List<String>>();
			for (Map.Entry<String, String[]> entry : persistedTask.getInputParameters().entrySet()) {
				parameters.put(entry.getKey(), Arrays.asList(entry.getValue()));
			}
			task.setParameters(parameters);
			task.setPromptValues(persistedTask.getPromptValuesInterface());
			task.setOutputParameters(new HashSet<String>(persistedTask.getOutputParameters()));
			task.setResources(Arrays.asList(persistedTask.getResources()));
			job.addTask(task);
		}

		// The job manager builds the submitted job from both the client job and the record; the
		// job's status and each task's status are then overwritten with the stored values.
		SubmittedJobInterface submittedJob = _jobManager.newSubmittedJob(job, persistedJob, true);

		JobStatus jobStatus = submittedJob.getStatus();
		jobStatus.setExecutionState(ExecutionState.fromValue(persistedJob.getExecutionState()));
		jobStatus.setSubmittedTime(persistedJob.getSubmittedTime());
		jobStatus.setQueuedTime(persistedJob.getQueuedTime());
		jobStatus.setStartedTime(persistedJob.getStartedTime());
		jobStatus.setCompletedTime(persistedJob.getCompletedTime());
		jobStatus.setCompletedExecutions(persistedJob.getCompletedExecutions());

		for (SubmittedTaskInterface submittedTask : submittedJob.getSubmittedTasks()) {
			// Tasks are matched to records by ID; a submitted task with no record keeps the status
			// it was built with.
			Task persistedTask = persistedJob.getTaskForID(submittedTask.getID());
			if (null == persistedTask) {
				continue;
			}
			TaskStatus taskStatus = submittedTask.getStatus();
			taskStatus.setExecutionState(ExecutionState.fromValue(persistedTask.getExecutionState()));
			// Completion code and exception are set only when stored, so a task with neither keeps
			// the values it was built with.
			if (null != persistedTask.getCompletionCode()) {
				taskStatus.setCompletionCode(CompletionCode.fromValue(persistedTask.getCompletionCode()));
			}
			if (null != persistedTask.getExceptionMsg()) {
				// Only the message is stored, so the rebuilt exception has the text but not the
				// first exception's type or stack.
				taskStatus.setException(new JobException(persistedTask.getExceptionMsg()));
			}
			taskStatus.setSubmittedTime(persistedTask.getSubmittedTime());
			taskStatus.setQueuedTime(persistedTask.getQueuedTime());
			taskStatus.setStartedTime(persistedTask.getStartedTime());
			taskStatus.setCompletedTime(persistedTask.getCompletedTime());
			taskStatus.setCompletedExecutions(persistedTask.getCompletedExecutions());

			// Results, log summary and history are loaded only when doLoadJobLog is true.
			if (doLoadJobLog) {
				TaskResults taskResults = submittedTask.getResults();
				if (null != persistedTask.getTaskResults()) {
					for (TaskResult taskResult : persistedTask.getTaskResults()) {
						taskResults.setOutputParameter(taskResult.getOutputName(), taskResult.getOutputValue());
					}
				}
				// A task that ran has the summary of its log; one that never started has none.
				if (taskStatus.isCompleted() && (null != persistedTask.getStartedTime())) {
					taskResults.setSASLogSummary(_jobManager.getSASLogSummary(persistedTask));
				}
				_jobManager.processTaskHistory(submittedTask, persistedTask);
			}
		}
		return submittedJob;
	}

	/**
	 * Holds the job as running, so reads of its ID give it.
	 */
	public boolean enqueue(SubmittedJobInterface sj) {
		// Returns true only when no job was held under this ID; otherwise the new job replaces the
		// old one and false is returned.
		return null == _runningJobs.put(sj.getID(), sj);
	}

	public boolean dequeue(SubmittedJobInterface sj) {
		// Removes the entry only if the held job equals this one, so dequeuing an older job leaves
		// a newer job of the same ID in place; returns whether it removed.
		return _runningJobs.remove(sj.getID(), sj);
	}

	/**
	 * @return the first job (with its tasks) that matches the options and that this service is not
	 *         running, or null
	 */
	public Job getJobForQueryOptions(JobQueryOptions queryOptions) {
		// IDs are tried in the DAO's order; running jobs are skipped, and a job that fails to load
		// is logged so the next ID can be tried.
		for (String jobId : _dao.getJobIDsForQueryOptions(queryOptions)) {
			if (!_runningJobs.containsKey(jobId)) {
				try {
					return getJob(jobId);
				} catch (JobException e) {
					LOGGER.error(MessageFormat.format("Unable to read job {0}.", jobId), e);
				}
			}
		}
		return null;
	}

	/**
	 * Removes the job from the store: its tasks with everything they hold, its keywords, and the
	 * job; the job is no longer held as running.
	 */
	public void releaseJob(SubmittedJobInterface job) throws JobException {
		try {
			// For each task, child rows go first: histories with their results and log entries,
			// results, code, input values before their names, output names, resources, then the
			// stored log and listing, and last the task row. The job's keywords and row follow
			// once all tasks are gone.
			for (SubmittedTaskInterface submittedTask : job.getSubmittedTasks()) {
				String taskId = submittedTask.getID();
				for (TaskHistory history : _dao.getTaskHistory(taskId)) {
					deleteTaskHistory(history, taskId);
				}
				deleteTaskResults(taskId);
				deleteTaskSasCode(taskId);
				deleteTaskInputValues(taskId);
				deleteTaskInputNames(taskId);
				deleteTaskOutputNames(taskId);
				deleteTaskResources(taskId);
				LogListingDeleteRequest request = new LogListingDeleteRequest();
				request.setTaskID(taskId);
				request.setDeleteLog(true);
				request.setDeleteListing(true);
				_dao.deleteSASLogListing(request);
				deleteTask(taskId);
			}
			deleteJob(job.getID());
		} catch (SASLogException e) {
			// A log-store failure is wrapped in a JobException; tasks already deleted stay
			// deleted.
			throw new JobException(e);
		} finally {
			// The job leaves the running map even when a delete fails, so later reads of its ID go
			// to the store.
			_runningJobs.remove(job.getID());
		}
	}

	public TaskStatus getTaskStatus(String jobID, String taskName) throws JobException {
		// Read from the store, not from the running map, so it gives the last stored status of a
		// running task.
		return _dao.getTaskStatus(jobID, taskName);
	}

	// ---- logs and listings

	public void deleteSASLogListing(LogListingDeleteRequest request) throws SASLogException {
		_dao.deleteSASLogListing(request);
	}

	public LineItemList getTaskListEntries(LogListSegment logListSegment) throws SASLogException {
		return _dao.getTaskListEntries(logListSegment);
	}

	public LogLineItemList getTaskLogEntries(LogListSegment logListSegment) throws SASLogException {
		return _dao.getTaskLogEntries(logListSegment);
	}

	public void insertTaskListEntry(TaskLineItem taskLineItem) throws SASLogException {
		_dao.insertTaskListEntry(taskLineItem);
	}

	public int insertTaskListEntries(TaskLineItemList taskLineItemList) throws SASLogException {
		return _dao.insertTaskListEntries(taskLineItemList);
	}

	public void insertTaskLogEntry(TaskLogLineItem taskLogLineItem) throws SASLogException {
		_dao.insertTaskLogEntry(taskLogLineItem);
	}

	public int insertTaskLogEntries(TaskLogLineItemList taskLogLineItemList) throws SASLogException {
		return _dao.insertTaskLogEntries(taskLogLineItemList);
	}

	public void readStarted(String taskName, Date taskStartDate) throws SASLogException {
		// Only logs at debug level; nothing is stored when a read starts.
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("Storing the log of task " + taskName + '.');
		}
	}

	public void readCompleted(String taskName, Date taskEndDate) throws SASLogException {
		// Marks both the log and the listing of the task as complete, keyed by task name.
		_dao.readLogCompleted(taskName);
		_dao.readListingCompleted(taskName);
	}

	public int getSASListingLineCount(String taskID) throws SASLogException {
		return _dao.getSASListingLineCount(taskID);
	}

	public int getSASLogLineCount(String taskID) throws SASLogException {
		return _dao.getSASLogLineCount(taskID);
	}
}
