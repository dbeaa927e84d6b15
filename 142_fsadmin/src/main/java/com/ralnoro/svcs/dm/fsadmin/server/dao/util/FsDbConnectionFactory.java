package com.ralnoro.svcs.dm.fsadmin.server.dao.util;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerConnectionException;
import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerExceptionCode;
import com.ralnoro.svcs.dm.fsadmin.client.model.ICatalog;
import com.ralnoro.svcs.dm.fsadmin.client.model.IDataService;
import com.ralnoro.svcs.dm.fsadmin.client.model.IDataSourceName;
import com.ralnoro.svcs.dm.fsadmin.client.model.IFedServerConnection;
import com.ralnoro.svcs.dm.fsadmin.client.model.ISchema;
import com.ralnoro.svcs.dm.fsadmin.client.model.User;
import com.ralnoro.svcs.dm.fsadmin.client.model.values.DriverType;
import com.ralnoro.svcs.dm.fsadmin.client.model.values.DriverTypeValues;
import com.ralnoro.svcs.dm.fsadmin.client.model.values.ServiceType;
import com.ralnoro.svcs.dm.fsadmin.server.dao.IUserLoginsDAO;
import com.ralnoro.svcs.dm.fsadmin.server.dao.values.NativeFedServerConnectionInfo;
import com.ralnoro.svcs.dm.fsadmin.server.util.FsUtils;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.annotation.PostConstruct;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Utility class that handles creation of JDBC connection objects to an SDS
 * server.
 */
public class FsDbConnectionFactory implements IFsDbConnectionFactory
{
    /** The Data Access Object for handling logins. */
    @Autowired
    private IUserLoginsDAO _loginsDAO;

    @Autowired
    private IConnectionStringUtil _connStringUtil;
    
    /**
     * The class name of the SDS Jdbc driver to be used by the application for
     * SDS connectivity. 
     */
    public static final String FED_SERVER_JDBC_DRIVER_CLASS_NAME = "com.ralnoro.tkts.TKTSDriver";

    /** The current injected logger. */
    @Log
    private Logger _logger;

    /**
     * The connection info for the SDS being interacted with.
     */
    private IFedServerConnection _fedServerConn;

    /**
     * Creates a new instance of the {@link FsDbConnectionFactory} class.
     */
    protected FsDbConnectionFactory()
    {
        // Leaves _fedServerConn null. Every method that reads the server, port or logon user from
        // it needs setFedSvrConnection to be called first.
        this(null);
    }

    /**
     * Creates a new instance of the {@link FsDbConnectionFactory} class.
     * 
     * @param fedServerConn The connection info for the SDS being interacted with.
     */
    public FsDbConnectionFactory(IFedServerConnection fedServerConn)
    {
        _fedServerConn = fedServerConn;
    }

