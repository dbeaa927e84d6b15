package com.ralnoro.svcs.dm.fsadmin.server.dao.util;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.dm.services.session.spi.model.User;
import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerConnectionException;
import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerExceptionCode;
import com.ralnoro.svcs.dm.fsadmin.client.model.ICatalog;
import com.ralnoro.svcs.dm.fsadmin.client.model.IDataService;
import com.ralnoro.svcs.dm.fsadmin.client.model.IDataSourceName;
import com.ralnoro.svcs.dm.fsadmin.client.model.IFedServerConnection;
import com.ralnoro.svcs.dm.fsadmin.client.model.ISchema;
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
 * Service responsible for retrieving a database connection object.  Holds the DAO for user logins.
 */
public class FsDbConnectionFactory implements IFsDbConnectionFactory
{

    //==============================================
    // FIELDS
    //==============================================

    @Autowired
    private IUserLoginsDAO _loginsDAO;

    @Autowired
    private IConnectionStringUtil _connStringUtil;

    /** The _logger. */
    @Log
    private Logger _logger;

    /** The _fed server conn. */
    private IFedServerConnection _fedServerConn;

    //==============================================
    // CTOR(s)
    //==============================================

    /**
     * Instantiates a new fs db connection factory without a federation server connection.
     */
    protected FsDbConnectionFactory()
    {
        // Leaves the server connection null. It must be set through setFedSvrConnection before
        // using any overload that takes the host, port or logon user from it, because those
        // overloads dereference it.
        this(null);
    }

    /**
     * Instantiates a new fs db connection factory.
     *
     * @param fedServerConn - Federation server connection
     */
    public FsDbConnectionFactory(IFedServerConnection fedServerConn)
    {
        _fedServerConn = fedServerConn;
    }

    /**
     * Initialize the JDBC Driver.
     */
    @PostConstruct
    public void postConstruct()
    {
        // Runs after injection so that the logger field is set. Every instance calls this, but
        // only the first call in the class loader does the driver registration.
        JdbcDriverInitializer.init(_logger);
    }

    /* (non-Javadoc)
     * @see com.ralnoro.svcs.dm.fsadmin.server.dao.util.IFsDbConnectionFactory#getFedSvrConnection()
     */
    @Override
    public IFedServerConnection getFedSvrConnection()
    {
        return _fedServerConn;
    }

    /* (non-Javadoc)
     * @see com.ralnoro.svcs.dm.fsadmin.server.dao.util.IFsDbConnectionFactory#setFedSvrConnection(com.ralnoro.svcs.dm.fsadmin.client.model.IFedServerConnection)
     */
    @Override
    public void setFedSvrConnection(IFedServerConnection fedServerConn)
    {
        _fedServerConn = fedServerConn;
    }

    /* (non-Javadoc)
     * @see com.ralnoro.svcs.dm.fsadmin.server.dao.util.IFsDbConnectionFactory#createBaseFedSvrProperties()
     */
    @Override
    public Properties createBaseFedSvrProperties()
    {
        Properties info = new Properties();
        // The base set carries only the syscat connect string under "constring". Later steps may
        // overwrite that key with a data-service-specific string.
        info.setProperty("constring", _connStringUtil.getSyscatConnectString());
        return info;
    }

    /**
     * METHOD: CREATEFSCONNPROPERTIES
     * 
     * CREATES A PROPERTIES OBJECT AND POPULATES IT WITH THE USERNAME AND THE PASSWORD.
     *
     * @param userName - user's login name
     * @param password - user password
     * @return Properties
     */
    @Override
    public Properties createFSConnProperties(String userName, String password)
    {
        //THE PROPERTIES THAT ARE DIFFERENT FOR EVERY USER
        Properties props = new Properties();
        // Properties extends Hashtable, so a null user name or password throws
        // NullPointerException here.
        props.setProperty("userName", userName);
        props.setProperty("password", password);

        //APPEND THE PROPERTIES THAT ARE SAME FOR EVERY USER
        Properties info = createBaseFedSvrProperties();
        // The user keys are copied over the base set. The base set holds only "constring", so
        // nothing is overwritten.
        info.putAll(props);
        return info;
    }

