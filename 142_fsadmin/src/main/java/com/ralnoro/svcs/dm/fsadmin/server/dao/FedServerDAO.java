/*
 * Administers registered federation servers for a logged-on user, over two channels: SQL on a
 * database connection for reading and altering server configuration and identity, and IOM clients
 * for lifecycle, session and logger commands. connect and reopenConnection resolve a server
 * connection object, pick a user, close any previous connection, open a new one and then fill the
 * object with configuration, security settings and the connected user's identity and admin flags.
 * alterFedServer rebuilds the desired option list from the connection object, diffs it against the
 * configuration just read from the server and issues one ALTER SERVER statement holding only the
 * changed options. Each IOM operation wraps a command object and passes it to executeCmd, which
 * runs it and always disconnects the client before returning the command's response. The injected
 * cache, object factory and logins DAO are the shared collaborators every path goes through.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.iom.SASIOMDefs.UUID;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.authentication.helper.TrustedAuthenticationException;
import com.ralnoro.svcs.dm.fsadmin.client.exception.FSOMRException;
import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerAdminException;
import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerConnectionException;
import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerExceptionCode;
import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerIomException;
import com.ralnoro.svcs.dm.fsadmin.client.model.ConfigKeyValue;
import com.ralnoro.svcs.dm.fsadmin.client.model.FedServer;
import com.ralnoro.svcs.dm.fsadmin.client.model.IConfigKeyValue;
import com.ralnoro.svcs.dm.fsadmin.client.model.IFedServerConnection;
import com.ralnoro.svcs.dm.fsadmin.client.model.IFedServerIomAttributes;
import com.ralnoro.svcs.dm.fsadmin.client.model.IFedServerLoggerArmAttributes;
import com.ralnoro.svcs.dm.fsadmin.client.model.IIOMServerInformation;
import com.ralnoro.svcs.dm.fsadmin.client.model.LoggingLevel;
import com.ralnoro.svcs.dm.fsadmin.client.model.User;
import com.ralnoro.svcs.dm.fsadmin.client.model.UserGroup;
import com.ralnoro.svcs.dm.fsadmin.client.model.values.DriverTypeValues;
import com.ralnoro.svcs.dm.fsadmin.client.util.Attr;
import com.ralnoro.svcs.dm.fsadmin.client.util.BadFormatDataException;
import com.ralnoro.svcs.dm.fsadmin.client.util.ConfigParser;
import com.ralnoro.svcs.dm.fsadmin.server.dao.commands.ContinueServerCommand;
import com.ralnoro.svcs.dm.fsadmin.server.dao.commands.DeferredStopServerCommand;
import com.ralnoro.svcs.dm.fsadmin.server.dao.commands.EndSessionsByClientNamesCommand;
import com.ralnoro.svcs.dm.fsadmin.server.dao.commands.EndSessionsByUUIDCommand;
import com.ralnoro.svcs.dm.fsadmin.server.dao.commands.IomCommand;
import com.ralnoro.svcs.dm.fsadmin.server.dao.commands.PauseServerCommand;
import com.ralnoro.svcs.dm.fsadmin.server.dao.commands.QueryCurrentClientsCommand;
import com.ralnoro.svcs.dm.fsadmin.server.dao.commands.QueryCurrentSessionsByClientNameCommand;
import com.ralnoro.svcs.dm.fsadmin.server.dao.commands.QueryCurrentSessionsCommand;
import com.ralnoro.svcs.dm.fsadmin.server.dao.commands.QueryIomAttributesCommand;
import com.ralnoro.svcs.dm.fsadmin.server.dao.commands.QueryLoggerArmAttributesCommand;
import com.ralnoro.svcs.dm.fsadmin.server.dao.commands.QueryServerVersionCommand;
import com.ralnoro.svcs.dm.fsadmin.server.dao.commands.SetArmLoggerPropsCommand;
import com.ralnoro.svcs.dm.fsadmin.server.dao.commands.SetServerPropertiesCommand;
import com.ralnoro.svcs.dm.fsadmin.server.dao.commands.StartServerCommand;
import com.ralnoro.svcs.dm.fsadmin.server.dao.commands.StopServerCommand;
import com.ralnoro.svcs.dm.fsadmin.server.dao.util.IFsDbConnectionFactory;
import com.ralnoro.svcs.dm.fsadmin.server.dao.util.IFsObjectFactory;
import com.ralnoro.svcs.dm.fsadmin.server.dao.util.PropertiesParser;
import com.ralnoro.svcs.dm.fsadmin.server.dao.values.AlterServerCacheOption;
import com.ralnoro.svcs.dm.fsadmin.server.dao.values.AlterServerOption;
import com.ralnoro.svcs.dm.fsadmin.server.dao.values.CacheOptionComparatorImpl;
import com.ralnoro.svcs.dm.fsadmin.server.dao.values.IAlterServerOption;
import com.ralnoro.svcs.dm.fsadmin.server.dao.values.PackageConfigKeyValue;
import com.ralnoro.svcs.dm.fsadmin.server.dao.values.PropOption;
import com.ralnoro.svcs.dm.fsadmin.server.util.FSConnectionsCache;
import com.ralnoro.svcs.dm.fsadmin.server.util.IFedServerClientInfo;
import com.ralnoro.svcs.dm.fsadmin.server.util.IFedServerIomClient;
import com.ralnoro.svcs.dm.fsadmin.server.util.IFedServerSessionInfo;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.authentication.InsufficientAuthenticationException;

/**
 * prepareStatement, executeUpdateSQL, safeClose, wrapWhereClausePart and the getFedServerConn
 * overloads are used unqualified and are not defined here, so they come from BaseDAO;
 * getExecutableConnection is overridden for that base class.
 */
public class FedServerDAO extends BaseDAO {
	@Log
	private Logger _logger;

	/**
	 * Only getFedServerDef reads from this cache, through getRegisteredServer; any lookup failure
	 * ends up as a not-registered connection exception.
	 */
	@Autowired
	private FSConnectionsCache _connsCache;
	/**
	 * Creates both the per-server database connection factories and the IOM clients, so every
	 * connection and command in this class passes through it.
	 */
	@Autowired
	private IFsObjectFactory _objectFactory;
	
	/**
	 * Supplies the stored logon user for a server connection when no credentials are passed in,
	 * and also builds the user contexts used to resolve display names.
	 */
	@Autowired
    private IUserLoginsDAO _loginsDAO;

