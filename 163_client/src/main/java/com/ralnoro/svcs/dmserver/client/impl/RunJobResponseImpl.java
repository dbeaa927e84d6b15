package com.ralnoro.svcs.dmserver.client.impl;

import com.ralnoro.svcs.dmserver.client.RunJobResponse;

import java.io.Serializable;

/**
 * Abstract base holding the id and log file path that every run response here inherits.
 */
public abstract class RunJobResponseImpl implements RunJobResponse, Serializable {

	private static final long serialVersionUID = 1L;

	protected String id;
	protected String logFilePath;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLogFilePath() {
		return logFilePath;
	}

	public void setLogFilePath(String logFilePath) {
		this.logFilePath = logFilePath;
	}
}
