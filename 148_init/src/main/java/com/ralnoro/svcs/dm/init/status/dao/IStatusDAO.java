package com.ralnoro.svcs.dm.init.status.dao;

import com.ralnoro.svcs.dm.status.IStatusDetails;
import com.ralnoro.svcs.dm.status.Status;

public interface IStatusDAO {

	
	/**
	 * Get the status details for the given service and namespace
	 */
	IStatusDetails getStatusDetails(String serviceName, String namespace);

	/**
	 * Creates the entry for this service and namespace, or updates one already stored.
	 */
	void setStatusDetails(String serviceName, String namespace, IStatusDetails details);

	Status getStatus(String serviceName, String namespace);

}
