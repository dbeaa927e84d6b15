/*
 * Holds one stored run of a task as a serializable bean: the run's own id and its task's id, how
 * it ended, four timestamps, and two child lists of output values and log summary lines. The
 * scalar setters store their arguments as given and the getters return them, null until set. The
 * two list getters instead create an empty list on first read, so callers can add to them
 * directly. Serializing the object also serializes both lists and their elements.
 */
package com.ralnoro.svcs.jobexecution.persistence;

import com.ralnoro.svcs.saslog.client.types.TaskLogLineItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
* An earlier run of a task of a scheduled job, persisted in the datastore: its status, its output
* parameter values and the summary of its log.
*/
public class TaskHistory implements Serializable {
	private static final long serialVersionUID = 1L;

	private String _id;

	private String _taskId;

	private String _completionCode;

	private String _exceptionMsg;

	/**
	 * The four timestamps are independent fields with no ordering check, and the Date objects are
	 * kept by reference, not copied.
	 */
	private Date _submittedTime;

	private Date _queuedTime;

	private Date _startedTime;

	private Date _completedTime;

	private List<TaskHistoryResult> _taskHistoryResults;

	private List<TaskLogLineItem> _summaryLogEntries;

	public void setId(String id) {
		_id = id;
	}

	public String getId() {
		return _id;
	}

	public void setTaskId(String taskId) {
		_taskId = taskId;
	}

	public String getTaskId() {
		return _taskId;
	}

	public void setCompletionCode(String completionCode) {
		_completionCode = completionCode;
	}

	public String getCompletionCode() {
		return _completionCode;
	}

	public void setExceptionMsg(String exceptionMsg) {
		_exceptionMsg = exceptionMsg;
	}

	public String getExceptionMsg() {
		return _exceptionMsg;
	}

	public void setSubmittedTime(Date submittedTime) {
		_submittedTime = submittedTime;
	}

	public Date getSubmittedTime() {
		return _submittedTime;
	}

	public void setQueuedTime(Date queuedTime) {
		_queuedTime = queuedTime;
	}

	public Date getQueuedTime() {
		return _queuedTime;
	}

	public void setStartedTime(Date startedTime) {
		_startedTime = startedTime;
	}

	public Date getStartedTime() {
		return _startedTime;
	}

	public void setCompletedTime(Date completedTime) {
		_completedTime = completedTime;
	}

	public Date getCompletedTime() {
		return _completedTime;
	}

	public void setTaskHistoryResults(List<TaskHistoryResult> taskHistoryResults) {
		_taskHistoryResults = taskHistoryResults;
	}

	/**
	 * A list passed to setTaskHistoryResults is stored as given, so later changes to it show here;
	 * after setTaskHistoryResults(null), the next call here creates and stores a fresh empty list.
	 */
	public List<TaskHistoryResult> getTaskHistoryResults() {
		if (null == _taskHistoryResults)
			_taskHistoryResults = new ArrayList<TaskHistoryResult>();

		return _taskHistoryResults;
	}

	public void setSummaryLogEntries(List<TaskLogLineItem> summaryLogEntries) {
		_summaryLogEntries = summaryLogEntries;
	}

	/**
	 * Same lazy creation as getTaskHistoryResults: the first read stores an empty ArrayList, and
	 * anything added to the returned list stays in this object.
	 */
	public List<TaskLogLineItem> getSummaryLogEntries() {
		if (null == _summaryLogEntries)
			_summaryLogEntries = new ArrayList<TaskLogLineItem>();

		return _summaryLogEntries;
	}
}
