/*
 * Holds one stored task of a job: its definition, its last status, and the child data that
 * JobExecutionServicePersistence writes and reads in separate DAO calls (code, parameters,
 * resources, results, log summary and history). Several string setters trim their argument and
 * keep null as null. Collection getters never return null: keywords, input parameters, output
 * names, log summary and history create an empty value in the field when it is unset, while code
 * and resources return a new empty array without storing it. Prompt values are transient, so they
 * do not survive serialization.
 */
package com.ralnoro.svcs.jobexecution.persistence;

import com.ralnoro.prompts.PromptValuesInterface;
import com.ralnoro.svcs.jobexecution.impl.PersistenceUtility;
import com.ralnoro.svcs.saslog.client.types.LogLineItemList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
* This class represents a task of a job persisted in the datastore: its definition, its status,
* and (read on demand) its code, parameters, resources, results, log summary and history.
*/
public class Task implements Serializable {
	private static final long serialVersionUID = 1L;

	private String _id;

	private String _jobId;

	private int _sequenceNumber;

	private String _name;

	private String _desc;

	/**
	 * setKeywords fills this set by splitting a comma-delimited string.
	 */
	private Set<String> _keywords;

	/**
	 * Compared with the stored process type string when the job is rebuilt; any other value gives
	 * a task that runs code lines.
	 */
	private String _type;

	private String _serverContextName;

	private String _storedProcessPath;

	private boolean _isPersistingResultPackage;

	private boolean _isRunAsClientIdentityOnServer;

	private long _maxQueuedTime;

	private long _maxExecutionTime;

	/**
	 * State and completion code are kept as strings; the rebuild turns them into enums with
	 * fromValue.
	 */
	private String _executionState;

	private String _completionCode;

	private String _exceptionMsg;

	private Date _submittedTime;

	private Date _queuedTime;

	/**
	 * A null started time marks a task that never started, and the rebuild then loads no log
	 * summary for it.
	 */
	private Date _startedTime;

	private Date _completedTime;

	private int _completedExecutions;

	/**
	 * One element per code line in order; insertTask stores them numbered from 1.
	 */
	private String[] _sasCode;

	/**
	 * Parameter name to its values; getInputParameters creates an empty LinkedHashMap when this is
	 * unset.
	 */
	private Map<String, String[]> _inputParameters;

	/**
	 * Transient, so it is null again after deserialization.
	 */
	private transient PromptValuesInterface _promptValues;

	private List<String> _outputParameters;

	private String[] _resources;

	private List<TaskResult> _taskResults;

	private LogLineItemList _summaryLogEntries;

	private List<TaskHistory> _taskHistory;

	/**
	 * String setters trim their argument and keep null as null, as the job's do.
	 */
	public void setId(String id) {
		_id = (null == id) ? id : id.trim();
	}

	public String getId() {
		return _id;
	}

	public void setJobId(String jobId) {
		_jobId = (null == jobId) ? jobId : jobId.trim();
	}

	public String getJobId() {
		return _jobId;
	}

	/**
	 * The position of the task in its job.
	 */
	public void setSequenceNumber(int sequenceNumber) {
		_sequenceNumber = sequenceNumber;
	}

	public int getSequenceNumber() {
		return _sequenceNumber;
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
		// Null becomes an empty set, so the field is never null after this call.
		_keywords = (null == keywords) ? new HashSet<String>(0) : keywords;
	}

	public void setKeywords(String keywords) {
		// Splits the string on commas through PersistenceUtility.
		setKeywordsSet(PersistenceUtility.convertDelimitedStringToSet(keywords, ","));
	}

	public Set<String> getKeywordsSet() {
		if (null == _keywords)
			_keywords = new HashSet<String>(0);

		return _keywords;
	}

	public String getKeywords() {
		return PersistenceUtility.convertSetToDelimitedString(getKeywordsSet());
	}

	public void setType(String type) {
		_type = (null == type) ? type : type.trim();
	}

	public String getType() {
		return _type;
	}

	public void setServerContextName(String serverContextName) {
		_serverContextName = (null == serverContextName) ? serverContextName : serverContextName.trim();
	}

	public String getServerContextName() {
		return _serverContextName;
	}

	public void setStoredProcessPath(String storedProcessPath) {
		// Unlike the name and type, the path is stored as given, without trimming.
		_storedProcessPath = storedProcessPath;
	}