	/**
	 * The three index constants are keys into ENCODING_MAP; getAlgorithmEncodingIndex yields
	 * values from 0 to 15, so the other indices map to no prefix.
	 */
	private static final int ENC_ALG_IDX_SAS002 = 3;
	private static final int ENC_ALG_IDX_BASE64 = 7;
	private static final int ENC_ALG_IDX_SAS003 = 12;
    private static final String TK_SECURE_ENCPW_SAS003 = "{SAS003}";
    private static final String TK_SECURE_ENCPW_SAS002 = "{SAS002}";
    private static final String TK_SECURE_ENCPW_BASE64 = "{BASE64}";
    /**
     * Filled once by the static block below and only read afterwards; a lookup with an index it
     * lacks, including -1, returns null.
     */
    private static final Map<Integer,String> ENCODING_MAP = new HashMap<>();   
    /**
     * Number of leading characters replaced by the mapped prefix; it matches the 8-character
     * minimum in getAlgorithmEncodingIndex, so substring(8) is reached only when the value has at
     * least 8 characters.
     */
    private static final int PASSWORD_ALG_PREFIX_INDEX = 8;
    static {
        ENCODING_MAP.put(ENC_ALG_IDX_BASE64, TK_SECURE_ENCPW_BASE64);        
        ENCODING_MAP.put(ENC_ALG_IDX_SAS002, TK_SECURE_ENCPW_SAS002);
        ENCODING_MAP.put(ENC_ALG_IDX_SAS003, TK_SECURE_ENCPW_SAS003);
    }

	/**
	 * Configuration can span several rows; the ascending sequence order lets
	 * retrieveFedServerConfigInfo join the data column into one text before parsing it.
	 */
	private final static String SERVER_CONFIG_SQL = "SELECT data FROM CONFIG_DATA_SERVICES "
			+ "WHERE "
			+ wrapWhereClausePart("data_service_name","__SERVER__")
			+ "ORDER BY sequence ASC";

	/**
	 * The final GRANTEE part is built without a value; queryUserIsAdmin passes the escaped user
	 * name alongside this query, and any returned row counts as holding the privilege.
	 */
	private final static String USER_ADMIN_QUERY_SQL = "SELECT GRANTEE FROM EFFECTIVE_PRIVILEGES WHERE "
	                    + wrapWhereClausePart("data_service","__SERVER__")
						+ " AND "
	                    + wrapWhereClausePart("PRIVILEGE_NAME","ADMINISTER")
						+ " AND "
                        + wrapWhereClausePart("PRIVILEGE_TYPE","GRANT")
                        + " AND "
						+ wrapWhereClausePart("GRANTEE");

	/**
	 * The %s receives the comma-joined option syntax built in alterFedServerOptions.
	 */
	private final static String ALTER_SERVER_SQL = "ALTER SERVER {OPTIONS( %s )}";
	/**
	 * Only the first row of this query is read, in populateUserInformation.
	 */
	private static final String QUERY_USER_SQL = "SELECT USER_NAME, AUTH_DOMAIN, AUTH_ID FROM IDENTITY";
	
	/**
	 * Order matters: the registered definition must exist before the user can be chosen from its
	 * authentication type and domain, and connectForUser then opens the connection on that
	 * definition.
	 */
	public IFedServerConnection connect(String serverConnId, String username, char[] password) throws FedServerConnectionException {
		IFedServerConnection fedConn = getFedServerDef(serverConnId);
		User user = retrieveLogonUser(username, password, fedConn);
		connectForUser(user, fedConn);
		return fedConn;
	}

    /**
     * Unlike connect, this re-resolves the connection by id and uses the stored logon user from
     * the logins DAO rather than caller credentials.
     */
    public IFedServerConnection reopenConnection(IFedServerConnection fedConn) throws FedServerConnectionException {
        IFedServerConnection newFedConn = getFedServerConn(fedConn.getServerConnectionId());
        User user = _loginsDAO.retrieveLogonUser(newFedConn);
        connectForUser(user, newFedConn);
        return newFedConn;
    }
    
    /**
     * Any previous connection is closed with errors ignored, the new one is attached, and the user
     * is recorded before the security info is read, because populateUserInformation throws when no
     * user is set.
     */
    protected void connectForUser(User user, IFedServerConnection newFedConn) throws FedServerConnectionException {
        disconnect(newFedConn, true);
        newFedConn.setConn(openNewConnection(newFedConn, user));
        newFedConn.specifyUser(user);
        // A failure to read configuration or identity is only logged, so the caller still gets an
        // open connection whose security fields may be unset.
        try {
            populateFedServerSecurityInfo(newFedConn);
        } catch (FedServerAdminException ignore) {
            _logger.error("Failed to populate security infor for :{}", newFedConn);                   
        }
    }

    /**
     * Returns null rather than throwing when the IOM version query fails; only the warning is
     * logged.
     */
    public String popualteVersion(IFedServerConnection fedConn) throws FedServerConnectionException  {
        String version = null;
        try
        {
            version = executeCmd(new QueryServerVersionCommand(fedConn.getServerConnectionId()));
        }
        catch (FedServerAdminException e)
        {
            _logger.warn("Failed to get the version of server {}", fedConn);
        }
        return version;

    }
    
	/**
	 * Wraps populateUser and turns a null user into an unauthorized connection exception.
	 */
	protected User retrieveLogonUser(String username, char[] password,
			IFedServerConnection fedConn) throws FedServerConnectionException {
		User user = populateUser(username, password, fedConn.getAuthenticationType(), fedConn.getAuthenticationDomain());
		if (user == null) {
			throw new FedServerConnectionException(
					fedConn,
					FedServerExceptionCode.Connection_Unauthorized,
					new Exception(
							"Unexpected error occurred while processing retrieveLogonUser(properties). "
									+ "Error message: [Unable to retrieve user indentity. Please check the user credentials.]"));
		}
		return user;
	}

    /**
     * The stored logon user is used only when no name is given and the auth type is neither none
     * nor prompt, compared case-insensitively; with an empty name and type prompt a User is still
     * built from the empty name and the password.
     */
    private User populateUser(String userName, char[] password, String authType, String authDomain) throws FedServerConnectionException {
        User user = null;
        if (StringUtils.isEmpty(userName) && !"none".equalsIgnoreCase(authType) && !"prompt".equalsIgnoreCase(authType)) {
            user = _loginsDAO.retriveLogonUser(authType, authDomain);
        } else {
            user = new User(userName, password);
        }
        return user;
    }

