package com.ralnoro.svcs.dm.fsadmin.server.dao.util;

import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerConnectionException;
import com.ralnoro.svcs.dm.fsadmin.client.model.ICatalog;
import com.ralnoro.svcs.dm.fsadmin.client.model.IDataService;
import com.ralnoro.svcs.dm.fsadmin.client.model.IDataSourceName;
import com.ralnoro.svcs.dm.fsadmin.client.model.IFedServerConnection;
import com.ralnoro.svcs.dm.fsadmin.client.model.ISchema;
import com.ralnoro.svcs.dm.fsadmin.client.model.User;
import com.ralnoro.svcs.dm.fsadmin.client.model.values.DriverType;
import com.ralnoro.svcs.dm.fsadmin.server.dao.values.NativeFedServerConnectionInfo;

import java.sql.Connection;
import java.util.List;
import java.util.Properties;

/**
 * Factory class that handles creation of JDBC connection objects to an SDS
 * server.
 * 
 */
public interface IFsDbConnectionFactory
{
    /**
     * This method is used to obtain the SDS connection information.
     * 
     * @return Returns the SDS connection object.
     */
    IFedServerConnection getFedSvrConnection();

    /**
     * This method is used to set the SDS connection object.
     * 
     * @param fedServerConn The SDS connection information to use when creating
     *          connections.
     */
    void setFedSvrConnection(IFedServerConnection fedServerConn);

    /**
     * Creates a property list to use to connect to Fed Server.
     * 
     * @return Properties object with connection info specified
     */
    Properties createBaseFedSvrProperties();

    /**
     * Creates a property list to use to connect to SDS.
     * 
     * @param userName User name
     * @param password User's password
     * @return Properties object with connection info specified
     */
    Properties createFSConnProperties(String userName, String password);

    /**
     * Creates a property list to use to connect to SDS.
     * 
     * @param serverName the SDS server name
     * @param port SDS server port
     * @return Properties object with connection info specified
     */
    Properties createFSConnProperties(String serverName, int port);

    /**
     * Get a connection to fed server.
     * 
     * @param info Properties to use with connection
     * @param hostName host name
     * @param port the port
     * @return Connection object for use by the application
     * @throws FedServerConnectionException on connection errors
     */
    Connection getDBConnection(Properties info, String hostName, int port)
            throws FedServerConnectionException;

    /**
     * Get a connection to the SDS server.
     * 
     * @param user the current user
     * @param hostName host name
     * @param port the SDS server port
     * @return Connection object for use by the application
     * @throws FedServerConnectionException on connection errors
     */
    Connection getDBConnection(User user, String hostName, int port)
            throws FedServerConnectionException;

    /**
     * Gets the connection using the property list defined. This method builds
     * the connect string from the provided DataSourceName arguments.
     * 
     * @param dsns The dataSourceName to get the connection for
     * @param dialect Produce the connection string in specified SQL dialect
     * @param hostName The fed server host
     * @param port The fed server port
     * @param user the credentials to use for this connection
     * @param isMonitorConnection the flag to indicate whether this is a monitor
     *        connection
     * @return Connection object for use by the application
     * @throws FedServerConnectionException on connection errors
     */
    Connection getDBConnection(List<IDataSourceName> dsns, int dialect,
            String hostName, int port, User user, boolean isMonitorConnection)
            throws FedServerConnectionException;

    /**
     * Gets the connection using the property list defined. This method builds
     * the connect string from the provided DataSourceName.
     * 
     * @param dsn The dataSourceName to get the connection for
     * @param hostName The fed server host
     * @param port The fed server port
     * @param user the credentials to use for this connection
     * @param isMonitorConnection the flag to indicate whether this is a monitor
     *        connection
     * @return Connection object for use by the application
     * @throws FedServerConnectionException on connection errors
     */
    Connection getDBConnection(IDataSourceName dsn, String hostName, int port,
            User user, boolean isMonitorConnection)
            throws FedServerConnectionException;

    /**
     * Get a connection to the SDS server.
     * 
     * @param schema The schema being used
     * @param driverType driverType the driver to use for the connection
     * @return Connection object for use by the application
     * @throws FedServerConnectionException on connection errors
     */
    Connection getDBConnection(ISchema schema, DriverType driverType)
            throws FedServerConnectionException;

