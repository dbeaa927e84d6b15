package com.ralnoro.svcs.dm.fsadmin.server.dao.util;

import com.ralnoro.dm.services.session.spi.model.User;
import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerConnectionException;
import com.ralnoro.svcs.dm.fsadmin.client.model.ICatalog;
import com.ralnoro.svcs.dm.fsadmin.client.model.IDataService;
import com.ralnoro.svcs.dm.fsadmin.client.model.IDataSourceName;
import com.ralnoro.svcs.dm.fsadmin.client.model.IFedServerConnection;
import com.ralnoro.svcs.dm.fsadmin.client.model.ISchema;
import com.ralnoro.svcs.dm.fsadmin.client.model.values.DriverType;
import com.ralnoro.svcs.dm.fsadmin.server.dao.values.NativeFedServerConnectionInfo;

import java.sql.Connection;
import java.util.List;
import java.util.Properties;

/**
 * Service responsible for retrieving a database connection object.
 */
public interface IFsDbConnectionFactory
{

    /**
     * Gets the fed svr connection.
     *
     * @return the fed svr connection
     */
    public IFedServerConnection getFedSvrConnection();

    /**
     * Sets the fed svr connection.
     *
     * @param fedServerConn the new fed svr connection
     */
    public void setFedSvrConnection(IFedServerConnection fedServerConn);

    /**
     * Creates the base fed svr properties.  These are properties that apply for every connection type executed against.
     *
     * @return the properties
     */
    public Properties createBaseFedSvrProperties();

    /**
     * METHOD: CREATEFSCONNPROPERTIES
     * 
     * CREATES A PROPERTIES OBJECT AND POPULATES IT WITH THE USERNAME AND THE PASSWORD.
     *
     * @param userName - user's login name
     * @param password - user password
     * @return Properties - returns properties
     */
    public Properties createFSConnProperties(String userName, String password);

    /**
     * METHOD: CREATEFSCONNPROPERTIES
     * 
     * CREATES A PROPERTIES OBJECT AND POPULATES IT WITH THE SERVER NAME AND LISTENING PORT.
     *
     * @param fsServerName - Name of the server
     * @param fsPort - Listening Port
     * @return Properties - returns properties
     */
    public Properties createFSConnProperties(String fsServerName, int fsPort);

    /**
     * Gets the database connection.
     *
     * @param info the info
     * @param fsServerName the fs server name
     * @param fsServerPort the fs server port
     * @return the dB connection
     * @throws FedServerConnectionException the fed server connection exception
     */
    public Connection getDBConnection(Properties info, String fsServerName, int fsServerPort)
            throws FedServerConnectionException;

    /**
     * Gets the database connection.
     *
     * @param user the user
     * @param fsServerName the fs server name
     * @param fsServerPort the fs server port
     * @return the dB connection
     * @throws FedServerConnectionException the fed server connection exception
     */
    public Connection getDBConnection(User user, String fsServerName, int fsServerPort)
            throws FedServerConnectionException;

    /**
     * Gets the database connection.
     *
     * @param dsns - list of IDataSourceName's
     * @param dialect - the dialect to use for the connection
     * @param fsServerName - server name
     * @param fsServerPort - server listening port
     * @param user - {@link User} the user to create the connection under
     * @param isMonitorConnection - is monitor connection?
     * @return - a matching connection
     * @throws FedServerConnectionException - possible exception
     */
    public Connection getDBConnection(List<IDataSourceName> dsns, int dialect, String fsServerName, int fsServerPort,
            User user, boolean isMonitorConnection) throws FedServerConnectionException;

    /**
     * Gets the database connection.
     *
     * @param dsn - {@link IDataSourceName} the name of the connection to use
     * @param fsServerPort - server listening port
     * @param fsServerName - server name
     * @param isMonitorConnection - is monitor connection?
     * @param user - {@link User} the user to create the connection under
     * @return - a matching connection
     * @throws FedServerConnectionException the fed server connection exception
     */
    public Connection getDBConnection(IDataSourceName dsn, String fsServerName, int fsServerPort, User user,
            boolean isMonitorConnection) throws FedServerConnectionException;

    /**
     * Creates a native DB connection. This is a "native" connection as opposed to the connection that is used
     * by the LiveAdmin-Svrs RL Adapter. This is the native connection to the actual database
     * 
     * @param schema - {@link ISchema} representing the schema to get the connection for.
     * @param driverType - {@link DriverType} to use to create the connection. To have it use the 'None' pass {@link DriverTypeValues.NONE} here.
     * @return - a connection to the database in question.
     * @throws FedServerConnectionException - relates specifically and exclusively to fed server.
     */
    public Connection getDBConnection(ISchema schema, DriverType driverType) throws FedServerConnectionException;

    /**
     * Creates a native DB connection to the specified catalog. This is a "native" connection as opposed to the connection that is used
     * by the LiveAdmin-Svrs RL Adapter. This is the native connection to the actual database
     * 
     * @param catalog - {@link ICatalog} representing the catalog to gets the connection for.
     * @param driverType - {@link DriverType} to use to create the connection. To have it use the 'None' pass {@link DriverTypeValues.NONE} here.
     * @return - a connection to the database in question.
     * @throws FedServerConnectionException - relates specifically and exclusively to fed server.
     */
    public Connection getDBConnection(ICatalog catalog, DriverType driverType) throws FedServerConnectionException;

