/*
 * Maps each call of the job DAO interface onto a named MyBatis statement: every method qualifies
 * the statement name through the inherited namespace helper and runs it on the inherited session,
 * with its argument as the statement parameter. Writes come in three forms: single-row inserts,
 * list wrappers passed whole to one insert, and lists whose items are handed to the inherited
 * bulkUpdate helper. Most reads return the mapped list or row as is. The code builds its own
 * results in a few places: the log and listing wrappers, a JobQuery built from query options, a
 * log summary sorted by message type, and a TaskStatus built from a task row.
 */
package com.ralnoro.svcs.jobexecution.dao.persistence;

import com.ralnoro.svcs.jobexecution.client.CompletionCode;
import com.ralnoro.svcs.jobexecution.client.ExecutionState;
import com.ralnoro.svcs.jobexecution.client.JobException;
import com.ralnoro.svcs.jobexecution.client.JobExecutionType;
import com.ralnoro.svcs.jobexecution.client.JobQueryOptions;
import com.ralnoro.svcs.jobexecution.client.TaskStatus;
import com.ralnoro.svcs.jobexecution.persistence.Job;
import com.ralnoro.svcs.jobexecution.persistence.Task;
import com.ralnoro.svcs.jobexecution.persistence.TaskHistory;
import com.ralnoro.svcs.jobexecution.persistence.TaskHistoryResult;
import com.ralnoro.svcs.jobexecution.persistence.TaskInputName;
import com.ralnoro.svcs.jobexecution.persistence.TaskInputNameList;
import com.ralnoro.svcs.jobexecution.persistence.TaskInputValue;
import com.ralnoro.svcs.jobexecution.persistence.TaskInputValueList;
import com.ralnoro.svcs.jobexecution.persistence.TaskOutputName;
import com.ralnoro.svcs.jobexecution.persistence.TaskOutputNameList;
import com.ralnoro.svcs.jobexecution.persistence.TaskResource;
import com.ralnoro.svcs.jobexecution.persistence.TaskResourceList;
import com.ralnoro.svcs.jobexecution.persistence.TaskResult;
import com.ralnoro.svcs.jobexecution.persistence.TaskResultList;
import com.ralnoro.svcs.jobexecution.persistence.TaskSasCode;
import com.ralnoro.svcs.jobexecution.persistence.TaskSasCodeList;
import com.ralnoro.svcs.saslog.SASLogException;
import com.ralnoro.svcs.saslog.client.types.LineItemList;
import com.ralnoro.svcs.saslog.client.types.LogLineItem;
import com.ralnoro.svcs.saslog.client.types.LogLineItemList;
import com.ralnoro.svcs.saslog.client.types.LogListSegment;
import com.ralnoro.svcs.saslog.client.types.LogMessageTypeEnum;
import com.ralnoro.svcs.saslog.client.types.SASLogSummary;
import com.ralnoro.svcs.saslog.client.types.TaskLogLineItem;
import com.ralnoro.svcs.saslog.impl.persistence.jdbc.AbstractSqlMapSASLogDAO;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * MyBatis DAO that persists and retrieves jobs, tasks and their related data using the "JES"
 * statement namespace.
 */
public class SqlMapJesDAO extends AbstractSqlMapSASLogDAO implements JesDAOInterface {

	public SqlMapJesDAO() {
		// Every statement name below is qualified with this namespace, so it has to match the
		// mapper that defines these statements.
		super("JES");
	}

	public void insertJob(Job job) {
		getSqlSession().insert(getNamespaceQualifiedOperation("insertJob"), job);
	}

	public void updateJobStatus(Job job) {
		// The affected-row count from update is dropped, so updating a job that no longer exists
		// passes without notice; only the keyword and batch methods further down return their
		// counts.
		getSqlSession().update(getNamespaceQualifiedOperation("updateJobStatus"), job);
	}

	public void deleteJob(String jobId) {
		getSqlSession().delete(getNamespaceQualifiedOperation("deleteJob"), jobId);
	}

