/*
 * Plain mutable link record joining a server's int id to a path's int id with a string type; each
 * field is 0 or null until set. These ids are ints, unlike the string ids of BaseServer and
 * BasePath.
 */
package com.ralnoro.svcs.dm.objectdefinitions.spi.model;

/**
 * This class is a representation of a link between a server/path.
 * 
 * 
 */
public class BaseServerPathRelationship
{
    private int _serverId;
    private String _serverPathType;
    private int _pathId;
    
    public BaseServerPathRelationship(){}
    
    public int getServerId()
    {
        return _serverId;
    }

    public void setServerId(int serverId)
    {
        this._serverId = serverId;
    }

    public String getServerPathType()
    {
        return _serverPathType;
    }

    public void setServerPathType(String serverPathType)
    {
        this._serverPathType = serverPathType;
    }

    public int getPathId()
    {
        return _pathId;
    }

    public void setPathId(int pathId)
    {
        this._pathId = pathId;
    }

}
