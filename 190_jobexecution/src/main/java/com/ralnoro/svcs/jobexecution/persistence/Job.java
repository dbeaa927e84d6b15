/*
 * Holds one job's persisted state: trimmed descriptive strings, a keyword set, client details,
 * execution state and type, queue and execution time limits for the job and its tasks, lifecycle
 * timestamps, and the job's Task list. The keyword set and task list are created on first use, so
 * their getters never return null. Keywords can be read and written either as a Set or as a
 * delimited string, both backed by the same set. Tasks are found by a linear scan of the list by
 * name or by ID, and the first match is returned.
 */
package com.ralnoro.svcs.jobexecution.persistence;

import com.ralnoro.svcs.jobexecution.impl.PersistenceUtility;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
* This class represents a job persisted in the datastore<br>
* <br>
*/
public class Job implements Serializable{
	private String _id;
	
	private String _name;
	
	private String _desc;
	
	/**
	 * Stays null until setKeywordsSet, setKeywords or getKeywordsSet runs; after that it is never
	 * null, because both the setter and the getter replace null with an empty set.
	 */
	private Set<String> _keywords;
	
	private String _priority;
	
	private String _clientIdentity;
	
	private String _clientPrincipal;
	
	private String _clientDomain;
	
	private String _executionState;
	
	private String _executionType;
	
	private boolean _isReusingConnections;
	
	private long _maxQueuedTime;
	
	private long _maxQueuedTimeForTasks;

	private long _maxExecutionTime;

	private long _maxExecutionTimeForTasks;
	
	private Date _submittedTime;
	
	private Date _queuedTime;
	
	private Date _startedTime ;
	
	private Date _completedTime;
	 
	private int _completedExecutions ;
	

	private int _numHistoryRecordsForScheduledTasks;
	
	private List<Task> _tasks;
	
	private static final long serialVersionUID = 1L;
	

	public void setId(String id) {
		// Like every String setter here, null is stored as is and any other value is trimmed, so "
		// job1 " is stored as "job1" and "   " as the empty string.
		_id = (null == id) ? id : id.trim();
	}

	public String getId() {
		return _id;
	}

	public void setName(String name) {
		_name = (null == name) ? name : name.trim();
	}

	public String getName() {
		return _name;
	}

	public void setDesc(String desc) {
		_desc = (null == desc) ? desc : desc.trim();
	}

	public String getDesc() {
		return _desc;
	}

	public void setKeywordsSet(Set<String> keywords) {
		// The caller's set is stored by reference, not copied, so later changes the caller makes
		// to it show up in this job.
		_keywords = (null == keywords) ? new HashSet<String>(0) : keywords;
	}

	public void setKeywords(String keywords) {
		// Splits the string on "," and sends the result through setKeywordsSet, so a null result
		// from the utility still leaves an empty set rather than null.
		Set<String> keywordsSet = PersistenceUtility.convertDelimitedStringToSet(keywords, ",");
		
		this.setKeywordsSet(keywordsSet);
	}

	public Set<String> getKeywordsSet() {
		if(null == _keywords)
			_keywords = new HashSet<String>(0);

		return _keywords;
	}

	public String getKeywords() {
		String keywords = null;

		// Going through getKeywordsSet rather than the field means a job with no keywords yet
		// converts an empty set instead of passing null.
		Set<String> keywordsSet = getKeywordsSet();

		keywords = PersistenceUtility.convertSetToDelimitedString(keywordsSet);

		return keywords;
	}

	public void setPriority(String priority) {
		_priority = (null == priority) ? priority : priority.trim();
	}

	public String getPriority() {
		return _priority;
	}

	public void setClientIdentity(String clientIdentity) {
		_clientIdentity = (null == clientIdentity) ? clientIdentity : clientIdentity.trim();
	}

	public String getClientIdentity() {
		return _clientIdentity;
	}

	public void setClientPrincipal(String clientPrincipal) {
		_clientPrincipal = (null == clientPrincipal) ? clientPrincipal : clientPrincipal.trim();
	}

	public String getClientPrincipal() {
		return _clientPrincipal;
	}