	public void insertTask(Task task) {
		getSqlSession().insert(getNamespaceQualifiedOperation("insertTask"), task);
	}

	public void updateTaskStatus(Task task) {
		getSqlSession().update(getNamespaceQualifiedOperation("updateTaskStatus"), task);
	}

	public void deleteTask(String taskId) {
		getSqlSession().delete(getNamespaceQualifiedOperation("deleteTask"), taskId);
	}

	public void insertTaskSasCode(TaskSasCode taskSasCode) {
		getSqlSession().insert(getNamespaceQualifiedOperation("insertTaskSasCode"), taskSasCode);
	}

	public void insertTaskSasCodeList(TaskSasCodeList taskSasCodeList) {
		// The whole list wrapper is the parameter of one insert statement, unlike
		// insertTaskSASCodeList below, which hands only the items to bulkUpdate under a
		// differently named statement.
		getSqlSession().insert(getNamespaceQualifiedOperation("insertTaskSasCodeList"), taskSasCodeList);
	}

	public void deleteTaskSasCode(String taskId) {
		getSqlSession().delete(getNamespaceQualifiedOperation("deleteTaskSasCode"), taskId);
	}

	public void insertTaskInputName(TaskInputName taskInputName) {
		getSqlSession().insert(getNamespaceQualifiedOperation("insertTaskInputName"), taskInputName);
	}

	public void insertTaskInputNameList(TaskInputNameList taskInputNameList) {
		getSqlSession().insert(getNamespaceQualifiedOperation("insertTaskInputNameList"), taskInputNameList);
	}

	public void deleteTaskInputNames(String taskId) {
		getSqlSession().delete(getNamespaceQualifiedOperation("deleteTaskInputNames"), taskId);

	}

	public void insertTaskInputValue(TaskInputValue taskInputValue) {
		getSqlSession().insert(getNamespaceQualifiedOperation("insertTaskInputValue"), taskInputValue);

	}

	public void insertTaskInputValueList(TaskInputValueList taskInputValueList) {
		getSqlSession().insert(getNamespaceQualifiedOperation("insertTaskInputValueList"), taskInputValueList);
	}

	public void deleteTaskInputValues(String taskId) {
		getSqlSession().delete(getNamespaceQualifiedOperation("deleteTaskInputValues"), taskId);
	}

	public void insertTaskOutputName(TaskOutputName taskOutputName) {
		getSqlSession().insert(getNamespaceQualifiedOperation("insertTaskOutputName"), taskOutputName);
	}

	public void insertTaskOutputNameList(TaskOutputNameList taskOutputNameList) {
		getSqlSession().insert(getNamespaceQualifiedOperation("insertTaskOutputNameList"), taskOutputNameList);
	}

	public void deleteTaskOutputNames(String taskId) {
		getSqlSession().delete(getNamespaceQualifiedOperation("deleteTaskOutputNames"), taskId);
	}

	public void insertTaskResource(TaskResource taskResource) {
		getSqlSession().insert(getNamespaceQualifiedOperation("insertTaskResource"), taskResource);
	}

	public void insertTaskResourceList(TaskResourceList taskResourceList) {
		getSqlSession().insert(getNamespaceQualifiedOperation("insertTaskResourceList"), taskResourceList);
	}

	public void deleteTaskResources(String taskId) {
		getSqlSession().delete(getNamespaceQualifiedOperation("deleteTaskResources"), taskId);
	}

	public void insertTaskResult(TaskResult taskResult) {
		getSqlSession().insert(getNamespaceQualifiedOperation("insertTaskResult"), taskResult);
	}

	public void insertTaskResultList(TaskResultList taskResults) {
		getSqlSession().insert(getNamespaceQualifiedOperation("insertTaskResultList"), taskResults);
	}

	public void deleteTaskResults(String taskId) {
		getSqlSession().delete(getNamespaceQualifiedOperation("deleteTaskResults"), taskId);
	}

	/**
	 * The declared element types of these query methods are not checked at runtime; the
	 * statements' result mappings decide what the items are.
	 */
	@SuppressWarnings("unchecked")
	public List<Job> getJobs() {
		return getSqlSession().selectList(getNamespaceQualifiedOperation("getJobs"));
	}

