/*
 * Serializable location record holding an id, name, path, owning server id, data type and a string
 * property map. Construction assigns a random UUID id, the FOLDER type and an empty map.
 * getProperty and setProperty both cope with a null map, which setProperties can install;
 * setProperty rebuilds the map when it needs one. BaseServer.addPath and removePath set and clear
 * the server id.
 */
package com.ralnoro.svcs.dm.objectdefinitions.spi.model;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.codehaus.jackson.annotate.JsonIgnore;

/**
 * 
 * BasePath class contains path information used to identify locations for data
 * files, metadata repositories, pools, etc.. BasePath objects are always
 * associated with a server.
 * 
 * 
 */
@XmlRootElement(name = "path")
public class BasePath implements IPath
{

    private static final long serialVersionUID = 870191994317705998L;
    public static final String TYPE_PATH = "Path";

    private String _path;
    private String _name;
    private String _id;
    /**
     * Set to the server's id by BaseServer.addPath and reset to null by removePath.
     */
    private String _serverId; // id of parent/server/library
    private DataType _type;

    private Map<String, String> _properties;

    /**
     * Default constructor for BasePath, just initializes for DataType.Folder.
     */
    public BasePath()
    {
        // Each construction draws a fresh random id, so new paths get distinct ids unless setId
        // overwrites them.
        _id = UUID.randomUUID().toString();
        _type = DataType.FOLDER;
        _properties = new HashMap<String, String>();
    }

    @Override
    @XmlAttribute
    public String getId()
    {
        return _id;
    }

    @Override
    public void setId(String id)
    {
        _id = id;
    }

    @Override
    @XmlAttribute
    public String getServerId()
    {
        return _serverId;
    }

    @Override
    public void setServerId(String id)
    {
        _serverId = id;
    }

    @Override
    @XmlAttribute
    public String getName()
    {
        return _name;
    }

    @Override
    public void setName(String name)
    {
        _name = name;
    }

    @Override
    @XmlAttribute
    public String getPath()
    {
        return _path;
    }

    @Override
    public void setPath(String path)
    {
        _path = path;
    }

    @Override
    @XmlTransient
    public DataType getType()
    {
        return _type;
    }

    /**
     * Protected, so only subclasses or same-package code can change the type away from FOLDER.
     */
    protected void setType(DataType type)
    {
        _type = type;
    }

    @Override
    @XmlElementWrapper(name = "properties")
    public Map<String, String> getProperties()
    {
        return _properties;
    }

    @Override
    public void setProperties(Map<String, String> prop)
    {
        _properties = prop;
    }

    public String getProperty(String key)
    {
        // A null map, possible after setProperties(null), reads as every key missing.
        if (null == _properties)
            return null;
        return _properties.get(key);
    }

    /**
     * Adds an entry in the properties map.
     * 
     * @param key
     * @param value
     */
    public void setProperty(String key, String value)
    {
        // Rebuilds the map on demand so a put still works after setProperties(null).
        if (_properties == null)
            _properties = new HashMap<String, String>();
        _properties.put(key, value);
    }

    @Override
    @JsonIgnore
    @XmlTransient
    public String getObjectType()
    {
        return TYPE_PATH;
    }
}
