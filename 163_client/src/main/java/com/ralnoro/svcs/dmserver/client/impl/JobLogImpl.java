/*
 * Carries a job's log as a serializable value: the path of its log file and the file's contents as
 * a byte array.
 */
package com.ralnoro.svcs.dmserver.client.impl;

import com.ralnoro.svcs.dmserver.client.JobLog;

import java.io.Serializable;

public class JobLogImpl implements JobLog, Serializable {

	private static final long serialVersionUID = 1L;

	protected String logFilePath;
	protected byte[] bytes;

	public String getLogFilePath() {
		return logFilePath;
	}

	public void setLogFilePath(String logFilePath) {
		this.logFilePath = logFilePath;
	}

	public byte[] getBytes() {
		return bytes;
	}

	/**
	 * Keeps the given array itself, not a copy, so later writes to it show through getBytes.
	 */
	public void setBytes(byte[] bytes) {
		this.bytes = bytes;
	}
}
