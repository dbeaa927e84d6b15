package com.ralnoro.svcs.content.lifecycle.status.dao;

import java.util.Date;

/**
 * Transfer class to move status database records between the DAO and the caller.
 */

public class TransportSQLStatus {

    /** 
     * @param requestId the requestId to set
     */
    public final void setRequestId(String requestId) {
        this.requestId = requestId;
    }
    
    /**
     * @return the requestId
     */
    public final String getRequestId() {
        return requestId;
    }
    
    /** 
     * @param requestorId the requestorId to set
     */
    public final void setRequestorId(String requestorId) {
        this.requestorId = requestorId;
    }
    
    /**
     * @return the requestorId
     */
    public final String getRequestorId() {
        return requestorId;
    }
    
    /** 
     * @param executionStatus the executionStatus to set
     */
    public final void setExecutionStatus(int executionStatus) {
        // Holds the DAO's integer code for ExecutionState: 0 not started, 1 submitted, 2
        // validating, 3 running, 4 completed, or -1 for any other state.
        this.executionStatus = executionStatus;
    }
    
    /**
     * @return the executionStatus
     */
    public final int getExecutionStatus() {
        return executionStatus;
    }
    
    /** 
     * @param submittedDate the submittedDate to set
     */
    public final void setSubmittedDate(Date submittedDate) {
        // When the source date is null, the DAO stores new Date(0), the epoch, instead.
        this.submittedDate = submittedDate;
    }
    
    /**
     * @return the submittedDate
     */
    public final Date getSubmittedDate() {
        return submittedDate;
    }
    
    /** 
     * @param completedDate the completedDate to set
     */
    public final void setCompletedDate(Date completedDate) {
        this.completedDate = completedDate;
    }
    
    /**
     * @return the completedDate
     */
    public final Date getCompletedDate() {
        return completedDate;
    }
    
    /** 
     * @param completionStatus the completionStatus to set
     */
    public final void setCompletionStatus(int completionStatus) {
        // Holds the DAO's CompletionState code: 0 error, 1 exception, 2 success, 3 unknown, 4
        // warning, or -1 when unmapped. On read, 3, -1 and any other value become UNKNOWN.
        this.completionStatus = completionStatus;
    }
    
    /**
     * @return the completionStatus
     */
    public final int getCompletionStatus() {
        return completionStatus;
    }
    
    /** 
     * @param contentLogId the contentLogId to set
     */
    public final void setContentLogId(String contentLogId) {
        this.contentLogId = contentLogId;
    }
    
    /**
     * @return the contentLogId
     */
    public final String getContentLogId() {
        return contentLogId;
    }
    
    /** 
     * @param packageId the packageId to set
     */
    public final void setPackageId(String packageId) {
        // Only export descriptors fill this; import records keep the empty string the DAO
        // substitutes for null.
        this.packageId = packageId;
    }
    
    /**
     * @return the packageId
     */
    public final String getPackageId() {
        return packageId;
    }
    
    /** 
     * @param warningCount the warningCount to set
     */
    public final void setWarningCount(int warningCount) {
        this.warningCount = warningCount;
    }
    
    /**
     * @return the warningCount
     */
    public final int getWarningCount() {
        return warningCount;
    }
    
    /** 
     * @param errorCount the errorCount to set
     */
    public final void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }
    
    /**
     * @return the errorCount
     */
    public final int getErrorCount() {
        return errorCount;
    }
    
    /** 
     * @param exceptionMessage the exceptionMessage to set
     */
    public final void setExceptionMessage(String exceptionMessage) {
    	// Messages longer than 255 characters are cut to their first 255, so a 300-character
    	// message is stored as 255 characters; null passes through unchanged.
    	if (exceptionMessage != null && exceptionMessage.length() > 255) {
    		exceptionMessage = exceptionMessage.substring(0, 255);
    	}
        this.exceptionMessage = exceptionMessage;
    }
    
    /**
     * @return the exceptionMessage
     */
    public final String getExceptionMessage() {
        return exceptionMessage;
    }
    
    /** 
     * @param statusClass the statusClass to set
     */
    public final void setStatusClass(String statusClass) {
        // Holds the fully qualified class name of the OperationStatus this record came from.
        // Reading back builds an instance from this name and throws if none results.
        this.statusClass = statusClass;
    }
    
    /**
     * @return the statusClass
     */
    public final String getStatusClass() {
        return statusClass;
    }

	// Private Fields

	private String requestId;

	private String requestorId;

	private int executionStatus;

	private Date submittedDate;

	private Date completedDate;

	private int completionStatus;

	private String contentLogId;

	private String packageId;

	private int warningCount;

	private int errorCount;

	private String exceptionMessage;

	private String statusClass;
}
