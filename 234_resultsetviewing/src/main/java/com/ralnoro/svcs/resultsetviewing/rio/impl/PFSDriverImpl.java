package com.ralnoro.svcs.resultsetviewing.rio.impl;

import com.ralnoro.framework.annotation.services.ServerEnvironment;
import com.ralnoro.rio.MVADriver;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.connection.ConnectionFactoryException;
import com.ralnoro.services.connection.ConnectionInterface;
import com.ralnoro.services.connection.platform.PlatformConnectionFactoryConfiguration;
import com.ralnoro.services.connection.platform.PlatformConnectionFactoryInterface;
import com.ralnoro.services.connection.platform.PlatformConnectionFactoryManager;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterInterface;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.LogicalServerInterface;
import com.ralnoro.services.information.metadata.ServerContextInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.authentication.helper.UserSessionFactory;
import com.ralnoro.svcs.resultsetviewing.rio.PFSDriver;
import com.ralnoro.text.Message;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

/**
 * JDBC driver that connects to a SAS Workspace Server found through a
 * logical server or server context in metadata.
 */
@Component
@ServerEnvironment
public class PFSDriverImpl
        extends PFSDriver
        implements InitializingBean, DisposableBean {
    /**
     * Name of Spring qualifier to inject the default logical server name.
     */
    public static final String SPRING_QUALIFIER_DEFAULT_LOGICAL_SERVER_NAME =
            "sas.svcs.resultsetviewing.defaultLogicalServerName";

    /**
     * Name of Spring qualifier to inject the default server context name.
     */
    public static final String SPRING_QUALIFIER_DEFAULT_SERVER_CONTEXT_NAME =
            "sas.svcs.resultsetviewing.defaultServerContextName";

    /**
     * Name of property for connecting to a Workspace server
     * using a logical server defined in the metadata repository.
     * If neither this nor the server context name is provided, the
     * defaults injected via {@link #SPRING_QUALIFIER_DEFAULT_LOGICAL_SERVER_NAME}
     * and {@link #SPRING_QUALIFIER_DEFAULT_SERVER_CONTEXT_NAME} are used.
     */
    public static final String PROPERTYNAME_LOGICAL_SERVER_NAME =
            "logicalServerName";

    /**
     * Name of property for connecting to a Workspace server
     * using a server context defined in the metadata repository.
     * It is only used when no logical server name is available.
     */
    public static final String PROPERTYNAME_SERVER_CONTEXT_NAME =
            "serverContextName";


    private static final Logger _logger =
            LogManager.getLogger(PFSDriverImpl.class);

    /**
     * Default Java constructor. Required by Spring.
     * @throws SQLException
     */
    public PFSDriverImpl() throws SQLException {
    }

    /**
     * Is URL supported?
     * @param url the URL to evaluate.
     * @return true if this driver supports the url, false otherwise.
     * @throws SQLException
     */
    @Override
    public boolean acceptsURL(String url) throws SQLException {
        // Lower-casing with Locale.US keeps the prefix test independent of the default locale.
        // "JDBC:SASPFS:x" is accepted, and null is rejected without an exception.
        boolean acceptsURL =
              url != null   &&
              url.toLowerCase(Locale.US).startsWith("jdbc:saspfs:");
        return acceptsURL;
    }

    /**
     * Connects to a Workspace server selected by the connection properties.
     * <ul>
     *     <li>Neither logicalServerName nor serverContextName given -
     *     the injected default logical server or server context is used</li>
     *     <li>Only logicalServerName given - search for specified logical 
     *     server in the metadata repository</li>
     *     <li>Only serverContextName given - search for specified server 
     *     context in the metadata repository</li>
     *     <li>Both logicalServerName and serverContextName given - 
     *     logicalServerName is used</li>
     * </ul>
     * @param url the URL of the database to which to connect
     * @param info a list of arbitrary string tag/value pairs
     *        as connection arguments.
     * @return a <code>Connection</code> object that represents a
     *         connection to the URL.
     * @throws SQLException if a database access error occurs
     */
    @Override
    public synchronized Connection connect(String url, Properties info)
            throws SQLException {
        // The driver manager asks each of its drivers with every URL: another kind is not ours.
        if (!acceptsURL(url)) {
            return null;
        }
        // connect() is synchronized, so connections through one driver instance are created one at
        // a time. Each call gets its own helper and thus its own session context. The constructor
        // throws if the user has none, before anything needs releasing.
        SecurityContextHelper securityContextHelper =
                new SecurityContextHelper(_userSessionFactory);
        ConnectionInterface cx = null;
        // Stays null until the wrapper exists. The finally block uses that to decide whether this
        // method still owns cx and the helper.
        MVAConnectionWrapper mvaCX = null;
        try {
            SessionContextInterface sessionContext =
                    securityContextHelper.getLocalSessionContext();
            cx = connectToLogicalServer(info, sessionContext);
            // The driver-specific names are stripped from a copy, so the caller's Properties stay
            // unchanged and MVAConnection never sees them.
            Properties mvaInfo = removePfsDriverInfo(info);
            mvaCX = new MVAConnectionWrapper(cx, mvaInfo);
            // From here the wrapper owns both cx and the helper and releases them in its close().
            mvaCX.setSecurityContextHelper(securityContextHelper);
        }
        finally {
            // release resources if the wrapper could not be created
            if (mvaCX == null) {
                // Reached on any failure before the wrapper exists, including a connection the
                // wrapper constructor rejects as not being a Workspace.
                securityContextHelper.destroy();
                if (cx != null) {
                    cx.close();
                }
            }
        }

        return mvaCX;
    }
    
    ///////////////////////////////////////////////////////////////////////////
    // Informative methods
    ///////////////////////////////////////////////////////////////////////////
    
    /**
     * Gets the driver's major version number from MVADriver.
     * @return this driver's major version number.
     */
    @Override
    public int getMajorVersion() {
        // Version numbers, property info and compliance all come from this instance's MVADriver,
        // so this driver reports what MVADriver reports.
        int majorVersion = _mvaDriver.getMajorVersion();
        return majorVersion;
    }
    

    /**
     * Gets the driver's minor version number from MVADriver.
     * @return this driver's minor version number.
     */
    @Override
    public int getMinorVersion() {
        int minorVersion = _mvaDriver.getMinorVersion();
        return minorVersion;
    }
    

    /**
     * Gets information about the possible properties for this driver.
     * These are the MVADriver properties without userName and password,
     * plus logicalServerName and serverContextName.
     *
     * @param url the URL of the database to which to connect.
     * @param info a proposed list of tag/value pairs that will be sent on the
     *             <code>connect</code> call.
     * @return an array of <code>DriverPropertyInfo</code> objects describing
     *         possible properties.
     * @throws SQLException if a database access error occurs
     */
    @Override
    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info)
            throws SQLException {
        DriverPropertyInfo[] mvaDriverPropertyInfoArr =
                _mvaDriver.getPropertyInfo(url, info);
        // A null array from MVADriver is treated as empty, leaving only the two entries added
        // below.
        int mvaDriverPropertyInfoArrL =
                mvaDriverPropertyInfoArr != null ?
                        mvaDriverPropertyInfoArr.length : 0;
        List<DriverPropertyInfo> pfsDriverPropertyInfoLst =
                new ArrayList<DriverPropertyInfo>(mvaDriverPropertyInfoArrL);
        for (int i = 0; i < mvaDriverPropertyInfoArrL; i++) {
            DriverPropertyInfo mvaDriverPropertyInfo =
                    mvaDriverPropertyInfoArr[i];

            // don't use userName and password property info from MVADriver
            if ("userName".equalsIgnoreCase(
                    mvaDriverPropertyInfo.name) ||
                    "password".equalsIgnoreCase(
                    mvaDriverPropertyInfo.name) ) {
                continue;
            }
            
            pfsDriverPropertyInfoLst.add(mvaDriverPropertyInfo);
        }

        // Current values are echoed back from info. A null info yields entries whose value is
        // null.
        String logicalServerName =
                info != null ?
                        info.getProperty(PROPERTYNAME_LOGICAL_SERVER_NAME) :
                        null;
        DriverPropertyInfo logicalServerNamePropertyInfo =
                new DriverPropertyInfo(
                        PROPERTYNAME_LOGICAL_SERVER_NAME,
                        logicalServerName);
        // Not required, because connect() falls back to the injected defaults when both names are
        // missing.
        logicalServerNamePropertyInfo.required = false;
        final String logicalServerNamePropertyDescriptionKey =
                "PFSDriver.logicalServerNamePropertyDescription.txt";
        logicalServerNamePropertyInfo.description =
                RB.getStringResource(
                        logicalServerNamePropertyDescriptionKey);
        pfsDriverPropertyInfoLst.add(logicalServerNamePropertyInfo);

        String serverContextName =
                info != null ?
                        info.getProperty(PROPERTYNAME_SERVER_CONTEXT_NAME) :
                        null;
        DriverPropertyInfo serverContextNamePropertyInfo =
                new DriverPropertyInfo(
                        PROPERTYNAME_SERVER_CONTEXT_NAME,
                        serverContextName);
        serverContextNamePropertyInfo.required = false;
        final String serverContextNamePropertyDescriptionKey =
                "PFSDriver.serverContextNamePropertyDescription.txt";
        serverContextNamePropertyInfo.description =
                RB.getStringResource(
                        serverContextNamePropertyDescriptionKey);
        pfsDriverPropertyInfoLst.add(serverContextNamePropertyInfo);

        // Example: five MVADriver entries including userName and password give 3 kept plus 2
        // added, so 5 entries.
        int pfsDriverPropertyInfoLstL =
                pfsDriverPropertyInfoLst.size();
        DriverPropertyInfo[] pfsDriverPropertyInfoArr =
                new DriverPropertyInfo[pfsDriverPropertyInfoLstL];
        pfsDriverPropertyInfoArr =
                pfsDriverPropertyInfoLst.toArray(pfsDriverPropertyInfoArr);
        return pfsDriverPropertyInfoArr;
    }
    
    
    /**
     * Reports whether this driver is JDBC compliant, as reported by MVADriver.
     * @return <code>true</code> if this driver is JDBC Compliant;
     *         <code>false</code> otherwise.
     */
    @Override
    public boolean jdbcCompliant() {
        boolean jdbcCompliant = _mvaDriver.jdbcCompliant();
        return jdbcCompliant;
    }
    
    
    /**
     * connect() hands this factory to every SecurityContextHelper, so it must be set before the
     * first connection.
     */
    @Autowired
    public void setUserSessionFactory(
            UserSessionFactory userSessionFactory) {
        _userSessionFactory = userSessionFactory;
    }


    public UserSessionFactory getUserSessionFactory() {
        return _userSessionFactory;
    }


    /**
     * Optional. The field stays null if no bean with this qualifier exists. The accessors lock
     * this instance, as connect() does, so a connection never sees a half-applied change.
     */
    @Autowired (required=false)
    public synchronized void setDefaultLogicalServerName(
            @Qualifier(SPRING_QUALIFIER_DEFAULT_LOGICAL_SERVER_NAME)
            String defaultLogicalServerName) {
        _defaultLogicalServerName = defaultLogicalServerName;
    }
    
    
    public synchronized String getDefaultLogicalServerName() {
        return _defaultLogicalServerName;
    }


    /**
     * Optional like the logical server default, and null when no bean is injected.
     */
    @Autowired (required=false)
    public synchronized void setDefaultServerContextName(
            @Qualifier(SPRING_QUALIFIER_DEFAULT_SERVER_CONTEXT_NAME)
            String defaultServerContextName) {
        _defaultServerContextName = defaultServerContextName;
    }

    
    public synchronized String getDefaultServerContextName() {
        return _defaultServerContextName;
    }
    
    
    /**
     * Stores the maximum number of times to attempt to acquire the
     * SessionContext lock. The value is not used.
     * @param maxSessionLockAttempts - must be positive.
     */
    public void setMaxSessionLockAttempts(int maxSessionLockAttempts) {
        // Zero and negatives are rejected, even though connect() never reads the stored value.
        if (maxSessionLockAttempts <= 0) {
            String msg = "maxSessionLockAttempts must be positive";
            throw new IllegalArgumentException(msg);
        }
        _maxSessionLockAttempts = maxSessionLockAttempts;
        _logger.warn("maxSessionLockAttempts is ignored");
    }
    

    /**
     * Locking of the SessionContext is handled by {@link SecurityContextHelper}.
     * 
     * @return the value stored by {@link #setMaxSessionLockAttempts(int)}.
     */
    public int getMaxSessionLockAttempts() {
        return _maxSessionLockAttempts;
    }
    

    /**
     * Register this driver with DriverManager so that it can be used
     * by client applications.
     */
    public void afterPropertiesSet() throws Exception {
        // Locks the class because _registeredDriver is static. Only the first instance that
        // registers successfully stays registered with DriverManager, and later instances skip
        // registration.
        synchronized (PFSDriverImpl.class) {
            if (_registeredDriver == null) {
                try {
                    _logger.debug("register driver " + this);
                    DriverManager.registerDriver(this);
                    _registeredDriver = this;
                }
                catch (SQLException sqle) {
                    String msgKey = "PFSDriver.couldNotRegister.txt";
                    String msg = RB.getStringResource(msgKey);
                    // A registration failure is only logged, so bean initialisation still
                    // succeeds. _registeredDriver stays null, and the next instance tries again.
                    _logger.warn(msg, sqle);
                }
            }
        }
    }

    
    /**
     * Undo registration of the driver if it has been registered and
     * deregister MVADriver as well.
     */
    public void destroy() throws Exception {
        synchronized (PFSDriverImpl.class) {
            if (_registeredDriver != null) {
                try {
                    _logger.debug("deregister driver " + _registeredDriver);
                    PFSDriverImpl driver = _registeredDriver;
                    // Cleared before deregistering, so a failed deregistration is not repeated by
                    // a later destroy().
                    _registeredDriver = null;
                    DriverManager.deregisterDriver(driver);
                }
                catch (SQLException sqle) {
                    _logger.warn("Could not deregister driver with " +
                            "driver manager.", sqle);
                }
            }
        }
        
        // Runs for every instance, whether or not it registered itself, and outside the class
        // lock.
        try {
            _logger.debug("deregister MVADriver");
            MVADriver.deregisterDriver();
        }
        catch (SQLException sqle) {
            _logger.warn("Could not deregister MVADriver.", sqle);
        }
    }

    
    private static PFSDriverImpl _registeredDriver;

    /**
     * Stored maximum number of session lock attempts; not used.
     */
    private int _maxSessionLockAttempts;
    static {
        // Checked once per class load, for presence only. The value is never parsed.
        String key = "com.ralnoro.svcs.resultsetviewing.rio.maxSessionLockAttempts";
        
        String val = System.getProperty(key);
        if (val != null) {
            _logger.warn("system property " + key + " is ignored");
        }
    }
    

    private UserSessionFactory _userSessionFactory;

    /** Logical server name injected by Spring **/
    private String _defaultLogicalServerName;
    
    /** Server context name injected by Spring **/
    private String _defaultServerContextName;
    
    /**
     * Each instance creates its own MVADriver. It is used only for the informative methods, not
     * for connecting.
     */
    private MVADriver _mvaDriver = new MVADriver();
    /**
     * Connects to the Workspace server of the selected logical server or
     * server context.
     * @param info connection properties that can name the logical server
     *        or server context.
     * @param sessionContext session context for current user
     * @return connection to the Workspace server.
     * @throws SQLException if no server is found or the connection fails
     */
    private ConnectionInterface connectToLogicalServer(
                Properties info,
                SessionContextInterface sessionContext)
            throws SQLException {
        try {
            UserContextInterface userContext =
                    sessionContext.getUserContext();
            ServerInterface authServer =
                    userContext.getAuthServer();
            PlatformConnectionFactoryConfiguration cxfConfig = null;
            // An empty string counts as given and is searched for as a name. It does not trigger
            // the defaults.
            String logicalServerName =
                    info.getProperty(PROPERTYNAME_LOGICAL_SERVER_NAME);
            String serverContextName =
                    info.getProperty(PROPERTYNAME_SERVER_CONTEXT_NAME);
            // Defaults apply only when both names are missing. For example, if only
            // serverContextName is given, the default logical server is ignored.
            boolean connectToDefaultLogicalServer =
                logicalServerName == null && serverContextName == null;
            if (connectToDefaultLogicalServer) {
                logicalServerName    = _defaultLogicalServerName;
                serverContextName    = _defaultServerContextName;
            }

            // The logical server wins when both names are set, and this holds for the injected
            // defaults as well.
            if (logicalServerName != null) {
                // connect to logical server
                FilterInterface filter =
                        new Filter(
                                "Name", 0,
                                logicalServerName);
                filter.setType("LogicalServer");
                List logicalServerLst = authServer.search(filter);
                if (logicalServerLst == null  ||
                    logicalServerLst.isEmpty()) {
                    final String msgIndex =
                            "PFSDriver.logicalServerNameNotFound.fmt";

                    String msgPattern = RB.getStringResource(msgIndex);
                    String msg =
                            Message.format(msgPattern, logicalServerName);
                    throw new SQLException(msg);
                }

                // When the search returns several matches, only the first is used.
                LogicalServerInterface logicalServer =
                        (LogicalServerInterface)logicalServerLst.get(0);
                String poolAdminName =
                        (String)sessionContext.getAttribute(
                                "com.ralnoro.services.connection.platform." +
                                "privilegedUserNameKey");
                cxfConfig    =
                        new PlatformConnectionFactoryConfiguration(
                                logicalServer,
                                poolAdminName);
            }
            else if (serverContextName != null) {
                // connect to server context
                FilterInterface filter =
                        new Filter(
                                "Name", 0,
                                serverContextName);
                filter.setType("ServerContext");
                List serverContextLst =
                        authServer.search(filter);
                if (serverContextLst == null ||
                        serverContextLst.isEmpty()) {
                    String msgIndex =
                            "PFSDriver.serverContextNameNotFound.fmt";
                    String msgPattern = RB.getStringResource(msgIndex);
                    String msg =
                            Message.format(msgPattern, serverContextName);
                    throw new SQLException(msg);
                }
                ServerContextInterface serverContext =
                        (ServerContextInterface)serverContextLst.get(0);
                // Unlike the logical server path, which passes only the privileged user name, this
                // configuration is built from the whole session context.
                cxfConfig =
                        PlatformConnectionFactoryConfiguration
                                .createWorkspaceServerFactoryConfiguration(
                                     serverContext,
                                      sessionContext);
            }
            else {
                // Reached only when neither the properties nor the injected defaults name a
                // server. The message names both property keys.
                String msgIndex =
                        "PFSDriver.noLogicalServerOrServerContextName.fmt";
                String msgPattern = RB.getStringResource(msgIndex);
                String msg =
                        Message.format(msgPattern,
                                PROPERTYNAME_LOGICAL_SERVER_NAME,
                                PROPERTYNAME_SERVER_CONTEXT_NAME);
                throw new SQLException(msg);
            }
            PlatformConnectionFactoryInterface cxf =
                PlatformConnectionFactoryManager
                    .getPlatformConnectionFactory(cxfConfig);
            // Opened with the user context taken from the session, so the connection runs as the
            // current user.
            ConnectionInterface cx =
                cxf.getConnection(userContext);

            return cx;
        }
        catch (RemoteException re) {
            // Remote, service and connection factory failures all surface as SQLException, with
            // the original exception as cause.
            throw newSQLException(re);
        }
        catch (ServiceException se) {
            throw newSQLException(se);
        }
        catch (ConnectionFactoryException cfe) {
            throw newSQLException(cfe);
        }
    }
    
    
    /**
     * Create a new SQLException with the same message as e and e as cause.
     * Runtime exceptions are rethrown as they are.
     * @param e - exception for which to create a SQLException.
     * @return SQLException.
     */
    private static SQLException newSQLException(Exception e) {
        // Unchecked exceptions are rethrown rather than wrapped, so they keep their type. In that
        // case the method never returns.
        if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
        }
        String msg = e.getMessage();
        SQLException sqle = new SQLException(msg);
        sqle.initCause(e);
        return sqle;
    }
    

    /**
     * Removes PFS driver-specific properties from info Properties
     * before they are passed to MVAConnection.
     * @param info  - connection properties that can include PFS driver-specific
     *                properties.
     * @return copy of info with PFS driver-specific properties removed.
     */
    private static Properties removePfsDriverInfo(Properties info) {
        Properties mvaInfo = new Properties();
        // putAll copies only entries held directly in info. Defaults chained into the caller's
        // Properties are not passed to MVAConnection, though getProperty in connectToLogicalServer
        // does see them.
        mvaInfo.putAll(info);
        mvaInfo.remove(PROPERTYNAME_LOGICAL_SERVER_NAME);
        mvaInfo.remove(PROPERTYNAME_SERVER_CONTEXT_NAME);
        return mvaInfo;
    }

    /**
     * Not supported by this driver.
     *
     * @throws SQLFeatureNotSupportedException always
     */
    @Override
    public java.util.logging.Logger getParentLogger()
            throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }
}
