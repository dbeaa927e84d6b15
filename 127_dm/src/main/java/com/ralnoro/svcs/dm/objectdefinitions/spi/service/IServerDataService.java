package com.ralnoro.svcs.dm.objectdefinitions.spi.service;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IServer;

import java.sql.SQLException;
import java.util.List;

/**
 * Looks up, adds, updates and removes servers. The typed overloads return the requested IServer
 * subtype.
 */
public interface IServerDataService
{
    <T extends IServer> List<T> getServersByType(Class<T> c);
    
    <T extends IServer> List<T> getServersByType(String objectType);
    
    /**
     * Called to return a server with the given ID.
     * 
     * @param id
     * @return  IServer
     */
    <T extends IServer> T getServerById(Class<T> c, String id);
    
    List<IServer> getServersByName(String name);
    
    <T extends IServer> List<T> getServersByName(Class<T> type, String name);
    
    /**
     * Called to return all servers
     * 
     * @return  List<IServer>
     */
    List<IServer> getServers();

    /**
     * Called to add a server to the servers list
     * 
     * @param server
     */
    IServer addServer(IServer server);
    
    /**
     * Returns the server after the update, so callers should use the returned instance.
     */
    IServer updateServer(IServer server);
    
    void removeServer(IServer server);
    
    IServer getServer(IResourcePath serverPath);
    
    <T extends IServer> T getServer(Class<T> c, IResourcePath serverPath);
    
    List<IServer> getConnectionsForServer(IResourcePath path);
    
    /**
     * Throws ClassNotFoundException and SQLException directly instead of wrapping them.
     */
    void testConnection(IResourcePath path) throws ClassNotFoundException, SQLException;
}