    /**
	 * Retrieves a server definition for a given fedserver id
	 * 
	 * @param serverConnId
	 *            Id of a registered fedserver
	 * @return A federation server definition.
     * @throws FedServerConnectionException 
	 */
	protected IFedServerConnection getFedServerDef(String serverConnId) throws FedServerConnectionException {
		// Assertions are usually off at run time, so a null id then reaches the cache lookup.
		assert (serverConnId != null) : "Unable to retrieve connection information for null Federation Server";

		IFedServerConnection retval = null;

		// look it up in the cache:
		_logger.debug("Finding registered server...");
		// An FSOMRException is logged and treated like a missing entry, so both cases end in the
		// same not-registered exception below.
		try {
			retval = _connsCache.getRegisteredServer(serverConnId);
		} catch (FSOMRException e) {
			_logger.error("Failed to get server definition for "+e.getMessage());
		}
		if (retval == null) {
			throw new FedServerConnectionException(new FedServer(serverConnId), FedServerExceptionCode.Connection_ServerNotRegistered);
		}
		_logger.debug("Found registered server!");
		return retval;
	}
	/**
	 * Creates a connection from the registered connection id
	 */
	public Connection openNewConnection(IFedServerConnection fedConn) throws FedServerConnectionException {
	    // Uses the stored logon user for this server, not any user already set on the connection
	    // object.
	    return openNewConnection(fedConn, _loginsDAO.retrieveLogonUser(fedConn));
	}
	/**
	 * Creates a connection from the registered connection id
	 */
	protected Connection openNewConnection(IFedServerConnection fedConn, User user) throws FedServerConnectionException {
		
		// A factory is created per call from the connection's settings, then asked for a
		// connection to that server and port.
		IFsDbConnectionFactory dbConnFactory = _objectFactory.createDbConnectionFactory(fedConn);
		return dbConnFactory.getDBConnection(user, fedConn.getServer(), fedConn.getPort());
	}
	
	/**
	 * use cached Connection
	 * @param fedServer
	 * @return
	 * @throws FedServerConnectionException
	 */
	private IFedServerConnection getConnectdFedServer(IFedServerConnection fedServer)
			throws FedServerConnectionException {
		// A connection object that already holds a JDBC connection is reused as is, without
		// checking whether that connection is still open.
		return fedServer.getConn() == null ? getFedServerConn(fedServer) : fedServer;
	}

	/**
	 * Option values are taken from the fedServer argument, while the current configuration is read
	 * from and altered through the connected object, which may be a different instance when
	 * fedServer had no connection.
	 */
	public IFedServerConnection alterFedServer(IFedServerConnection fedServer) throws FedServerConnectionException, FedServerAdminException {
		IFedServerConnection connectedFedServer = getConnectdFedServer(fedServer);
		ArrayList<IConfigKeyValue> newSvrConfig = new ArrayList<>();
		// always populate Shared Login Key
		newSvrConfig.add(new ConfigKeyValue("SHAREDLOGINKEY", fedServer.getSharedLoginKey()));
		// The DM package entry is always added, but gets an ENCRYPT_KEY child only when a key is
		// set, so a blank key adds no child.
		PackageConfigKeyValue ckv = new PackageConfigKeyValue(null);
		ckv.setPackageName("DM");
		if (StringUtils.isNotEmpty(fedServer.getEncryptKey())) {
			ckv.getValue().getValues().add(new ConfigKeyValue("ENCRYPT_KEY", fedServer.getEncryptKey()));
		}
		newSvrConfig.add(ckv);
		// Booleans and integers are written as text; later comparison is on these strings, so for
		// example a pool size of 0 becomes "0" and is then turned into null by
		// resetValueToNullForSwitch.
		newSvrConfig.add(new ConfigKeyValue("PLSRCMGTSECURITY", Boolean.toString(fedServer.getIsPLSrcMgtSecurity())));
		newSvrConfig.add(new ConfigKeyValue("PURGE_CACHE", Integer.toString(fedServer.getCachePurgeInterval())));
		newSvrConfig.add(new ConfigKeyValue("CONNECTION_POOLING", Boolean.toString(fedServer.getIsConnectionPoolingEnabled())));
		newSvrConfig.add(new ConfigKeyValue("CONNECTION_POOL_MAXSIZE", Integer.toString(fedServer
				.getConnectionPoolMaxSize())));
		newSvrConfig.add(new ConfigKeyValue("CONNECTION_POOL_TIMEOUT", Integer.toString(fedServer
				.getConnectionPoolTimeout())));
		newSvrConfig.add(new ConfigKeyValue("TRACEFILEPATH", fedServer.getTraceFilePath()));
		newSvrConfig.add(new ConfigKeyValue("SHUTDOWN_TIMEOUT", fedServer.getShutdownTimeOut()));

		// Free-form properties are parsed into extra key/value entries and diffed like the fixed
		// options.
		if (fedServer.getProperties() != null) {
			newSvrConfig.addAll(PropertiesParser.populateResults(fedServer.getProperties()));
		}
		// The current configuration is read fresh from the server for the diff; SQL errors from
		// the ALTER are wrapped as admin exceptions.
		try {
			// only if there is change
			alterFedServerOptions(connectedFedServer, 
			                      generateAlterServerOptions(retrieveFedServerConfigInfo(connectedFedServer), newSvrConfig));
			// Re-reading after the ALTER leaves the returned object holding what the server now
			// reports rather than the requested values.
			populateFedServerSecurityInfo(connectedFedServer);
		} catch (SQLException e) {
			_logger.debug("An error occurred while attempting to alter the Fed Server", e);
			throw new FedServerAdminException(e);
		}
		return connectedFedServer;
	}
	
	public IFedServerConnection getFedServerById(final String serverConnId) throws FedServerConnectionException {
		return getFedServerConn(serverConnId);
	}
	
	/**
	 * Returns null when the connection has no user attached.
	 */
	public String getCurrentUsername(final String serverConnId) throws FedServerConnectionException {
		String name = null;
		final IFedServerConnection fedConn = getFedServerConn(serverConnId);
		User user=fedConn.retrieveUser();
		if(user!=null) {
		    name=user.getName();
		}
		return name;
	}
	private boolean isNotEmptyCKV(IConfigKeyValue newCKV) {

        // True when the entry has a non-empty nested list or a non-empty scalar; entries failing
        // this are left out of the new list sent to compareProps.
        return newCKV.getValue()!=null && ((newCKV.getValue().getValues()!=null && newCKV.getValue().getValues().size()>0)
                || StringUtils.isNotEmpty(newCKV.getValue().getValue())); 
	}
	/**
	 * generate the ALTER options
	 * 
	 * @param currentValues
	 * @param newValues
	 * @return
	 */
	private List<IAlterServerOption> generateAlterServerOptions(List<IConfigKeyValue> currentValues, List<IConfigKeyValue> newValues) {

		// Keyed by option key, so if compareProps yields the same key twice the later option wins.
		Map<String, AlterServerOption> optionsToUpdate = new HashMap<>();

		Map<String, IConfigKeyValue> oldMap = PropertiesParser.toMap(currentValues);
		List<IConfigKeyValue> filteredNewInfo = new ArrayList<>();
		List<IConfigKeyValue> filteredOldInfo = new ArrayList<>();

		for (IConfigKeyValue newCKV : newValues) {
			String optionName = newCKV.getKey().toUpperCase();
			// Lookup uses the upper-cased key, so keys differing only in case from the server's
			// entries still match.
			IConfigKeyValue oldCKV = oldMap.get(optionName);
			// Removing each matched key leaves oldMap holding only server options the new list
			// never mentioned.
			oldMap.remove(optionName);
			// An unchanged option is dropped from both lists, so it produces no ALTER clause.
			if(ingoreForUnchangdValue(newCKV, oldCKV)) {
				continue;
			}
			// A new value that is empty is not added, while its old entry still is, so a cleared
			// option reaches compareProps only through the old list.
			if(isNotEmptyCKV(newCKV)) {
				filteredNewInfo.add(newCKV);
			}
			if (oldCKV != null) {
				filteredOldInfo.add(oldCKV);
			}
		}
		// The server's connection-option entry for the FEDSQL driver is passed as old data even
		// when the new list never named it, so compareProps still sees it.
		String fedsqlKey=String.format("%s(%s %s)", "CONOPTS", "DRIVER", DriverTypeValues.FEDSQL);
		if (oldMap.size() > 0 ) {
			if (oldMap.containsKey(fedsqlKey) && oldMap.get(fedsqlKey) != null) {
				filteredOldInfo.add(oldMap.get(fedsqlKey));
			}
		}
		List<PropOption> svrOptions = PropertiesParser.compareProps(filteredNewInfo, filteredOldInfo);

		for (PropOption po : svrOptions) {
			if ("SHUTDOWN_TIMEOUT".equals(po.getKey())) {
				optionsToUpdate.put(po.getKey(), new AlterServerOption(po, false)); // don't wrap value in key for string
																					// type
				continue;
			}
			// Every other option is built with the flag set to true; only SHUTDOWN_TIMEOUT is
			// built with false.
			optionsToUpdate.put(po.getKey(), new AlterServerOption(po, true));
		}
        // Values come out of a HashMap, so the clause order in the ALTER statement does not follow
        // the input order.
        return new ArrayList<>(optionsToUpdate.values());
	}