    /* (non-Javadoc)
     * @see com.ralnoro.svcs.dm.fsadmin.server.dao.util.IFsDbConnectionFactory#createFSConnProperties(java.lang.String, int)
     */
    @Override
    public Properties createFSConnProperties(String serverName, int port)
    {
        // create connection string to use to connect to db
        String url = _connStringUtil.getFedServerConnectString(serverName, port);

        //THE PROPERTIES THE REMAIN THE SAME FOR ALL USERS
        Properties info = createBaseFedSvrProperties();
        // Unlike the other property builders, this one sets no credentials, so the caller must add
        // them before connecting.
        info.setProperty("fsUrl", url);
        return info;

    }

    /* (non-Javadoc)
     * @see com.ralnoro.svcs.dm.fsadmin.server.dao.util.IFsDbConnectionFactory#getDBConnection(java.util.List, int, java.lang.String, int, com.ralnoro.dm.services.session.spi.model.User, boolean)
     */
    @Override
    public Connection getDBConnection(List<IDataSourceName> dsns, int dialect, String hostName, int port, User user,
            boolean isMonitorConnection) throws FedServerConnectionException
    {
        String connectionStr = _connStringUtil.getDBConnectString(dsns, isMonitorConnection, dialect);
        Properties info = populateProperties(hostName, port, user, connectionStr);
        return getDBConnection(info);
    }

    /* (non-Javadoc)
     * @see com.ralnoro.svcs.dm.fsadmin.server.dao.util.IFsDbConnectionFactory#getDBConnection(com.ralnoro.svcs.dm.fsadmin.client.model.IDataService, java.lang.String, java.lang.String, com.ralnoro.svcs.dm.fsadmin.client.model.values.DriverType)
     */
    @Override
    public Connection getDBConnection(IDataService dataService, String schemaName, String catalogName,
            DriverType driverType) throws FedServerConnectionException
    {
        String conStr;
        // A null data service, or one of the Base/SASHDAT type, is resolved by schema and catalog
        // name rather than by the data service itself.
        if (dataService == null || ServiceType.isBaseOrSASHDAT(dataService.getItemType()))
        {
            conStr = _connStringUtil.getDBConnectString(schemaName, catalogName, driverType);
        }
        else
        {
            conStr = _connStringUtil.getDBConnectString(dataService, driverType);
        }

        return getDBConnection(populateProperties(conStr));
    }

    /**
     * Gets a connection resolved by catalog name only; the data service is not used.
     */
    public Connection getDBConnection(IDataService dataService, String catalogName, DriverType driverType)
            throws FedServerConnectionException
    {
        // The data service argument is not used. The connect string is built from the catalog name
        // alone, with a null schema name.
        return getDBConnection(populateProperties(_connStringUtil.getDBConnectString(null, catalogName, driverType)));
    }

    /* (non-Javadoc)
     * @see com.ralnoro.svcs.dm.fsadmin.server.dao.util.IFsDbConnectionFactory#getDBConnection(com.ralnoro.dm.services.session.spi.model.User, java.lang.String, int)
     */
    @Override
    public Connection getDBConnection(User user, String hostName, int port) throws FedServerConnectionException
    {
        if (user == null)
        {
            // Checked up front because the next line reads the name and password from the user.
            throw new FedServerConnectionException("User can't be empty.");
        }

        // create properties
        Properties info = createFSConnProperties(user.getName(), user.getPassword());
        populateProperties(info, hostName, port);

        return getDBConnection(info);
    }

    /* (non-Javadoc)
     * @see com.ralnoro.svcs.dm.fsadmin.server.dao.util.IFsDbConnectionFactory#getDBConnection(java.util.Properties, java.lang.String, int)
     */
    @Override
    public Connection getDBConnection(Properties info, String hostName, int port) throws FedServerConnectionException
    {
        // set properties
        populateProperties(info, hostName, port);

        // get connection
        return getDBConnection(info);

    }

