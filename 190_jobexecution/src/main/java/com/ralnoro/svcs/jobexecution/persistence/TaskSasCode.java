/*
 * Serializable bean for one line of a task's program: the task id, the line's position and its
 * text, each stored as given.
 */
package com.ralnoro.svcs.jobexecution.persistence;

import java.io.Serializable;

/**
 * A line of the code of a task, persisted in the datastore.
 */
public class TaskSasCode implements Serializable {

	private static final long serialVersionUID = 1L;

	private String _taskId;
	/**
	 * Defaults to 0 until set; nothing here checks that numbers are unique or contiguous.
	 */
	private int _lineNumber;
	private String _line;

	public void setTaskId(String taskId) {
		_taskId = taskId;
	}

	public String getTaskId() {
		return _taskId;
	}

	public void setLineNumber(int lineNumber) {
		_lineNumber = lineNumber;
	}

	public int getLineNumber() {
		return _lineNumber;
	}

	public void setLine(String line) {
		_line = line;
	}

	public String getLine() {
		return _line;
	}

}
