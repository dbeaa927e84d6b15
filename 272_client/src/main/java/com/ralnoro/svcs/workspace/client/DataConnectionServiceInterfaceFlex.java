/*
 * Mirrors DataConnectionServiceInterface method for method, with two differences. Each operation
 * takes a String hashCode as its first argument, and the query variants return a String where the
 * other interface returns a DatasetServiceInterface. None of the stateful annotations appear here,
 * so every call names its target through that leading hashCode string.
 */
package com.ralnoro.svcs.workspace.client;

import com.ralnoro.svcs.resultsetviewing.client.DatabaseConnectionFlexInterface;
import com.ralnoro.svcs.resultsetviewing.client.ResultSetViewingServiceExceptionHolder;
import com.ralnoro.svcs.resultsetviewing.types.ResultSetOptionsType;
import com.ralnoro.svcs.workspace.client.types.DataConnectionServiceInfo;
import com.ralnoro.svcs.workspace.client.types.UpdatableStatementOptionsType;

public interface DataConnectionServiceInterfaceFlex extends DatabaseConnectionFlexInterface{
	public String destroy(String hashCode) 
		throws ResultSetViewingServiceExceptionHolder;
	
	public DataConnectionServiceInfo getInfo(String hashCode) 
		throws ResultSetViewingServiceExceptionHolder;
	
	// Execute Query methods
	
	public String executeQuery(String hashCode, java.lang.String sql) 
		throws ResultSetViewingServiceExceptionHolder;
	
	public String executeQueryWithStatementOptions(String hashCode,
			UpdatableStatementOptionsType stmtOptions, java.lang.String sql) 
		throws ResultSetViewingServiceExceptionHolder;
	
	/**
	 * As in the stateful interface, this variant takes statement options and result set options
	 * but no SQL string.
	 */
	public String executeWithResultSetOptions(String hashCode,
			UpdatableStatementOptionsType stmtOptions,
			ResultSetOptionsType results) 
		throws ResultSetViewingServiceExceptionHolder;
	
	// Execute Update methods
	
	public int executeUpdate(String hashCode, java.lang.String sql) 
		throws ResultSetViewingServiceExceptionHolder;
	
	public int executeUpdateWithStatementOptions(String hashCode,
			UpdatableStatementOptionsType stmtOptions, java.lang.String sql) 
		throws ResultSetViewingServiceExceptionHolder;

}
