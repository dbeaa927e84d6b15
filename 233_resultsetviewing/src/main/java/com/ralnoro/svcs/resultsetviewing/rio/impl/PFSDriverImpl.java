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
import com.ralnoro.services.session.SessionServiceInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.user.UserServiceInterface;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.authentication.client.SecurityContextHolder;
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
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

/**
 * JDBC driver for the PFS Driver.
 */
@Component
@ServerEnvironment
public class PFSDriverImpl
    extends PFSDriver
{
    // ************************************************************
    // public constants
    // ************************************************************

    public static final String SPRING_QUALIFIER_DEFAULT_LOGICAL_SERVER_NAME
        = "sas.svcs.resultsetviewing.defaultLogicalServerName";

    public static final String SPRING_QUALIFIER_DEFAULT_SERVER_CONTEXT_NAME
        = "sas.svcs.resultsetviewing.defaultServerContextName";

    /**
     * getPropertyInfo reads these keys with string literals of the same value, so a change here
     * must be made there too.
     */
    public static final String PROPERTYNAME_LOGICAL_SERVER_NAME
        = "logicalServerName";

    public static final String PROPERTYNAME_SERVER_CONTEXT_NAME
        = "serverContextName";

    // ************************************************************
    // public constructors
    // ************************************************************

    // this declaration actually does nothing, however DriverManager's
    // registerDriver(java.sql.Driver driver) code (instance initialization)
    // occurs when the driver is created
    public PFSDriverImpl()
        throws SQLException
    {
        super();
    }

    // ************************************************************
    // public Driver interface methods
    // ************************************************************

    /**
     * @see java.sql.Driver#acceptsURL(String)
     */
    public boolean acceptsURL(String url)
        throws SQLException
    {
        // 'jdbc:saspfs:' matched case insensitively
        boolean acceptsURL = url != null
            && url.toLowerCase(Locale.US).startsWith("jdbc:saspfs:");
        // return acceptable indicator
        return acceptsURL;
    }

    /**
     * @see java.sql.Driver#connect(String, Properties)
     */
    public synchronized Connection connect(String url, Properties info)
        throws SQLException
    {
        // not a URL for this driver
        if (!acceptsURL(url))
        {
            return null;
        }
        // connection to logical server
        ConnectionInterface cx = connectToLogicalServer(info);
        // make sure connection being made to workspace server
        MVAConnectionWrapper mvaCX = new MVAConnectionWrapper(cx, info);
        // return MVA connection wrapper
        return mvaCX;
    }

    /**
     * @see java.sql.Driver#getMajorVersion()
     */
    public int getMajorVersion()
    {
        // The version numbers are taken from the wrapped MVADriver, so both drivers report the
        // same values.
        int majorVersion = _mvaDriver.getMajorVersion();
        return majorVersion;
    }

    /**
     * @see java.sql.Driver#getMinorVersion()
     */
    public int getMinorVersion()
    {
        int minorVersion = _mvaDriver.getMinorVersion();
        return minorVersion;
    }

    /**
     * @see java.sql.Driver#getPropertyInfo(String, Properties)
     */
    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info)
        throws SQLException
    {
        // get MVA driver's info
        DriverPropertyInfo[] mvaDriverPropertyInfoArr
            = _mvaDriver.getPropertyInfo(url, info);
        // get number of MVA properties
        int mvaDriverPropertyInfoArrL
            = mvaDriverPropertyInfoArr != null ? mvaDriverPropertyInfoArr.length
                                               : 0;

        // allocate list for property info
        List<DriverPropertyInfo> pfsDriverPropertyInfoLst
            = new ArrayList<DriverPropertyInfo>(mvaDriverPropertyInfoArrL);

        // add the properties from the MVA
        for (int i = 0; i < mvaDriverPropertyInfoArrL; ++i)
        {
            // get MVA driver property info
            DriverPropertyInfo mvaDriverPropertyInfo
                = mvaDriverPropertyInfoArr[i];

            // ignore properties that dont apply to the PFS Driver
            if (!"userName".equalsIgnoreCase(mvaDriverPropertyInfo.name)
                && !"password".equalsIgnoreCase(mvaDriverPropertyInfo.name))
            {
                // add property to list
                pfsDriverPropertyInfoLst.add(mvaDriverPropertyInfo);
            }
        }

        // get logical server name property
        String logicalServerName = info != null ? info.getProperty("logicalServerName")
                                                : null;

        // set logical server name property
        DriverPropertyInfo logicalServerNamePropertyInfo
            = new DriverPropertyInfo(PROPERTYNAME_LOGICAL_SERVER_NAME,
                                     logicalServerName);
        // property is not required
        logicalServerNamePropertyInfo.required = false;
        // The property description is looked up by resource key, so changing the key requires a
        // matching resource entry.
        final String logicalServerNamePropertyDescriptionKey
            = "PFSDriver.logicalServerNamePropertyDescription.txt";
        logicalServerNamePropertyInfo.description = RB.getStringResource(logicalServerNamePropertyDescriptionKey);
        // add property to property list
        pfsDriverPropertyInfoLst.add(logicalServerNamePropertyInfo);

        // get server context name property
        String serverContextName = info != null ? info.getProperty("serverContextName")
                                                : null;

        // set server context name property
        DriverPropertyInfo serverContextNamePropertyInfo
            = new DriverPropertyInfo(PROPERTYNAME_SERVER_CONTEXT_NAME,
                                     serverContextName);
        // property is not required
        serverContextNamePropertyInfo.required = false;
        final String serverContextNamePropertyDescriptionKey
            = "PFSDriver.serverContextNamePropertyDescription.txt";
        serverContextNamePropertyInfo.description
            = RB.getStringResource(serverContextNamePropertyDescriptionKey);
        // add property to property list
        pfsDriverPropertyInfoLst.add(serverContextNamePropertyInfo);

        // allocate DriverPropertyInfo array for return
        int pfsDriverPropertyInfoLstL = pfsDriverPropertyInfoLst.size();
        // The array is sized exactly, so toArray fills and returns this same array. The order is
        // the MVA properties (without userName and password), then logicalServerName, then
        // serverContextName.
        DriverPropertyInfo[] pfsDriverPropertyInfoArr
            = new DriverPropertyInfo[pfsDriverPropertyInfoLstL];
        // create array
        pfsDriverPropertyInfoArr
            = pfsDriverPropertyInfoLst.toArray(pfsDriverPropertyInfoArr);
        
        // return property info array to caller        
        return pfsDriverPropertyInfoArr;
    }

    /**
     * @see java.sql.Driver#jdbcCompliant()
     */
    public boolean jdbcCompliant()
    {
        // JDBC compliance is whatever the MVADriver reports; this class adds no checks of its own.
        boolean jdbcCompliant = _mvaDriver.jdbcCompliant();
        return jdbcCompliant;
    }

    // ************************************************************
    // public bean property accessor methods
    // ************************************************************

    /**
     * @param sessionService Sets the session service
     */
    @Autowired
    public synchronized void setSessionService(@Qualifier("remote")
    SessionServiceInterface sessionService)
    {
        // Spring injects the bean qualified "remote". Setters and getters are synchronized on the
        // same monitor as connect.
        _sessionService = sessionService;
    }

    /**
     * @return Returns the session service
     */
    public synchronized SessionServiceInterface getSessionService()
    {
        return _sessionService;
    }

    /**
     * @param userService Sets the user service
     */
    @Autowired
    public synchronized void setUserService(@Qualifier("remote")
    UserServiceInterface userService)
    {
        _userService = userService;
    }

    /**
     * @return Returns the user service
     */
    public synchronized UserServiceInterface getUserService()
    {
        return _userService;
    }

    /**
     * @param secureUser Sets secure user context
     */
    @Autowired
    public synchronized void setSecureUser(@Qualifier("securedUser")
    UserContextInterface secureUser)
    {
        _secureUser = secureUser;
    }

    /**
     * @return Returns the secure user context
     */
    public synchronized UserContextInterface getSecureUser()
    {
        return _secureUser;
    }

    /**
     * @param defaultLogicalServerName Sets the default logical server name
     */
    @Autowired(required = false)
    public synchronized void setDefaultLogicalServerName(@Qualifier(SPRING_QUALIFIER_DEFAULT_LOGICAL_SERVER_NAME)
    String defaultLogicalServerName)
    {
        // This is optional. If no bean is supplied, the default stays null and a connection then
        // needs a name in the properties or the server context default.
        _defaultLogicalServerName = defaultLogicalServerName;
    }

    /**
     * @return Returns the default logical server name
     */
    public synchronized String getDefaultLogicalServerName()
    {
        return _defaultLogicalServerName;
    }

    /**
     * @param defaultServerContextName Sets the default server context name
     */
    @Autowired(required = false)
    public synchronized void setDefaultServerContextName(@Qualifier(SPRING_QUALIFIER_DEFAULT_SERVER_CONTEXT_NAME)
    String defaultServerContextName)
    {
        _defaultServerContextName = defaultServerContextName;
    }

    /**
     * @return Returns the default server context name
     */
    public synchronized String getDefaultServerContextName()
    {
        return _defaultServerContextName;
    }

    // ************************************************************
    // private static attributes
    // ************************************************************

    // get a log4j logger instance
    private static final Logger _logger
        = Logger.getLogger(PFSDriverImpl.class);

    // ************************************************************
    // private attributes
    // ************************************************************

    // set by Spring IoC configuration
    private SessionServiceInterface _sessionService;
    /**
     * connect is synchronized on this instance, so connectToLogicalServer reads these fields under
     * the same lock the setters take.
     */
    private UserServiceInterface _userService;
    private UserContextInterface _secureUser;
    private String _defaultLogicalServerName;
    private String _defaultServerContextName;

    // a reference to the MVADriver object
    private MVADriver _mvaDriver = new MVADriver();

    // ************************************************************
    // instance initialization
    // ************************************************************
    {
        // The instance registered here is the one Spring creates and gives its services, so the
        // connections that the driver manager asks it for reach them.
        try
        {
            // register this driver with the driver manager
            // A registration failure is only logged as a warning, so creating the driver still
            // succeeds.
            DriverManager.registerDriver(this);
        }
        catch (SQLException sqle)
        {
            // log warning
            final String msgKey = "PFSDriver.couldNotRegister.txt";
            String msg = RB.getStringResource(msgKey);
            _logger.warn(msg, sqle);
        }
    }

    // ************************************************************
    // private methods
    // ************************************************************

    /*
     * Connects to the logical server or server context named in the
     * properties, falling back to the configured defaults.
     */
    private ConnectionInterface connectToLogicalServer(Properties info)
        throws SQLException
    {
        // connect to logical server
        try
        {
            // get current security context
            SecurityContext securityContext
                = SecurityContextHolder.getSecurityContext();
            // With no security context on this thread, there is no user to connect as, so the
            // method fails before any remote call.
            if (securityContext == null)
            {
                // no authenticated user
                final String msgIndex = "PFSDriver.noSecurityContext.txt";
                String msg = RB.getStringResource(msgIndex);
                // throw SQL exception
                throw new SQLException(msg);
            }

            // get session key
            String sessionContextKey = securityContext.getKey();

            // get session and user context
            SessionContextInterface sessionContext = _sessionService.getSessionContext(_secureUser,
                                                                                       sessionContextKey);
            // The session is found through the secure user context plus the key of the current
            // security context. The connection is later opened for that session's user.
            UserContextInterface userContext = sessionContext.getUserContext();
            // get server interface from user context
            ServerInterface authServer = userContext.getAuthServer();

            // setup config
            PlatformConnectionFactoryConfiguration cxfConfig = null;

            // get logical server name
            String logicalServerName = info.getProperty(PROPERTYNAME_LOGICAL_SERVER_NAME);
            // get server context name
            String serverContextName = info.getProperty(PROPERTYNAME_SERVER_CONTEXT_NAME);

            // no logical server name or server context name
            if (logicalServerName == null && serverContextName == null)
            {
                // set to default values
                logicalServerName = _defaultLogicalServerName;
                // Defaults are used only when both properties are absent. If just one is given,
                // the default for the other is ignored; for example, passing only
                // serverContextName ignores the default logical server name.
                serverContextName = _defaultServerContextName;
            }

            // existing logical server name
            if (logicalServerName != null)
            {
                // find logical server name
                FilterInterface filter = new Filter("Name",
                                                    0,
                                                    logicalServerName);
                filter.setType("LogicalServer");
                List lst = authServer.search(filter);
                // A null result and an empty result both count as not found. When several servers
                // match, only the first is used.
                if (lst == null || lst.isEmpty())
                {
                    // logical server name not found
                    final String msgIndex = "PFSDriver.logicalServerNameNotFound.fmt";
                    String msgPattern = RB.getStringResource(msgIndex);
                    // The requested name is placed into the message pattern so the error
                    // identifies which logical server was missing.
                    String msg = Message.format(msgPattern, logicalServerName);
                    // throw SQL exception
                    throw new SQLException(msg);
                }

                // assume first match
                LogicalServerInterface logicalServer
                    = (LogicalServerInterface)lst.get(0);

                // get privileged user name from session context
                String poolAdminName
                    = (String)sessionContext.getAttribute("com.ralnoro.services.connection.platform.privilegedUserNameKey");

                // get configuration
                cxfConfig
                    = new PlatformConnectionFactoryConfiguration(logicalServer,
                                                                 poolAdminName);
            }
            // server context name specified?
            else if (serverContextName != null)
            {
                // find server context name
                FilterInterface filter = new Filter("Name",
                                                    0,
                                                    serverContextName);
                // This branch runs only when no logical server name is set, so when both are given
                // the logical server name wins.
                filter.setType("ServerContext");
                // Unlike the logical server branch, the configuration here is built from the whole
                // session context rather than from a privileged user name.
                List lst = authServer.search(filter);
                // Missing and empty results are handled the same way as in the logical server
                // search.
                if (lst == null || lst.isEmpty())
                {
                    // server context name not found
                    final String msgIndex = "PFSDriver.serverContextNameNotFound.fmt";
                    String msgPattern = RB.getStringResource(msgIndex);
                    String msg = Message.format(msgPattern, serverContextName);
                    // throw SQL exception
                    throw new SQLException(msg);
                }

                // assume first match
                ServerContextInterface serverContext
                    = (ServerContextInterface)lst.get(0);

                // get configuration
                cxfConfig
                    = PlatformConnectionFactoryConfiguration.createWorkspaceServerFactoryConfiguration(serverContext,
                                                                                                       sessionContext);
            }
            else
            {
                // neither logical server name nor server context name given
                final String msgIndex = "PFSDriver.noLogicalServerOrServerContextName.fmt";
                String msgPattern = RB.getStringResource(msgIndex);
                // This is reached only when neither the properties nor the defaults give a name.
                // The message includes both property keys so the caller knows what to set.
                String msg = Message.format(msgPattern,
                                            PROPERTYNAME_LOGICAL_SERVER_NAME,
                                            PROPERTYNAME_SERVER_CONTEXT_NAME);
                // throw SQL exception
                throw new SQLException(msg);
            }

            // get connection factory
            PlatformConnectionFactoryInterface cxf = PlatformConnectionFactoryManager.getPlatformConnectionFactory(cxfConfig);
            // get connection to logical server
            ConnectionInterface cx = cxf.getConnection(userContext);

            // return cx
            return cx;
        }
        catch (RemoteException re)
        {
            // Remote, service and connection factory failures all become SQLException, keeping the
            // original message and the original as cause.
            throw newSQLException(re);
        }
        catch (ServiceException se)
        {
            throw newSQLException(se);
        }
        catch (ConnectionFactoryException cfe)
        {
            throw newSQLException(cfe);
        }
    }
    
    /**
     * Returns rather than throws so that callers can write "throw newSQLException(e)", which shows
     * the compiler the path ends there.
     */
    private static SQLException newSQLException(Exception e)
    {
        // handle runtime exceptions
        if (e instanceof RuntimeException)
        {
            // A runtime exception is rethrown unchanged rather than wrapped, so the caller sees
            // its original type.
            throw (RuntimeException)e;
        }
              
        // get exception message
        String msg = e.getMessage();
        // create SQL exception
        SQLException sqle = new SQLException(msg);
        // add exception as cause
        sqle.initCause(e);
        // return exception
        return sqle;
    }
}