    /**
     * Gets a wrapped native connection. This wrapped connection includes the Fed Server connection 
     * that created the native connection, as well as the data service that was used to create the connection
     * to the database.
     * 
     * @param schema - {@link ISchema} representing the schema to get the connection for.
     * @param driverType - {@link DriverType} to use to create the connection. To have it use the 'None' pass {@link DriverTypeValues.NONE} here.
     * @return - a wrapped connection to the database in question, with other useful metadata.
     * @throws FedServerConnectionException - typically indicates an underlying connection error.
     */
    public NativeFedServerConnectionInfo getNativeDBConnection(ISchema schema, DriverType driverType)
            throws FedServerConnectionException;

    /**
     * Gets a wrapped native connection. This wrapped connection includes the Fed Server connection 
     * that created the native connection, as well as the data service that was used to create the connection
     * to the database.
     * 
     * @param dataService - {@link IDataService} of the connection
     * @param schemaName - {@link String} representing the name of the schema to find the connection for
     * @param catalogName - {@link String} representing the name of the catalog to find the connection for
     * @param driverType - {@link DriverType} to use to create the connection. To have it use the 'None' pass {@link DriverTypeValues.NONE} here.
     * @return - a wrapped connection to the database in question, with other useful metadata.
     * @throws FedServerConnectionException - typically indicates an underlying connection error.
     */
    public NativeFedServerConnectionInfo getNativeDBConnection(IDataService dataService, String schemaName,
            String catalogName, DriverType driverType) throws FedServerConnectionException;

    /**
     * Creates a native DB connection. This is a "native" connection as opposed to the connection that is used
     * by the LiveAdmin-Svrs RL Adapter. This is the native connection to the actual database
     * 
     * @param dataService - {@link IDataService} of the connection
     * @param schemaName - {@link String} representing the name of the schema to find the connection for}
     * @param catalogName - {@link String} representing the name of the catalog to find the connection for}
     * @param driverType - {@link DriverType} to use to create the connection. To have it use the 'None' pass {@link DriverTypeValues.NONE} here.
     * @return - a connection to the database in question.
     * @throws FedServerConnectionException - relates specifically and exclusively to fed server.
     */
    public Connection getDBConnection(IDataService dataService, String schemaName, String catalogName,
            DriverType driverType) throws FedServerConnectionException;

    /**
     * Determines the IOM DataServer info associated with this connection;
     * using this information generates a JDBC Connection using Fed Server, and then wraps that connection 
     * along with Fed Server information and other model metadata, into a NativeFedServerConnectionInfo 
     * object, in order that things such as the driver type can easily be retrieved from the resulting conn.
     * 
     * @param dataService - the data service that contains the connection information
     * @param driverType - the type of driver connection you want to create
     * @return - a wrapped connection to the underlying database
     * @throws FedServerConnectionException - exception at the connectivity level
     */
    public NativeFedServerConnectionInfo getNativeDBConnection(IDataService dataService, DriverType driverType)
            throws FedServerConnectionException;

    /**
     * Determines the IOM DataServer info associated with this connection and
     * using this information generates a JDBC Connection using Fed Server.
     * 
     * @param dataService - the data service that contains the connection information
     * @param driverType - the type of driver connection you want to create
     * @return - a connection to the underlying database
     * @throws FedServerConnectionException - exception at the connectivity level
     */
    public Connection getDBConnection(IDataService dataService, DriverType driverType)
            throws FedServerConnectionException;

    /**
     * This is a very low level hook into the system that only takes the data service as a parameter;
     * it is rarely used unless there are no schemas or catalogs that correspond to a particular data service.
     * In most cases, the connection you're looking for will be resolvable via the other overloads of getDBConnection in {@link IFsDbConnectionFactory}.
     * 
     * @param dataService - {@link IDataService} representing the data service to connect to.
     * @return {@link Connection} representing the DB connection to the data service passed here.
     * @throws FedServerConnectionException - general error regarding the the connectivity to a data source.
     */
    public Connection getDBConnection(IDataService dataService) throws FedServerConnectionException;

    /**
     * This is a very low level hook into the system that only takes the data service as a parameter;
     * it is rarely used unless there are no schemas or catalogs that correspond to a particular data service.
     * In most cases, the connection you're looking for will be resolvable via the other overloads of getDBConnection in {@link IFsDbConnectionFactory}.
     * 
     * IMPORTANT: IF THE DATA SERVICE IS NOT AVAILABLE FROM FS, THE RESULTING CONNECTION WILL FAIL.
     * 
     * @param dataService - {@link IDataService} representing the data service to connect to.
     * @return {@link NativeFedServerConnectionInfo} representing the DB connection to the data service passed here,
     *                                              wrapped in a more useful object that includes the originating parameters of the connection.
     * @throws FedServerConnectionException - general error regarding the the connectivity to a data source.
     */
    public NativeFedServerConnectionInfo getNativeDBConnection(IDataService dataService)
            throws FedServerConnectionException;

    /**
     * METHOD: GETNATIVEFSCONNBYSVCTYPE
     * 
     * Gets a wrapped native connection, resolved by schema and catalog name or by the data service
     * depending on the type of the data service.
     *
     * @param i_DataService - Data Service
     * @param schemaName - Schema Name
     * @param catalogName - Catalog Name
     * @return NativeFedServerConnectionInfo - connectivity info
     * @throws FedServerConnectionException - fed server
     */
    public NativeFedServerConnectionInfo getNativeFsConnBySvcType(IDataService i_DataService, String schemaName,
            String catalogName) throws FedServerConnectionException;

}