	@SuppressWarnings("unchecked")
	public List<Task> getTasks(String jobId) {
		return getSqlSession().selectList(getNamespaceQualifiedOperation("getTasks"), jobId);
	}

	@SuppressWarnings("unchecked")
	public List<TaskResult> getTaskResults(String taskId) {
		return getSqlSession().selectList(getNamespaceQualifiedOperation("getTaskResults"), taskId);
	}
	
	/**
	 * Nothing checks the element type here; the statement's result mapping alone decides what the
	 * items are. Each call builds a new wrapper, even when no rows match.
	 */
	@SuppressWarnings("unchecked")
	public LogLineItemList getTaskLogEntries(LogListSegment logSegment) {
		LogLineItemList logLineItemList = new LogLineItemList();
		List items = getSqlSession()
				.selectList(getNamespaceQualifiedOperation("getTaskLogEntries"), logSegment);
		logLineItemList.setItems(items);
		
		return logLineItemList;
	}
	
	@SuppressWarnings("unchecked")
	public LineItemList getTaskListEntries(LogListSegment listingSegment) {
		// Same shape as getTaskLogEntries but runs the listing statement, so listing lines come
		// back in a LineItemList rather than a LogLineItemList, and each call builds a new
		// wrapper.
		LineItemList lineItemList = new LineItemList();
		List items = getSqlSession()
				.selectList(getNamespaceQualifiedOperation("getTaskListEntries"), listingSegment);
		lineItemList.setItems(items);
		
		return lineItemList;
	}

	@SuppressWarnings("unchecked")
	public List<String> getTaskSasCode(String taskId) {
		// The code lines come back as plain strings, though they are inserted as TaskSasCode
		// objects, so the statement's result mapping must select a single column.
		return getSqlSession().selectList(getNamespaceQualifiedOperation("getTaskSasCode"), taskId);
	}

	@SuppressWarnings("unchecked")
	public List<TaskInputName> getTaskInputNames(String taskId) {
		return getSqlSession().selectList(getNamespaceQualifiedOperation("getTaskInputNames"), taskId);
	}

	@SuppressWarnings("unchecked")
	public List<String> getTaskInputValues(TaskInputName inputName) {
		// Takes the whole TaskInputName rather than a task ID, so the statement can select by
		// fields of that name object.
		return getSqlSession().selectList(getNamespaceQualifiedOperation("getTaskInputValues"), inputName);
	}

	@SuppressWarnings("unchecked")
	public List<String> getTaskOutputNames(String taskId) {
		return getSqlSession().selectList(getNamespaceQualifiedOperation("getTaskOutputNames"), taskId);
	}

	@SuppressWarnings("unchecked")
	public List<String> getTaskResources(String taskId) {
		return getSqlSession().selectList(getNamespaceQualifiedOperation("getTaskResources"), taskId);
	}


	public void readStarted(String taskID, Date dateTime) throws SASLogException {
		// Intentionally does nothing.
	}

	// Keywords of jobs and tasks, for queries by keyword.

	public int deleteJobKeywordList(final KeywordList keywordList) {
		// Returns the count of rows deleted as MyBatis reports it; a list whose keywords match
		// nothing gives 0.
		return getSqlSession().delete(getNamespaceQualifiedOperation("deleteJobKeywordList"), keywordList);
	}

	public int deleteJobKeywords(String opaqueID) {
		return getSqlSession().delete(getNamespaceQualifiedOperation("deleteJobKeywords"), opaqueID);
	}

	/**
	 * Inserts one row per keyword of the list; an empty list inserts nothing.
	 */
	public int insertJobKeywords(final KeywordList keywordList) {
		return keywordList.getKeywords().isEmpty() ? 0
			: getSqlSession().insert(getNamespaceQualifiedOperation("insertJobKeywords"), keywordList);
	}

	public List<String> getJobKeywords(String opaqueID) {
		return getSqlSession().selectList(getNamespaceQualifiedOperation("getJobKeywords"), opaqueID);
	}

