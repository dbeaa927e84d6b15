/*
 * Adds to the generic object and library factories the creation of JDBC servers and the building
 * of their connection strings. Server creation is overloaded on name, description and server name,
 * and one connection-string form takes the host and database name explicitly.
 */
package com.ralnoro.svcs.dm.objectdefinitions.spi.service;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IJdbcServer;

public interface IJdbcServerFactory extends IObjectFactory, ISASLibraryFactory
{
    IJdbcServer createNewJdbcServer(String name, String serverName);
    
    IJdbcServer createJdbcServer(String name, String description, String serverName);
    
    IJdbcServer createNewJdbcServer();
    
    IJdbcServer createJdbcServer(String name);
    
    String getConnectionString(IJdbcServer server);
    
    String getConnectionString(IJdbcServer server, String hostName, String databaseName);
}
