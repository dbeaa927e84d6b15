/*
 * Serializable bean tying one output name and its value to a stored task run through a history id;
 * each setter stores its argument unchecked, and each getter returns null until its field is set.
 */
package com.ralnoro.svcs.jobexecution.persistence;

import java.io.Serializable;

/**
 * An output parameter value of an earlier run of a task.
 */
public class TaskHistoryResult implements Serializable {

	private static final long serialVersionUID = 1L;

	private String _historyId;
	private String _outputName;
	private String _outputValue;

	public void setHistoryId(String historyId) {
		_historyId = historyId;
	}

	public String getHistoryId() {
		return _historyId;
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
