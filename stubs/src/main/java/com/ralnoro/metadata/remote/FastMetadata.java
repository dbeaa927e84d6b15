/*
 * Stand-in for the platform's metadata.remote FastMetadata: the raw data of one metadata object as a
 * browse search reads it, by name: its attributes, and its associations as lists of FastMetadata.
 * Part of the metadata-server stand-in (com.ralnoro.metadata.server.MetadataServer).
 */
package com.ralnoro.metadata.remote;

import com.ralnoro.metadata.server.MdRecord;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FastMetadata
{
    private final MdRecord record;

    public FastMetadata(MdRecord record)
    {
        this.record = record;
    }

    /** The association of the name (a list of FastMetadata), else the attribute's value. */
    public Object get(String name)
    {
        for (String association : record.associationNames())
        {
            if (association.equalsIgnoreCase(name))
            {
                return list(record.association(association));
            }
        }
        return record.attribute(name);
    }

    /** The attributes and associations of the object, by name. */
    public static Map<String, Object> rawData(MdRecord record)
    {
        Map<String, Object> data = new LinkedHashMap<String, Object>(record.attributes());
        for (String association : record.associationNames())
        {
            data.put(association, list(record.association(association)));
        }
        return data;
    }

    private static List<FastMetadata> list(List<MdRecord> records)
    {
        List<FastMetadata> list = new ArrayList<FastMetadata>();
        for (MdRecord r : records)
        {
            list.add(new FastMetadata(r));
        }
        return list;
    }
}
