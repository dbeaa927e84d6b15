package com.ralnoro.svcs.jobexecution.persistence;

import java.io.Serializable;

/**
 * The name of an input parameter of a task; its values are kept under its own ID.
 */
public class TaskInputName implements Serializable {

	private static final long serialVersionUID = 1L;

	private String _id;
	private String _taskId;
	private String _name;
	private int _sequenceNumber;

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

	public void setName(String name) {
		_name = name;
	}

	public String getName() {
		return _name;
	}

	public void setSequenceNumber(int sequenceNumber) {
		_sequenceNumber = sequenceNumber;
	}

	public int getSequenceNumber() {
		return _sequenceNumber;
	}

}
