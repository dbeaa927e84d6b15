/*
 * Test implementation of IFedServerConnection that keeps a subset of the connection's properties
 * in plain fields, which setters store and getters return unchanged. Every other getter returns a
 * fixed null, false, zero or empty value, and its setter discards the argument, so tests see those
 * properties as unset whatever they assign. No method validates input or contacts a server, and
 * setters can be called in any order. close() does nothing to the held JDBC Connection, and
 * compareTo reports every connection as equal.
 */
package com.ralnoro.dm.fsadmin.testfixtures.mock;

import com.ralnoro.dm.services.session.spi.model.User;
import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerAdminException;
import com.ralnoro.svcs.dm.fsadmin.client.model.AuthServerInfo;
import com.ralnoro.svcs.dm.fsadmin.client.model.IConfigKeyValue;
import com.ralnoro.svcs.dm.fsadmin.client.model.IFedServer;
import com.ralnoro.svcs.dm.fsadmin.client.model.IFedServerConnection;
import com.ralnoro.svcs.dm.fsadmin.client.model.UserGroup;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class MockFedServerConnection implements IFedServerConnection
{

    // For test dummy data

    private String _id;
    /**
     * Each of these fields is written only by its own setter, so any that a test leaves unset
     * reads as null, 0 or false.
     */
    private String _name;
    private String _description;
    private String _server;
    private int _port;
    /**
     * This is held only to be returned by getConn(); close() does not close it, so the test that
     * supplied it owns its lifetime.
     */
    private Connection _conn;
    private User _user;
    private boolean _isAdministratable;
    /**
     * This starts as null and is stored by reference, so later changes to the map passed to
     * setConnectionInfo show through getConnectionInfo.
     */
    private Map<String, String> connectionInfo = null;
    private String _authenticationType;
    private String _svrConnId;
    private boolean _isSystemUser;

    public String getId()
    {
        return _id;
    }

    public void setId(String value)
    {
        _id = value;
    }

    /**
     * This always returns null, and setLastModifyTime ignores its value, so no timestamp can be
     * set on this mock.
     */
    public Date getLastModifyTime()
    {
        return null;
    }

    public void setLastModifyTime(Date value)
    {
    }

    public String getName()
    {
        return _name;
    }

    public void setName(String val)
    {
        _name = val;
    }

    public String getDescription()
    {
        return _description;
    }

    public void setDescription(String val)
    {
        _description = val;
    }

    public String getServer()
    {
        return _server;
    }

    public void setServer(String val)
    {
        _server = val;
    }

    public Map<String, String> getConnectionInfo()
    {
        return connectionInfo;
    }

    public void setConnectionInfo(Map<String, String> val)
    {
        connectionInfo = val;
    }

    public int getPort()
    {
        return _port;
    }

    public void setPort(int val)
    {
        _port = val;
    }

    public String getAuthenticationType()
    {
        return _authenticationType;
    }

    public void setAuthenticationType(String value)
    {
        _authenticationType = value;
    }

    public String getAuthenticationDomain()
    {
        return null;
    }

    public void setAuthenticationDomain(String value)
    {
    }

    /**
     * This returns 0 for any argument, so ordering by this method treats the connection as equal
     * to every string.
     */
    @Override
    public int compareTo(String other)
    {
        return 0;
    }

    /**
     * This and the following naming getters through getFullyQualifiedName return null regardless
     * of the name, server or id stored above; none is derived from the fields.
     */
    public String getCatalogName()
    {

        return null;
    }

    public String getDataServiceName()
    {
        return null;
    }

    public String getFedServerName()
    {
        return null;
    }

    public String getObjectName()
    {
        return null;
    }

    public String getSchemaName()
    {
        return null;
    }

    public String getColumnName()
    {
        return null;
    }

    public String getPrivilegeTableName()
    {
        return null;
    }

    public String getEffectivePrivilegeTableName()
    {
        return null;
    }

    public boolean getIsCaseSensitive()
    {
        return false;
    }

    /**
     * This returns what setServerConnectionId stored, which is kept apart from getId().
     */
    public String getServerConnectionId()
    {
        return _svrConnId;
    }

    public String getDDLKeyword()
    {
        return null;
    }

    public String getFullyQualifiedName()
    {
        return null;
    }

    public void setServerConnectionId(String value)
    {
        _svrConnId = value;
    }

    /**
     * This is a no-op, so repeated calls do nothing and getConn() still returns the same object
     * afterwards.
     */
    public void close() throws SQLException
    {
    }

    public Connection getConn()
    {
        return _conn;
    }

    public void setConn(Connection conn)
    {
        _conn = conn;
    }

    /**
     * retrieveUser and specifyUser form the get/set pair for the User field; the UserGroup-based
     * connected user below is not backed by it.
     */
    public User retrieveUser()
    {
        return _user;
    }

    public void specifyUser(User user)
    {
        _user = user;
    }

    /**
     * This always returns null, because setConnectedUser discards its argument.
     */
    public UserGroup getConnectedUser()
    {
        return null;
    }

    public void setConnectedUser(UserGroup value)
    {
    }

    public String getAutoDefaultedUserName()
    {
        return null;
    }

    public void setAutoDefaultedUserName(String value)
    {
    }

    public String getDisplayName()
    {
        return null;
    }

    public void setDisplayName(String value)
    {
    }

    public boolean getIsAdministratable()
    {
        return _isAdministratable;
    }

    public void setIsAdministratable(boolean value)
    {
        _isAdministratable = value;

    }

    public boolean getIsSystemUser()
    {
        return _isSystemUser;
    }

    public void setIsSystemUser(boolean value)
    {
        _isSystemUser = value;
    }

    /**
     * This returns 0 whatever setCachePurgeInterval received; the same holds for the raw SQL row
     * limit, pool timeout and pool size below.
     */
    public int getCachePurgeInterval()
    {
        return 0;
    }

    public void setCachePurgeInterval(int value)
    {

    }

    public String getVersion()
    {

        return null;
    }

    public void setVersion(String value)
    {
    }

    /**
     * This does nothing, so getVersion() stays null even after it is called.
     */
    public void populateVersion()
    {
    }

    public int getMaxRawSqlLogRows()
    {
        return 0;
    }

    public void setMaxRawSqlLogRows(int val)
    {
    }

    public String getSharedLoginKey()
    {
        return null;
    }

    public void setSharedLoginKey(String value) 
    {
    }

    public boolean getIsConnectionPoolingEnabled()
    {
        return false;
    }

    public void setIsConnectionPoolingEnabled(boolean value)
    {
        
    }

    public int getConnectionPoolTimeout()
    {
        return 0;
    }

    public void setConnectionPoolTimeout(int value)
    {
    }

    public int getConnectionPoolMaxSize()
    {
        return 0;
    }

    public void setConnectionPoolMaxSize(int value)
    {
    }

    /**
     * Nothing is copied from svrDef, so the mock keeps whatever its setters stored.
     */
    public void initFromDefinition(IFedServer svrDef)
    {
    }

    public String getTraceFilePath()
    {
        return null;
    }

    public void setTraceFilePath(String value)
    {
    }

    public void setFedsqlStatementMemoryLimit(String value)
    {
        
    }

    public String getFedsqlStatementMemoryLimit()
    {
        return null;
    }

    public void setFedsqlMaximumColumnSize(String value)
    {
    }

    public String getFedsqlMaximumColumnSize()
    {
        return null;
    }

    public void setFedsqlTransCodingFailureBehavior(String value)
    {
    }

    public String getFedsqlTransCodingFailureBehavior()
    {
        return null;
    }

    public void setDriverTranscodingFailureBehavior(String value)
    {
        
    }

    public String getDriverTranscodingFailureBehavior()
    {
        return null;
    }

    public void setFedServerAdvancedOptions(String value)
    {
    }

    public String getFedServerAdvancedOptions()
    {
        return null;
    }

    public void setProperties(List<IConfigKeyValue> values)
    {
    }

    /**
     * This returns null rather than an empty list, so iterating the result directly throws
     * NullPointerException.
     */
    public List<IConfigKeyValue> getProperties()
    {
        return null;
    }

    /**
     * This never throws the declared FedServerAdminException; it simply returns null.
     */
    public AuthServerInfo retrieveAuthServerInfo() throws FedServerAdminException
    {
        return null;
    }

    public String getEncryptKey()
    {
        return null;
    }

    public void setEncryptKey(String value)
    {
    }

    /**
     * This is the only String getter here that returns an empty string instead of null.
     */
    public String getShutdownTimeOut() {
        return "";
    }

    public void setShutdownTimeOut(String value) {
    }

    /**
     * Like getIsCaseSensitive and getIsConnectionPoolingEnabled, this always returns false, and
     * its setter ignores the argument.
     */
    public boolean getIsPLSrcMgtSecurity()
    {
        return false;
    }

    public void setIsPLSrcMgtSecurity(boolean value)
    {
        
    }

}