	public int deleteTaskKeywordList(final KeywordList keywordList) {
		return getSqlSession().delete(getNamespaceQualifiedOperation("deleteTaskKeywordList"), keywordList);
	}

	public int deleteTaskKeywords(String opaqueID) {
		return getSqlSession().delete(getNamespaceQualifiedOperation("deleteTaskKeywords"), opaqueID);
	}

	public int insertTaskKeywords(final KeywordList keywordList) {
		// Same guard as insertJobKeywords: 0 is returned and no statement runs when the keywords
		// are empty, and a null KeywordList or a null getKeywords() result throws
		// NullPointerException before any database work.
		return keywordList.getKeywords().isEmpty() ? 0
			: getSqlSession().insert(getNamespaceQualifiedOperation("insertTaskKeywords"), keywordList);
	}

	public List<String> getTaskKeywords(String opaqueID) {
		return getSqlSession().selectList(getNamespaceQualifiedOperation("getTaskKeywords"), opaqueID);
	}

	// The lists of a task's rows, inserted in batches.

	public int insertTaskSASCodeList(TaskSasCodeList list) {
		// Passes the items, not the wrapper, to the inherited bulkUpdate and returns the count it
		// reports; insertTaskSasCodeList above inserts the same kind of list through a single
		// statement instead.
		return bulkUpdate(getNamespaceQualifiedOperation("insertTaskSASCodeList"), list.getItems());
	}

	public int insertTaskInputNames(TaskInputNameList taskInputNames) {
		// Batch counterpart of insertTaskInputNameList, which sends the wrapper to one insert
		// under another statement name; here only the items reach bulkUpdate.
		return bulkUpdate(getNamespaceQualifiedOperation("insertTaskInputNames"), taskInputNames.getItems());
	}

	public int insertTaskInputValues(TaskInputValueList list) {
		return bulkUpdate(getNamespaceQualifiedOperation("insertTaskInputValues"), list.getItems());
	}

	public int insertTaskOutputNames(TaskOutputNameList taskOutputNames) {
		return bulkUpdate(getNamespaceQualifiedOperation("insertTaskOutputNames"), taskOutputNames.getItems());
	}

	public int insertTaskResources(TaskResourceList taskResources) {
		return bulkUpdate(getNamespaceQualifiedOperation("insertTaskResources"), taskResources.getItems());
	}

	public int insertTaskResults(TaskResultList list) {
		return bulkUpdate(getNamespaceQualifiedOperation("insertTaskResults"), list.getItems());
	}

	// Queries of jobs.

	public List<String> getJobIDs() {
		return getSqlSession().selectList(getNamespaceQualifiedOperation("getJobIDs"));
	}

	/**
	 * The IDs of the jobs of the options' execution type and state that carry its keywords (any
	 * of them if the keywords are ORed, else all), oldest first.
	 */
	public List<String> getJobIDsForQueryOptions(JobQueryOptions jobQueryOptions) {
		// The options are first turned into a JobQuery, so the statement sees arrays of types and
		// states plus a match-any flag rather than the options object itself.
		return getSqlSession().selectList(getNamespaceQualifiedOperation("getJobIDsForQueryOptions"),
			newJobQuery(jobQueryOptions));
	}

	/**
	 * The oldest job that matches the options, or null.
	 */
	public Job getJobForQueryOptions(JobQueryOptions jobQueryOptions) {
		// Two statements run: the ID query, then getJob for the ID at index 0. An empty ID list
		// returns null without the second call, and if that job row is gone before getJob runs,
		// selectOne also yields null.
		List<String> jobIDs = getJobIDsForQueryOptions(jobQueryOptions);
		return jobIDs.isEmpty() ? null : getJob(jobIDs.get(0));
	}

