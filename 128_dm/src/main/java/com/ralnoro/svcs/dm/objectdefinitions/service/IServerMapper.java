package com.ralnoro.svcs.dm.objectdefinitions.service;

import com.ralnoro.svcs.dm.objectdefinitions.service.local.LocalAttribute;
import com.ralnoro.svcs.dm.objectdefinitions.service.local.LocalServer;
import com.ralnoro.svcs.dm.objectdefinitions.service.local.LocalServerPathRelationship;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IServer;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * This interface maps fields to tables in the database
 * 
 * This interface is used by MyBatis to run CRUD commands on the tables
 * 
 */
@Deprecated
public interface IServerMapper
{

    /**
     * This method adds a new server to the database
     * 
     * @param server
     *            The server to add
     * @return Returns a status code indicating the success of the insert
     */
    int insertServer(IServer server);

    /**
     * This method updates a server in the database
     * 
     * @param server
     *            The server to update
     * @return Returns a status code indicating the success of the update
     */
    int updateServer(IServer server);

    /**
     * This method queries the database to retrieve a representation of a server identified by its primary key
     * 
     * @param id
     *            The primary key of an object that extends IServer
     * @return A server identified by the primary key
     */
    LocalServer selectByPrimaryKey(Integer id);

    /**
     * This method queries the database to retrieve a list of servers with the specified name
     * 
     * @param name
     *            The name of a server
     * @return A list of servers with the specified name
     */
    List<LocalServer> selectByName(String name);

    /**
     * This method deletes a specific server from the database
     * 
     * @param id
     *            The primary key of an object that extends IServer
     * @return A status code indicating the success of the delete
     */
    int deleteServer(Integer id);

    /**
     * This method returns a list of LocalServers from the database
     * 
     * @return A list of servers
     */
    List<LocalServer> selectServers();

    List<LocalServer> selectByType(String type);

    LocalServer selectByTypeAndId(@Param(value = "type") String type, @Param(value = "identity") String identity);

    /**
     * Takes the string identity, unlike selectByPrimaryKey, which takes the integer database key.
     */
    LocalServer selectByIdentity(String id);

    /**
     * The attribute object is both the parameter and the result type. The fields the lookup needs
     * are read from the one passed in.
     */
    LocalAttribute selectAttributeByIDAndName(LocalAttribute attribute);

    List<LocalAttribute> selectAttributes(Integer serverID);

    int insertAttribute(LocalAttribute attribute);

    /**
     * For this and the other delete and update methods, MyBatis returns the affected row count. A
     * count of 0 means no row matched, which is not an error.
     */
    int deleteAllAttributes(LocalServer server);

    int deleteAttribute(LocalAttribute attribute);

    int deleteServerPaths(LocalServer server);

    int insertServerPath(LocalServerPathRelationship relation);

    int updateByOid(LocalServer server);

    int updateAttributeValue(LocalAttribute attribute);

}