    /**
     * Initializes DB drivers.
     *
     * <p>NOTE: This function should be marked {@link javax.annotation.PostConstruct}
     *  or called whenever this object is created.
     */
    @PostConstruct
    public void postConstruct()
    {
        // Initialize the JDBC Driver if necessary.  This is synchronized in
        // the driver initialization class to ensure that the driver
        // gets registered only once.
        JdbcDriverInitializer.init(_logger);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.svcs.dm.fsadmin.server.dao.util.IFsDbConnectionFactory#
     *  getFedSvrConnection()
     */
    @Override
    public IFedServerConnection getFedSvrConnection()
    {
        return _fedServerConn;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.svcs.dm.fsadmin.server.dao.util.IFsDbConnectionFactory#
     *  setFedSvrConnection(IFedServerConnection fedServerConn)
     */
    @Override
    public void setFedSvrConnection(IFedServerConnection fedServerConn)
    {
        _fedServerConn = fedServerConn;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.svcs.dm.fsadmin.server.dao.util.IFsDbConnectionFactory#
     *  createBaseFedSvrProperties()
     */
    @Override
    public Properties createBaseFedSvrProperties()
    {
        Properties info = new Properties();
        // The base properties carry only the syscat connect string, with no URL and no
        // credentials.
        info.setProperty("constring", _connStringUtil.getSyscatConnectString());
        return info;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.svcs.dm.fsadmin.server.dao.util.IFsDbConnectionFactory#
     *  createFSConnProperties(java.lang.String, java.lang.String)
     */
    @Override
    public Properties createFSConnProperties(String userName, String password)
    {
        Properties props = new Properties();
        // Properties rejects null values, so userName and password must both be non-null.
        props.setProperty("userName", userName);
        props.setProperty("password", password);

        // The result holds constring from the base properties plus the two credentials. The keys
        // do not overlap, so putAll replaces nothing.
        Properties info = createBaseFedSvrProperties();
        info.putAll(props);

        return info;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.svcs.dm.fsadmin.server.dao.util.IFsDbConnectionFactory#
     *  createFSConnProperties(java.lang.String, int)
     */
    @Override
    public Properties createFSConnProperties(String serverName, int port)
    {
        String url = _connStringUtil.getFedServerConnectString(serverName, port);
        Properties info = createBaseFedSvrProperties();
        // Adds fsUrl next to the syscat constring; no credentials are set.
        info.setProperty("fsUrl", url);

        return info;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.svcs.dm.fsadmin.server.dao.util.IFsDbConnectionFactory#
     *  getDBConnection(java.util.List, int, java.lang.String, int,
     *  com.ralnoro.svcs.dm.fsadmin.client.model.User, boolean)
     */
    @Override
    public Connection getDBConnection(List<IDataSourceName> dsns, int dialect,
            String hostName, int port, User user, boolean isMonitorConnection)
            throws FedServerConnectionException
    {
        String connectionStr = _connStringUtil.getDBConnectString(dsns,
                isMonitorConnection, dialect);
        Properties info = populateProperties(hostName, port, user,
                connectionStr);

        return getDBConnection(info);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.svcs.dm.fsadmin.server.dao.util.IFsDbConnectionFactory#
     *  getDBConnection(com.ralnoro.svcs.dm.fsadmin.client.model.IDataService,
     *  java.lang.String, java.lang.String,
     *  com.ralnoro.svcs.dm.fsadmin.client.model.values.DriverType)
     */
    @Override
    public Connection getDBConnection(IDataService dataService,
            String schemaName, String catalogName,
            DriverType driverType) throws FedServerConnectionException
    {
        String conStr;
        // A null data service or a Base/SASHDAT type builds the string from the schema and catalog
        // names. Any other type builds it from the data service alone and ignores schemaName and
        // catalogName.
        if ((dataService == null)
                || (ServiceType.isBaseOrSASHDAT(dataService.getItemType())))
        {
            conStr = _connStringUtil.getDBConnectString(schemaName,
                    catalogName, driverType);
        }
        else
        {
            conStr = _connStringUtil.getDBConnectString(dataService, driverType);
        }
        // Credentials and fsUrl come from the stored server connection and its logon user, not
        // from the data service.
        return getDBConnection(populateProperties(conStr));
    }

    /**
     * Gets a connection for the given catalog name.
     * 
     * @param dataService the data service
     * @param catalogName the catalog name for the connection
     * @param driverType the driver to use for the connection
     * @return Connection object for use by the application
     * @throws FedServerConnectionException on connection errors
     */
    public Connection getDBConnection(IDataService dataService,
            String catalogName, DriverType driverType)
            throws FedServerConnectionException
    {
        // no schema name is provided for this connection
        return getDBConnection(populateProperties(
                _connStringUtil.getDBConnectString(null,
                        catalogName, driverType)));
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.svcs.dm.fsadmin.server.dao.util.IFsDbConnectionFactory#
     *  getDBConnection(com.ralnoro.svcs.dm.fsadmin.client.model.User,
     *  java.lang.String, int)
     */
    @Override
    public Connection getDBConnection(User user, String hostName, int port)
            throws FedServerConnectionException
    {
        // A null user is rejected here, before its password array is turned into a String for the
        // properties.
        if (user == null)
        {
            throw (new FedServerConnectionException("User can't be empty."));
        }
        // The result holds constring from the syscat string, the credentials, and then fsUrl for
        // the given host and port.
        Properties info = createFSConnProperties(user.getName(),
                new String(user.getPassword()));
        populateProperties(info, hostName, port);
        return getDBConnection(info);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.svcs.dm.fsadmin.server.dao.util.IFsDbConnectionFactory#
     *  getDBConnection(java.util.Properties, java.lang.String, int)
     */
    @Override
    public Connection getDBConnection(Properties info, String hostName, int port)
            throws FedServerConnectionException
    {
        // Writes fsUrl into the caller's Properties object, replacing any fsUrl already there.
        populateProperties(info, hostName, port);
        return getDBConnection(info);
    }

    /**
     * This method uses the connection information and the list of drivers to
     * try to get a connection.
     * 
     * @param dataService data service
     * @param hostName the hostname
     * @param port the port
     * @param user the user
     * @param driversToTry list of drivers to try
     * @return the connection
     * @throws FedServerConnectionException if connection cannot be created
     */
    public Connection getDBConnection(IDataService dataService,
            String hostName, int port, User user, List<DriverType> driversToTry)
            throws FedServerConnectionException
    {
        FedServerConnectionException lastException = null;

        Connection conn = null;

        // Credentials and fsUrl are set once, from the given user, host and port. Only constring is
        // replaced on each attempt, so one Properties object is reused across all drivers.
        Properties info = populateProperties(hostName, port, user, null);

        // go through the drivers looking for a connection
        // according to the DriverType list in the order given,
        // use the driver(s), and wait until one connection is
        // successful.
        if (driversToTry.size() > 0)
        {
            // Drivers are tried in list order, and the loop stops at the first connection. Earlier
            // failures are kept only as lastException, so only the last one reaches the caller.
            for (DriverType driverToTry : driversToTry)
            {
                _logger.debug(String.format(
                        "getDBConnection: DataService={%s}.  Trying driver={%s}...",
                        dataService.getName(), driverToTry.toString()));

                info.setProperty("constring",
                        _connStringUtil.getDBConnectString(dataService, driverToTry));

                try
                {
                    conn = getDBConnection(info);
                    break;
                }
                catch (FedServerConnectionException ex)
                {
                    lastException = ex;
                    // ignore for now, and try the next driver
                }
            }

        }
        else
        {
            // An empty driver list still makes one attempt, with a connect string built for
            // DriverTypeValues.NONE.
            _logger.debug("Generating connection string for {} "
                    + "with no specified driver.", dataService.getName());

            info.setProperty("constring",
                    _connStringUtil
                            .getDBConnectString(dataService, DriverTypeValues.NONE));

            try
            {
                conn = getDBConnection(info);
            }
            catch (FedServerConnectionException ex)
            {
                lastException = ex;
            }
        }

        // if no connection was made, throw the last exception
        if (conn == null && lastException != null)
        {
            // Every attempt sets either conn or lastException, so the caller gets a connection or
            // the last failure.
            throw lastException;
        }

        return conn;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.svcs.dm.fsadmin.server.dao.util.IFsDbConnectionFactory#
     *  getDBConnection(com.ralnoro.svcs.dm.fsadmin.client.model.IDataSourceName,
     *  java.lang.String, int,
     *  com.ralnoro.svcs.dm.fsadmin.client.model.User, boolean)
     */
    @Override
    public Connection getDBConnection(IDataSourceName dsn, String hostName,
            int port, User user, boolean isMonitorConnection)
            throws FedServerConnectionException
    {
        // Wraps the single DSN in a one-element list and passes -1 on unchanged as the dialect.
        return getDBConnection(FsUtils.toArrayList(dsn), -1, hostName, port,
                user, isMonitorConnection);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.svcs.dm.fsadmin.server.dao.util.IFsDbConnectionFactory#
     *  getDBConnection(com.ralnoro.svcs.dm.fsadmin.client.model.ISchema,
     *  com.ralnoro.svcs.dm.fsadmin.client.model.values.DriverType)
     */
    @Override
    public Connection getDBConnection(ISchema schema, DriverType driverType)
            throws FedServerConnectionException
    {
        return getDBConnection(schema.getDataService(),
                schema.getSchemaName(), schema.getCatalogName(), driverType);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.svcs.dm.fsadmin.server.dao.util
     * .IFsDbConnectionFactory#getDBConnection( com.ralnoro.svcs.dm.fsadmin.client
     *.model.ICatalog,
     *  com.ralnoro.svcs.dm.fsadmin.client.model.values.DriverType)
     */
    @Override
    public Connection getDBConnection(ICatalog catalog, DriverType driverType)
            throws FedServerConnectionException
    {
        return getDBConnection(catalog.getDataService(),
                catalog.getCatalogName(), driverType);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.svcs.dm.fsadmin.server.dao.util.IFsDbConnectionFactory#
     *  getNativeDBConnection(com.ralnoro.svcs.dm.fsadmin.client.model.ISchema,
     *  com.ralnoro.svcs.dm.fsadmin.client.model.values.DriverType)
     */
    @Override
    public NativeFedServerConnectionInfo getNativeDBConnection(ISchema schema,
            DriverType driverType) throws FedServerConnectionException
    {
        return getNativeDBConnection(schema.getDataService(),
                schema.getSchemaName(), schema.getCatalogName(), driverType);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.svcs.dm.fsadmin.server.dao.util
     *  .IFsDbConnectionFactory#getNativeDBConnection(
     *  com.ralnoro.svcs.dm.fsadmin.client.model.IDataService, java.lang.String,
     *  java.lang.String, com.ralnoro.svcs.dm.fsadmin.client.model.values.DriverType)
     */
    @Override
    public NativeFedServerConnectionInfo getNativeDBConnection(
            IDataService dataService, String schemaName, String catalogName,
            DriverType driverType) throws FedServerConnectionException
    {
        Connection conn = getDBConnection(dataService,
                schemaName, catalogName, driverType);
        // Pairs the stored server connection with the data service and the new connection.
        return new NativeFedServerConnectionInfo(
                _fedServerConn, dataService, conn);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.svcs.dm.fsadmin.server.dao.util.IFsDbConnectionFactory#
     *  getDBConnection(com.ralnoro.svcs.dm.fsadmin.client.model.IDataService,
     *  com.ralnoro.svcs.dm.fsadmin.client.model.values.DriverType)
     */
    @Override
    public Connection getDBConnection(IDataService dataService,
            DriverType driverType) throws FedServerConnectionException
    {
        // The logon user is looked up for the stored server connection on every call.
        return getDBConnection(dataService, driverType,
                _loginsDAO.retrieveLogonUser(_fedServerConn));
    }

    /**
     * Creates a connection to an SDS for the DataService based on the database
     * type.
     * 
     * @param dataService database data service to create the sync object for
     * @param driverType the driver to use for the connection
     * @param user the user credentials to use for the logon
     * @return Connection object
     * @throws FedServerConnectionException if the connection could not be
     *         established
     */
    private Connection getDBConnection(IDataService dataService,
            DriverType driverType, User user)
            throws FedServerConnectionException
    {
        List<DriverType> driversToTry = getDriverList(dataService, driverType);

        // Host and port come from the stored server connection, not from the data service.
        Connection retval = getDBConnection(dataService,
                _fedServerConn.getServer(), _fedServerConn.getPort(), user,
                driversToTry);

        return retval;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.svcs.dm.fsadmin.server.dao.util.IFsDbConnectionFactory#
     *  getNativeDBConnection(
     * com.ralnoro.svcs.dm.fsadmin.client.model.IDataService,
     *  com.ralnoro.svcs.dm.fsadmin.client.model.values.DriverType)
     */
    @Override
    public NativeFedServerConnectionInfo getNativeDBConnection(
            IDataService dataService, DriverType driverType)
            throws FedServerConnectionException
    {
        Connection retval = getDBConnection(dataService, driverType);

        return new NativeFedServerConnectionInfo(_fedServerConn, dataService, retval);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.svcs.dm.fsadmin.server.dao.util
     *  .IFsDbConnectionFactory#getDBConnection(com.ralnoro.svcs.dm
     *  .fsadmin.client.model.IDataService)
     */
    @Override
    public Connection getDBConnection(IDataService dataService)
            throws FedServerConnectionException
    {
        // DriverTypeValues.NONE means the data service's own driver list is tried, rather than a
        // single driver.
        return getDBConnection(dataService, DriverTypeValues.NONE);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.svcs.dm.fsadmin.server.dao.util.IFsDbConnectionFactory#
     *  getNativeDBConnection(
     * com.ralnoro.svcs.dm.fsadmin.client.model.IDataService)
     */
    @Override
    public NativeFedServerConnectionInfo getNativeDBConnection(
            IDataService dataService) throws FedServerConnectionException
    {
        return getNativeDBConnection(dataService, DriverTypeValues.NONE);
    }


    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.svcs.dm.fsadmin.server.dao.util.IFsDbConnectionFactory#
     *  getNativeFsConnBySvcType(
     *      com.ralnoro.svcs.dm.fsadmin.client.model.IDataService,
     *      java.lang.String,
     *      java.lang.String)
     */
    @Override
    public NativeFedServerConnectionInfo getNativeFsConnBySvcType(
            IDataService dataService,
            String schemaName,
            String catalogName)
            throws FedServerConnectionException
    {
        NativeFedServerConnectionInfo nativeFsConnection = null;

        // dataService must be non-null here, unlike in the four-argument getDBConnection.
        // Base/SASHDAT types connect by schema and catalog with no forced driver. All other types
        // ignore the names and try the data service's driver list.
        if (ServiceType.isBaseOrSASHDAT(dataService.getItemType()))
        {
            nativeFsConnection = getNativeDBConnection(dataService,
                    schemaName, catalogName, DriverTypeValues.NONE);
        }
        else
        {
            nativeFsConnection = getNativeDBConnection(dataService);
        }

        return nativeFsConnection;
    }

    /**
     * Populates the property object.
     * 
     * @return Properties containing the information for the connect string
     * @throws FedServerConnectionException If the logon user can't be retrieved
     */
    private Properties populateProperties() throws FedServerConnectionException
    {
        return populateProperties(null);
    }

    /**
     * Populates the property object.
     * 
     * @param connString The connection string specific for the DB
     * @return Properties containing the information for the connect string
     * @throws FedServerConnectionException If the logon user can't be retrieved
     */
    private Properties populateProperties(String connString)
            throws FedServerConnectionException
    {
        // Looks up the logon user for the stored server connection. A failed lookup surfaces as
        // FedServerConnectionException.
        return populateProperties(connString,
                _loginsDAO.retrieveLogonUser(_fedServerConn));
    }

    /**
     * Populates the property object with the connection defaults.
     * 
     * @param connString The connection string specific for the DB
     * @param user The current user credentials
     * @return Properties object with the connection defaults set
     * @throws FedServerConnectionException on connection errors
     */
    private Properties populateProperties(String connString, User user)
            throws FedServerConnectionException
    {
        return populateProperties(_fedServerConn.getServer(),
                _fedServerConn.getPort(), user, connString);
    }

    /**
     * Populates the property object.
     * 
     * @param hostName SDS host
     * @param port DB server port
     * @param user the user logging in
     * @param connString the connection string to use to connect to the DB
     * @return Properties containing the information for the connect string
     */
    private Properties populateProperties(String hostName, int port,
            User user, String connString)
    {
        Properties info = new Properties();
        // A null user leaves out the credentials, and a null or empty connString leaves out
        // constring. fsUrl is always set.
        if (user != null)
        {
            info.setProperty("userName", user.getName());
            info.setProperty("password",
                    new String(user.getPassword()));
        }

        if (StringUtils.isNotEmpty(connString))
        {
            info.setProperty("constring", connString);
        }

        /*
         * always add fsUrl
         */
        populateProperties(info, hostName, port);
        return info;
    }

    /**
     * Sets the fsURL property in the passed in property object.
     * 
     * @param info contains the property list
     * @param hostName SDS host
     * @param port DB server port
     */
    private void populateProperties(Properties info, String hostName,
            int port)
    {
        String url = _connStringUtil.getFedServerConnectString(hostName, port);
        info.setProperty("fsUrl", url);
    }

    /**
     * Gets the connection using the property list defined and the specified
     * user for user/password.
     * 
     * @return Connection object for use by the application
     * @param info the properties to use for the connection
     * @throws FedServerConnectionException Exception that something went wrong
     *  in establishing a connection
     */
    private Connection getDBConnection(Properties info)
            throws FedServerConnectionException
    {
        Connection conn = null;
        try
        {
            // The whole Properties object, including userName, password and constring when
            // present, goes to the driver along with the fsUrl value. Every path in this class
            // sets fsUrl before reaching here.
            conn = DriverManager.getConnection(
                    info.getProperty("fsUrl"), info);
            _logger.debug("getDBConnection attempt was successful.");
            return conn;
        }
        catch (SQLException ex)
        {
            _logger.debug("getDBConnection attempt failed.", ex);
            // get the URL from the properties, and pass it as an argument...
            // since it shows us the hostname and server port
            // that were used for the connection.
            throw handleConnectionSQLException(ex, info.getProperty("fsUrl"));
        }
    }

    /**
     * Returns an exception that wraps up an SQL exception that occurred while
     * trying to get an SDS connection.
     * 
     * @param sqlEx The SQL Exception that was raised when trying to create 
     *  a connection to the SDS.  
     * @param fsURL The string containing the URL to connect to
     * @return  The FedServerConnectionException object that wraps up the SQL 
     *  Exception
     */
    private FedServerConnectionException handleConnectionSQLException(SQLException sqlEx, String fsURL)
    {
        FedServerConnectionException resultException = null;

        // This is logged at error for every failed attempt, including each driver the fallback
        // loop tries before one succeeds.
        _logger.error("Connection to Fed Server failed.  Server URL: " + fsURL);

        String msg = sqlEx.getMessage();
        if (msg != null)
        {
            // Classification is by substring of the driver's message text, checked in this order.
            // Text that matches none of these falls to Connection_Other.
            if (msg.indexOf("com.ralnoro.services.connection.InvalidCredentialsException") >= 0)
            {

                resultException = new FedServerConnectionException(fsURL,
                        FedServerExceptionCode.Connection_Unauthorized, sqlEx);
            }
            else if (msg.indexOf("com.ralnoro.services.connection.FatalConnectionFactoryException") >= 0)
            {
                // Within a fatal factory error, the port message is checked before the host
                // message. If neither matches, the result is Connection_Other.
                if (msg.indexOf("No server is available at that port on that machine.") >= 0)
                {

                    resultException = new FedServerConnectionException(fsURL,
                            FedServerExceptionCode.Connection_BadPort, sqlEx);
                }
                else if (msg.indexOf("The machine name is not valid.") >= 0)
                {

                    resultException = new FedServerConnectionException(fsURL,
                            FedServerExceptionCode.Connection_BadHost, sqlEx);
                }
                else
                {
                    resultException = new FedServerConnectionException(fsURL,
                            FedServerExceptionCode.Connection_Other, sqlEx);
                }
            }
            else if (msg.indexOf("DSN \"ADMIN\" not found or user not authorized") >= 0)
            {

                // A missing or unauthorized ADMIN DSN is reported as Connection_Unauthorized, the
                // same code as invalid credentials.
                resultException = new FedServerConnectionException(fsURL,
                        FedServerExceptionCode.Connection_Unauthorized,sqlEx);
            }
            else
            {
                resultException = new FedServerConnectionException(fsURL, FedServerExceptionCode.Connection_Other, sqlEx);
            }
        }
        else
        {
            // A null message cannot be classified, so it maps to Connection_Other.
            resultException = new FedServerConnectionException(fsURL, FedServerExceptionCode.Connection_Other, sqlEx);
        }

        return resultException;
    }

    /**
     * Returns the list of DriverTypes to use for trying to get connections.
     * 
     * @param dataService data service whose drivers are used when no driver is forced
     * @param driverType specific forced driver to use
     * @return driverlist for either a single specified type, or the full list
     */
    private List<DriverType> getDriverList(IDataService dataService, DriverType driverType)
    {

        List<DriverType> driversToTry = null;
        // NONE means no forced driver, so the data service's own list is used, and that list may
        // be empty. Any other value is tried on its own.
        if (driverType == DriverTypeValues.NONE)
        {
            driversToTry = dataService.getDrivers();
        }
        else
        {
            driversToTry = new ArrayList<DriverType>();
            driversToTry.add(driverType);
        }
        return driversToTry;
    }

    /**
     * Initializes JDBC Drivers -- needs to be called one time before using a
     * Connection Factory. JDBC Driver initialization is sync'ed as it relates
     * to per JVM where the connection is being made.
     */
    private static class JdbcDriverInitializer
    {

        /**
         * Mutex object for static initialization.
         */
        private static final Object MUTEX = new Object();

        /**
         * If the drivers may be initialized.
         */
        private static boolean bInit = true;

        /**
         * Initializes the global JDBC drivers.
         *
         * @param logger The logger for logging events
         */
        public static void init(Logger logger)
        {
            // MUTEX and bInit are static, so the driver is loaded and registered at most once per
            // loaded class, however many factories are built.
            synchronized (MUTEX)
            {
                if (bInit)
                {
                    // The flag is cleared before the load is attempted, so a failed load is only
                    // logged once and is never retried while this class stays loaded.
                    bInit = false;
                    try
                    {
                        // First load the driver...
                        Driver drvr = (Driver) Class.forName(
                                FED_SERVER_JDBC_DRIVER_CLASS_NAME).newInstance();

                        // Register the driver...
                        DriverManager.registerDriver(drvr);
                    }
                    catch (Exception ex)
                    {
                        logger.error("error initializing JDBC driver", ex);
                    }
                }
            }
        }
    }
}