	/**
	 * Each filter that is set becomes a one-element array. For example, options with a type of X
	 * and no state give jobExecutionTypes {X} and leave executionStates unset. Keywords and the OR
	 * flag are copied as they are, even when null or false.
	 */
	private static JobQuery newJobQuery(JobQueryOptions jobQueryOptions) {
		JobQuery jobQuery = new JobQuery();
		if (null != jobQueryOptions.getExecutionType()) {
			jobQuery.setJobExecutionTypes(new JobExecutionType[] { jobQueryOptions.getExecutionType() });
		}
		if (null != jobQueryOptions.getExecutionState()) {
			jobQuery.setExecutionStates(new ExecutionState[] { jobQueryOptions.getExecutionState() });
		}
		jobQuery.setKeywords(jobQueryOptions.getKeywords());
		jobQuery.setMatchAnyKeyword(jobQueryOptions.isKeywordsORed());
		return jobQuery;
	}

	public Job getJob(String jobOpaqueID) {
		// selectOne returns null when no row matches and throws if more than one does, so the ID
		// must identify at most one job row.
		return getSqlSession().selectOne(getNamespaceQualifiedOperation("getJob"), jobOpaqueID);
	}

	public List<Task> getTask(String taskOpaqueID) {
		// Returns a list despite the singular name: every row the statement maps for the ID comes
		// back, and the list is empty when none match.
		return getSqlSession().selectList(getNamespaceQualifiedOperation("getTask"), taskOpaqueID);
	}

	// Earlier runs of the tasks of scheduled jobs.

	public void insertTaskHistory(TaskHistory taskHistory) {
		getSqlSession().insert(getNamespaceQualifiedOperation("insertTaskHistory"), taskHistory);
	}

	public void insertTaskHistoryResult(TaskHistoryResult taskHistoryResult) {
		getSqlSession().insert(getNamespaceQualifiedOperation("insertTaskHistoryResult"), taskHistoryResult);
	}

	public int insertTaskHistoryResults(List<TaskHistoryResult> results) {
		// Batch form of insertTaskHistoryResult: the plain list goes straight to bulkUpdate, with
		// no wrapper to unpack, and its reported count is returned.
		return bulkUpdate(getNamespaceQualifiedOperation("insertTaskHistoryResults"), results);
	}

	/**
	 * Deletes the run of the ID, or every run of the task of the ID.
	 */
	public void deleteTaskHistory(String taskOpaqueID) {
		getSqlSession().delete(getNamespaceQualifiedOperation("deleteTaskHistory"), taskOpaqueID);
	}

	/**
	 * Deletes the results of the run of the ID, or of every run of the task of the ID.
	 */
	public void deleteTaskHistoryResults(String taskOpaqueID) {
		getSqlSession().delete(getNamespaceQualifiedOperation("deleteTaskHistoryResults"), taskOpaqueID);
	}

	/**
	 * The runs of the task, oldest first.
	 */
	public List<TaskHistory> getTaskHistory(String taskName) {
		return getSqlSession().selectList(getNamespaceQualifiedOperation("getTaskHistory"), taskName);
	}

	public List<TaskHistoryResult> getTaskHistoryResults(String opaqueID) {
		return getSqlSession().selectList(getNamespaceQualifiedOperation("getTaskHistoryResults"), opaqueID);
	}

	public void insertTaskHistoryLogEntry(TaskLogLineItem taskLogEntry) {
		getSqlSession().insert(getNamespaceQualifiedOperation("insertTaskHistoryLogEntry"), taskLogEntry);
	}

	/**
	 * Deletes the log summary of the run of the ID, or of every run of the task of the ID.
	 */
	public void deleteTaskHistoryLogEntries(String taskOpaqueID) {
		getSqlSession().delete(getNamespaceQualifiedOperation("deleteTaskHistoryLogEntries"), taskOpaqueID);
	}

	public List<TaskLogLineItem> getTaskHistoryLogEntries(String taskOpaqueID) {
		return getSqlSession().selectList(getNamespaceQualifiedOperation("getTaskHistoryLogEntries"), taskOpaqueID);
	}

