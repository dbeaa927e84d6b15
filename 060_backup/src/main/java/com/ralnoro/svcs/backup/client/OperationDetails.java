/*
 * Base state for a backup-service operation such as a recovery: name and type, timing, status,
 * progress, size, configuration, error text and a list of per-source BackupSourceDetails.
 * setStatus drives the timestamps, stamping the start on INPROGRESS and the end on each finished
 * status. Equality and hashing use only name and type, ignoring case, so operations match whatever
 * their status or sources.
 */
package com.ralnoro.svcs.backup.client;

import com.ralnoro.codepolicy.SASScope;
import com.ralnoro.svcs.backup.analyze.model.RuntimeSASEnvironment;
import com.ralnoro.svcs.backup.common.definitions.BackupException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public abstract class OperationDetails implements Serializable{
	

	public String getSlug() {
		return slug;
	}

	@SASScope
	public void setSlug(String slug) {
		this.slug = slug;
	}

	public String getName() {
		return name;
	}

	@SASScope
	public void setName(String name) {
		this.name = name;
	}

	public String getRunBy() {
		return runBy;
	}

	@SASScope
	public void setRunBy(String runBy) {
		this.runBy = runBy;
	}

	public Date getStartTime() {
		return startTime;
	}

	@SASScope
	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public boolean isScheduled() {
		return scheduled;
	}

	@SASScope
	public void setScheduled(boolean scheduled) {
		this.scheduled = scheduled;
	}

	public String getType() {
		return type;
	}

	@SASScope
	public void setType(String type) {
		this.type = type;
	}

	public BackupConfiguration getConfig() {
		return config;
	}

	@SASScope
	public void setConfig(BackupConfiguration config) {
		this.config = config;
	}

	public Date getEndTime() {
		return endTime;
	}

	@SASScope
	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public OperationStatus getStatus() {
		return status;
	}

	@SASScope
	public void setStatus(OperationStatus status) throws BackupException {
		// A null status is stored as FAIL, so it also stamps the end time.
		if (status == null) {
			status = OperationStatus.FAIL;
		}
		this.status = status;
		// Repeated calls restamp the time, e.g. setting INPROGRESS twice moves the start time to
		// the second call.
		switch (status) {
		case INPROGRESS:
			setStartTime(new Date());
			break;
		case SUCCESS:
		case ANALYSIS_WARN:
		case WARN:
		case FAIL:
		case CANCELLED:
		case FATAL:
			setEndTime(new Date());
			break;
		case NOT_STARTED:
		case UNKNOWN:
			break;
		// Reached only by a constant not listed above; it is thrown after the field was already
		// updated, with code 601.
		default:
			throw new BackupException(new IllegalArgumentException(
					"The operation status is unknown!"), 601);

		}

	}

	public String getLogFilePath() {
		return logFilePath;
	}

	@SASScope
	public void setLogFilePath(String logFilePath) {
		this.logFilePath = logFilePath;
	}

	/**
	 * Creates the list on first use, so this never returns null; the list returned is the stored
	 * one, so adding to it changes this operation.
	 */
	public List<BackupSourceDetails> getSourceDetails() {
		if (sourceDetails == null) {
			sourceDetails = new ArrayList<BackupSourceDetails>();
		}
		return sourceDetails;
	}

	@SASScope
	public void setSourceDetails(List<BackupSourceDetails> sourceDetails) {
		this.sourceDetails = sourceDetails;
	}

	public float getPercentComplete() {
		return percentComplete;
	}
	
	@SASScope
	public void setPercentComplete(float percentComplete) {
		this.percentComplete = percentComplete;
	}

	
	public long getSize(){
		return size;
	}
	
	@SASScope
	public void setSize(long size) {
		this.size = size;
	}	
	
	
	public String getComment() {
		return comment;
	}
	
	
	@SASScope
	public void setComment(String comment) {
		this.comment = comment;
	}

	

	private static final long serialVersionUID = 1L;

	private String slug;
	private String name;
	private String runBy;
	private Date startTime;
	private boolean scheduled;
	private String type;
	/**
	 * New operations start as NOT_STARTED; no time is stamped until setStatus is called.
	 */
	private OperationStatus status = OperationStatus.NOT_STARTED;
	private Date endTime;
	String logFilePath;
	private List<BackupSourceDetails> sourceDetails;
	private float percentComplete;
	protected BackupConfiguration config;
	private String comment="";
	/**
	 * Accumulates every message passed to setErrorMessage rather than holding the last one.
	 */
	private StringBuffer errorMessage;
	private RuntimeSASEnvironment runtimeEnvironment;
	private long size;

	public enum OperationStatus {
		NOT_STARTED(6, true, false),
		INPROGRESS(-1, false, false), 
		SUCCESS   (0, false, true), 
		ANALYSIS_WARN(2,true, true), 
		WARN      (4, true, true), 
		FAIL      (8, true, false), 
		CANCELLED (10, true, false),
		FATAL     (12, true, false), 
		UNKNOWN   (99, true,  false);

		private int                intCode; 
		private boolean            canBeRecovered; 
		private boolean			   notificationRequired;

		/**
		 * Arguments are code, notification flag, recoverable flag, in that order; e.g. WARN(4,
		 * true, true) needs a notification and can be recovered, while SUCCESS(0, false, true)
		 * needs none.
		 */
		private OperationStatus(final int intCode, boolean notificationRequired, final boolean canBeRecovered) {
			this.setIntCode(intCode); 
			this.notificationRequired = notificationRequired;
			this.canBeRecovered = canBeRecovered;
		}

		public int getIntCode() {
			return this.intCode; 
		}

		private void setIntCode(final int intCode) {
			this.intCode = intCode; 
		}
		public boolean canBeRecovered() {
			return this.canBeRecovered; 
		}
		public boolean isNotificationRequired() {
			return this.notificationRequired; 
		}
	}

	/**
	 * Gives "Name: X Type: Y", just the part that is set, or Object's default text when both are
	 * null.
	 */
	public String toString() {
		String value = null;

		if (name != null) {
			value = "Name: " + name; 
		}
		if (type != null) {
			value = (value == null ? "" : value + " ") + "Type: " + type; 
		}

		return value == null ? super.toString() : value; 
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof OperationDetails))
			return false; 

		final OperationDetails operation = (OperationDetails)obj; 

		// A null name or type matches only null on the other side; otherwise compared ignoring
		// case, so "Nightly"/"BACKUP" equals "nightly"/"backup".
		if (this != operation) {
			if (!(name == null ? operation.getName() == null : name.equalsIgnoreCase(operation.getName())) ||
					!(type == null ? operation.getType() == null : type.equalsIgnoreCase(operation.getType()))) {
				return false; 
			}
		}

		return true; 
	}

	public int hashCode() {
		int result = 17; 

		// Case is folded so, e.g., "Nightly" and "NIGHTLY" hash alike, matching the
		// case-insensitive equals.
		if (name != null) {
			result = 31 * result + name.toUpperCase(Locale.ROOT).toLowerCase(Locale.ROOT).hashCode(); 
		}
		if (type != null) {
			result = 31 * result + type.toUpperCase(Locale.ROOT).toLowerCase(Locale.ROOT).hashCode(); 
		}

		return result; 
	}

	
	public String getErrorMessage() {
		return (errorMessage == null) ? null : errorMessage.toString();
	}


	/**
	 * Appends rather than replaces, separating with ", ": setting "disk full" then "timeout"
	 * yields "disk full, timeout"; a null argument is appended as the text null.
	 */
	public void setErrorMessage(String errorMessage) {
		if (this.errorMessage == null) {
			this.errorMessage = new StringBuffer();
		}
		if (this.errorMessage.length() != 0) {
			this.errorMessage.append(", ");
		}
		this.errorMessage.append(errorMessage);
	}
	
	/**
	 * Returns the first entry whose config's node equals node and whose source type equals source,
	 * or null. Node equality resolves both host names through InetAddress and throws
	 * RuntimeException for an unknown host; node must not be null.
	 */
	public BackupSourceDetails getBackupSourceDetails(BackupSourceNode node, BackupSourceConfig.BackupSource source){
		List<BackupSourceDetails> backupSourcedetails = getSourceDetails();	
		for (BackupSourceDetails details : backupSourcedetails) {
			if(node.equals(details.getSourceConfig().getBackupSourceNode()) && 
					source.equals(details.getSourceConfig().getSourceType()))
				return details;
		}
		return null;
	}

	public RuntimeSASEnvironment getRuntimeEnvironment() {
		return runtimeEnvironment;
	}

	public void setRuntimeEnvironment(RuntimeSASEnvironment runtimeEnvironment) {
		this.runtimeEnvironment = runtimeEnvironment;
	}

}
