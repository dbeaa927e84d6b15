/*
 * A live connection to a federation server. It combines the registered definition of IFedServer
 * and the location of IDataSourceObject with a JDBC Connection, the connected user and
 * credentials. It also holds server settings such as the trace path, cache purge interval, pooling
 * and keys. initFromDefinition fills it from a plain IFedServer, and close may throw SQLException.
 */
package com.ralnoro.svcs.dm.fsadmin.client.model;

import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerAdminException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

/**
 * The calls that FedServerConnection answers.
 */
public interface IFedServerConnection extends IFedServer, IDataSourceObject {

	void setFedServerAdvancedOptions(String value);

	String getFedServerAdvancedOptions();

	String getShutdownTimeOut();

	void setShutdownTimeOut(String value);

	String getTraceFilePath();

	void setTraceFilePath(String value);

	void setServerConnectionId(String connId);

	void close() throws SQLException;

	Connection getConn();

	void setConn(Connection conn);

	User retrieveUser();

	void specifyUser(User user);

	UserGroup getConnectedUser();

	void setConnectedUser(UserGroup value);

	/**
	 * Both take a default value as argument; the password comes back as a char array rather than a
	 * String.
	 */
	String getUserName(String defaultUserName);

	char[] retrievePassword(String defaultPassword);

	/**
	 * An auto-defaulted user name and password are kept apart from the user given by specifyUser.
	 */
	String getAutoDefaultedUserName();

	void setAutoDefaultedUserName(String value);

	char[] retrieveAutoDefaultedPassword();

	/**
	 * Unlike the plain getters, this may throw FedServerAdminException.
	 */
	AuthServerInfo retrieveAuthServerInfo() throws FedServerAdminException;

	void populateVersion();

	String getDisplayName();

	void setDisplayName(String value);

	boolean getIsAdministratable();

	void setIsAdministratable(boolean value);

	boolean getIsSystemUser();

	void setIsSystemUser(boolean value);

	boolean getIsPLSrcMgtSecurity();

	void setIsPLSrcMgtSecurity(boolean value);

	int getCachePurgeInterval();

	void setCachePurgeInterval(int value);

	String getVersion();

	void setVersion(String value);

	int getMaxRawSqlLogRows();

	void setMaxRawSqlLogRows(int val);

	String getSharedLoginKey();

	void setSharedLoginKey(String value);

	String getEncryptKey();

	void setEncryptKey(String value);

	boolean getIsConnectionPoolingEnabled();

	void setIsConnectionPoolingEnabled(boolean value);

	int getConnectionPoolTimeout();

	void setConnectionPoolTimeout(int value);

	int getConnectionPoolMaxSize();

	void setConnectionPoolMaxSize(int value);

	String getEffectivePrivilegeTableName();

	void initFromDefinition(IFedServer svrDef);

	void setProperties(List<IConfigKeyValue> values);

	List<IConfigKeyValue> getProperties();
}
