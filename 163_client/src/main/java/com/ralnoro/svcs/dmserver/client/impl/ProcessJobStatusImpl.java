/*
 * Serializable snapshot of one process job's state: where it runs from, who ran it, when it
 * started and ended, its Status, related file paths and a string map of metadata variables. The
 * nested Adapter gives JAXB this concrete class wherever a property is typed as the
 * ProcessJobStatus interface. Object fields stay null until set, and every setter stores the value
 * it is given without copying.
 */
package com.ralnoro.svcs.dmserver.client.impl;

import com.ralnoro.svcs.dmserver.client.ProcessJobStatus;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class ProcessJobStatusImpl implements ProcessJobStatus, Serializable {
	
	private static final long serialVersionUID = 1L;

	/**
	 * JAXB cannot create an interface, so this maps ProcessJobStatus to this class. unmarshal
	 * returns the built object unchanged. marshal casts, so null passes through and any other
	 * implementation throws ClassCastException.
	 */
	public static class Adapter extends XmlAdapter<ProcessJobStatusImpl, ProcessJobStatus> {

		@Override
		public ProcessJobStatus unmarshal(ProcessJobStatusImpl v) throws Exception {
			return v;
		}

		@Override
		public ProcessJobStatusImpl marshal(ProcessJobStatus v) throws Exception {
			return (ProcessJobStatusImpl)v;
		}

	}
	
	protected String jobPath;
	protected String id;
	/**
	 * Date is mutable and the getter returns the stored object, so a caller who changes it changes
	 * this status too.
	 */
	protected Date startDate;
	protected Date endDate;
	/**
	 * Kept separately from statisticsFilePath; nothing here ties the flag to whether that path is
	 * set.
	 */
	protected boolean hasStatisticsFile;
	protected Status status;
	/**
	 * The setter keeps the given map itself, so entries added to it later appear here as well.
	 */
	protected Map<String, String> metadataVariables;
	protected String username;
	protected String logFilePath;
	protected String statisticsFilePath;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}
	
	public String getLogFilePath() {
		return logFilePath;
	}

	public void setLogFilePath(String logFilePath) {
		this.logFilePath = logFilePath;
	}

	public String getStatisticsFilePath() {
		return statisticsFilePath;
	}

	public void setStatisticsFilePath(String statisticsFilePath) {
		this.statisticsFilePath = statisticsFilePath;
	}

	public String getJobPath() {
		return jobPath;
	}

	public void setJobPath(String jobPath) {
		this.jobPath = jobPath;
	}
	
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public boolean isHasStatisticsFile() {
		return hasStatisticsFile;
	}

	public void setHasStatisticsFile(boolean hasStatisticsFile) {
		this.hasStatisticsFile = hasStatisticsFile;
	}

	public Status getStatus() {
		return status;
	}

	public void setStatus(Status status) {
		this.status = status;
	}

	public Map<String, String> getMetadataVariables() {
		return metadataVariables;
	}

	public void setMetadataVariables(Map<String, String> metadataVariables) {
		this.metadataVariables = metadataVariables;
	}

}
