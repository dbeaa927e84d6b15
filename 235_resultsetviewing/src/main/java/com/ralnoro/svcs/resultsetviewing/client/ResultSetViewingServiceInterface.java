/*
 * Declares the contract for obtaining database connections and result-set viewers: every method
 * except acceptsURI is marked @ReturnsStateful and returns an interface object, and every method
 * can throw ResultSetViewingServiceExceptionHolder.
 */
package com.ralnoro.svcs.resultsetviewing.client;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.framework.annotation.services.ReturnsStateful;
import com.ralnoro.framework.annotation.services.StatefulObjectFactory;
import com.ralnoro.svcs.resultsetviewing.types.DataSourcePropertiesType;
import com.ralnoro.svcs.resultsetviewing.types.DataSourceType;

/**
 * The client interface to the Database data set services. 
 * <p>
 * The ResultSetViewingServiceInterface provides a set of methods for accessing the
 * data services exposed by a Database connection
 */
@Publishable
@StatefulObjectFactory
public interface ResultSetViewingServiceInterface 
{
	@ReturnsStateful
	public DatabaseConnectionInterface connect(DataSourceType dataSourceProperties) throws ResultSetViewingServiceExceptionHolder;

	public boolean acceptsURI(java.lang.String uri) throws ResultSetViewingServiceExceptionHolder;

	@ReturnsStateful
	public DatabaseConnectionInterface connectToDefaultServer(DataSourcePropertiesType loginProperties) throws ResultSetViewingServiceExceptionHolder;

	/**
	 * Takes no arguments, so the implementation alone decides which data source is used.
	 */
	@ReturnsStateful
	public DatabaseConnectionInterface connectToDefaultDataSource() throws ResultSetViewingServiceExceptionHolder;

	@ReturnsStateful
	public DatabaseConnectionInterface retrieveConnection(java.lang.String server) throws ResultSetViewingServiceExceptionHolder;

	/**
	 * Unlike retrieveConnection, this takes explicit data-source properties along with the key
	 * string.
	 */
	@ReturnsStateful
	public DatabaseConnectionInterface retrieveConnectionWithProperties(java.lang.String dropBoxKey, DataSourcePropertiesType dataSourceProperties) throws ResultSetViewingServiceExceptionHolder;

	/**
	 * Returns a viewer rather than a connection, looked up by a result-set URI string.
	 */
	@ReturnsStateful
	public ResultSetViewerInterface retrieveResultSetViewer(java.lang.String resultSetURI) throws ResultSetViewingServiceExceptionHolder;
}
