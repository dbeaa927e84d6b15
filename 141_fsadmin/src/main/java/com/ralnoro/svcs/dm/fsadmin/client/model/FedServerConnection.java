/*
 * Extends a server definition with the state of one live connection to it: the JDBC Connection,
 * the signed-in user, connection-pool and runtime settings, a server version and a list of
 * configuration properties. initFromDefinition copies definition fields in from any IFedServer,
 * clone builds a new instance from a subset of another connection's fields, and close releases the
 * JDBC connection and forgets the user. The server version starts at DEFAULT_SERVER_VERSION and
 * returns to it whenever null is set. As a server-level object it reports "SERVER" as its DDL
 * keyword and null for catalog, schema, object and column names, and it is always case sensitive.
 */
package com.ralnoro.svcs.dm.fsadmin.client.model;

import com.ralnoro.dm.services.session.spi.model.User;
import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerAdminException;
import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerIomException;
import com.ralnoro.svcs.dm.fsadmin.client.util.Attr;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FedServerConnection extends FedServer implements IFedServerConnection
{
	/**
	 * Default limit, used until setMaxRawSqlLogRows replaces it.
	 */
	private int _maxRawSQlLogRows = 262144;

	private String _sharedLoginKey;
	private String _encryptKey;
	private boolean _pLSrcMgtSecurity;
	private boolean _isConnectionPoolingEnabled;
	private int _connectionPoolTimeout;
	private int _connectionPoolMaxSize;
	private String _traceFilePath;
	private String _shutdownTimeOut;
	private String _fedsqlStatementMemoryLimit;
	private String _fedsqlMaximumColumnSize;
	private String _fedsqlTransCodingFailureBehavior;
	private String _driverTranscodingFailureBehavior;
    private String _fedServerAdvancedOptions;
	private List<IConfigKeyValue> _properties;

	private String _connectionID;
	private Connection _conn;
	private User _user;
	private UserGroup _connectedUser = null;
	/**
	 * Stays -1 until setCachePurgeInterval is called.
	 */
	private int _cachePurgeInterval = -1;
	/**
	 * Cached by retrieveAuthServerInfo once a non-null value has been loaded.
	 */
	protected AuthServerInfo authServerInfo;
	private String _displayName;
	private boolean _isAdministratable = false;
	private boolean _isSystemUser;
	private String _serverVersion;
	/**
	 * Both defaults are empty strings, used by the auto-defaulted getters when no user is set.
	 */
	public static final String DEFAULT_USER_NAME = "";
	public static final String DEFAULT_PASSWORD = "";
	protected static final String DEFAULT_SERVER_VERSION = "3.1.0";

	public void setFedServerAdvancedOptions(String value)
    {
        _fedServerAdvancedOptions = value;
    }

    public String getFedServerAdvancedOptions()
    {
        return _fedServerAdvancedOptions;
    }

    /**
	 * @return the shutdownTimeOut
	 */
	@Override
	public String getShutdownTimeOut()
	{
		return _shutdownTimeOut;
	}

	/**
	 * @param value
	 *            the shutdownTimeOut to set
	 */
	@Override
	public void setShutdownTimeOut(String value)
	{
		this._shutdownTimeOut = value;
	}

	/**
	 * @return the traceFile
	 */
	@Override
	public String getTraceFilePath()
	{
		return _traceFilePath;
	}

	/**
	 * @param value
	 *            the traceFile to set
	 */
	@Override
	public void setTraceFilePath(String value)
	{
		this._traceFilePath = value;
	}

	/**
	 * @param value The "statement memory" value to set
	 */
	public void setFedsqlStatementMemoryLimit(String value)
	{
		this._fedsqlStatementMemoryLimit = value;
	}

	/**
	 * @return the fedsqlStatementMemoryLimit, the "statement memory" value
	 */
	public String getFedsqlStatementMemoryLimit()
	{
		return _fedsqlStatementMemoryLimit;
	}

	/**
	 * @param value
	 *            the fedsqlMaximumColumnSize to set
	 */
	public void setFedsqlMaximumColumnSize(String value)
	{
		this._fedsqlMaximumColumnSize = value;
	}

	/**
	 * @return the fedsqlMaximumColumnSize
	 */
	public String getFedsqlMaximumColumnSize()
	{
		return _fedsqlMaximumColumnSize;
	}

	public void setFedsqlTransCodingFailureBehavior(String value)
	{
		this._fedsqlTransCodingFailureBehavior = value;
	}

	public String getFedsqlTransCodingFailureBehavior()
	{
		return _fedsqlTransCodingFailureBehavior;
	}

	public void setDriverTranscodingFailureBehavior(String value)
	{
		this._driverTranscodingFailureBehavior = value;
	}

	public String getDriverTranscodingFailureBehavior()
	{
		return _driverTranscodingFailureBehavior;
	}

	public FedServerConnection()
	{
		this._serverVersion = DEFAULT_SERVER_VERSION; // set default server version
	}

	@Override
	public String getServerConnectionId()
	{
		return _connectionID;
	}

	@Override
	public void setServerConnectionId(String connId)
	{
		this._connectionID = connId;
	}

	@Override
	public void close() throws SQLException
	{
		// The user is dropped first, so it is cleared even if closing the connection throws.
		_user = null;
		if (_conn != null)
		{
			try
			{
				_conn.close();
			}
			finally
			{
				// Runs even when close throws, so a failed close still leaves no connection
				// reference and a second close call does nothing.
				_conn = null;
			}
		}
	}

	@Override
	public Connection getConn()
	{
		return _conn;
	}

	@Override
	public void setConn(Connection conn)
	{
		this._conn = conn;
	}

	@Override
	public User retrieveUser()
	{
		return _user;
	}

	@Override
	public void specifyUser(User user)
	{
		this._user = user;
	}

	@Override
	public UserGroup getConnectedUser()
	{
		return _connectedUser;
	}

	@Override
	public void setConnectedUser(UserGroup value)
	{
		this._connectedUser = value;
	}

	public String getUserName(String defaultUserName)
	{
		// With no user set, returns the argument instead; getAutoDefaultedUserName passes
		// DEFAULT_USER_NAME.
		return (_user != null ? _user.getName() : defaultUserName);
	}

	public String retrievePassword(String defaultUserName)
	{
		// Falls back to the argument when no user is set, as getUserName does.
		return (_user != null ? _user.getPassword() : defaultUserName);
	}

	public String getAutoDefaultedUserName()
	{
		return getUserName(DEFAULT_USER_NAME);
	}

	public void setAutoDefaultedUserName(String value)
	{
	}

	public String retrieveAutoDefaultedPassword()
	{
		return retrievePassword(DEFAULT_PASSWORD);
	}

	public AuthServerInfo retrieveAuthServerInfo() throws FedServerAdminException
	{
		// Loads lazily through retrieveAuthServerInfoImpl and caches the result; a null result is
		// not cached, so the next call loads again. A FedServerIomException is rethrown wrapped in
		// FedServerAdminException.
		if (authServerInfo == null)
		{
			try
			{
				authServerInfo = retrieveAuthServerInfoImpl();
			}
			catch (FedServerIomException e)
			{
				throw new FedServerAdminException(e);
			}
		}
		return authServerInfo;
	}

	@Deprecated
	public void populateVersion()
	{
	}

	@Override
	public String getDisplayName()
	{
		return _displayName;
	}

	public void setDisplayName(String value)
	{
		this._displayName = value;
	}

	@Override
	public boolean getIsAdministratable()
	{
		return _isAdministratable;
	}

	@Override
	public void setIsAdministratable(boolean value)
	{
		this._isAdministratable = value;
	}

	public boolean getIsSystemUser()
	{
		return _isSystemUser;
	}

	@Override
	public void setIsSystemUser(boolean value)
	{
		this._isSystemUser = value;
	}

	@Override
	public boolean getIsPLSrcMgtSecurity()
	{
		return _pLSrcMgtSecurity;
	}

	@Override
	public void setIsPLSrcMgtSecurity(boolean value)
	{
		this._pLSrcMgtSecurity = value;
	}

	@Override
	public int getCachePurgeInterval()
	{
		return _cachePurgeInterval;
	}

	@Override
	public void setCachePurgeInterval(int value)
	{
		this._cachePurgeInterval = value;
	}

	@Deprecated
	protected AuthServerInfo retrieveAuthServerInfoImpl() throws FedServerIomException
	{
		return null;
	}

	/**
	 * Copies name, display name, description, server, port, both keys, the security flag, both
	 * users, properties and the administratable flag. Id, modify time, JDBC connection, version,
	 * authentication settings and pool settings are not copied, so the copy starts with the
	 * default version and no open connection.
	 */
	public static FedServerConnection clone(IFedServerConnection fedServerConnection)
	{
		FedServerConnection clone = new FedServerConnection();
		clone.setName(fedServerConnection.getName());
		clone.setDisplayName(fedServerConnection.getDisplayName());
		clone.setDescription(fedServerConnection.getDescription());
		clone.setServer(fedServerConnection.getServer());
		clone.setPort(fedServerConnection.getPort());

		if (fedServerConnection.getConnectionInfo() != null)
		{
			// Connection info is copied into a new HashMap, so later map edits on either object
			// stay separate.
			clone.setConnectionInfo(new HashMap<String, String>(fedServerConnection.getConnectionInfo()));
		}

		clone.setSharedLoginKey(fedServerConnection.getSharedLoginKey());
		clone.setEncryptKey(fedServerConnection.getEncryptKey());
		clone.setIsPLSrcMgtSecurity(fedServerConnection.getIsPLSrcMgtSecurity());
		// The User and UserGroup objects are shared with the source, not copied.
		clone.specifyUser(fedServerConnection.retrieveUser());

		clone.setConnectedUser(fedServerConnection.getConnectedUser());
		// setProperties clones each property, so the copy's list is independent of the source's.
		clone.setProperties(fedServerConnection.getProperties());

		clone.setIsAdministratable(fedServerConnection.getIsAdministratable());
		return clone;
	}

	public String getVersion()
	{
		return this._serverVersion;
	}

	@Override
	public void setVersion(String value)
	{
		// Null restores the default, so getVersion never returns null.
		if (value != null)
			this._serverVersion = value;
		else
			this._serverVersion = DEFAULT_SERVER_VERSION;
	}


	@Override
	public int getMaxRawSqlLogRows()
	{
		return _maxRawSQlLogRows;
	}

	public void setMaxRawSqlLogRows(int val)
	{
		this._maxRawSQlLogRows = val;
	}

	@Override
	public String getSharedLoginKey()
	{
		return _sharedLoginKey;
	}

	@Override
	public void setSharedLoginKey(String value)
	{
		this._sharedLoginKey = value;
	}

	@Override
	public String getEncryptKey()
	{
		return _encryptKey;
	}

	@Override
	public void setEncryptKey(String value)
	{
		this._encryptKey = value;
	}

	@Override
	public boolean getIsConnectionPoolingEnabled()
	{
		return _isConnectionPoolingEnabled;
	}

	@Override
	public void setIsConnectionPoolingEnabled(boolean value)
	{
		this._isConnectionPoolingEnabled = value;
	}

	@Override
	public int getConnectionPoolTimeout()
	{
		return _connectionPoolTimeout;
	}

	@Override
	public void setConnectionPoolTimeout(int value)
	{
		this._connectionPoolTimeout = value;
	}

	@Override
	public int getConnectionPoolMaxSize()
	{
		return _connectionPoolMaxSize;
	}

	@Override
	public void setConnectionPoolMaxSize(int value)
	{
		this._connectionPoolMaxSize = value;
	}

	@Override
	public String getDDLKeyword()
	{
		return "SERVER";
	}

	@Override
	public String getCatalogName()
	{
		return null;
	}

	@Override
	public String getDataServiceName()
	{
		return null;
	}

	@Override
	public String getFullyQualifiedName()
	{
		// The escaped name is wrapped in double quotes, with no catalog or schema part at this
		// level.
		return ("\"" + Attr.escapeDoubleQuotes(getName()) + "\"");
	}

	@Override
	public String getFedServerName()
	{
		return getName();
	}


	@Override
	public String getObjectName()
	{
		return null;
	}

	@Override
	public String getSchemaName()
	{
		return null;
	}

	@Override
	public String getColumnName()
	{
		return null;
	}

	@Override
	public String getPrivilegeTableName()
	{
		// Server-level privileges use a different table name than the object-level names in
		// FSObject.
		return "PRIVILEGES";
	}

	public String getEffectivePrivilegeTableName()
	{
		return "EFFECTIVE_PRIVILEGES";
	}

	@Override
	public boolean getIsCaseSensitive()
	{
		return true;
	}

	@Override
	public void initFromDefinition(IFedServer svrDef)
	{
		setId(svrDef.getId());
		setName(svrDef.getName());
		setDescription(svrDef.getDescription());
		setServer(svrDef.getServer());
		setPort(svrDef.getPort());
		// The map reference is stored as is, so this connection shares it with the definition.
		setConnectionInfo(svrDef.getConnectionInfo());
		setAuthenticationType(svrDef.getAuthenticationType());
		setAuthenticationDomain(svrDef.getAuthenticationDomain());
		// setLastModifyTime stores a copy of the Date it receives.
		setLastModifyTime(svrDef.getLastModifyTime());
	}

	@Override
	public void setProperties(List<IConfigKeyValue> values)
	{
		// Cleared first so that null input leaves properties null rather than keeping the old
		// list.
		_properties = null; // clear previous properties
		if(values != null)
		{
			_properties = new ArrayList<IConfigKeyValue>();
			for(IConfigKeyValue ckv : values)
			{
				// Each entry is cloned, so later edits to the caller's objects do not reach this
				// connection.
				_properties.add(ckv.clone());
			}
		}
	}

	@Override
	public List<IConfigKeyValue> getProperties()
	{
		// Returns the internal list itself, so changes to it affect this object.
		return _properties;
	}

}
