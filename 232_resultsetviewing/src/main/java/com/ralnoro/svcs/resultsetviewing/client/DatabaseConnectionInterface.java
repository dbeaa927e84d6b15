package com.ralnoro.svcs.resultsetviewing.client;

import com.ralnoro.framework.annotation.services.DeletesStateful;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.framework.annotation.services.ReturnsStateful;
import com.ralnoro.framework.annotation.services.Stateful;
import com.ralnoro.framework.annotation.services.StatefulObjectFactory;
import com.ralnoro.svcs.resultsetviewing.types.DataSourceType;
import com.ralnoro.svcs.resultsetviewing.types.DatabaseMetadataType;
import com.ralnoro.svcs.resultsetviewing.types.IntegerListType;
import com.ralnoro.svcs.resultsetviewing.types.ResultSetOptionsType;
import com.ralnoro.svcs.resultsetviewing.types.StatementOptionsType;
import com.ralnoro.svcs.resultsetviewing.types.StringListType;
import com.ralnoro.svcs.resultsetviewing.types.WarningListType;

import java.math.BigInteger;

/**
 * The DatabaseConnectionService represents the connection to a specific database and provides access to 
 * all the JDBC APIs that are associated with the Connection object.  It also provide access to the
 * ResultSetViewerService as well as other supporting services.
 *
 */
@Publishable
@StatefulObjectFactory
@Stateful
public interface DatabaseConnectionInterface 
{
	/**
	 * Returns the DataSource that was used to create this connection.
	 * @return the DataSourceType that defines the connection or null if the connection did not define the DataSource
	 */
	DataSourceType 		getDataSource				();

	
	/**
	 * Returns the DatabaseMetaData that is associated with the connection. 
	 * The structure returned is a combination of the information that is
	 * returned from DatabaseMetaData as well as information that is
	 * includes in the Connection.
	 * 
	 * <p>There appears to be nothing that Database MetaData exposes that is 
	 * directly associated with either PassThroughExecution, readers or writers.
	 * At this time, we don't see the need to return Database Metadata on demand.
	 * 
	 * @return the DatabaseMetaDataType that contains a large part of what DatabaseMetaData returns
	 * @see java.sql.DatabaseMetaData
	 * @PublishedAPI
	 */
	DatabaseMetadataType getDatabaseMetadata				() throws ResultSetViewingServiceExceptionHolder;
	
	
	/**
	 * ViewByRow specifies that the default viewing of a result set will be one record at a time
	 * using a vertical display.
	 * 
	 * <p>The default should be to view by row so that this setting does not need any parameters.
	 * @PublishedAPI
	 * @param viewByRow
	 */
	void setViewByRow			(boolean viewByRow);

	/**
	 * Reads back the flag given to setViewByRow. That setter's documentation describes viewing by
	 * row, one record at a time in a vertical display, as the intended default. Row and column
	 * viewing are two separate flags here, and nothing in this interface makes them exclusive, so
	 * both may read true or both false. Callers deciding on a display should read both rather than
	 * infer one from the other.
	 */
	boolean isViewByRow 		();
	
	/**
	 * ViewByColumn specifies that a horizontal display of pages in the ResultSet be used for
	 * views that cache data in pages.
	 * 
	 * <p>The default should be to view by row. So this setting does not need any parameters.
	 * @PublishedAPI
	 * @param viewByColumn
	 */
	void setViewByColumn		(boolean viewByColumn);
	
	
	/**
	 * Reads back the flag given to setViewByColumn, which applies to viewers that cache data in
	 * pages. The setter's documentation also names viewing by row as the default. The create and
	 * metadata calls leave it to the caller to call setViewBy** on the returned viewer, so this
	 * flag alone does not fix how a new viewer displays.
	 */
	boolean isViewByColumn		();
	
	/**
	 * Create a ResultSetViewerService in order to view the ResultSet that the given SQL will return
	 * when executed. The ViewerService be invoked with the setViewBy**() methods
	 * as well as with the setPrefetch*() methods to ensure the desired performance characteristics
	 * for the request at hand.
	 * 
	 * @PublishedAPI
	 * @param sql, the SQL statement to be executed as the return result set is viewed
	 * @return a ResultSetViewerService
	 */
	@ReturnsStateful
	ResultSetViewerInterface createResultSetViewer(String sql) throws ResultSetViewingServiceExceptionHolder;
	
		
	/**
	 * This interface creates a ResultSet that is completely local to the service with any
	 * requests to return rows coming from the local instance.  There should
	 * be no SAP, or other CONN operations as a result of this method being used
	 * with the exception of the initial executation of the SQL statement.
	 * 
	 * @PublishedAPI
	 * @param query
	 */
	@ReturnsStateful
	ResultSetViewerInterface createOfflineResultSetViewer(String query) throws ResultSetViewingServiceExceptionHolder;
	