    /**
     * Tries each driver in turn and returns the first connection that succeeds.
     */
    public Connection getDBConnection(IDataService dataService, String hostName, int port, User user,
            List<DriverType> driversToTry) throws FedServerConnectionException
    {
        // in the case where no drivers are provided the last conn exception will be the result of the first attempt
        // where multiple drivers are provided the last conn exception will be for the last attempt
        FedServerConnectionException lastException = null;
        Connection conn = null;

        //set up the props once, then only override the constring for each driver
        Properties info = populateProperties(hostName, port, user, null);
        // With an empty list there is exactly one attempt, using DriverTypeValues.NONE. The list
        // itself must be non-null, and dataService must be non-null for the debug logging.
        if (driversToTry.size() > 0)
        {
            for (DriverType driverToTry : driversToTry)
            {
                _logger.debug(String.format("getDBConnection: DataService={%s}.  Trying driver={%s}...", dataService.getName(),
                        driverToTry.toString()));

                //put the constring into the props and attempt to connect
                info.setProperty("constring", _connStringUtil.getDBConnectString(dataService, driverToTry));

                try
                {
                    conn = getDBConnection(info);
                    // The first driver that connects wins, and any later drivers in the list are
                    // never tried. Exceptions saved from earlier failed drivers are dropped.
                    break;
                }
                catch (FedServerConnectionException ex)
                {
                    // upon a failure we will simply save the exception and move on to
                    // the next driver
                    lastException = ex;
                }
            }
        }
        else
        {
            _logger.debug("Generating connection string for {} with no specified driver.", dataService.getName());
            info.setProperty("constring", _connStringUtil.getDBConnectString(dataService, DriverTypeValues.NONE));

            //there are no member of the driversToTry list so attempt a connection on the data service constring
            try
            {
                conn = getDBConnection(info);
            }
            catch (FedServerConnectionException ex)
            {
                // if this attempt fails, save the exception
                lastException = ex;
            }

        }

        // if we didn't get a connection after all that, and we have an exception, throw it.
        if (conn == null)
        {
            // Only the exception from the last failed driver is rethrown. For example, with
            // drivers A and B both failing, B's exception reaches the caller and A's is lost.
            if (lastException != null)
            {
                throw lastException;
            }
        }

        // return the connection.
        return conn;
    }

    /* (non-Javadoc)
     * @see com.ralnoro.svcs.dm.fsadmin.server.dao.util.IFsDbConnectionFactory#getDBConnection(com.ralnoro.svcs.dm.fsadmin.client.model.IDataSourceName, java.lang.String, int, com.ralnoro.dm.services.session.spi.model.User, boolean)
     */
    @Override
    public Connection getDBConnection(IDataSourceName dsn, String hostName, int port, User user, boolean isMonitorConnection)
            throws FedServerConnectionException
    {
        // Wraps the single dsn in a list and delegates with a dialect of -1.
        return getDBConnection(FsUtils.toArrayList(dsn), -1, hostName, port, user, isMonitorConnection);
    }

    /* (non-Javadoc)
     * @see com.ralnoro.svcs.dm.fsadmin.server.dao.util.IFsDbConnectionFactory#getDBConnection(com.ralnoro.svcs.dm.fsadmin.client.model.ISchema, com.ralnoro.svcs.dm.fsadmin.client.model.values.DriverType)
     */
    @Override
    public Connection getDBConnection(ISchema schema, DriverType driverType) throws FedServerConnectionException
    {
        // The schema must be non-null. Its data service may be null, which selects the
        // schema/catalog path.
        return getDBConnection(schema.getDataService(), schema.getSchemaName(), schema.getCatalogName(), driverType);
    }

    /* (non-Javadoc)
     * @see com.ralnoro.svcs.dm.fsadmin.server.dao.util.IFsDbConnectionFactory#getDBConnection(com.ralnoro.svcs.dm.fsadmin.client.model.ICatalog, com.ralnoro.svcs.dm.fsadmin.client.model.values.DriverType)
     */
    @Override
    public Connection getDBConnection(ICatalog catalog, DriverType driverType) throws FedServerConnectionException
    {
        return getDBConnection(catalog.getDataService(), catalog.getCatalogName(), driverType);
    }

