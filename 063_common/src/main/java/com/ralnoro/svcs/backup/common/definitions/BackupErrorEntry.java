/*
 * Holds one reported error with plain getters and setters that check nothing.
 * BackupErrorXmlLogger.getErrorEntry fills it from a BackupException. generateCompleteErrorMessage
 * writes each non-null field except the stack trace into the XML, and builds the display line from
 * name, code, message and log.
 */
package com.ralnoro.svcs.backup.common.definitions;

import java.io.Serializable;

/**
 * One reported error: its code and name, category and classification, the operation and tier it
 * came from, when it happened, the log that tells more, its message and stack trace.
 */
public class BackupErrorEntry implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Either a service ErrorCodes value or a host server return code; the logger names it after
	 * whichever matches, or after its digits when neither does.
	 */
	private int errorCode;
	private String errorName;
	/**
	 * "service" when the code matches ErrorCodes (so the shared 0 and 999 count as service),
	 * otherwise "server".
	 */
	private String errorCategory;
	/**
	 * "warning" for the two server tool warning codes and COMMAND_INTERNAL_WARN_POSTRECOVER,
	 * otherwise "error".
	 */
	private String errorClassification;
	private String operationType;
	/**
	 * Kept as text in the logger's yyyy-MM-dd'T'HH:mm:ssZ pattern.
	 */
	private String dateTimeOfError;
	private String logName;
	/**
	 * The display text shows this location, a slash, then logName, but only when logName is set.
	 */
	private String logFileLocation;
	private String errorMessage;
	/**
	 * The printed trace of the exception; the XML output leaves it out.
	 */
	private String stackTrace;
	private String errorOriginatingTier;

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorName() {
		return errorName;
	}

	public void setErrorName(String errorName) {
		this.errorName = errorName;
	}

	public String getErrorCategory() {
		return errorCategory;
	}

	public void setErrorCategory(String errorCategory) {
		this.errorCategory = errorCategory;
	}

	public String getErrorClassification() {
		return errorClassification;
	}

	public void setErrorClassification(String errorClassification) {
		this.errorClassification = errorClassification;
	}

	public String getOperationType() {
		return operationType;
	}

	public void setOperationType(String operationType) {
		this.operationType = operationType;
	}

	public String getDateTimeOfError() {
		return dateTimeOfError;
	}

	public void setDateTimeOfError(String dateTimeOfError) {
		this.dateTimeOfError = dateTimeOfError;
	}

	public String getLogName() {
		return logName;
	}

	public void setLogName(String logName) {
		this.logName = logName;
	}

	public String getLogFileLocation() {
		return logFileLocation;
	}

	public void setLogFileLocation(String logFileLocation) {
		this.logFileLocation = logFileLocation;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public String getStackTrace() {
		return stackTrace;
	}

	public void setStackTrace(String stackTrace) {
		this.stackTrace = stackTrace;
	}

	public String getErrorOriginatingTier() {
		return errorOriginatingTier;
	}

	public void setErrorOriginatingTier(String errorOriginatingTier) {
		this.errorOriginatingTier = errorOriginatingTier;
	}
}