    /**
     * Get a connection to the SDS server.
     * 
     * @param catalog The catalog being used
     * @param driverType driverType the driver to use for the connection
     * @return Connection object for use by the application
     * @throws FedServerConnectionException on connection errors
     */
    Connection getDBConnection(ICatalog catalog, DriverType driverType)
            throws FedServerConnectionException;

    /**
     * This method returns a Connection object as part of the
     * NativeFedServerConnectionInfo object.
     * 
     * @param schema The schema to use for the connection.
     * @param driverType driverType the driver to use for the connection.
     * @return Returns the NativeFedServerConnectionInfo object with connection
     *          object.
     * @throws FedServerConnectionException If the Connection object
     *          can't be created.
     */
    NativeFedServerConnectionInfo getNativeDBConnection(ISchema schema,
            DriverType driverType) throws FedServerConnectionException;

    /**
     * This method returns a Connection object as part of the
     * NativeFedServerConnectionInfo object.
     * 
     * @param dataService The data service to use for the connection.
     * @param schemaName  The schema name included in the native connection.
     * @param catalogName The catalog name included in the native connection.
     * @param driverType driverType the driver to use for the connection.
     * @return Returns the NativeFedServerConnectionInfo object with connection
     *          object.
     * @throws FedServerConnectionException If the Connection object
     *          can't be created.
     */
    NativeFedServerConnectionInfo getNativeDBConnection(
            IDataService dataService,
            String schemaName,
            String catalogName,
            DriverType driverType)
            throws FedServerConnectionException;

    /**
     * Creates a connection to an SDS for the DataService based on the database
     * type.
     * 
     * @param ds database data service to create the sync object for
     * @param defaultSchemaName the name of the default schema (written into the
     *        connection string)
     * @param catalogName catalog name for the connection
     * @param driverType driverType the driver to use for the connection
     * @return Connection object
     * @throws FedServerConnectionException if the connection could not be
     *         established
     */
    Connection getDBConnection(IDataService ds, String defaultSchemaName,
            String catalogName, DriverType driverType)
            throws FedServerConnectionException;

    /**
     * Creates a connection to an SDS for the DataService based on the database
     * type.
     * 
     * @param ds database data service to create the sync object for
     * @param driverType driverType the driver to use for the connection
     * @return Connection object
     * @throws FedServerConnectionException if the connection could not be
     *         established
     */
    Connection getDBConnection(IDataService ds, DriverType driverType)
            throws FedServerConnectionException;

    /**
     * Creates a connection to an SDS for the DataService based on the database
     * type.
     * 
     * <p>The returned object holds the Connection along with the connection
     * information.
     * 
     * @param ds database data service to create the sync object for
     * @param driverType driverType the driver to use for the connection
     * @return Connection with information used in the connection information
     * @throws FedServerConnectionException if the connection could not be
     *         established
     */
    NativeFedServerConnectionInfo getNativeDBConnection(IDataService ds,
            DriverType driverType) throws FedServerConnectionException;

    /**
     * Creates a connection to an SDS for the DataService based on the database
     * type.
     * 
     * @param ds database data service to create the sync object for   
     * @return Connection object
     * @throws FedServerConnectionException if the connection could not be
     *         established
     */    
    Connection getDBConnection(IDataService ds)
            throws FedServerConnectionException;

    /**
     * Creates a connection to an SDS for the DataService based on the database
     * type.
     * 
     * <p>The returned object holds the Connection along with the connection
     * information.
     * 
     * @param ds database data service to create the sync object for   
     * @return Connection with information used in the connection information
     * @throws FedServerConnectionException if the connection could not be
     *         established
     */
    NativeFedServerConnectionInfo getNativeDBConnection(IDataService ds)
            throws FedServerConnectionException;

    /**
     * This method is used to obtain a NativeFedServerConnectionInfo based on
     * the data service type.  If the data service type is base
     * or sashdat, then the native connection returned
     * will be based off of the provided schema and catalog
     * names.  For all other data service types, the native
     * connection will be based on the data service itself.
     *
     * @param ds database data service to create the sync object for
     * @param schemaName the name of the schema to use from the provided data service if needed
     * @param catalogName the name of the catalog to use from the provided data service if needed
     * @return NativeFedServerConnectionInfo object with connection information
     * @throws FedServerConnectionException if the connection could not be established
     */
    NativeFedServerConnectionInfo getNativeFsConnBySvcType(
            IDataService ds,
            String schemaName,
            String catalogName)
                    throws FedServerConnectionException;

}