	public void setClientDomain(String clientDomain) {
		_clientDomain = (null == clientDomain) ? clientDomain : clientDomain.trim();
	}

	public String getClientDomain() {
		return _clientDomain;
	}

	public void setExecutionState(String executionState) {
		_executionState = (null == executionState) ? executionState : executionState.trim();
	}

	public String getExecutionState() {
		return _executionState;
	}
	
	public void setExecutionType(String executionType) {
		_executionType = (executionType == null) ? executionType : executionType.trim();
	}

	public String getExecutionType() {
		return _executionType;
	}
	
	public void setReusingConnections(boolean isReusingConnections){
		_isReusingConnections = isReusingConnections;
	}
	
	public boolean isReusingConnections(){
		return _isReusingConnections;
	}
	
	public void setMaxQueuedTime(long maxQueuedTime) {
		_maxQueuedTime = maxQueuedTime;
	}

	public long getMaxQueuedTime() {
		return _maxQueuedTime;
	}

	public void setMaxQueuedTimeForTasks(long maxQueuedTime) {
		_maxQueuedTimeForTasks = maxQueuedTime;
	}

	public long getMaxQueuedTimeForTasks() {
		return _maxQueuedTimeForTasks;
	}
	public void setMaxExecutionTime(long maxExecutionTime) {
		_maxExecutionTime = maxExecutionTime;
	}

	public long getMaxExecutionTime() {
		return _maxExecutionTime;
	}
	
	public void setMaxExecutionTimeForTasks(long maxExecutionTime) {
		_maxExecutionTimeForTasks = maxExecutionTime;
	}

	public long getMaxExecutionTimeForTasks() {
		return _maxExecutionTimeForTasks;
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

	public void setCompletedExecutions(int completedExecutions) {
		_completedExecutions = completedExecutions;
	}

	public int getCompletedExecutions() {
		return _completedExecutions;
	}

	public void setNumHistoryRecordsForScheduledTasks(
			int numHistoryRecordsForScheduledTasks) {
		_numHistoryRecordsForScheduledTasks = numHistoryRecordsForScheduledTasks;
	}

	public int getNumHistoryRecordsForScheduledTasks() {
		return _numHistoryRecordsForScheduledTasks;
	}

	public void setTasks(List<Task> tasks) {
		// Stored by reference and may be null; getTasks or addTask creates a new empty list the
		// next time it is needed.
		_tasks = tasks;
	}

	public List<Task> getTasks() {
		// The live list is returned, so adding to or removing from it changes this job's tasks
		// directly.
		if(null == _tasks)
			_tasks = new ArrayList<Task>(1);

		return _tasks;
	}

	public void addTask(Task task) {
		// The list is created here too, so adding a task works without calling setTasks or
		// getTasks first.
		if(null == _tasks)
			_tasks = new ArrayList<Task>(5);

		_tasks.add(task);
	}

	public Task getTaskForName(String taskName) {
		Task task = null;

		if(_tasks != null) {
			Iterator iterator = _tasks.iterator();

			while(iterator.hasNext()) {
				Task aTask = (Task)iterator.next();

				// A task whose name is null throws NullPointerException here, while a null
				// taskName simply matches nothing; when names repeat, only the first task in list
				// order is found.
				if(aTask.getName().equals(taskName)) {
					task = aTask;

					break;
				}
			}
		}

		return task;
	}

	public String getTaskIdForName(String taskName) {
		String taskId = null;
		// Returns null both when no task has this name and when the matching task's ID is null.
		Task task = getTaskForName(taskName);
		
		if (null != task) {
			taskId = task.getId();
		}
		
		return taskId;
	}
	
	public Task getTaskForID(String taskID) {
		Task task = null;

		// A null ID returns null without scanning, and because the call is taskID.equals, tasks
		// with a null ID are skipped instead of throwing.
		if(null != taskID && _tasks != null) {
			Iterator iterator = _tasks.iterator();

			while(iterator.hasNext()) {
				Task aTask = (Task)iterator.next();

				if(taskID.equals(aTask.getId())) {
					task = aTask;

					break;
				}
			}
		}

		return task;
	}
	
}