    /* (non-Javadoc)
     * @see com.ralnoro.svcs.dm.fsadmin.server.dao.util.IFsDbConnectionFactory#getNativeDBConnection(com.ralnoro.svcs.dm.fsadmin.client.model.ISchema, com.ralnoro.svcs.dm.fsadmin.client.model.values.DriverType)
     */
    @Override
    public NativeFedServerConnectionInfo getNativeDBConnection(ISchema schema, DriverType driverType)
            throws FedServerConnectionException
    {
        return getNativeDBConnection(schema.getDataService(), schema.getSchemaName(), schema.getCatalogName(), driverType);
    }

    /* (non-Javadoc)
     * @see com.ralnoro.svcs.dm.fsadmin.server.dao.util.IFsDbConnectionFactory#getNativeDBConnection(com.ralnoro.svcs.dm.fsadmin.client.model.IDataService, java.lang.String, java.lang.String, com.ralnoro.svcs.dm.fsadmin.client.model.values.DriverType)
     */
    @Override
    public NativeFedServerConnectionInfo getNativeDBConnection(IDataService dataService, String schemaName,
            String catalogName, DriverType driverType) throws FedServerConnectionException
    {

        Connection conn = getDBConnection(dataService, schemaName, catalogName, driverType);
        // The wrapper is built only after the connection succeeds. A failure propagates as the
        // exception and no wrapper is returned.
        return new NativeFedServerConnectionInfo(_fedServerConn, dataService, conn);
    }

    /* (non-Javadoc)
     * @see com.ralnoro.svcs.dm.fsadmin.server.dao.util.IFsDbConnectionFactory#getDBConnection(com.ralnoro.svcs.dm.fsadmin.client.model.IDataService, com.ralnoro.svcs.dm.fsadmin.client.model.values.DriverType)
     */
    @Override
    public Connection getDBConnection(IDataService dataService, DriverType driverType)
            throws FedServerConnectionException
    {
        // The logon user is looked up from the logins DAO for the current server connection on
        // every call.
        return getDBConnection(dataService, driverType, _loginsDAO.retrieveLogonUser(_fedServerConn));
    }

    /** Utility method for getDBConnection */
    private Connection getDBConnection(IDataService dataService, DriverType driverType, User user)
            throws FedServerConnectionException
    {
        // get the drivers list once per invocation
        List<DriverType> driversToTry = getDriverList(dataService, driverType);

        // The host and port always come from the bound server connection, never from the data
        // service.
        Connection retval = getDBConnection(dataService, _fedServerConn.getServer(), _fedServerConn.getPort(), user,
                driversToTry);
        return retval;
    }

    /* (non-Javadoc)
     * @see com.ralnoro.svcs.dm.fsadmin.server.dao.util.IFsDbConnectionFactory#getNativeDBConnection(com.ralnoro.svcs.dm.fsadmin.client.model.IDataService, com.ralnoro.svcs.dm.fsadmin.client.model.values.DriverType)
     */
    @Override
    public NativeFedServerConnectionInfo getNativeDBConnection(IDataService dataService, DriverType driverType)
            throws FedServerConnectionException
    {
        Connection retval = getDBConnection(dataService, driverType);
        return new NativeFedServerConnectionInfo(_fedServerConn, dataService, retval);
    }

    /* (non-Javadoc)
     * @see com.ralnoro.svcs.dm.fsadmin.server.dao.util.IFsDbConnectionFactory#getDBConnection(com.ralnoro.svcs.dm.fsadmin.client.model.IDataService)
     */
    @Override
    public Connection getDBConnection(IDataService dataService) throws FedServerConnectionException
    {
        return getDBConnection(dataService, DriverTypeValues.NONE);
    }

    /* (non-Javadoc)
     * @see com.ralnoro.svcs.dm.fsadmin.server.dao.util.IFsDbConnectionFactory#getNativeDBConnection(com.ralnoro.svcs.dm.fsadmin.client.model.IDataService)
     */
    @Override
    public NativeFedServerConnectionInfo getNativeDBConnection(IDataService dataService)
            throws FedServerConnectionException
    {
        return getNativeDBConnection(dataService, DriverTypeValues.NONE);
    }

