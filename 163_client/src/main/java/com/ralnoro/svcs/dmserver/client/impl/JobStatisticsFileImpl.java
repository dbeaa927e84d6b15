/*
 * Carries a job's statistics file as a serializable value: the file's path and its contents as a
 * byte array.
 */
package com.ralnoro.svcs.dmserver.client.impl;

import com.ralnoro.svcs.dmserver.client.JobStatisticsFile;

import java.io.Serializable;

public class JobStatisticsFileImpl implements JobStatisticsFile, Serializable {

	private static final long serialVersionUID = 1L;

	protected String statisticsFilePath;
	protected byte[] bytes;

	public String getStatisticsFilePath() {
		return statisticsFilePath;
	}

	public void setStatisticsFilePath(String statisticsFilePath) {
		this.statisticsFilePath = statisticsFilePath;
	}

	public byte[] getBytes() {
		return bytes;
	}

	/**
	 * The array is held by reference, so the caller and getBytes share it; the field stays null
	 * until this is called.
	 */
	public void setBytes(byte[] bytes) {
		this.bytes = bytes;
	}
}
