/*
 * Stand-in for an object held by the platform's metadata server: one typed metadata object with
 * its id, type, attributes and named associations (lists of other objects' ids). Part of the
 * metadata-server stand-in; see MetadataServer for the design.
 */
package com.ralnoro.metadata.server;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.springframework.util.PropertyPlaceholderHelper;

public final class MdRecord
{
    private final String id;
    private final String type;
    private final Map<String, String> attributes = new LinkedHashMap<String, String>();
    private final Map<String, List<String>> associations = new LinkedHashMap<String, List<String>>();

    MdRecord(String id, String type)
    {
        this.id = id;
        this.type = type;
    }

    /** The object's id: the repository's id, a dot and the object's own part, e.g. A0000001.B0000004. */
    public String getId()
    {
        return id;
    }

    public String getRepositoryId()
    {
        return id.substring(0, id.indexOf('.'));
    }

    public String getType()
    {
        return type;
    }

    public String getName()
    {
        return attribute("Name");
    }

    /** The attribute's value, matched ignoring case, or null. "Id" answers the object's id. */
    public String attribute(String name)
    {
        synchronized (MetadataServer.get())
        {
            if ("Id".equalsIgnoreCase(name))
            {
                return id;
            }
            for (Map.Entry<String, String> e : attributes.entrySet())
            {
                if (e.getKey().equalsIgnoreCase(name))
                {
                    return settings(e.getValue());
                }
            }
            return null;
        }
    }

    public void setAttribute(String name, String value)
    {
        synchronized (MetadataServer.get())
        {
            for (String key : attributes.keySet())
            {
                if (key.equalsIgnoreCase(name))
                {
                    name = key;
                    break;
                }
            }
            if (value == null)
            {
                attributes.remove(name);
            }
            else
            {
                attributes.put(name, value);
            }
            if (!"MetadataUpdated".equals(name) && !"MetadataCreated".equals(name))
            {
                // every change of an attribute is the object's last change
                attributes.put("MetadataUpdated", Long.toString(System.currentTimeMillis()));
            }
        }
    }

    public Map<String, String> attributes()
    {
        synchronized (MetadataServer.get())
        {
            Map<String, String> copy = new LinkedHashMap<String, String>();
            attributes.forEach((name, value) -> copy.put(name, settings(value)));
            return copy;
        }
    }

    void putRawAttribute(String name, String value)
    {
        attributes.put(name, value);
    }

    /** Takes the attributes and associations of the saved record of this object. */
    void replaceContent(MdRecord saved)
    {
        attributes.clear();
        attributes.putAll(saved.attributes);
        associations.clear();
        saved.associations.forEach((name, ids) -> associations.put(name, new ArrayList<String>(ids)));
    }

    /** The attributes as they were set (${name} not replaced). */
    Map<String, String> rawAttributes()
    {
        return new LinkedHashMap<String, String>(attributes);
    }

    /**
     * A value with the program's settings put in where it names them as ${name}: the registrations
     * of the program's applications are on ${server.port}, the port that the start records once it
     * serves (read when asked, so content loaded before the start takes it too); a setting that no
     * system property overrides is read from services.properties and settings/*.properties
     * (the platform services' deployment directories).
     */
    private static String settings(String value)
    {
        return value == null || value.indexOf("${") < 0 ? value
                : new PropertyPlaceholderHelper("${", "}", ":", true).replacePlaceholders(value,
                        name -> System.getProperty(name, SETTINGS.getProperty(name)));
    }

    private static final Properties SETTINGS = new Properties();

    static
    {
        try
        {
            for (String pattern : new String[] { "classpath*:services.properties", "classpath*:settings/*.properties" })
            {
                for (Resource file : new PathMatchingResourcePatternResolver(MdRecord.class.getClassLoader()).getResources(pattern))
                {
                    try (InputStream in = file.getInputStream())
                    {
                        SETTINGS.load(in);
                    }
                }
            }
        }
        catch (IOException e)
        {
            throw new IllegalStateException("The program's settings could not be read: " + e.getMessage(), e);
        }
    }

    /** The ids of the objects in the named association (matched ignoring case), in their order. */
    public List<String> associationIds(String name)
    {
        synchronized (MetadataServer.get())
        {
            List<String> ids = associations.get(associationKey(name));
            return ids == null ? new ArrayList<String>() : new ArrayList<String>(ids);
        }
    }

    /** The objects in the named association. */
    public List<MdRecord> association(String name)
    {
        MetadataServer server = MetadataServer.get();
        List<MdRecord> result = new ArrayList<MdRecord>();
        for (String otherId : associationIds(name))
        {
            MdRecord other = server.getObject(otherId);
            if (other != null)
            {
                result.add(other);
            }
        }
        return result;
    }

    public List<String> associationNames()
    {
        synchronized (MetadataServer.get())
        {
            return new ArrayList<String>(associations.keySet());
        }
    }

    String associationKey(String name)
    {
        for (String key : associations.keySet())
        {
            if (key.equalsIgnoreCase(name))
            {
                return key;
            }
        }
        return name;
    }

    List<String> associationList(String name)
    {
        String key = associationKey(name);
        List<String> ids = associations.get(key);
        if (ids == null)
        {
            ids = new ArrayList<String>();
            associations.put(key, ids);
        }
        return ids;
    }

    @Override
    public String toString()
    {
        return type + "[" + id + ", " + getName() + "]";
    }
}
