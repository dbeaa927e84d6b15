/*
 * Declares a flat, identifier-keyed counterpart of DatabaseConnectionInterface in which every
 * method takes a connectionId String first to select the connection, with the remaining parameters
 * matching that interface in order and type. Calls that return a stateful ResultSetViewerInterface
 * there return a String here instead, so no stateful viewer object crosses this interface. A
 * caller therefore needs a connection identifier before making any call.
 */
package com.ralnoro.svcs.resultsetviewing.client;

import com.ralnoro.svcs.resultsetviewing.types.DataSourceType;
import com.ralnoro.svcs.resultsetviewing.types.DatabaseMetadataType;
import com.ralnoro.svcs.resultsetviewing.types.IntegerListType;
import com.ralnoro.svcs.resultsetviewing.types.ResultSetOptionsType;
import com.ralnoro.svcs.resultsetviewing.types.StatementOptionsType;
import com.ralnoro.svcs.resultsetviewing.types.StringListType;
import com.ralnoro.svcs.resultsetviewing.types.WarningListType;

import java.math.BigInteger;

/**
 * Methods here keep no state of their own; each call names its connection through connectionId.
 */
public interface DatabaseConnectionFlexInterface 
{
	
	DataSourceType getDataSource(String connectionId);
	
	DatabaseMetadataType getDatabaseMetadata(String connectionId) throws ResultSetViewingServiceExceptionHolder;
	
	/**
	 * The view-by-row and view-by-column flags are held per connectionId and read back through
	 * isViewByRow and isViewByColumn for the same identifier.
	 */
	void setViewByRow(String connectionId, boolean viewByRow);
	
	boolean isViewByRow(String connectionId);
	
	void setViewByColumn(String connectionId, boolean view);
	
	boolean isViewByColumn(String connectionId);
	
	/**
	 * Returns a String where DatabaseConnectionInterface returns a ResultSetViewerInterface, and
	 * each create and metadata method below follows the same rule.
	 */
	String createResultSetViewer(String connectionId, String sql) throws ResultSetViewingServiceExceptionHolder;
	
	String createOfflineResultSetViewer(String connectionId, String sql) throws ResultSetViewingServiceExceptionHolder;
	
	/**
	 * Takes no separate sql argument, unlike the other create methods, so any query must travel
	 * inside the options objects.
	 */
	String createResultSetViewerWithOptions(
			String connectionId,
			StatementOptionsType statementOptions,
			ResultSetOptionsType resultSetOptions
			) throws ResultSetViewingServiceExceptionHolder;
	
	String createResultSetViewerWithStatementOptions(
			String connectionId, 
			StatementOptionsType statementOptions, 
			String sql
			) throws ResultSetViewingServiceExceptionHolder;
	
	WarningListType getWarnings(String connectionId) throws ResultSetViewingServiceExceptionHolder;
	
	void clearWarnings(String connectionId) throws ResultSetViewingServiceExceptionHolder;
	
	String getColumns(
			String connectionId, 
			String catalog, 
			String schemaPattern, 
			String tableNamePattern, 
			String columnNamePattern
			) throws ResultSetViewingServiceExceptionHolder;
	
	/**
	 * Answers with a plain boolean, so no viewer String is produced for this metadata query.
	 */
	boolean supportsConvert(String connectionId, BigInteger fromType, BigInteger toType) throws ResultSetViewingServiceExceptionHolder;
	
	String getBestRowIdentifier(
			String connectionId,
			String catalog, 
			String schema, 
			String table, 
			BigInteger scope, 
			boolean nullable
			) throws ResultSetViewingServiceExceptionHolder;
	
	String getIndexInfo(
			String connectionId, 
			String catalog,
			String schema, 
			String table, 
			boolean unique, 
			boolean approximate
			) throws ResultSetViewingServiceExceptionHolder;
	
	String getPrimaryKeys(String connectionId, String catalog, String schema, String table) throws ResultSetViewingServiceExceptionHolder;
	
	String getTables(
			String connectionId, 
			String catalog, 
			String schemaPattern,
			String tableNamePattern,
			StringListType types
			) throws ResultSetViewingServiceExceptionHolder;
	
	String getUDTs(
			String connectionId, 
			String catalog, 
			String schemaPattern,
			String typeNamePattern,
			IntegerListType types
			) throws ResultSetViewingServiceExceptionHolder;
	
	String storeConnection(String connectionId, BigInteger options) throws ResultSetViewingServiceExceptionHolder;

	void close(String connectionId) throws ResultSetViewingServiceExceptionHolder;
}
