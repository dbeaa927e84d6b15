package com.ralnoro.svcs.dm.objectdefinitions.service;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IPath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IServer;

import java.sql.SQLException;
import java.util.List;

/**
 * Data-access contract for server definitions. The deprecated methods are the ones that add,
 * change or delete; the rest look servers up or test a connection.
 */
public interface IServerDataServerDAO
{
    /**
     * Get a collection of all of the servers
     * 
     * @return A collection of all of the servers
     */
    @Deprecated
    List<IServer> getServers();

    /**
     * Get a collection of servers of a specific type
     * 
     * @param <T>
     *            The type that extends {@link IServer} to return
     * @param c
     *            The specific type that extends {@link IServer}
     * @return A collection of objects that extend {@link IServer}
     */
    <T extends IServer> List<? extends IServer> getServersByType(Class<T> c);

    <T extends IServer> List<T> getServersByType(String type);

    /**
     * Get a server based on its ID
     * 
     * @param id
     *            The ID of the server
     * @return An object that extends {@link IServer}
     */
    IServer getServer(IResourcePath id);

    /**
     * Get a server by its type and ID
     * 
     * @param <T>
     *            The type that extends {@link IServer}
     * @param c
     *            A class definition for the class of the object that will be returned
     * @param id
     *            The ID of the server
     * @return A class that extends {@link IServer}
     */
    <T extends IServer> T getServer(Class<T> c, IResourcePath id);

    /**
     * Add a server definition to the database
     * 
     * @param server
     *            The server you want to add
     * @return An object that extends {@link IServer} and has been updated in the DB if appropriate
     */
    @Deprecated
    IServer addServer(IServer server);

    /**
     * Update the passed in server in the database
     * 
     * @param server
     *            The server to update
     * @return An updated version of the server
     */
    @Deprecated
    IServer updateServer(IServer server);

    /**
     * Delete the specified server definition
     * 
     * @param server
     *            The server you want to delete
     * @return True if the delete was successful
     */
    @Deprecated
    boolean deleteServer(IServer server);

    /**
     * Add a server path relationship to the database
     * 
     * @param server
     *            A server
     * @param path
     *            A path to associate with the server
     * @return True if the path was added
     */
    @Deprecated
    boolean addPathToServer(IServer server, IPath path);

    /**
     * Delete a path and remove it from the database
     * 
     * @param path
     *            The path to delete
     * @return True if the path was successfully removed
     */
    @Deprecated
    boolean deletePath(IPath path);

    /**
     * Get all of the paths that are associated with a specific server
     * 
     * @param server
     *            The server to get paths for
     * @return A list of paths associated with the passed in server
     */
    List<IPath> getServerPaths(IServer server);

    <T extends IServer> T getServerById(Class<T> serverType, String id);

    /**
     * Names need not be unique, so a name lookup yields a list. ImpalaServerFactory takes its
     * first element and treats an empty list as no match.
     */
    List<IServer> getServersByName(String name);

    <T extends IServer> List<T> getServersByName(Class<T> serverType, String name);

    List<IServer> getServerConnections(IResourcePath path);

    /**
     * Returns nothing on success. A failed test shows up only as one of the two checked
     * exceptions, which every caller has to handle or declare.
     */
    void testConnection(IResourcePath path) throws ClassNotFoundException, SQLException;
}
