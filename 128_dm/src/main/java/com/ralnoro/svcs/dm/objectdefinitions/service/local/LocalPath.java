package com.ralnoro.svcs.dm.objectdefinitions.service.local;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.DataType;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IPath;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlTransient;

/**
 * A DataBase store representation of a path
 *
 */
public class LocalPath extends LocalDatabaseObjectWAttributes implements IPath
{
    private static final long serialVersionUID = -2023670334155994606L;

    /**
     * The full path and name of the object
     */
    private String _path;

    /**
     * The identity of the parent server
     */
    private String _serverId;

    /**
     * The default type of these resources. Defaults to FOLDER type object
     */
    private DataType _type = DataType.FOLDER;
    /**
     * Holds the DataType as text; it is set on its own and never changes _type.
     */
    private String _dataTypeString;
    private String _pathType;

    /**
     * @return server identifier
     */
    @Override
    @XmlAttribute
    public String getServerId()
    {
        return _serverId;
    }

    /**
     * @param id server identifier
     */
    @Override
    public void setServerId(String id)
    {
        _serverId = id;
    }

    /**
     * @return path
     */
    @Override
    @XmlAttribute
    public String getPath()
    {
        return _path;
    }

    /**
     * @param path path
     */
    @Override
    public void setPath(String path)
    {
        this._path = path;
    }

    /**
     * Excluded from XML binding; a new instance reports FOLDER until setType is called.
     */
    @Override
    @XmlTransient
    public DataType getType()
    {
        return _type;
    }

    /**
     * @param type resource type
     */
    protected void setType(DataType type)
    {
        this._type = type;
    }

    public String getDataTypeString()
    {
        return _dataTypeString;
    }

    public void setDataTypeString(String dataTypeString)
    {
        _dataTypeString = dataTypeString;
    }
    
    /**
     * LocalServerDTO uses this value to pick a path factory; when none exists for it, a BasePath
     * is built instead.
     */
    public void setObjectType(String type)
    {
        _pathType = type;
    }

    @Override
    public String getObjectType()
    {
        return _pathType;
    }


}
