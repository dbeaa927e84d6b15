package com.ralnoro.svcs.content.lifecycle.status.dao;

/**
 * Transfer class to move status database records between the DAO and the caller.
 */

public class TransportTypeSQLStatus {

    /** 
     * @param requestId the requestId to set
     */
    public final void setRequestId(String requestId) {
        // Joins this row to the main status record with the same request identifier.
        this.requestId = requestId;
    }
    
    /**
     * @return the requestId
     */
    public final String getRequestId() {
        return requestId;
    }
    
    /** 
     * @param type the type to set
     */
    public final void setType(long type) {
        this.type = type;
    }
    
    /**
     * @return the type
     */
    public final long getType() {
        return type;
    }
    
    /** 
     * @param status the status to set
     */
    public final void setStatus(int status) {
        this.status = status;
    }
    
    /**
     * @return the status
     */
    public final int getStatus() {
        return status;
    }

	// Private Fields

	private String requestId;

	/**
	 * Holds the key from OperationStatus.getTypeStatuses for this entry.
	 */
	private long type;

	/**
	 * Holds the executionStateToInt code for this type: 0 to 4, or -1.
	 */
	private int status;

}