	/**
	 * The summary of the task's log: its errors, warnings and application messages, with the
	 * counts of its log and listing lines.
	 */
	public SASLogSummary getSASLogSummary(String taskOpaqueID) throws SASLogException {
		// The four lists are created before the loop, so each is non-null even when the task has
		// no summary entries; the loop then adds to them through the getters.
		SASLogSummary summary = new SASLogSummary();
		summary.setTaskID(taskOpaqueID);
		summary.setSASErrors(new LogLineItemList());
		summary.setSASWarnings(new LogLineItemList());
		summary.setApplicationErrors(new LogLineItemList());
		summary.setApplicationMessages(new LogLineItemList());
		// Entries come from the inherited getTaskLogSummaryEntries, and any entry whose type is
		// none of the four is left out of the summary. Example: entries typed SAS_ERROR, APP_MSG,
		// SAS_ERROR, SAS_WARN give two SAS errors, one warning and one application message.
		for (LogLineItem item : getTaskLogSummaryEntries(taskOpaqueID).getItems()) {
			if (LogMessageTypeEnum.SAS_ERROR == item.getMessageType()) {
				summary.getSASErrors().getItems().add(item);
			} else if (LogMessageTypeEnum.SAS_WARN == item.getMessageType()) {
				summary.getSASWarnings().getItems().add(item);
			} else if (LogMessageTypeEnum.APP_ERROR == item.getMessageType()) {
				summary.getApplicationErrors().getItems().add(item);
			} else if (LogMessageTypeEnum.APP_MSG == item.getMessageType()) {
				summary.getApplicationMessages().getItems().add(item);
			}
		}
		// The two line counts come from two further inherited reads made after the entries, so the
		// lists and the counts are fetched at different moments.
		summary.setNumLogLines(getSASLogLineCount(taskOpaqueID));
		summary.setNumListingLines(getSASListingLineCount(taskOpaqueID));
		return summary;
	}

	/**
	 * Does nothing: the lines are in the database as soon as they are inserted.
	 */
	public void readListingCompleted(String taskOpaqueID) {
		// Intentionally does nothing.
	}

	/**
	 * Does nothing: the lines are in the database as soon as they are inserted.
	 */
	public void readLogCompleted(String taskOpaqueID) {
		// Intentionally does nothing.
	}

	/**
	 * The status of the task of the name in the job.
	 *
	 * @throws JobException if the job has no task of the name
	 */
	public TaskStatus getTaskStatus(String jobOpaqueID, String taskId) throws JobException {
		// The statement reads its two parameters by key, so the keys jobId and taskName must match
		// the mapper; the taskId argument is bound as the task's name.
		Map<String, String> parameters = new HashMap<String, String>();
		parameters.put("jobId", jobOpaqueID);
		parameters.put("taskName", taskId);
		Task task = getSqlSession().selectOne(getNamespaceQualifiedOperation("getTaskStatus"), parameters);
		if (null == task) {
			throw new JobException("Task '" + taskId + "' of job " + jobOpaqueID + " was not found.");
		}
		// A null completion code maps to UNAVAILABLE instead of reaching fromValue. The execution
		// state has no such guard, so the stored state must be a value that
		// ExecutionState.fromValue accepts.
		TaskStatus taskStatus = new TaskStatus(task.getId(), task.getName(),
			ExecutionState.fromValue(task.getExecutionState()),
			(null == task.getCompletionCode()) ? CompletionCode.UNAVAILABLE : CompletionCode.fromValue(task.getCompletionCode()));
		// A stored exception message is wrapped in a new JobException, so its stack trace points
		// at this call, not at the failure that produced the message.
		if (null != task.getExceptionMsg()) {
			taskStatus.setException(new JobException(task.getExceptionMsg()));
		}
		// The times and the completed-execution count are copied from the row as stored, with no
		// conversion.
		taskStatus.setSubmittedTime(task.getSubmittedTime());
		taskStatus.setQueuedTime(task.getQueuedTime());
		taskStatus.setStartedTime(task.getStartedTime());
		taskStatus.setCompletedTime(task.getCompletedTime());
		taskStatus.setCompletedExecutions(task.getCompletedExecutions());
		return taskStatus;
	}
}