    protected String resetValueToNullForSwitch(String optionName, String value) {
        // For example CONNECTION_POOL_TIMEOUT with "0" yields null, while "30" or any other option
        // with "0" is returned unchanged.
        return (optionName.equalsIgnoreCase("CONNECTION_POOL_TIMEOUT") ||
                optionName.equalsIgnoreCase("CONNECTION_POOL_MAXSIZE")) //by design value 0 is used for switch-off
               && value.equals("0") ?
                null : value;
    }

    protected boolean ingoreForUnchagnedPooling(String optionName, String value, String currentValueOnServer) {
        // Applies only when the server has a value; e.g. server "1" with new "TRUE" or server
        // "Off" with new "false" counts as unchanged and is skipped.
        if (optionName.equalsIgnoreCase("CONNECTION_POOLING") && currentValueOnServer !=null) {
			boolean connPoolFlag = translateSavedBool(currentValueOnServer);//skip changing other props with switch-off
			return (connPoolFlag && value.equalsIgnoreCase("TRUE")) || (!connPoolFlag && value.equalsIgnoreCase("FALSE"));
        }
        return false;
    }

    protected boolean ingoreForUnchagnedPLSrcMgtSecurity(String optionName, String value, String currentValueOnServer) {
        boolean result = false;
        // With no server value, TRUE counts as unchanged, matching setConfigInfoToFedServer, which
        // treats a missing PLSRCMGTSECURITY as true; otherwise the values are compared ignoring
        // case.
        if (value != null && optionName.equalsIgnoreCase("PLSRCMGTSECURITY")) {
            if (currentValueOnServer == null) {
                if (value.equalsIgnoreCase("TRUE")) {
                    result = true;
                } else {
                    result = false;
                }
            } else {
                if (value.equalsIgnoreCase(currentValueOnServer)) {
                    result = true;
                }
            }
        }
        return result;
    }
    
    protected boolean valueEquals(String value, String svrValue) {
        // Null and empty strings count as equal to each other, so null versus "" is unchanged,
        // while "a" versus "A" is a change.
        return (StringUtils.isEmpty(svrValue) && StringUtils.isEmpty(value))
                || svrValue !=null && svrValue.equals(value);
    }
    /**
     * ignore same value to avoid wrong data type for keys
     * @param newCKV
     * @param oldCKV
     * @return
     */
    protected boolean ingoreForUnchangdValue(IConfigKeyValue newCKV, IConfigKeyValue oldCKV) {

        // Scalar options are checked by the three rules above, any one of which marks the option
        // as unchanged.
        if(newCKV.getValue().getValues()==null) {
			String optionName = newCKV.getKey().toUpperCase();
			String value=resetValueToNullForSwitch(optionName,getStringValue(newCKV));
			String svrValue=oldCKV==null?null:oldCKV.getValue().getValue();
					
            return ingoreForUnchagnedPooling(optionName, value, svrValue) 
                    ||ingoreForUnchagnedPLSrcMgtSecurity(optionName, value, svrValue)
                    || valueEquals( value,  svrValue);
        }
		// A nested option the server lacks is skipped only when every value inside it is empty.
		if (oldCKV == null) {
			return isEmptyValue(newCKV);
		}
		// Nested options present on both sides are compared by their full text rendering, so any
		// difference in a child makes the whole option changed.
		return newCKV.toString().equals(oldCKV.toString());
	}

    private boolean isEmptyValue(IConfigKeyValue optionEntry)
    {
        // Recursive: a nested entry is empty when all of its children are empty, so an empty list
        // also counts as empty.
        boolean isEmpty = true;
        if (optionEntry.getValue().getValues() != null)
        {
            for (IConfigKeyValue ckv : optionEntry.getValue().getValues())
            {
                if(!isEmptyValue(ckv)){
                    isEmpty = false;
                    break;
                }
            }
        }
        else
        {
            isEmpty = StringUtils.isEmpty(optionEntry.getValue().getValue());
        }
        return isEmpty;
    }

    /**
     * Each property name loses its first match of the App.Server.Cache. prefix pattern and is
     * split at its last dot; e.g. App.Server.Cache.Pool.Size gives name Pool and property Size. A
     * remaining name with no dot makes lastIndexOf return -1 and substring throw.
     */
    public void alterFedServerCacheOptions(IFedServerConnection fedServer, List<IIOMServerInformation> properties)
            throws FedServerConnectionException, FedServerAdminException {
        List<AlterServerCacheOption> options = new ArrayList<>();
        for (IIOMServerInformation item : properties) {
            String temp = item.getName().trim().replaceFirst("(App.Server.Cache.)", "");
            int index = temp.lastIndexOf('.');
            String name = temp.substring(0, index);
            String property = temp.substring(index + 1);

            AlterServerCacheOption option = new AlterServerCacheOption(name, property, item.getValue());
            options.add(option);
        }

        // Options are sorted with CacheOptionComparatorImpl before the statement is built; unlike
        // alterFedServer, no diff is made against current values.
        Comparator<AlterServerCacheOption> comp = new CacheOptionComparatorImpl();
        Collections.sort(options, comp);
        IFedServerConnection connectedFedServer = getConnectdFedServer(fedServer);
        try {
            // only if there is change
            alterFedServerOptions(connectedFedServer, new ArrayList<IAlterServerOption>(options));
        } catch (SQLException e) {
            _logger.debug("An error occurred while attempting to alter the Fed Server cache options", e);
            throw new FedServerAdminException(e);
        }
    }

