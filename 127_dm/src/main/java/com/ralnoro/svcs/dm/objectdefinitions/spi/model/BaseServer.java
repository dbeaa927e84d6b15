/*
 * Server description holding connection fields, a list of child paths, and two string maps:
 * explicit properties and fallback defaults. Property reads check the properties map first and
 * then the defaults. getAdvancedLibraryProperties collects "lib."-prefixed keys from both maps,
 * strips the prefix, and lets property values win over defaults. addPath and removePath keep each
 * path's server id in step with list membership. The constructor sets a UUID id, an empty path
 * list and an auth domain from SASLibraryUtil.getUniqueLibref.
 */
package com.ralnoro.svcs.dm.objectdefinitions.spi.model;

import com.ralnoro.svcs.dm.objectdefinitions.spi.service.SASLibraryUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlTransient;

import org.codehaus.jackson.annotate.JsonIgnore;

/**
 * <p>
 * Defines relevant server related attributes. Default implementation for the
 * IServer interface.
 * </p>
 * 
 */
@XmlRootElement(name = "server")
@XmlSeeAlso(value = { BasePath.class })
public class BaseServer implements IServer
{
    private static final long serialVersionUID = 8618975099318216786L;

    public static final String TYPE_SERVER = "Server";

    // Explicit values; a key that is missing here falls back to _defaults in getProperty.
    private Map<String, String> _properties = new HashMap<String, String>();
    // Integer key kept apart from the UUID string id and hidden from XML and JSON.
    private int _oid;
    private String _id;
    private String _name;
    private String _description;
    private String _hostName;
    private String _authDomain;
    private String _authType;
    private int _port;
    private List<IPath> _paths;

    // Fallback values for getProperty, also scanned by getAdvancedLibraryProperties.
    private Map<String, String> _defaults = new HashMap<String, String>();

    private IResourcePath _resourcePath;

    protected String dataServiceBeanName;

