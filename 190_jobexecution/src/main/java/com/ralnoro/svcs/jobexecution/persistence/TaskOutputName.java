package com.ralnoro.svcs.jobexecution.persistence;

import java.io.Serializable;

/**
 * The name of an output parameter that a task returns.
 */
public class TaskOutputName implements Serializable {

	private static final long serialVersionUID = 1L;

	private String _taskId;
	private String _name;

	public void setTaskId(String taskId) {
		_taskId = taskId;
	}

	public String getTaskId() {
		return _taskId;
	}

	public void setName(String name) {
		_name = name;
	}

	public String getName() {
		return _name;
	}

}
