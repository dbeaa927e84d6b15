/*
 * Exposes one backup error entry for JSON and XML, with each getter reading a field of the wrapped
 * BackupErrorEntry on every call. A null entry makes every getter return null, except
 * getStatusCode, which returns 0.
 */
package com.ralnoro.svcs.admin.backup.rest.model;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.ralnoro.svcs.backup.common.definitions.BackupErrorEntry;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@JsonRootName("errorEntry")
@JsonPropertyOrder({ "statusCode", "name", "category", "classification", "dateTimeOfError", "logName", "logFileLocation", "operationType", "originatingTier", "message", "stackTrace" })
@XmlRootElement(name = "errorEntry")
public class BackupErrorEntryData {
	BackupErrorEntry backupErrorEntry;
	
	public BackupErrorEntryData(BackupErrorEntry backupErrorEntry) {
		this.backupErrorEntry = backupErrorEntry;
	}
	
	@XmlElement
	public int getStatusCode() {
		// The JSON "statusCode" comes from the entry's error code.
		return backupErrorEntry == null ? 0 : backupErrorEntry.getErrorCode();
	}
	
	// These property names drop the "error" prefix of the source getters: name, category, message,
	// originatingTier and classification read errorName, errorCategory, errorMessage,
	// errorOriginatingTier and errorClassification.
	@XmlElement
	public String getName() {
		return backupErrorEntry == null ? null : backupErrorEntry.getErrorName();
	}
	
	@XmlElement
	public String getCategory() {
		return backupErrorEntry == null ? null : backupErrorEntry.getErrorCategory();
	}
	
	@XmlElement
	public String getOperationType() {
		return backupErrorEntry == null ? null : backupErrorEntry.getOperationType();
	}
	
	@XmlElement
	public String getDateTimeOfError() {
		return backupErrorEntry == null ? null : backupErrorEntry.getDateTimeOfError();
	}
	
	@XmlElement
	public String getLogName() {
		return backupErrorEntry == null ? null : backupErrorEntry.getLogName();
	}
	
	@XmlElement
	public String getLogFileLocation() {
		return backupErrorEntry == null ? null : backupErrorEntry.getLogFileLocation();
	}
	
	@XmlElement
	public String getMessage() {
		return backupErrorEntry == null ? null : backupErrorEntry.getErrorMessage();
	}
	
	@XmlElement
	public String getStackTrace() {
		return backupErrorEntry == null ? null : backupErrorEntry.getStackTrace();
	}
	
	@XmlElement
	public String getOriginatingTier() {
		return backupErrorEntry == null ? null : backupErrorEntry.getErrorOriginatingTier();
	}
	
	@XmlElement
	public String getClassification() {
		return backupErrorEntry == null ? null : backupErrorEntry.getErrorClassification();
	}
}