    protected void alterFedServerOptions(IFedServerConnection fedServerConnection,
            List<IAlterServerOption> optionsToUpdate) throws SQLException, FedServerConnectionException {
        // An empty list sends no statement at all; otherwise every option's syntax is joined with
        // ", " into one ALTER.
        if (!optionsToUpdate.isEmpty()) {
            List<String> altSvrSyntax = new ArrayList<>();
            for (IAlterServerOption alterServerOption : optionsToUpdate) {
                altSvrSyntax.add(alterServerOption.toAlterServerSyntax());
            }
            String altSyntax = StringUtils.join(altSvrSyntax, ", ");
            // The logged text is the template with the joined options substituted, as built by
            // String.format.
            _logger.debug("Altering federation server {}", String.format(ALTER_SERVER_SQL, altSyntax));

            executeUpdateSQL(fedServerConnection, ALTER_SERVER_SQL, altSyntax);
        }
    }

   /**
     * Derives the index of the encoding algorithm from the lowest bits of the
     * characters at positions 1, 3, 5 and 7 of the value.
     *
     * @return the index, or -1 if the value is shorter than 8 characters
     */
	protected int getAlgorithmEncodingIndex(String value) {
	    int retval = -1;
        if (value.length() >= 8) {
            final byte one = (byte) 1;
            byte char1 = (byte)value.charAt(1);
            byte char3 = (byte)value.charAt(3);
            byte char5 = (byte)value.charAt(5);
            byte char7 = (byte)value.charAt(7);            
            // Each selected character contributes its lowest bit, the bit from position 1 becoming
            // bit 3 and the one from position 7 bit 0. For example low bits 1, 1, 0, 0 give 8 + 4
            // = 12, and 0, 1, 1, 1 give 4 + 2 + 1 = 7.
            retval = ((char1 & one) << 3) | 
                     ((char3 & one) << 2) | 
                     ((char5 & one) << 1) | 
                     ((char7 & one));
        }
        return retval;
	}

	protected String encodingSharedLoginManagerPassword(String pwd) {
		// Null input gives null; a computed index with no map entry returns the value unchanged;
		// otherwise the first 8 characters are replaced by the mapped prefix, e.g. index 7 gives
		// TK_SECURE_ENCPW_BASE64 followed by the text from position 8 on.
		String retval = null;
		if (pwd != null) {
			String prefix = ENCODING_MAP.get(getAlgorithmEncodingIndex(pwd));
			if (prefix != null) {
				retval = prefix + pwd.substring(PASSWORD_ALG_PREFIX_INDEX);
			} else {
			    retval = pwd;
			}
		}
		return retval;
	}
	protected String encodingSharedLoginManagerPassword(IConfigKeyValue psdCKV) {
	    // A null entry yields a null string and so a null result.
	    return encodingSharedLoginManagerPassword(getStringValue(psdCKV));
	}

	protected int tryParseIntValue(String key, Map<String, IConfigKeyValue> values) {
		// A missing key gives 0; text that is not an integer is logged and rethrown, and the
		// callers in setConfigInfoToFedServer catch it so the field keeps its earlier value.
		int result = 0;
		String valueStr = getStringValue(values.get(key));
		if (valueStr != null) {
			try {
				result = Integer.parseInt(valueStr);
			} catch (NumberFormatException ex) {
				_logger.debug("{} is not a parsable integer: {}", key, valueStr);
				throw ex;
			}
		}
		return result;
	}

	protected void populateFedServerSecurityInfo(IFedServerConnection fedServerConnection)  throws FedServerConnectionException, FedServerAdminException{
			// Configuration must be applied before user information; the user step throws when no
			// user is attached to the connection.
			Map<String, IConfigKeyValue> values=PropertiesParser.toMap(retrieveFedServerConfigInfo(fedServerConnection));
			setConfigInfoToFedServer(fedServerConnection, values);
			populateUserInformation(fedServerConnection);
	}

	private void setConfigInfoToFedServer(IFedServerConnection fedServerConnection,
			Map<String, IConfigKeyValue> values) {
		// Set to null when the server has no SHAREDLOGINKEY entry.
		fedServerConnection.setSharedLoginKey(getStringValue(values.get("SHAREDLOGINKEY")));
		if (values.containsKey("PLSRCMGTSECURITY")) {
			// Boolean.valueOf gives true only for the text true in any case, so here "1" or "On"
			// read as false, unlike translateSavedBool.
			fedServerConnection.setIsPLSrcMgtSecurity(Boolean.valueOf(getStringValue(values.get("PLSRCMGTSECURITY"))));
		} else {
		    fedServerConnection.setIsPLSrcMgtSecurity(true);
		}
		// The encrypt key lives one level down, inside the DM package entry's nested values.
		if (values.containsKey("PACKAGE(NAME DM)")) {
			fedServerConnection.setEncryptKey(getStringValue(PropertiesParser.toMap(values.get("PACKAGE(NAME DM)").getValue().getValues()).get("ENCRYPT_KEY")));
		}
		// The empty catches keep the previous field value when the server text is not a number.
		try {
			fedServerConnection.setCachePurgeInterval(tryParseIntValue("PURGE_CACHE", values));
		} catch (NumberFormatException e) {
		}
		try {
			fedServerConnection.setConnectionPoolTimeout(tryParseIntValue("CONNECTION_POOL_TIMEOUT", values));
		} catch (NumberFormatException e) {
		}
		try {
			fedServerConnection.setConnectionPoolMaxSize(tryParseIntValue("CONNECTION_POOL_MAXSIZE", values));
		} catch (NumberFormatException e) {
		}
		// Pooling is updated only when the server has the entry, and 1, On, TRUE or Yes in any
		// case mean enabled.
		String connectionPoolingEnabledStr = getStringValue(values.get("CONNECTION_POOLING"));
		if (connectionPoolingEnabledStr != null) {
			fedServerConnection.setIsConnectionPoolingEnabled(translateSavedBool(connectionPoolingEnabledStr));
		}
		fedServerConnection.setTraceFilePath(getStringValue(values.get("TRACEFILEPATH")));
		fedServerConnection.setShutdownTimeOut(getStringValue(values.get("SHUTDOWN_TIMEOUT")));
		//retrieve CONOPTS
		IConfigKeyValue fedoptionCKV = values.get("CONOPTS(DRIVER FEDSQL)");
		// Properties are set only when the connection-options entry has a non-empty value;
		// otherwise they are cleared to null.
		if (fedoptionCKV != null && fedoptionCKV.getValue()!=null 
				&& !isEmptyValue(fedoptionCKV)) {
		    fedServerConnection.setProperties(fedoptionCKV.getValue().getValues());
		}else {
			fedServerConnection.setProperties(null);
		}
	}

