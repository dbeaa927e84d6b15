package com.ralnoro.svcs.resultsetviewing.client;

/**
 * The client interface to the Database data set services. 
 * <p>
 * The ResultSetViewingServiceFlexInterface provides a set of methods for accessing the
 * data services exposed by a Database connection. Stateful results are
 * returned as strings.
 */
public interface ResultSetViewingServiceFlexInterface 
{
	/**
	 * Mirrors retrieveResultSetViewer in ResultSetViewingServiceInterface, where a viewer object
	 * is returned; here the same result comes back as a String.
	 */
	public java.lang.String retrieveResultSetViewer(java.lang.String resultSetURI) throws ResultSetViewingServiceExceptionHolder;

	public java.lang.String retrieveConnection(java.lang.String server) throws ResultSetViewingServiceExceptionHolder;

	public java.lang.String connect(com.ralnoro.svcs.resultsetviewing.types.DataSourceType dataSourceProperties) throws ResultSetViewingServiceExceptionHolder;

	/**
	 * Stays boolean, as in ResultSetViewingServiceInterface, where acceptsURI is the one method
	 * not marked ReturnsStateful.
	 */
	public boolean acceptsURI(java.lang.String uri) throws ResultSetViewingServiceExceptionHolder;

	public java.lang.String connectToDefaultServer(com.ralnoro.svcs.resultsetviewing.types.DataSourcePropertiesType loginProperties) throws ResultSetViewingServiceExceptionHolder;

	public java.lang.String connectToDefaultDataSource() throws ResultSetViewingServiceExceptionHolder;
}