    /* (non-Javadoc)
     * @see com.ralnoro.svcs.dm.fsadmin.server.dao.util.IFsDbConnectionFactory#getNativeFsConnBySvcType(com.ralnoro.svcs.dm.fsadmin.client.model.IDataService, java.lang.String, java.lang.String)
     */
    @Override
    public NativeFedServerConnectionInfo getNativeFsConnBySvcType(IDataService dataService, String schemaName,
            String catalogName) throws FedServerConnectionException
    {
        NativeFedServerConnectionInfo nativeFsConnection = null;
        // Unlike the four-argument getDBConnection, this method needs a non-null data service
        // because it reads the item type first.
        if (ServiceType.isBaseOrSASHDAT(dataService.getItemType()))
        {
            nativeFsConnection = getNativeDBConnection(dataService, schemaName, catalogName, DriverTypeValues.NONE);
        }
        else
        {
            nativeFsConnection = getNativeDBConnection(dataService);
        }
        return nativeFsConnection;
    }

    private Properties populateProperties() throws FedServerConnectionException
    {
        return populateProperties(null);
    }

    private Properties populateProperties(String connString) throws FedServerConnectionException
    {
        // grab what's required to make the connection
        return populateProperties(connString, _loginsDAO.retrieveLogonUser(_fedServerConn));
    }

    private Properties populateProperties(String connString, User user) throws FedServerConnectionException
    {
        return populateProperties(_fedServerConn.getServer(), _fedServerConn.getPort(), user, connString);
    }

    private Properties populateProperties(String hostName, int port, User user, String connString)
    {
        Properties info = new Properties();
        // A null user leaves both credential keys unset, so the driver receives no user name or
        // password.
        if (user != null)
        {
            info.setProperty("userName", user.getName());
            info.setProperty("password", user.getPassword());
        }

        // A null or empty string leaves "constring" unset rather than storing an empty value.
        if (StringUtils.isNotEmpty(connString))
        {
            info.setProperty("constring", connString);
        }

        // fsUrl is always set, whatever the user or connect string. The low-level connect call
        // reads it as the JDBC URL.
        populateProperties(info, hostName, port);

        return info;
    }

    /** Utility method to populate properties */
    private void populateProperties(Properties info, String hostName, int port)
    {
        // create connection string to use to connect to db
        String url = _connStringUtil.getFedServerConnectString(hostName, port);
        info.setProperty("fsUrl", url);
    }

    /** Utility method to get DB Connection */
    private Connection getDBConnection(Properties info) throws FedServerConnectionException
    {
        Connection conn = null;

        // Get a connection from the driver manager based on the
        // connection URl, username and password
        try
        {
            // DriverManager picks the registered driver that accepts fsUrl. The whole Properties
            // object, including the credentials and constring, goes to that driver.
            conn = DriverManager.getConnection(info.getProperty("fsUrl"), info);
            _logger.debug("getDBConnection attempt was successful.");
            return conn;
        }
        catch (SQLException ex)
        {
            _logger.debug("getDBConnection attempt failed.", ex);
            // Always throws a translated FedServerConnectionException. Only the URL is passed
            // along, never the credentials.
            throw handleConnectionSQLException(ex, info.getProperty("fsUrl"));
        }
    }