	public String getStoredProcessPath() {
		return _storedProcessPath;
	}

	public void setPersistingResultPackage(boolean isPersistingResultPackage) {
		_isPersistingResultPackage = isPersistingResultPackage;
	}

	public boolean isPersistingResultPackage() {
		return _isPersistingResultPackage;
	}

	public void setRunAsClientIdentityOnServer(boolean isRunAsClientIdentityOnServer) {
		_isRunAsClientIdentityOnServer = isRunAsClientIdentityOnServer;
	}

	public boolean isRunAsClientIdentityOnServer() {
		return _isRunAsClientIdentityOnServer;
	}

	public void setMaxQueuedTime(long maxQueuedTime) {
		_maxQueuedTime = maxQueuedTime;
	}

	public long getMaxQueuedTime() {
		return _maxQueuedTime;
	}

	public void setMaxExecutionTime(long maxExecutionTime) {
		_maxExecutionTime = maxExecutionTime;
	}

	public long getMaxExecutionTime() {
		return _maxExecutionTime;
	}

	public void setExecutionState(String executionState) {
		_executionState = (null == executionState) ? executionState : executionState.trim();
	}

	public String getExecutionState() {
		return _executionState;
	}

	public void setCompletionCode(String completionCode) {
		_completionCode = (null == completionCode) ? completionCode : completionCode.trim();
	}

	public String getCompletionCode() {
		return _completionCode;
	}

	public void setExceptionMsg(String exceptionMsg) {
		// Kept as given, without trimming; the rebuild uses it as the text of a new JobException.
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

	public void setCompletedExecutions(int completedExecutions) {
		_completedExecutions = completedExecutions;
	}

	public int getCompletedExecutions() {
		return _completedExecutions;
	}

	public void setSASCode(String[] sasCode) {
		_sasCode = sasCode;
	}

	/**
	 * @return the lines of the task's code; never null
	 */
	public String[] getSASCode() {
		// An unset array gives a new empty array on each call that is not kept, so writes into it
		// are lost.
		return (null == _sasCode) ? new String[0] : _sasCode;
	}

	public void setInputParameters(Map<String, String[]> inputParameters) {
		_inputParameters = inputParameters;
	}

	/**
	 * @return the values of each input parameter, in the order they were set; never null
	 */
	public Map<String, String[]> getInputParameters() {
		if (null == _inputParameters)
			_inputParameters = new LinkedHashMap<String, String[]>();

		return _inputParameters;
	}

	public void setPromptValuesInterface(PromptValuesInterface promptValues) {
		_promptValues = promptValues;
	}

	public PromptValuesInterface getPromptValuesInterface() {
		// May be null; it is passed as is to the rebuilt task.
		return _promptValues;
	}

	public void setOutputParameters(List<String> outputParameters) {
		_outputParameters = outputParameters;
	}

	public List<String> getOutputParameters() {
		if (null == _outputParameters)
			_outputParameters = new ArrayList<String>();

		return _outputParameters;
	}

	public void setResources(String[] resources) {
		_resources = resources;
	}

	/**
	 * @return the resources the task needs; never null
	 */
	public String[] getResources() {
		// As with the code, an unset array gives a new empty array on each call that is not kept.
		return (null == _resources) ? new String[0] : _resources;
	}

	public void setTaskResults(List<TaskResult> taskResults) {
		_taskResults = taskResults;
	}

	public List<TaskResult> getTaskResults() {
		// May be null when never loaded; the rebuild checks for null before reading results.
		return _taskResults;
	}

	public void setSummaryLogEntries(LogLineItemList summaryLogEntries) {
		_summaryLogEntries = summaryLogEntries;
	}

	/**
	 * @return the errors, warnings and application messages of the task's log; never null
	 */
	public LogLineItemList getSummaryLogEntries() {
		if (null == _summaryLogEntries)
			_summaryLogEntries = new LogLineItemList();

		return _summaryLogEntries;
	}

	public void setTaskHistory(List<TaskHistory> taskHistory) {
		_taskHistory = taskHistory;
	}

	/**
	 * @return the task's earlier runs (those of a scheduled job), oldest first; never null
	 */
	public List<TaskHistory> getTaskHistory() {
		if (null == _taskHistory)
			_taskHistory = new ArrayList<TaskHistory>();

		return _taskHistory;
	}
}
