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
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

/**
 * PFS implementation of the JDBC Driver interface. This driver delegates to
 * the MVA driver.
 */
@Component
@ServerEnvironment
public class PFSDriverImpl 
            extends PFSDriver 
            implements InitializingBean, DisposableBean {
    
    /*========================================================================
     * public constants
     *========================================================================*/

    public static final String SPRING_QUALIFIER_DEFAULT_LOGICAL_SERVER_NAME =
            "sas.svcs.resultsetviewing.defaultLogicalServerName";
    
    public static final String  SPRING_QUALIFIER_DEFAULT_SERVER_CONTEXT_NAME =
            "sas.svcs.resultsetviewing.defaultServerContextName";
    
    /**
     * Connection property keys read by this driver. removePfsDriverInfo strips them before the
     * properties reach the MVA connection.
     */
    public static final String PROPERTYNAME_LOGICAL_SERVER_NAME =
            "logicalServerName";
    
    public static final String PROPERTYNAME_SERVER_CONTEXT_NAME =
            "serverContextName";
   
    /*========================================================================
     * Constructors and singleton methods
     *========================================================================*/
    
    /**
     * Create an instance of the driver.
     */
    public PFSDriverImpl()
                throws SQLException
    {
    }
      
    /*========================================================================
     * java.sql.Driver methods
     *========================================================================*/
    
    /**
     * Determines whether the specified URL is supported by this driver. It
     * returns true, when the starting part of the specified URL string is
     * specified in the following fashion: "jdbc:saspfs:".
     * 
     * @param url
     * @return true If the specified URL is supported by the driver.
     * @throws SQLException 
     */
    public boolean acceptsURL(String url) 
                throws SQLException 
    {
        // Prefix match ignores case, so "JDBC:SASPFS:x" is accepted. Locale.US keeps
        // locale-specific lowercasing (such as the Turkish dotless i) from breaking the match. A
        // null url yields false instead of throwing.
        boolean acceptsURL = url != null && url.toLowerCase(Locale.US).startsWith("jdbc:saspfs:");
        return acceptsURL;
    }
    
    /**
     * Attempts to connect to the database specified in the connection string. 
     * 
     * @param url  Must be accepted by this driver, else null is returned. The
     * URL does not identify the server, because the server is indicated
     * through connection properties.
     * 
     * @param info The driver properties.
     * 
     * @throws SQLException
     */
    public synchronized Connection connect(String url, Properties info) 
                throws SQLException
    {
        if (!acceptsURL(url)) {
            return null;
        }
        // The constructor acquires the caller's local session and throws SQLException if there is
        // none, before anything else is opened.
        SecurityContextHelper securityContextHelper = new SecurityContextHelper(_userSessionFactory);
        ConnectionInterface cx = null;
        MVAConnectionWrapper mvaCX = null;
        try {
            SessionContextInterface sessionContext = 
                securityContextHelper.getLocalSessionContext();
            cx = connectToLogicalServer(info, sessionContext);
            
            // Works on a copy, so the caller's info is not modified.
            Properties mvaInfo = removePfsDriverInfo(info);
            mvaCX = new MVAConnectionWrapper(cx, mvaInfo);
            mvaCX.setSecurityContextHelper(securityContextHelper);
        }
        finally {
            // Cleanup runs only when the wrapper was not created. Any failure releases the session
            // and closes a connection that was already opened. On success both are left open and
            // held by the returned wrapper.
            if (mvaCX == null) {
                securityContextHelper.destroy();
                if (cx != null) {
                    cx.close();
                }
            }
        }
        return mvaCX;
    }
    
    /**
     * Returns the major version number of the driver.
     * 
     * @return the major version number
     */
    public int getMajorVersion()
    {
        int majorVersion = _mvaDriver.getMajorVersion();
        return majorVersion;
    }

    /**
     * Returns the minor version number of the driver.
     * 
     * @return the minor version number
     */
    public int getMinorVersion()
    {
        int minorVersion = _mvaDriver.getMinorVersion();
        return minorVersion;
    }

    /**
     * Get the set of possible properties for the driver.
     * 
     * @param url The url for the connection.
     * 
     * @param info The user-specified properties that will be used for making a
     * connection.
     * 
     * @return Returns array of driver properties.
     * 
     * @exception java.sql.SQLException java.sql.SQLException is thrown if the
     * MVA driver fails to supply its properties
     */
    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info)
                throws SQLException 
    {
        // Get the MVA driver properties.
        DriverPropertyInfo[] mvaDriverPropertyInfos =
                _mvaDriver.getPropertyInfo(url, info);
        
        // Remove any properties that are not needed by PFS driver.
        int mvaDriverPropertyInfoCount =
                mvaDriverPropertyInfos != null ? mvaDriverPropertyInfos.length : 0;
        // A null array from the MVA driver is treated as empty. The result holds the MVA entries
        // minus userName and password (matched case-insensitively), plus two optional PFS entries.
        // For example, 5 MVA entries that include both credentials give 3 + 2 = 5 entries.
        List<DriverPropertyInfo> pfsDriverPropertyInfos =
                new ArrayList<DriverPropertyInfo>(mvaDriverPropertyInfoCount);
        for (int i = 0; i < mvaDriverPropertyInfoCount; i++) {
            DriverPropertyInfo mvaDriverPropertyInfo = mvaDriverPropertyInfos[i];
            if ("userName".equalsIgnoreCase(mvaDriverPropertyInfo.name) ||
                "password".equalsIgnoreCase(mvaDriverPropertyInfo.name)) {
                // Do not need userName or password.
            }
            else {
                // Keep all others.
                pfsDriverPropertyInfos.add(mvaDriverPropertyInfo);
            }
        }
        
        // Add the logical server name.
        String logicalServerName = info != null ? 
                info.getProperty(PROPERTYNAME_LOGICAL_SERVER_NAME) : 
                null;
        // The current value comes from info, or is null when info or the property is absent.
        DriverPropertyInfo logicalServerNamePropertyInfo =
                new DriverPropertyInfo(
                    PROPERTYNAME_LOGICAL_SERVER_NAME, 
                    logicalServerName);
        logicalServerNamePropertyInfo.required = false;
        final String logicalServerNamePropertyDescriptionKey =
                "PFSDriver.logicalServerNamePropertyDescription.txt";
        logicalServerNamePropertyInfo.description = 
                RB.getStringResource(
                    logicalServerNamePropertyDescriptionKey);
        pfsDriverPropertyInfos.add(logicalServerNamePropertyInfo);
        
        // Add the server context name for connecting to a SAS Workspace Server.
        String serverContextName = info != null ?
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
        pfsDriverPropertyInfos.add(serverContextNamePropertyInfo);
         
        // Convert the list to an array.
        int pfsDriverPropertyInfoCount = pfsDriverPropertyInfos.size();
        DriverPropertyInfo[] pfsDriverPropertyInfoArray =
                new DriverPropertyInfo[pfsDriverPropertyInfoCount];
        // toArray fills the presized array and returns that same array.
        pfsDriverPropertyInfoArray =
                pfsDriverPropertyInfos.toArray(pfsDriverPropertyInfoArray);
        return pfsDriverPropertyInfoArray;
    }
    
    /**
     * Determines whether this driver is a genuine JDBC COMPLIANT driver.
     * 
     * @return TRUE if driver passes the JDBC validation suite; FALSE otherwise.
     */
    public boolean jdbcCompliant()
    {
        boolean jdbcCompliant = _mvaDriver.jdbcCompliant();
        return jdbcCompliant;
    }
    
    /*========================================================================
     * Spring-style PFS property accessors
     *========================================================================*/
    
    /**
     * Set the user session factory.  It is used to obtain the local session
     * when connecting.
     * 
     * @param userSessionFactory The user session factory.
     */
    @Autowired
    public void setUserSessionFactory(
                    UserSessionFactory userSessionFactory)
    {
        _userSessionFactory = userSessionFactory;
    }
    
    /**
     * Get the user session factory.
     * 
     * @return The user session factory.
     */
    public UserSessionFactory getUserSessionFactory()
    {
        return _userSessionFactory;
    }
    
    
    /**
     * Set the default logical server name.  It is used when the connection
     * properties name neither a logical server nor a server context.
     * 
     * @param defaultLogicalServerName The value.
     */
    @Autowired(required=false)
    public synchronized void setDefaultLogicalServerName(
                @Qualifier(SPRING_QUALIFIER_DEFAULT_LOGICAL_SERVER_NAME)
                String defaultLogicalServerName)
    {
        _defaultLogicalServerName = defaultLogicalServerName;
    }
    
    /**
     * Get the default logical server name.  It is used when the connection
     * properties name neither a logical server nor a server context.
     * 
     * @return The value.
     */
    public synchronized String getDefaultLogicalServerName()
    {
        return _defaultLogicalServerName;
    }
    

    /**
     * Set the default server context name.  It is used when the connection
     * properties name neither a logical server nor a server context, and no
     * default logical server name is set.
     * 
     * @param defaultServerContextName The value.
     */
    @Autowired(required=false)
    public synchronized void setDefaultServerContextName(
                @Qualifier(SPRING_QUALIFIER_DEFAULT_SERVER_CONTEXT_NAME)
                String defaultServerContextName)
    {
        _defaultServerContextName = defaultServerContextName;
    }
    
    /**
     * Get the default server context name.  It is used when the connection
     * properties name neither a logical server nor a server context, and no
     * default logical server name is set.
     *  
     * @return The name.
     */
    public synchronized String getDefaultServerContextName()
    {
        return _defaultServerContextName;
    }
    
    /*========================================================================
     * Spring-style PFS property accessors (ignored values)
     *========================================================================*/
    

    /**
     * Set the maximum number of times to try a session lock operation.
     * The value must be positive but is otherwise ignored.
     * 
     * @param maxSessionLockAttempts
     */
    public void setMaxSessionLockAttempts(int maxSessionLockAttempts)
    {
        // Zero and negative values are rejected. A positive value is stored and returned by the
        // getter, but only a warning is logged.
        if (maxSessionLockAttempts <= 0) {
            throw new IllegalArgumentException("maxSessionLockAttempts must be positive");
        }
        else {
            _maxSessionLockAttempts = maxSessionLockAttempts;
            _logger.warn("maxSessionLockAttempts is ignored");
        }
    }
    
    /**
     * Get the maximum number of times to try a session lock operation.
     * 
     * @return The value.
     */
    public int getMaxSessionLockAttempts()
    {
        return _maxSessionLockAttempts;
    }
    
    
    
    //========================================================================
    // Service InitializingBean/DisposableBean methods
    //========================================================================

    /**
     * Register the driver with the JDBC driver manager.
     */
    public void afterPropertiesSet() throws Exception
    {
        // A class-wide lock and a static field ensure that at most one instance is registered with
        // DriverManager at a time; later instances skip registration. A registration failure is
        // only logged, so bean initialization still succeeds and _registeredDriver stays null.
        synchronized (PFSDriverImpl.class) {
            if (_registeredDriver == null) {
                try {
                    _logger.debug("register driver " + this);
                    DriverManager.registerDriver(this);
                    _registeredDriver = this;
                }
                catch (SQLException sqle) {
                    final String msgKey = "PFSDriver.couldNotRegister.txt";
                    final String msg = 
                        RB.getStringResource(msgKey);
                    _logger.warn(msg, sqle);
                }
            }
        }
    }

    /**
     * Deregister the driver with the driver manager and with the MVADriver.
     */
    public void destroy() throws Exception 
    {
        // Deregisters whichever instance is registered, even if it is not this one. The field is
        // cleared before the call, so a failed deregistration still lets a later
        // afterPropertiesSet register again.
        synchronized (PFSDriverImpl.class) {
            if (_registeredDriver != null) {
                try {
                    _logger.debug("deregister driver " + _registeredDriver);
                    PFSDriverImpl driver = _registeredDriver;
                    _registeredDriver = null;
                    DriverManager.deregisterDriver(driver);
                }
                catch (SQLException sqle) {
                    _logger.warn(
                        "Could not deregister driver with driver manager.",
                        sqle);
                }
            }
        }
        
        // Runs on every destroy, whether or not this instance registered. Failures are logged and
        // not rethrown.
        try {
            _logger.debug("deregister MVADriver");
            MVADriver.deregisterDriver();
        }
        catch (SQLException sqle) {
            _logger.warn("Could not deregister MVADriver.", sqle);
        }
    }

    /*========================================================================
     * Private data
     *========================================================================*/
    
    // Logging for the driver.
    private static final Logger _logger =
            Logger.getLogger(PFSDriverImpl.class); 
    
    // The currently registered driver. 
    private static PFSDriverImpl _registeredDriver = null;
    
    // The maximum number of times to try a session lock operation (ignored).
    private int _maxSessionLockAttempts;

    // The user session factory.
    private UserSessionFactory _userSessionFactory;

    // The default logical server to use if there is no override.
    private String _defaultLogicalServerName;

    // The default server context to use if there is no override.
    private String _defaultServerContextName;
    
    // The MVADriver to delegate to.
    private MVADriver _mvaDriver = new MVADriver();

    /*========================================================================
     * Static initializers
     *========================================================================*/

    static {
        // The system property only causes a warning; its value is never read further.
        final String key = 
            "com.ralnoro.svcs.resultsetviewing.rio.maxSessionLockAttempts";
        final String val = 
            System.getProperty(key);
        if (val != null) {
            _logger.warn("system property " + key + " is ignored");
        }
    }
    
    /*========================================================================
     * Private methods
     *========================================================================*/
    
    /**
     * Connect to a logical server.
     * 
     * @param info Properties to be used while connecting.
     * 
     * @param sessionContext The session context to be used while
     * connecting.
     * 
     * @return the connection to the logical server.
     * 
     * @throws SQLException if the connection fails.
     */
    private ConnectionInterface connectToLogicalServer(
                    Properties info,
                    SessionContextInterface sessionContext)
                throws SQLException
    {
        try {
            // Get the connection factory
            UserContextInterface userContext = sessionContext.getUserContext();
            ServerInterface authServer = userContext.getAuthServer();
            PlatformConnectionFactoryConfiguration cxfConfig = null;
            
            String logicalServerName =
                    info.getProperty(PROPERTYNAME_LOGICAL_SERVER_NAME);
            String serverContextName = 
                    info.getProperty(PROPERTYNAME_SERVER_CONTEXT_NAME);
            // Defaults apply only when both properties are absent. If either one is given, the
            // defaults are not consulted.
            if (logicalServerName == null && serverContextName == null) {
                logicalServerName = _defaultLogicalServerName;
                serverContextName = _defaultServerContextName;
            }
            // A logical server name takes precedence; the server context name is used only when no
            // logical server name is set.
            if (logicalServerName != null) {
                FilterInterface filter =
                        new Filter("Name", 0, logicalServerName);
                filter.setType("LogicalServer");
                List logicalServers = authServer.search(filter);
                if (logicalServers == null || logicalServers.isEmpty()) {
                    final String msgIndex =
                            "PFSDriver.logicalServerNameNotFound.fmt";
                    final String msgPattern = 
                            RB.getStringResource(msgIndex);
                    final String msg = Message.format(msgPattern, logicalServerName);
                    throw new SQLException(msg);
                }
                // When several logical servers match, the first one is used.
                LogicalServerInterface logicalServer =
                        (LogicalServerInterface) logicalServers.get(0);
                String poolAdminName = (String)sessionContext.getAttribute(
                    "com.ralnoro.services.connection.platform.privilegedUserNameKey");
                cxfConfig = new PlatformConnectionFactoryConfiguration(logicalServer, poolAdminName);
                
            }
            else {
                // This error is reached only when neither a name nor a default is set, and the
                // message names both properties.
                if (serverContextName == null) {
                    final String msgIndex = 
                            "PFSDriver.noLogicalServerOrServerContextName.fmt";
                    final String msgPattern = 
                            RB.getStringResource(msgIndex);
                    final String msg = 
                            Message.format(
                                msgPattern, 
                                PROPERTYNAME_LOGICAL_SERVER_NAME,
                                PROPERTYNAME_SERVER_CONTEXT_NAME);
                    throw new SQLException(msg);
                }
                FilterInterface filter = new Filter("Name", 
                                                         0, 
                                                         serverContextName);
                filter.setType("ServerContext");
                List serverContexts = authServer.search(filter);
                if (serverContexts == null || serverContexts.isEmpty()) {
                    final String msgIndex = 
                        "PFSDriver.serverContextNameNotFound.fmt";
                    final String msgPattern =
                        RB.getStringResource(msgIndex);
                    final String msg = 
                        Message.format(msgPattern, serverContextName);
                    throw new SQLException(msg);
                }
                // When several server contexts match, the first one is used.
                ServerContextInterface serverContext =
                    (ServerContextInterface)serverContexts.get(0);
                cxfConfig = 
                    PlatformConnectionFactoryConfiguration.createWorkspaceServerFactoryConfiguration(
                        serverContext, sessionContext);
            }
            
            PlatformConnectionFactoryInterface cxf = 
                PlatformConnectionFactoryManager.getPlatformConnectionFactory(cxfConfig);
            
            // Connect to logical server
            ConnectionInterface cx = 
                cxf.getConnection(userContext);
            return cx;
        }
        catch (RemoteException re) {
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
     * Convert an Exception into a SQLException.
     * 
     * @param e The source of the error.
     * 
     * @return The wrapped exception.  Runtime exceptions are rethrown
     * instead.
     */
    private static SQLException newSQLException(Exception e) {
        // Runtime exceptions propagate unchanged, so this method either throws or returns a
        // wrapped exception. Callers write "throw newSQLException(e)" either way.
        if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
        }
        String msg = e.getMessage();
        SQLException sqle = new SQLException(msg);
        sqle.initCause(e);
        return sqle;
    }
    
    /**
     * If the info has any properties for the PFSDriver, then we need to remove
     * them. 
     */
    private static Properties removePfsDriverInfo(Properties info) {
        // Hashtable.putAll copies only directly stored entries, so defaults chained into info are
        // not carried over. A null info throws NullPointerException.
        Properties mvaInfo = new Properties();
        mvaInfo.putAll(info);
        mvaInfo.remove(PROPERTYNAME_LOGICAL_SERVER_NAME);
        mvaInfo.remove(PROPERTYNAME_SERVER_CONTEXT_NAME);
        return mvaInfo;
    }
}