	/**
	 * Create a ResultSetViewerService in order to view the ResultSet that returned from the execution of
	 * the given SQL statement as defined in the StatementOptionsType.  The ResultSet options
	 * allow the caller to determine how the data that is delivered from the result set will be
	 * managed.  The ViewerService be invoked with the setViewBy**() methods
	 * as well as with the setPrefetch*() methods to ensure the desired performance characteristics.
	 * 
	 * @PublishedAPI
	 * @param statementOptions
	 * @param resultSetOptions
	 */
	@ReturnsStateful
	ResultSetViewerInterface createResultSetViewerWithOptions(
			StatementOptionsType statementOptions, 
			ResultSetOptionsType resultSetOptions
			) throws ResultSetViewingServiceExceptionHolder;
	

	
	/**
	 * Create a ResultSetViewerService in order to view the ResultSet that returned from the execution of
	 * the given SQL statement as defined in the StatementOptionsType.  The ResultSet options
	 * allow the caller to determine how the data that is delivered from the result set will be
	 * managed.  The ViewerService be invoked with the setViewBy**() methods
	 * as well as with the setPrefetch*() methods to ensure the desired performance characteristics.
	 * 
	 * @PublishedAPI
	 * @param statementOptions
	 * @param sql
	 */
	@ReturnsStateful
	ResultSetViewerInterface createResultSetViewerWithStatementOptions(
			StatementOptionsType statementOptions, 
			String sql
			) throws ResultSetViewingServiceExceptionHolder;
	
	
	
	
	/**
	 * Returns the warnings that have occured from the last call to the database.  Some
	 * JDBC drivers return multiple warnings so that this structure can contain multiple
	 * Warnings.
	 * 
	 * <p>In the case of multiple MetaData calls and calls to create multiple ResultSets,
	 * there is no guarantee that the warnings are those that are associated with the
	 * given call.  Each driver must assume the responsibility to determine the source
	 * of the warnings.  That being said, warnings coming from this service should
	 * reflect the last database call.
	 * 
	 * @PublishedAPI
	 */
	WarningListType 	 getWarnings						() throws ResultSetViewingServiceExceptionHolder;
	
	/**
	 * Clears the warnings from the previous database call and prepares the structure
	 * for the next database call.  It should be noted that mulitple calls to the 
	 * database will be an ongoing issue as multiple warnings may be returned.
	 * 
	 * @PublishedAPI
	 */
	void				clearWarnings					() throws ResultSetViewingServiceExceptionHolder;
	
	/**
	 * Forwards the call to the DatabaseMetadata.getColumns() and returns a 
	 * ResultSetViewerService. The caller is responsible to call setViewBy** to
	 * ensure that the view is returned in the correct format.
	 * <p>This method returns a ResultSetViewerService to allow the method to 
	 * provide multiple values in the return dialog with the service.  Although 
	 * caching to the database CAN reduce the multiple calls, some drivers are 
	 * still prone to return large results with subsequent offline calls.
	 * <p>If the value is available without the use of the ResultSetViewerService,
	 * it is available via the 
	 * prefetch'd value.
	 * <p>This method should be called within a transaction.
	 * 
	 * @PublishedAPI
	 * @param catalog
	 * @param schemaPattern
	 * @param tableNamePattern
	 * @param columnNamePattern
	 */
	@ReturnsStateful
	ResultSetViewerInterface 			getColumns					(
			String catalog, 
			String schemaPattern, 
			String tableNamePattern, 
			String columnNamePattern				
			) throws ResultSetViewingServiceExceptionHolder;