    /**
     * METHOD: HANDLECONNECTIONSQLEXCEPTION
     * 
     * Maps the SQL exception message text to a {@link FedServerExceptionCode}. Messages that are not recognized
     * are reported as {@link FedServerExceptionCode#Connection_Other}.
     *
     * @param sqlEx - the exception raised while connecting
     * @param fsURL - the federation server URL that was used
     * @return {@link FedServerConnectionException} - the translated exception
     */
    private FedServerConnectionException handleConnectionSQLException(SQLException sqlEx, String fsURL)
    {
        FedServerConnectionException resultException = null;

        // Logged at error level on every failed attempt, including attempts that the driver-list
        // loop later recovers from with another driver.
        _logger.error("Connection to Fed Server failed.  Server URL: " + fsURL);

        String msg = sqlEx.getMessage();

        // A SQLException with no message maps to Connection_Other.
        if (msg != null)
        {
            // Plain substring matching on the message, and the first match wins. The
            // invalid-credentials check comes before the fatal-factory check, so a message
            // containing both maps to Connection_Unauthorized.
            if (msg.indexOf("com.ralnoro.services.connection.InvalidCredentialsException") >= 0)
            { //INVALID CREDENTIALS
                resultException = new FedServerConnectionException(fsURL,
                        FedServerExceptionCode.Connection_Unauthorized, sqlEx);
            }
            else if (msg.indexOf("com.ralnoro.services.connection.FatalConnectionFactoryException") >= 0)
            {
                // The port and host texts are only examined inside the fatal-factory branch. The
                // same text without that exception name falls through to Connection_Other.
                if (msg.indexOf("No server is available at that port on that machine.") >= 0)
                { //CAPTURE INCORRECT PORT
                    resultException = new FedServerConnectionException(fsURL, FedServerExceptionCode.Connection_BadPort,
                            sqlEx);
                }
                else if (msg.indexOf("The machine name is not valid.") >= 0)
                { ///CAPTURE INCORRECT HOST NAME
                    resultException = new FedServerConnectionException(fsURL, FedServerExceptionCode.Connection_BadHost,
                            sqlEx);
                }
                else
                { //ALL OTHER CASES
                    resultException = new FedServerConnectionException(fsURL, FedServerExceptionCode.Connection_Other,
                            sqlEx);
                }
            }
            else if (msg.indexOf("DSN \"ADMIN\" not found or user not authorized") >= 0)
            { //ADMIN DSN NOT ACCESSIBLE TO THE USER
                resultException = new FedServerConnectionException(fsURL,
                        FedServerExceptionCode.Connection_Unauthorized, sqlEx);
            }
            else
            {
                //ALL OTHER CASES
                resultException = new FedServerConnectionException(fsURL, FedServerExceptionCode.Connection_Other,
                        sqlEx);
            }
        }
        else
        { //ALL OTHER CASES, LIKE ABOVE
            resultException = new FedServerConnectionException(fsURL, FedServerExceptionCode.Connection_Other, sqlEx);
        }

        return resultException;

    }

    private List<DriverType> getDriverList(IDataService dataService, DriverType driverType)
    {
        List<DriverType> driversToTry = null;
        // Compared by identity, so only the DriverTypeValues.NONE instance itself selects the data
        // service's own driver list.
        if (driverType == DriverTypeValues.NONE)
        {
            //none was specified so get each driver on the data service
            driversToTry = dataService.getDrivers();
        }
        else
        {
            //a driver was specified so create a list
            driversToTry = new ArrayList<DriverType>();
            driversToTry.add(driverType);
        }
        return driversToTry;
    }

    /**
     * CLASS: JDBCDRIVERINITIALIZER
     * 
     * BECAUSE THIS TASK IS REQUIRED TO BE DONE ONLY ONCE.
     */
    private static class JdbcDriverInitializer
    {

        /** SYNCHRONIZATION FOR MULTI-THREADING */
        private static final Object MUTEX = new Object();

        /** INIT BOOLEAN */
        private static boolean bInit = true;

        //==============================================
        // METHODS
        //==============================================
        /**
         * Initialize the JDBC driver only once, guarded by a lock.
         * 
         * @param logger - Logger
         */
        public static void init(Logger logger)
        {
            // The lock is static, so concurrent factory instances on different threads register
            // the driver at most once.
            synchronized (MUTEX)
            {
                // The flag is cleared before the attempt, so a failed registration is logged and
                // not retried on later calls.
                if (bInit)
                {
                    // set init
                    bInit = false;

                    // initialize the JDBC driver
                    try
                    {
                        // The driver is loaded by name, so its class only has to be present at
                        // runtime. Any failure is caught below and does not stop postConstruct.
                        Driver drvr = (Driver) Class.forName(FED_SERVER_JDBC_DRIVER_CLASS_NAME).newInstance();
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

    public static final String FED_SERVER_JDBC_DRIVER_CLASS_NAME = "com.ralnoro.tkts.TKTSDriver";
}
