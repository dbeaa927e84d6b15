/*
 * Declares the JDBC settings a server carries on top of IServer, and Jackson builds it as
 * JdbcServer. There, the driver, connection string, database name and connection manager are
 * entries in the server's property map, and schemas are the paths that are IDataSource.
 */
package com.ralnoro.svcs.dm.objectdefinitions.spi.model;

import com.ralnoro.svcs.dm.objectdefinitions.spi.util.IStringPlaceholderResolver;

import java.util.List;
import java.util.Map;

import org.codehaus.jackson.map.annotate.JsonDeserialize;

/**
 * Accesses server information for JDBC servers.
 *
 */
@JsonDeserialize(as=JdbcServer.class)
public interface IJdbcServer extends IServer, DataServiceServerInterface {

	public String getDriverClassName();
	public void setDriverClassName(String driver);
	
	public String getConnectionString();
	public void setConnectionString(String value);
	
	public String getDatabaseName();
	public void setDatabaseName(String value);
	
	public String getConnectionManager();
	public void setConnectionManager(String value);
		
	public List<IDataSource> getSchemas();
	public void addSchema(IDataSource dataSource);
	public void removeSchema(IDataSource dataSource);
	
	public String getDatabaseType();
	public void setDatabaseType(String type);
	
	/**
	 * In JdbcServer this builds a new map from property keys that start with jdbc. and are longer
	 * than it, with the prefix removed; for example, jdbc.kerberosrealm becomes kerberosrealm.
	 */
	public Map<String, String> getJdbcProperties();
	
	public IStringPlaceholderResolver getPlaceholderResolver();
	public void setPlaceholderResolver(IStringPlaceholderResolver value);
}