    /**
     * Default constructor for BaseServer. Will automatically populate the id
     * using UUID.
     */
    public BaseServer()
    {
        _id = UUID.randomUUID().toString();
        _paths = new ArrayList<IPath>();
        // The auth domain starts as whatever getUniqueLibref returns, until setAuthDomain replaces
        // it.
        _authDomain = SASLibraryUtil.getUniqueLibref();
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

    public void setOid(int oid)
    {
        _oid = oid;
    }

    @XmlTransient
    @JsonIgnore
    public int getOid()
    {
        return _oid;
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
    public String getDescription()
    {
        return _description;
    }

    @Override
    public void setDescription(String description)
    {
        _description = description;
    }

    @Override
    @XmlAttribute
    public String getHostName()
    {
        return _hostName;
    }

    @Override
    public void setHostName(String name)
    {
        _hostName = name;
    }

    @Override
    @XmlElementWrapper(name = "properties")
    public Map<String, String> getProperties()
    {
        return _properties;
    }

    @Override
    public void setProperties(Map<String, String> properties)
    {
        _properties = properties;
    }

    @Override
    @XmlTransient
    @JsonIgnore
    public Map<String, String> getDefaults()
    {
        return _defaults;
    }

    @Override
    public void setDefaults(Map<String, String> defaults)
    {
        _defaults = defaults;
    }

    /**
     * Generic object retriever.
     * 
     * @param props
     *            the property map
     * @param key
     *            the map key
     * @param type
     *            the object class type
     * @return the value of the map key as an object, null if missed
     */
    private <T> T getPropertyValue(Map<String, String> props, Object key, Class<T> type)
    {
        // Returns null when the map is null, the key is absent, or the value is not an instance of
        // type. No conversion is done, so getDefault("port", Integer.class) gives null even when
        // "port" holds "8080".
        if (null != props)
        {
            Object value = props.get(key);
            if (type.isInstance(value))
            {
                return type.cast(value);
            }
        }
        return null;
    }

    @Override
    public <T> T getDefault(String key, Class<T> type)
    {
        return getPropertyValue(_defaults, key, type);
    }

    @Override
    public String getDefault(String key)
    {
        return getDefault(key, String.class);
    }

    @Override
    public void setDefault(String key, String value)
    {
        // Rebuilds the map after setDefaults(null) so later puts succeed.
        if (null == _defaults)
            _defaults = new HashMap<String, String>();
        _defaults.put(key, value);
    }

    private <T> T getProperty(String key, Class<T> type)
    {
        T value = getPropertyValue(_properties, key, type);
        // Fallback example: properties lacks "x" and defaults has "x"="1", so getProperty("x")
        // returns "1"; a property value of "2" would win instead.
        if (null == value)
        {
            return getDefault(key, type);
        }
        return value;
    }

    @Override
    public String getProperty(String key)
    {
        return getProperty(key, String.class);
    }

    @Override
    public void setProperty(String key, String value)
    {
        // Null values are ignored, so this method cannot clear a key: an existing value stays in
        // place and reads keep returning it.
        if (null == value)
            return;
        if (null == _properties)
            _properties = new HashMap<String, String>();
        _properties.put(key, value);
    }

    @Override
    @XmlElement
    public String getAuthDomain()
    {
        return _authDomain;
    }

    @Override
    public void setAuthDomain(String domain)
    {
        _authDomain = domain;
    }

    @Override
    @XmlElement
    public String getAuthType()
    {
        return _authType;
    }

    @Override
    public void setAuthType(String type)
    {
        _authType = type;
    }

    @Override
    @XmlElementWrapper
    @XmlAnyElement
    public List<IPath> getPaths()
    {
        return _paths;
    }

    @Override
    public void setPaths(List<IPath> paths)
    {
        _paths = paths;
    }

    @Override
    public void addPath(IPath path)
    {
        // A path already in the list, judged by its equals, is skipped so it appears only once. A
        // newly added path gets the server's current id, so a later setId leaves earlier paths
        // holding the old id.
        if (null == path || _paths.contains(path))
            return;
        _paths.add(path);
        path.setServerId(getId());
    }

    @Override
    public void removePath(IPath path)
    {
        if (null == path || !_paths.contains(path))
            return;
        // Only a path that was in the list has its server id cleared.
        _paths.remove(path);
        path.setServerId(null);
    }

    @Override
    public int getPort()
    {
        return _port;
    }

    @Override
    public void setPort(int port)
    {
        this._port = port;
    }

    @Override
    @JsonIgnore
    @XmlTransient
    public String getObjectType()
    {
        return TYPE_SERVER;
    }

    @Override
    @JsonIgnore
    @XmlTransient
    public Map<String, String> getAdvancedLibraryProperties()
    {
        Map<String, String> map = new HashMap<String, String>();
        // Defaults go in first so the properties' putAll overwrites any key both maps hold.
        map.putAll(getAdvancedLibraryProperties(getDefaults()));
        map.putAll(getAdvancedLibraryProperties(getProperties()));

        return map;
    }

    /** prefixed used to denote properties intended for library during create **/
    public static final String LIB_OPTION_PREFIX = "lib.";

    private Map<String, String> getAdvancedLibraryProperties(Map<String, String> input)
    {
        Map<String, String> map = new HashMap<String, String>();
        if (null != input)
        {
            for (Map.Entry<String, String> entry : input.entrySet())
            {
                String key = entry.getKey().toString();

                // Example: "lib.access" becomes "access". replaceFirst treats the prefix as a
                // regular expression, but the startsWith check guarantees a match at the start, so
                // exactly those four leading characters are removed.
                if (key.startsWith(LIB_OPTION_PREFIX))
                {
                    // include in map
                    String modifiedKey = key.replaceFirst(LIB_OPTION_PREFIX, "");
                    // The value is re-read through getProperty, which checks properties first. So
                    // even in the defaults pass, defaults "lib.a"="1" with properties "lib.a"="2"
                    // yields "2".
                    String value = getProperty(key);
                    map.put(modifiedKey, value);
                }
            }
        }

        return map;
    }

    @Override
    @JsonIgnore
    public String getDataServiceBeanName()
    {
        return dataServiceBeanName;
    }

    /**
     * Set the correct server implementation data service bean using the bean
     * name.
     *
     * See the server specific configuration Spring xml for the correct value.
     * 
     * @param dataServiceBeanName
     */
    public void setDataServiceBeanName(String dataServiceBeanName)
    {
        this.dataServiceBeanName = dataServiceBeanName;
    }

    @Override
    @XmlTransient
    @JsonIgnore
    public IResourcePath getResourcePath()
    {
        return _resourcePath;
    }

    @Override
    public void setResourcePath(IResourcePath resourcePath)
    {
        _resourcePath = resourcePath;
    }
}
