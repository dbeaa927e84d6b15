/*
 * Declares the persistence operations for operation statuses keyed by request id: create a record,
 * fetch it, delete it, and replace it on update.
 */
package com.ralnoro.svcs.content.lifecycle.status.dao;

import com.ralnoro.svcs.content.lifecycle.client.OperationStatus;

/**
 * Interface to the persistence layer.
 */

public interface TransportStatusDAO {
	public void createTransportStatus(OperationStatus status);

    public OperationStatus getStatus(String requestId);
    
    public void deleteStatus(String requestId);
    
    public void updateStatus(OperationStatus status);
}