	private String getStringValue(IConfigKeyValue ckv) {
		// Missing entries map to null instead of throwing.
		return ckv == null ? null : ckv.getValue().getValue();
	}
	   
	protected void populateUserInformation(IFedServerConnection fedServerConnection) throws FedServerConnectionException {
		if (fedServerConnection.retrieveUser() == null) {
			throw new FedServerConnectionException(fedServerConnection, FedServerExceptionCode.Connection_InvalidUser);
		}

		// The id defaults to the logon user name and is replaced from the identity query when that
		// succeeds; on an SQL error the name and domain stay unset.
		UserGroup userGroup = new UserGroup();
		userGroup.id = fedServerConnection.retrieveUser().getUsername();
		userGroup.isGroup = false;
		
		{
		    PreparedStatement statement = null;
		    ResultSet rs = null;
			try {
				_logger.debug("Querying identity {}", QUERY_USER_SQL);
				statement = prepareStatement(fedServerConnection, QUERY_USER_SQL);
				rs = statement.executeQuery();
				// Only the first row is read; the row holds the identity of the user behind this
				// connection.
				rs.next();
				userGroup.id=rs.getString("AUTH_ID");
				userGroup.name=rs.getString("USER_NAME");
				userGroup.domain=rs.getString("AUTH_DOMAIN");
				_logger.debug("Fetch user: {}", userGroup);
				// A domain given as the text NULL in any case is normalised to the empty string.
				if ("NULL".equalsIgnoreCase(userGroup.domain)) {
					userGroup.domain = "";
				}
			} catch (SQLException ex) {
			    _logger.debug("unable to query identity", ex);
			} catch (FedServerConnectionException ex) {
                _logger.debug("unable to query identity for connection issue", ex);
                throw ex;
            } finally {
		        safeClose(rs, statement);
			}
		}
		// The admin check uses the name from the identity query, before the user context below may
		// replace it; the user group is attached to the connection last.
		queryUserIsAdmin(fedServerConnection, userGroup.name);
		populateUserDetailsFromOMR(userGroup);
		fedServerConnection.setConnectedUser(userGroup);
	}

	private void populateUserDetailsFromOMR (UserGroup userGroup) {
	    UserContextInterface user = null;
	    try {
            // A user context built from the id and domain supplies the display name; on any caught
            // failure the name from the identity query stays.
            user = _loginsDAO.createUser(userGroup.id,userGroup.domain);
            if (user != null) {
                userGroup.name = user.getName();
                user.destroy();
                // Clearing the reference after destroy keeps the finally block from destroying the
                // same context twice.
                user = null;
            }
        } catch (TrustedAuthenticationException e) {
           _logger.error("Failed to create the user context interface {}", e.getMessage());
        } catch (InsufficientAuthenticationException e) {
            _logger.error("Failed to create the user context interface {}", e.getMessage());          
         }catch (RemoteException e) {
            _logger.error("Failed to get name from the user context interface {}", e.getMessage());          
        }finally{
            // Reached with a live context only when something after creation threw, such as
            // getName throwing RemoteException.
            if(user!=null) {
                try {
                    user.destroy();
                } catch (RemoteException e) {
                }
            }
        }
	}

	protected void queryUserIsAdmin(IFedServerConnection fedServerConnection, String username) throws FedServerConnectionException {
		boolean isUserAdministrator = false;
		boolean isSystemUser = false;
		// A user named SYSTEM, in any case, is marked admin and system without querying
		// privileges.
		if("SYSTEM".equalsIgnoreCase(username)) {
            isSystemUser = true;
            isUserAdministrator = true;
		}else  {
		    PreparedStatement statement = null;
	        ResultSet rs = null;
		    try {
		        _logger.debug("Checking administer privilege for user: {}", username);
		        statement = prepareStatement(fedServerConnection, USER_ADMIN_QUERY_SQL, Attr.escapeStringValue(username));
		        rs = statement.executeQuery();
                // Admin means at least one matching privilege row exists; an SQL error leaves the
                // flag false, while connection failures are rethrown.
                isUserAdministrator = rs.next();
		    } catch (SQLException ex) {
		        _logger.debug("unable to query administer privilege", ex);
		    } catch (FedServerConnectionException ex) {
                _logger.debug("unable to query administer privilege for connection issue", ex);
                throw ex;
            } finally {
		        safeClose(rs, statement);
		    }
		}
		fedServerConnection.setIsAdministratable(isUserAdministrator);
		fedServerConnection.setIsSystemUser(isSystemUser);
	}
	
	protected List<IConfigKeyValue> retrieveFedServerConfigInfo(IFedServerConnection fedServerConnection) throws FedServerAdminException,FedServerConnectionException {
		// Works on a connected object, opening one through getFedServerConn when the given object
		// has no connection.
		IFedServerConnection connectedServer=getConnectdFedServer(fedServerConnection);
		StringBuilder buf = new StringBuilder();
		PreparedStatement statement = null;
	    ResultSet resultSet = null;
		try {	
			_logger.debug("Getting federation server configuration information {}", SERVER_CONFIG_SQL);
			statement = prepareStatement(connectedServer,SERVER_CONFIG_SQL);
			resultSet = statement.executeQuery();
			// Row data is concatenated in sequence order with no separator, then parsed as one
			// configuration text.
			while(resultSet.next()) {
				buf.append(resultSet.getString("data"));
			}
			return PropertiesParser.parseAndPopoulate(buf.toString());
		} catch (SQLException e) {
			throw new FedServerAdminException(e);
		} catch (BadFormatDataException e) {
			throw new FedServerAdminException(e);
		} finally {
			safeClose(resultSet,statement);
		}
	}

	protected Map<String, String> parseConfigData(String configData) throws FedServerAdminException {
		Map<String, String> values = new HashMap<>();
		try { 	
			ConfigParser parser = new ConfigParser();	
			parser.parse(configData);
			// CONOPTS entries keep their whole rendered text while others keep only their scalar
			// value; a repeated name keeps its last value.
			for (IConfigKeyValue listValue : parser.getResults()) {
				if(!"CONOPTS".equals(listValue.getName())) {
					values.put(listValue.getName(), listValue.getValue().getValue());
				}else {
					values.put(listValue.getName(), listValue.toString());
				}								
			}
		} catch (BadFormatDataException e) {
			_logger.error("Failed to parse the config data", e);
			throw new FedServerAdminException(e);
		} 		
		return values;
	}
	
	/**
	 * Disconnects from a given server connection. Since there is no
	 * functionality per-se on the fedserver for disconnecting from a connected
	 * server, we simply close the connection.
	 */
	public void disconnect(IFedServerConnection fedConn) throws FedServerConnectionException {
		// Unlike connectForUser, this public form throws when closing fails.
		disconnect(fedConn, false);
	}
	
