/*
 * Serializable bean for one output name and value of a task run, keyed by the task id and a result
 * set name rather than by a history id as TaskHistoryResult is. Setters store their arguments
 * unchecked, and getters return null for any field never set.
 */
package com.ralnoro.svcs.jobexecution.persistence;

import java.io.Serializable;

/**
 * An output parameter value that a run of a task returned.
 */
public class TaskResult implements Serializable {

	private static final long serialVersionUID = 1L;

	private String _taskId;
	private String _resultSetName;
	private String _outputName;
	private String _outputValue;

	public void setTaskId(String taskId) {
		_taskId = taskId;
	}

	public String getTaskId() {
		return _taskId;
	}

	public void setResultSetName(String resultSetName) {
		_resultSetName = resultSetName;
	}

	public String getResultSetName() {
		return _resultSetName;
	}

	public void setOutputName(String outputName) {
		_outputName = outputName;
	}

	public String getOutputName() {
		return _outputName;
	}

	public void setOutputValue(String outputValue) {
		_outputValue = outputValue;
	}

	public String getOutputValue() {
		return _outputValue;
	}

}
