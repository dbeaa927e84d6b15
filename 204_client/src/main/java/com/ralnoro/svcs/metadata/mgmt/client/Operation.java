package com.ralnoro.svcs.metadata.mgmt.client;

import com.ralnoro.codepolicy.SASScope;

import java.util.Date;

/**
 * 
 * This is the parent class for all operations in the Metadata Management Web Service. 
 * Concrete operation classes extend it with their own properties.
 * <br><br>
 * 
 */
public abstract class Operation 
{

	/**
	 * Represents the different states of an operation.
	 */
	public enum Status
		{ 
			NOT_STARTED,    // operation has not begun
			ACTIVE,         // operation is running
			SUCCESS,        // operation completed successfully
			ERROR,          // operation completed with error
			FATAL,          // operation encountered a fatal error
			CANCELLED,      // operation was cancelled by caller
			UNKNOWN         // operation status unknown
		}
	
	private String  name;          // Name of this operation
	private String  comment;       // Comment by user for this operation
	/**
	 * The NOT_STARTED default means a freshly built result never reads as finished.
	 */
	private Status  status     = Status.NOT_STARTED;  // the resulting status for this operation
	private Date    started;       // Date/Time that this operation started
	private Date    completed;     // Date/Time that this operation completed
	private String  log;           // Description of operation details
	private boolean warningDetected; // A check listed a warning (but no error)
	
	public String getName() { return name; }
	@SASScope
	public void setName(String nameIn) { name = nameIn; }

	public String getComment() { return comment; }
	@SASScope
	public void setComment(String commentIn) { comment = commentIn; }

	public Status getStatus() { return status; }
	/**
	 * Sets the current status of the operation. If the new status is 'ACTIVE'
	 * then the start time of the operation will be stamped to the current date and
	 * time. If the new status is 'SUCCESS', 'ERROR', 'CANCELLED', or 'FATAL' then
	 * the stop time will be stamped to the current date and time.
	 * 
	 * @param statusIn 
	 * 			The new status of the operation.
	 */
	@SASScope
	public void setStatus(Status statusIn)
	{ 
		// Null is rejected before assignment, so the previous status is kept.
		if( statusIn == null ) {
			throw new IllegalArgumentException( "An operation status must be specified." );
		}
		status = statusIn; 
		
		// Dates come from the clock on every call. Setting ACTIVE twice moves the start time, and
		// setting ACTIVE again does not clear a completed date left from an earlier finish.
		switch( status ) {
		case ACTIVE:
			setStartedDate( new Date() );
			break;
		case SUCCESS:
		case ERROR:
		case CANCELLED:
		case FATAL:
			setCompletedDate( new Date() );
			break;
		// These two leave both dates as they were.
		case NOT_STARTED:
		case UNKNOWN:
			break;
		// Only reached by a Status constant that has no case above. By then, status has already
		// been assigned.
		default:
			throw new IllegalArgumentException( "The operation status is unknown!" );
		}
	}
	
	public Date getStartedDate() { return started; }
	@SASScope
	public void setStartedDate(Date startedIn) { started = startedIn; } 

	public Date getCompletedDate() { return completed; }
	@SASScope
	public void setCompletedDate(Date completedIn) { completed = completedIn; }

	public String getLog() { return log; }
	@SASScope
	public void setLog(String logIn) { log = logIn; }

	public boolean isWarningDetected() { return warningDetected; }
	@SASScope
	public void setWarningDetected(boolean warningDetectedIn) { warningDetected = warningDetectedIn; }
	
}