	/**
	 * @param ignoreError Controls whether an exception is thrown in cases of error.
	 */
	protected void disconnect (IFedServerConnection fedConn, boolean ignoreError) throws FedServerConnectionException {
		try {
		    // A null connection is a no-op.
		    if (fedConn != null) {
		        fedConn.close();
		    }
		} catch (SQLException sqlEx) {
			_logger.error("Disconnect failed for: {}", fedConn.toString());
			if (!ignoreError) {
				throw new FedServerConnectionException(sqlEx);
			}
		} 
	}
	
	/**
	 * @param serverId
	 * @param userName
	 * @param password
	 * @param domain
	 * @throws FedServerConnectionException
	 * @throws FedServerAdminException
	 */
	public String startServer(String serverId, String userName, char[] password, String domain) throws FedServerConnectionException,
			FedServerAdminException {

		// The client is built, and the password array zeroed, before the command runs, because
		// arguments are evaluated first; supplied credentials are used instead of the stored logon
		// user.
		return executeCmd(new StartServerCommand(), getConnectedFedServerIomClient(serverId, userName, password, domain));
	}

	/**
	 * @param serverConnId
	 * @return status
	 * @throws FedServerConnectionException
	 * @throws FedServerAdminException
	 */
	public String continueServer(String serverConnId) throws FedServerConnectionException, FedServerAdminException {
		// Commands that carry a server id get their IOM client through getIomClient, using the
		// stored logon user for that server.
		return executeCmd(new ContinueServerCommand(serverConnId));
	}

	/**
	 * @param serverConnId
	 * @return <code>String status</code>
	 * @throws FedServerConnectionException
	 * @throws FedServerAdminException
	 * @see com.ralnoro.svcs.dm.fsadmin.server.dao.commands.PauseServerCommand
	 */
	public String pauseServer(String serverConnId) throws FedServerConnectionException, FedServerAdminException {
		return executeCmd(new PauseServerCommand(serverConnId));
	}
	
	/**
     * @param serverConnId
     * @return <code>String status</code>
     * @throws FedServerConnectionException
     * @throws FedServerAdminException
     * @see com.ralnoro.svcs.dm.fsadmin.server.dao.commands.DeferredStopServerCommand
     */
	public String deferredStopServer(String serverConnId) throws FedServerConnectionException, FedServerAdminException {
		return executeCmd(new DeferredStopServerCommand(serverConnId));
	}

	/**
	 * @param serverConnId
	 * @return <code>String status</code>
	 * @throws FedServerConnectionException
	 * @throws FedServerAdminException
	 * @see com.ralnoro.svcs.dm.fsadmin.server.dao.commands.StopServerCommand
	 */
	public String stopServer(String serverConnId) throws FedServerConnectionException, FedServerAdminException {
		return executeCmd(new StopServerCommand(serverConnId));
	}
	
	
	/**
	 * @param serverConnId
     * @return <code>IFedServerSessionInfo[]</code>
	 * @throws FedServerConnectionException
	 * @throws FedServerAdminException
	 */
	public IFedServerSessionInfo[] queryCurrentSessionsAll(String serverConnId) throws FedServerConnectionException,
			FedServerAdminException {
        // Sessions for all clients of the server, as returned by the command's response.
        return executeCmd(new QueryCurrentSessionsCommand(serverConnId));
	}
		
	
	/**
     * @param serverConnId
     * @return <code>IFedServerClientInfo[]</code>
     * @throws FedServerConnectionException
     * @throws FedServerAdminException
     */
    public IFedServerClientInfo[] queryCurrentClients(String serverConnId) throws FedServerConnectionException,
            FedServerAdminException {
        return executeCmd(new QueryCurrentClientsCommand(serverConnId));
    }

	/**
	 * @param serverConnId
	 * @param clientName
	 * @return the sessions of the given client
	 * @throws FedServerConnectionException
	 * @throws FedServerAdminException
	 */
	public IFedServerSessionInfo[] queryCurrentSessionsByClientName(String serverConnId, String clientName) throws FedServerConnectionException,
			FedServerAdminException {
		return executeCmd(new QueryCurrentSessionsByClientNameCommand(serverConnId, clientName));
	}


	/**
	 * @param serverConnId
	 * @param sessionIds
	 * @return sessionId array list 
	 * @throws FedServerConnectionException
	 * @throws FedServerAdminException
	 */
	public UUID[] endSessions(String serverConnId, UUID[] sessionIds) throws FedServerConnectionException,
			FedServerAdminException {
	    // The response of the end-sessions command is returned as is.
	    return executeCmd(new EndSessionsByUUIDCommand(serverConnId, sessionIds));
	}

	
	/**
	 * @param serverConnId
	 * @param clientNames client names
	 * @return clientName of killed session
	 * @throws FedServerConnectionException
	 * @throws FedServerAdminException
	 */
	public String[] endSessionsByClientName(String serverConnId, String[] clientNames) throws FedServerConnectionException,
			FedServerAdminException {
		return  executeCmd(new EndSessionsByClientNamesCommand(serverConnId, clientNames));
	}

    /**
     * Executes a command on the server.
     * @param cmd
     * @return
     * @throws FedServerConnectionException
     * @throws FedServerAdminException
     */
    protected <T> T executeCmd(IomCommand<T> cmd) throws FedServerConnectionException, FedServerAdminException
    {
        // The client is built from the id held by the command, so the command must carry a server
        // id on this path.
        return executeCmd(cmd, getIomClient(cmd.getServerConnId()));
    }

    /**
     * Executes a command on the server.
     * @param cmd
     * @param iomClient
     * @return
     * @throws FedServerAdminException
     */
    protected <T> T executeCmd(IomCommand<T> cmd, IFedServerIomClient iomClient) throws FedServerAdminException
    {
        try
        {
            // The response is read only after the finally block has disconnected the client; the
            // command logs IOM failures before they are wrapped, and other exceptions still pass
            // through after the disconnect.
            cmd.execute(iomClient);
            
        }
        catch (FedServerIomException iomEx)
        {
            cmd.logError(_logger, iomEx);
            throw new FedServerAdminException(iomEx);
        } finally {
            if (iomClient != null) {
                try {
                    iomClient.disconnect();
                } catch (Exception e) {}
            }
        }
        return cmd.getRsp();
    }
	/**
	 * @param serverId
	 * @return an IFedServerLoggerArmAttributes object according to the server id
	 * @throws FedServerConnectionException
	 * @throws FedServerAdminException
	 */
	public IFedServerLoggerArmAttributes queryLoggerArmAttributes(String serverId) throws FedServerConnectionException,
			FedServerAdminException {
		// The logging level passed in comes from queryLoggingLevelOnThreshold, which always
		// returns INFO.
		return executeCmd(new QueryLoggerArmAttributesCommand(serverId, queryLoggingLevelOnThreshold(serverId)));
    }
		
