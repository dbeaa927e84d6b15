/*
 * Stand-in for the platform's key of a metadata-server object: reads the object's id and type
 * from "OMSOBJ:Type/id", "id/Type" or a plain id (two dot-separated parts of eight characters,
 * as the metadata-server stand-in gives them), and refuses anything else.
 */
package com.ralnoro.services.information.util;

import java.util.regex.Pattern;

public class OMRRepositoryKey
{
    private static final Pattern ID = Pattern.compile("[A-Za-z0-9]{8}\\.[A-Za-z0-9]{8}");

    private final String id;
    private final String type;

    public OMRRepositoryKey(String key)
    {
        if (key == null)
        {
            throw new IllegalArgumentException("No key");
        }
        String id = key;
        String type = null;
        if (key.startsWith("OMSOBJ:"))
        {
            int slash = key.indexOf('/');
            if (slash < 0)
            {
                throw new IllegalArgumentException("Not a metadata object key: " + key);
            }
            type = key.substring("OMSOBJ:".length(), slash);
            id = key.substring(slash + 1);
        }
        else if (key.indexOf('/') > -1)
        {
            int slash = key.indexOf('/');
            id = key.substring(0, slash);
            type = key.substring(slash + 1);
        }
        if (!ID.matcher(id).matches())
        {
            throw new IllegalArgumentException("Not a metadata object key: " + key);
        }
        this.id = id;
        this.type = type;
    }

    /** The key of the metadata.remote object: its id and metadata type. */
    public OMRRepositoryKey(com.ralnoro.metadata.remote.CMetadata object) throws java.rmi.RemoteException
    {
        this(object.getId() + "/" + object.getCMetadataType());
    }

    /** The key as id/Type (or the id where it names no type). */
    @Override
    public String toString()
    {
        return type == null ? id : id + "/" + type;
    }

    /** The object's id. */
    public String getId()
    {
        return id;
    }

    /** The object's metadata type, or null where the key names none. */
    public String getType()
    {
        return type;
    }
}
