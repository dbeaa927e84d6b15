package com.ralnoro.svcs.dm.businessdata.server.dao;

import com.ralnoro.svcs.dm.businessdata.client.model.QueryResult;

/**
 * Contract for DAOs that lock a resource, keyed by an int ID, for one user at a time; every call
 * returns a QueryResult.
 */
public interface ILockableByIdDAO {
	// Attempt to acquire a lock on the resource specified by id
	public QueryResult lock(int id, String userId);
	// Release the lock on the resource specified by id
	public QueryResult unlock(int id, String userId, boolean adminMode);
	// Get the lock status for the resource specified by id
	public QueryResult getLockStatus(int id);
}
