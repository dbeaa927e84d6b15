/*
 * Describes how SPDS server objects map to repository metadata: the parent's attributes plus this
 * class's own, a set of defaults for new objects, and the "ServerComponent" metadata type.
 */
package com.ralnoro.svcs.resource.platform.server.dao.spds;

import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ObjectMapping;
import com.ralnoro.svcs.resource.platform.server.mapping.SasServerMapping;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SPDSServerMapping
    extends SasServerMapping
{

    //Set up the mapping information
    static private final List<AttributeMapping> myMapList = new ArrayList<AttributeMapping>();

    
    /**
     * Returns the shared static list itself, so anything added through it is seen by every
     * instance.
     */
    public List<AttributeMapping> getMapList()
    {
        return myMapList;
    }

    public List<AttributeMapping> getFullMapList()
    {
        List<AttributeMapping> attributeMapList = new ArrayList<AttributeMapping>();
        // Parent attributes come first, then this class's own, copied into a new list on each
        // call.
        attributeMapList.addAll(super.getFullMapList());
        attributeMapList.addAll(myMapList);
        return attributeMapList;
    }

    public ObjectMapping getObjectMapping()
    {
        ObjectMapping result = new ObjectMapping("com.ralnoro.svcs.resource.platform.server.client.SPDSServer");
        result.mappingList = getFullMapList();
        result.setDefaultsMap(getDefaults());
        return result;
    }

    @Override
    public Map<String, Object> getDefaults()
    {
        Map<String, Object> result = super.getDefaults();

        // The name carries the current millisecond clock, so a reading of 12345 gives "Server -
        // 12345"; these puts replace any same keys in the parent defaults.
        result.put("Name", "Server - " + System.currentTimeMillis());
        result.put("Description", "SAS Scalable Performance Data Server");
        result.put("ObjectTypeName", "Server.SPDS");
        result.put("ObjectType", "Server.SPDS");
        result.put("ClassIdentifier", "SASSPDS");
        return result;
    }

    public String getMetadataType()
    {
        return "ServerComponent";
    }

}