	boolean supportsConvert (BigInteger fromType, BigInteger toType) throws ResultSetViewingServiceExceptionHolder;

	
	/**
	 * Forwards the call to the DatabaseMetaData.getBestRowIdentifier() and returns a 
	 * ResultSetViewerService.  
	 * The caller is responsible to call setViewBy** to
	 * ensure that the view is returned in the correct format.
	 * <p>This method returns a ResultSetViewerService to allow the method to 
	 * provide multiple values in the return dialog with the service.  Although 
	 * caching to the database CAN reduce the multiple calls, some drivers are 
	 * still prone to return large results with subsequent offline calls.
	 * <p>If the value is available without the use of the ResultSetViewerService,
	 * it is available via the 
	 * prefetch'd value.
	 * <p>This method should be called within a transaction.
	 * 
	 * @PublishedAPI
	 * @param catalog
	 * @param schema
	 * @param table
	 * @param scope
	 * @param nullable
	 */
	@ReturnsStateful
	ResultSetViewerInterface 			getBestRowIdentifier		(
			String catalog, 
			String schema, 
			String table, 
			BigInteger scope, 
			boolean nullable							
			) throws ResultSetViewingServiceExceptionHolder;
	
	
	/**
	 * Forwards the call to the DatabaseMetaData.getIndexInfo() and returns a 
	 * ResultSetViewerService.  
	 * <p>This method returns a ResultSetViewerService to allow the method to 
	 * provide multiple values in the return dialog with the service.  Although 
	 * caching to the database CAN reduce the multiple calls, some drivers are 
	 * still prone to return large results with subsequent offline calls.
	 * <p>If the value is available without the use of the ResultSetViewerService,
	 * it is available via the 
	 * prefetch'd value.
	 * <p>This method should be called within a transaction.
	 * 
	 * @PublishedAPI
	 * @param catalog
	 * @param schema
	 * @param table
	 * @param unique
	 * @param approximate
	 */
	@ReturnsStateful
	ResultSetViewerInterface			getIndexInfo					(
			String catalog, 
			String schema, 
			String table, 
			boolean unique, 
			boolean approximate						
			) throws ResultSetViewingServiceExceptionHolder;
	
	/**
	 * Forwards the call to the DatabaseMetaData.getPrimaryKeys() and returns a 
	 * ResultSetViewerService.  
	 * <p>This method returns a ResultSetViewerService to allow the method to 
	 * provide multiple values in the return dialog with the service.  Although 
	 * caching to the database CAN reduce the multiple calls, some drivers are 
	 * still prone to return large results with subsequent offline calls.
	 * <p>If the value is available without the use of the ResultSetViewerService,
	 * it is available via the 
	 * prefetch'd value.
	 * <p>This method should be called within a transaction.
	 * 
	 * @PublishedAPI
	 * @param catalog
	 * @param schema
	 * @param table
	 */
	@ReturnsStateful
	ResultSetViewerInterface			getPrimaryKeys					(
			String catalog, 
			String schema, 
			String table									
			) throws ResultSetViewingServiceExceptionHolder;
	
	
	/**
	 * Forwards the call to the DatabaseMetaData.getTables() and returns a 
	 * ResultSetViewerService.  
	 * <p>This method returns a ResultSetViewerService to allow the method to 
	 * provide multiple values in the return dialog with the service.  Although 
	 * caching to the database CAN reduce the multiple calls, some drivers are 
	 * still prone to return large results with subsequent offline calls.
	 * <p>If the value is available without the use of the ResultSetViewerService,
	 * it is available via the 
	 * prefetch'd value.
	 * <p>This method should be called within a transaction.
	 * 
	 * @PublishedAPI
	 * @param catalog
	 * @param schemaPattern
	 * @param tableNamePattern
	 * @param types
	 */
	@ReturnsStateful
	ResultSetViewerInterface			getTables						(
			String catalog, 
			String schemaPattern, 
			String tableNamePattern, 
			StringListType types									
			) throws ResultSetViewingServiceExceptionHolder; 
	
	
	/**
	 * Forwards the call to the DatabaseMetaData.getUDTs() and returns a 
	 * ResultSetViewerService.  
	 * <p>This method returns a ResultSetViewerService to allow the method to 
	 * provide multiple values in the return dialog with the service.  Although 
	 * caching to the database CAN reduce the multiple calls, some drivers are 
	 * still prone to return large results with subsequent offline calls.
	 * <p>If the value is available without the use of the ResultSetViewerService,
	 * it is available via the 
	 * prefetch'd value.
	 * <p>This method should be called within a transaction.
	 * 
	 * @PublishedAPI
	 * @param catalog
	 * @param schemaPattern
	 * @param typeNamePattern
	 * @param types
	 */
	@ReturnsStateful
	ResultSetViewerInterface			getUDTs							(
			String catalog, 
			String schemaPattern, 
			String typeNamePattern, 
			IntegerListType types									
			) throws ResultSetViewingServiceExceptionHolder; 
	
	/**
	 * Stores the current database connection in a self-authenticated token that can be provided to the 
	 * CreateConnectionService in order to create an identical connection.  In many cases, this simply
	 * stores the connection string that was requested to create the connection.  In otherwords,
	 * using the input to the createConnection method will result in the same outcome.
	 * 
	 * @PublishedAPI
	 * @param stringlocation
	 */
	@DeletesStateful
	String 						storeConnection		(BigInteger stringlocation) throws ResultSetViewingServiceExceptionHolder;
	
	
	/**
	 * Close will free up the associated resources that are managed by the service and 
	 * will completely free all disconnect and free any additional resources utilized 
	 * with the GC supplied API.
	 * 
	 * @PublishedAPI
	 */
	@DeletesStateful
	void						close				() throws ResultSetViewingServiceExceptionHolder;
}
