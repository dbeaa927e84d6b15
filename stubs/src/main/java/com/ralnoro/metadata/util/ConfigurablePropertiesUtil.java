/*
 * Stand-in for the platform's reader of the configuration properties of a software component
 * (an object of the metadata-server stand-in, com.ralnoro.metadata.server.MetadataServer): its
 * own Properties are public, those of its PropertySets private; a property's key is its
 * PropertyName (else its Name), its value its DefaultValue.
 */
package com.ralnoro.metadata.util;

import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.SoftwareComponent;
import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MdTypes;

import java.rmi.RemoteException;
import java.util.Map;

public final class ConfigurablePropertiesUtil
{
    private ConfigurablePropertiesUtil()
    {
    }

    public static void getObjectProperties(SoftwareComponent component, Map<String, String> publicProperties,
            Map<String, String> privateProperties) throws MdException, RemoteException
    {
        MdRecord record = MdTypes.record(component);
        for (MdRecord property : record.association("Properties"))
        {
            put(property, publicProperties);
        }
        for (MdRecord set : record.association("PropertySets"))
        {
            for (MdRecord property : set.association("SetProperties"))
            {
                put(property, privateProperties);
            }
        }
    }

    private static void put(MdRecord property, Map<String, String> properties)
    {
        String key = property.attribute("PropertyName");
        String value = property.attribute("DefaultValue");
        if (value != null)
        {
            properties.put(key == null ? property.getName() : key, value);
        }
    }
}