	/**
	 * Perform a bulk update to the Custom Logger properties, as opposed to setting
	 * each property one at a time
	 * @param serverId 
	 * @param svrLoggerAttrObj
	 */
	public void setLoggerArmAttributes(String serverId, IFedServerLoggerArmAttributes svrLoggerAttrObj)
			throws FedServerConnectionException, FedServerAdminException {
	    executeCmd(new SetArmLoggerPropsCommand(serverId, svrLoggerAttrObj));
	}

	/**
	 * @param serverConnId
	 * @param properties
	 * @throws FedServerConnectionException
	 * @throws FedServerAdminException
	 */
	public void setPropertiesForInstance(String serverConnId, List<IIOMServerInformation> properties) throws FedServerConnectionException,
			FedServerAdminException {
	    // All given properties are sent in a single command.
	    executeCmd(new SetServerPropertiesCommand(serverConnId, properties));
	}
	


	/**
	 * @param serverConnId
	 * return the IOM attributes of the server with specified serverConnId
	 * @throws FedServerConnectionException
	 * @throws FedServerAdminException
	 */
	public IFedServerIomAttributes queryIomAttributes(String serverConnId) throws FedServerConnectionException, FedServerAdminException {
	    return executeCmd(new QueryIomAttributesCommand(serverConnId));
	}

	/**
	 * @param serverConnId
	 * return the servire status with specified serverConnId
	 * @throws FedServerConnectionException
	 * @throws FedServerAdminException
	 */
	public String queryServerState(String serverConnId) throws FedServerConnectionException, FedServerAdminException {
	    // Uses the stored logon user's IOM client through the command with a server id.
	    return queryIomAttributes(serverConnId).getServerState();
	   
	}

	/**
	 * @param serverId 
	 * @param userName
	 * @param password
	 * @param domain
	 * return the servire status with speciafied userid/passwd
	 */
	public String queryServerState(String serverId,String userName,char[] password,String domain) throws FedServerConnectionException, FedServerAdminException { 
	     // A null server id is enough here because the client is passed in directly and this
	     // executeCmd overload never reads the command's id.
	     return executeCmd(new QueryIomAttributesCommand(null), getConnectedFedServerIomClient(serverId, userName, password, domain)).getServerState();
	}

    protected IFedServerIomClient getIomClient(String serverConnId) throws FedServerConnectionException
    {
        return getConnectedFedServerIomClient(serverConnId);
    }

    /**
	 * @param serverConnId
	 * @return a IFedServerIomClientInfo object with specified serverConnId
	 * @throws FedServerConnectionException
	 */
	protected IFedServerIomClient getConnectedFedServerIomClient(String serverConnId)
			throws FedServerConnectionException {		
		// The database connection must already be open; the IOM client then uses the stored logon
		// user's credentials with the connection's auth type, server and port.
		IFedServerConnection fedConn = getFedServerConn(serverConnId);
		if(fedConn.getConn()==null) {
			throw new FedServerConnectionException(String.format("Could not establish a connection to %s",fedConn.getFedServerName()));
		}
		User user = _loginsDAO.retrieveLogonUser(fedConn);
        IFedServerIomClient client = createFedServerIomClientInfo(user.getUsername(), user.getPassword(), fedConn.getAuthenticationType(), user.getDomain(), fedConn.getServer(), fedConn.getPort());
        return client;
	}


	/**
	 * @param serverId
	 * @param userName
	 * @param password
	 * @param domain
	 * @return a IFedServerIomClientInfo object for the specified server
	 * @throws FedServerConnectionException
	 */
	protected IFedServerIomClient getConnectedFedServerIomClient(String serverId, String userName, char[] password,String domain)
			throws FedServerConnectionException {
		// The caller's password array is overwritten with '\0' in every case, including failures;
		// setting the parameter to null affects only this method's copy.
		try {
		IFedServerIomClient iomClientinfo = null;
	    IFedServerConnection fedConn = getFedServerDef(serverId);
	    iomClientinfo = createFedServerIomClientInfo(userName, password, fedConn.getAuthenticationType(), domain, fedConn.getServer(), fedConn.getPort());
	    return iomClientinfo;
		}finally {
			if(password!=null) {
				Arrays.fill(password, '\0');
			}
			password=null;
		}
	}
	
	 /**
	  * IOM creation failures are reported as connection exceptions so callers see one failure
	  * type.
	  */
	 protected IFedServerIomClient createFedServerIomClientInfo(String username, char[] password, String authType, String domain, String server, int port) throws FedServerConnectionException {
		IFedServerIomClient iomClientinfo=null;
		try {
            iomClientinfo = _objectFactory.createIomClient(username, password, authType, domain, server, port);
        } catch (FedServerIomException e) {
            throw new FedServerConnectionException(e);
        }
		return iomClientinfo;
	}

    /**
	 * @param serverId
	 * @return all servire informations
	 * @throws FedServerIomException
	 * @throws FedServerConnectionException 
	 */
	public IIOMServerInformation[] getAvailableIOMServerInformation(String serverId) throws FedServerIomException, FedServerConnectionException {
	    IIOMServerInformation[] retval;
	    // The client is always disconnected, and disconnect errors are ignored; an empty server
	    // list gives an empty array.
	    IFedServerIomClient iomClientInfo = getConnectedFedServerIomClient(serverId);
	    try {
	        List<IIOMServerInformation> serverInformationList = iomClientInfo.getAllServerInformation();
	        retval = serverInformationList.toArray(new IIOMServerInformation[0]);
	    } finally {
	        if (iomClientInfo != null) {
	            try {
	                iomClientInfo.disconnect();
	            } catch (Exception e) {}
	        }
	    }
		return retval;
	}
	

    public LoggingLevel queryLoggingLevelOnThreshold(String serverId)
    {
        // The server id is not used; every server reports INFO.
        return LoggingLevel.INFO;
    }
    
    
    @Override
    protected Connection getExecutableConnection(IFedServerConnection connectionWrapper)
            throws FedServerConnectionException
    {
        Connection conn = connectionWrapper.getConn();
        try
        {
            // A missing or closed connection is reopened with the stored logon user; the new
            // connection is returned to the caller and not set on the wrapper here.
            if ((conn == null) || conn.isClosed())
            {
                conn = openNewConnection(connectionWrapper);
            }
            return conn;
        }
        catch (SQLException e)
        {
            _logger.debug("Re-open connection failed.", e);
            throw new FedServerConnectionException(connectionWrapper,
                    FedServerExceptionCode.Connection_ServerNotConnected, e);
        } catch (FedServerConnectionException e)
        {
          _logger.debug("Re-open connection failed.", e);
          throw e;
        }
    }

	protected boolean translateSavedBool(String value) {
		// Case-insensitive: "1", "on", "TRUE" and "yes" give true; anything else, including null,
		// gives false.
		return "1".equalsIgnoreCase(value) || "On".equalsIgnoreCase(value) || "TRUE".equalsIgnoreCase(value)
				|| "Yes".equalsIgnoreCase(value);
	}
	
}
