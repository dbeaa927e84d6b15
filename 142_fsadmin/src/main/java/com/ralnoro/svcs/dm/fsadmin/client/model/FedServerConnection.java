/*
 * Client-side state for a connection to a federation server: the open JDBC Connection, the login
 * user, cached authentication-server info, pooling and logging settings, and the naming methods
 * that identify it as a SERVER object. The connection and user are transient, and close clears
 * both. clone copies definition and session fields into a new, unconnected instance, while
 * initFromDefinition loads only the definition fields onto an existing one. Each property entry is
 * cloned on set, so later edits to the source entries do not carry over.
 */
package com.ralnoro.svcs.dm.fsadmin.client.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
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
   public void setFedServerAdvancedOptions(String value) { this._fedServerAdvancedOptions = value; }
   public String getFedServerAdvancedOptions() { return this._fedServerAdvancedOptions; }
   private String _fedServerAdvancedOptions;
   
   public String getShutdownTimeOut() { return this._shutdownTimeOut; }
   public void setShutdownTimeOut(String value) { this._shutdownTimeOut = value; }
   private String _shutdownTimeOut;
   
   public String getTraceFilePath() { return this._traceFilePath; }
   public void setTraceFilePath(String value) { this._traceFilePath = value; }
   private String _traceFilePath;
   
   /**
    * The purge interval starts at -1 and the version at the default, which setVersion(null) also
    * restores.
    */
   public FedServerConnection() {
      super();
      
      this._cachePurgeInterval = -1;
      this._serverVersion = DEFAULT_SERVER_VERSION;
   }
 
   public String getServerConnectionId() { return this._connectionID; }
   public void setServerConnectionId(String connId) { this._connectionID = connId; }
   private String _connectionID;
   
   /**
    * The user is cleared before the close attempt. The finally block drops the connection
    * reference even when close throws, so a second call does nothing, while the SQLException still
    * reaches the caller.
    */
   public void close() throws SQLException {
      
      this._user = null;

      if (this._conn != null) {
         try {
            this._conn.close();
         }
         finally {
            this._conn = null; 
         }
      }
   }
   
   /**
    * Excluded from JSON output, and the field is transient, so a serialized copy comes back
    * without a connection.
    */
   @JsonIgnore
   public Connection getConn() { return this._conn; }
   public void setConn(Connection conn) { this._conn = conn; }
   private transient Connection _conn;
   
   /**
    * These accessors are not get/set bean methods, so bean-based mapping does not pick up the
    * user; the field is transient as well.
    */
   public User retrieveUser() { return this._user; }
   public void specifyUser(User user){ this._user = user; }
   private transient User _user;
   
   public UserGroup getConnectedUser() { return _connectedUser; }   
   public void setConnectedUser(UserGroup value) { _connectedUser = value; }
   private UserGroup _connectedUser;
      
   public String getUserName(String defaultUserName) { return this._user != null ? this._user.getName() : defaultUserName; }    
   /**
    * Falls back only when no user is set. A null default yields null, and any other default is
    * turned into a new char array.
    */
   public char[] retrievePassword(String defaultPassword) { return this._user != null ? this._user.getPassword() : (defaultPassword != null? defaultPassword.toCharArray() : null); }
   
   public String getAutoDefaultedUserName() { return getUserName(DEFAULT_USER_NAME); }     
   public void setAutoDefaultedUserName(String value) { }
   
   public char[] retrieveAutoDefaultedPassword() { return retrievePassword(DEFAULT_PASSWORD); }
   
   /**
    * Caches the result after the first successful lookup. A null result is not cached, so the
    * lookup runs again on the next call. A FedServerIomException is rethrown wrapped in
    * FedServerAdminException.
    */
   public AuthServerInfo retrieveAuthServerInfo() throws FedServerAdminException {
      if (this.authServerInfo == null) {
         try {
            this.authServerInfo = retrieveAuthServerInfoImpl();
         }
         catch (FedServerIomException e) {
            throw new FedServerAdminException(e);
         }
      }
      
      return this.authServerInfo;
   }
   
   @Deprecated
   public void populateVersion() {
      
   }
   
   public String getDisplayName() { return _displayName; }
   public void setDisplayName(String value) { this._displayName = value; }
   private String _displayName;
   
   public boolean getIsAdministratable() { return this._isAdministratable; }
   public void setIsAdministratable(boolean value) { this._isAdministratable = value; }
   private boolean _isAdministratable = false;
   
   public boolean getIsSystemUser() { return this._isSystemUser; }
   public void setIsSystemUser(boolean value) { this._isSystemUser = value; }
   private boolean _isSystemUser;
   
   public boolean getIsPLSrcMgtSecurity() { return this._pLSrcMgtSecurity; }
   public void setIsPLSrcMgtSecurity(boolean value) { this._pLSrcMgtSecurity = value; }
   private boolean _pLSrcMgtSecurity;
   
   public int getCachePurgeInterval() { return this._cachePurgeInterval; }
   public void setCachePurgeInterval(int value) { this._cachePurgeInterval = value; }
   private int _cachePurgeInterval;
   
   /**
    * Returns null here, so retrieveAuthServerInfo yields null unless authServerInfo is set
    * directly or this method is overridden.
    */
   @Deprecated
   protected AuthServerInfo retrieveAuthServerInfoImpl() throws FedServerIomException {
	   return null;
   }
   
   protected AuthServerInfo authServerInfo;
   
   /**
    * Builds a new instance from any IFedServerConnection. The connection-info map is copied into a
    * new HashMap, properties are cloned entry by entry through setProperties, and the user and
    * connected user are shared by reference. The JDBC connection, connection id and cached auth
    * info are not copied, and the version starts at the default.
    */
   public static FedServerConnection clone(IFedServerConnection fedServerConnection) {
      
      FedServerConnection clone = new FedServerConnection();
      
      clone.setName(fedServerConnection.getName());
      clone.setDisplayName(fedServerConnection.getDisplayName());
      clone.setDescription(fedServerConnection.getDescription());
      clone.setServer(fedServerConnection.getServer());
      clone.setPort(fedServerConnection.getPort());
      
      if (fedServerConnection.getConnectionInfo() != null) {
         clone.setConnectionInfo(new HashMap<>(fedServerConnection.getConnectionInfo()));
      }
      
      clone.setSharedLoginKey(fedServerConnection.getSharedLoginKey());
      clone.setEncryptKey(fedServerConnection.getEncryptKey());
      clone.setIsPLSrcMgtSecurity(fedServerConnection.getIsPLSrcMgtSecurity());
      clone.specifyUser(fedServerConnection.retrieveUser());
      clone.setConnectedUser(fedServerConnection.getConnectedUser());
      clone.setProperties(fedServerConnection.getProperties());
      clone.setIsAdministratable(fedServerConnection.getIsAdministratable());
      
      return clone;
   }
   
   public String getVersion() { return this._serverVersion; }
   public void setVersion(String value) { 
      if (value != null) {
         this._serverVersion = value;
      } else {
         this._serverVersion = DEFAULT_SERVER_VERSION;
      }
   }
   
   private String _serverVersion; 
   
   public int getMaxRawSqlLogRows() { return _maxRawSQlLogRows; }
   public void setMaxRawSqlLogRows(int val) { _maxRawSQlLogRows = val; }
   /**
    * Defaults to 262144 rows (1024 × 256).
    */
   private int _maxRawSQlLogRows = (1024*256);
   
   public String getSharedLoginKey() { return this._sharedLoginKey; }
   public void setSharedLoginKey(String value) { this._sharedLoginKey = value; }
   private String _sharedLoginKey;
   
   public String getEncryptKey() { return this._encryptKey; }
   public void setEncryptKey(String value) { this._encryptKey = value; }
   private String _encryptKey;
   
   public boolean getIsConnectionPoolingEnabled() { return this._isConnectionPoolingEnabled; }
   public void setIsConnectionPoolingEnabled(boolean value) { this._isConnectionPoolingEnabled = value; }
   private boolean _isConnectionPoolingEnabled;
   
   public int getConnectionPoolTimeout() { return this._connectionPoolTimeout; }
   public void setConnectionPoolTimeout(int value) { this._connectionPoolTimeout = value; }
   private int _connectionPoolTimeout;
   
   public int getConnectionPoolMaxSize() { return this._connectionPoolMaxSize; }
   public void setConnectionPoolMaxSize(int value) { this._connectionPoolMaxSize = value; }
   private int _connectionPoolMaxSize;
   
   public String getDDLKeyword() { return "SERVER";}   
   
   public String getCatalogName() { return null; }  
   
   public String getDataServiceName() { return null; }
      
   /**
    * Quotes the server name after escaping it with Attr.escapeDoubleQuotes, the same form
    * DataService uses for its name.
    */
   public String getFullyQualifiedName() {
	 return "\"" + Attr.escapeDoubleQuotes(this.getName()) + "\"";
   }
   
   public String getFedServerName() { return this.getName(); }     
   public String getObjectName()     { return null; }   
   public String getSchemaName()     { return null; }   
   public String getColumnName()     { return null; }     
   public String getPrivilegeTableName()             { return "PRIVILEGES";}   
   public String getEffectivePrivilegeTableName()    { return "EFFECTIVE_PRIVILEGES";}       
   public boolean getIsCaseSensitive() { return true; }    
   
   /**
    * Copies definition fields only. Unlike clone, it shares the connection-info map with svrDef
    * rather than copying it.
    */
   public void initFromDefinition(IFedServer svrDef) {
      this.setId(svrDef.getId());
      this.setName(svrDef.getName());
      this.setDescription(svrDef.getDescription());
            
      this.setServer(svrDef.getServer());
      this.setPort(svrDef.getPort());
      this.setConnectionInfo(svrDef.getConnectionInfo());
      this.setAuthenticationType(svrDef.getAuthenticationType());
      this.setAuthenticationDomain(svrDef.getAuthenticationDomain());
      this.setLastModifyTime(svrDef.getLastModifyTime());
   }

   @Override
   public void setProperties(List<IConfigKeyValue> values) {
      _properties = null;
      if (values != null) {
         _properties = new ArrayList<IConfigKeyValue>();
         for (IConfigKeyValue ckv : values) {                        
            _properties.add(ckv.clone());
         }
      }
   }
   
   @Override
   public List<IConfigKeyValue> getProperties() {
      return _properties;
   }
   private List<IConfigKeyValue> _properties;
   
   public static final String DEFAULT_USER_NAME = "";
   public static final String DEFAULT_PASSWORD = "";
   
   protected static final String  DEFAULT_SERVER_VERSION = "3.1.0";
}
