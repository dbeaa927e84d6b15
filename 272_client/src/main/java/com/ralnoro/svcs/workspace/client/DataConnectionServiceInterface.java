/*
 * Declares the remote contract for a database connection service, adding lifecycle, info, query
 * and update operations on top of DatabaseConnectionInterface. The three query variants return a
 * DatasetServiceInterface and are marked @ReturnsStateful, while destroy is marked
 * @DeletesStateful, so a caller gets datasets from a connection and ends the connection through
 * destroy. Every method reports failure as a ResultSetViewingServiceExceptionHolder.
 */
package com.ralnoro.svcs.workspace.client;

import com.ralnoro.framework.annotation.services.DeletesStateful;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.framework.annotation.services.ReturnsStateful;
import com.ralnoro.framework.annotation.services.Stateful;
import com.ralnoro.framework.annotation.services.StatefulObjectFactory;
import com.ralnoro.svcs.resultsetviewing.client.DatabaseConnectionInterface;
import com.ralnoro.svcs.resultsetviewing.client.ResultSetViewingServiceExceptionHolder;
import com.ralnoro.svcs.resultsetviewing.types.ResultSetOptionsType;
import com.ralnoro.svcs.workspace.client.types.DataConnectionServiceInfo;
import com.ralnoro.svcs.workspace.client.types.UpdatableStatementOptionsType;

@Stateful
@StatefulObjectFactory
@Publishable
public interface DataConnectionServiceInterface extends DatabaseConnectionInterface {
	
	@DeletesStateful
	public String destroy() 
		throws ResultSetViewingServiceExceptionHolder;
	
	public DataConnectionServiceInfo getInfo() 
		throws ResultSetViewingServiceExceptionHolder;
	
	// Execute Query methods
	
	@ReturnsStateful
	public DatasetServiceInterface executeQuery(java.lang.String sql) 
		throws ResultSetViewingServiceExceptionHolder;
	
	/**
	 * Same as executeQuery, but also takes UpdatableStatementOptionsType, which adds a Concurrency
	 * value to the base statement options.
	 */
	@ReturnsStateful
	public DatasetServiceInterface executeQueryWithStatementOptions(
			UpdatableStatementOptionsType stmtOptions, java.lang.String sql) 
		throws ResultSetViewingServiceExceptionHolder;
	
	/**
	 * Unlike the two variants above, this one takes no SQL string, only statement options and
	 * result set options.
	 */
	@ReturnsStateful
	public DatasetServiceInterface executeWithResultSetOptions(
			UpdatableStatementOptionsType stmtOptions,
			ResultSetOptionsType results) 
		throws ResultSetViewingServiceExceptionHolder;
	
	// Execute Update methods
	
	public int executeUpdate(java.lang.String sql) 
		throws ResultSetViewingServiceExceptionHolder;
	
	public int executeUpdateWithStatementOptions(
			UpdatableStatementOptionsType stmtOptions, java.lang.String sql) 
		throws ResultSetViewingServiceExceptionHolder;
}
