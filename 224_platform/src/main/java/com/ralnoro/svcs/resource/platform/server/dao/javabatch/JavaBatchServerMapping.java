/*
 * Describes how Java batch server objects map onto repository metadata by extending
 * SasServerMapping with two string property attributes and type-specific defaults.
 * getObjectMapping ties the SasJavaBatchServer class name to the full attribute list, which is the
 * inherited entries plus the local ones, and to the defaults map. getMetadataType names the
 * repository type under which these objects are stored.
 */
package com.ralnoro.svcs.resource.platform.server.dao.javabatch;

import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ObjectMapping;
import com.ralnoro.svcs.resource.platform.server.mapping.SasServerMapping;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class JavaBatchServerMapping extends SasServerMapping
{
    /**
     * The list is built once in the static block and shared by every instance, and getMapList
     * hands out this same list, so any change a caller makes to it reaches all mappings.
     */
    private static final List<AttributeMapping> myMapList;
    static
    {
        myMapList = new ArrayList<AttributeMapping>();
        // CommandLine and SubType are also the two keys that getDefaults gives type-specific
        // values.
        myMapList.add(new AttributeMapping("CommandLine","StringPropertyValue","CmdLine"));
        myMapList.add(new AttributeMapping("SubType","StringPropertyValue","SubType"));
    }

    @Override
    public List<AttributeMapping> getMapList()
    {
    	return myMapList;
    }

    @Override
    public List<AttributeMapping> getFullMapList()
    {
        // A fresh list is built on each call, with the inherited entries first and the local two
        // after them, so callers can change it without touching myMapList.
        List<AttributeMapping> attributeMapList = new ArrayList<AttributeMapping>();
        attributeMapList.addAll(super.getFullMapList());
        attributeMapList.addAll(myMapList);
        return attributeMapList;
    }

    @Override
    public ObjectMapping getObjectMapping()
    {
        ObjectMapping result = new ObjectMapping("com.ralnoro.svcs.resource.platform.server.client.SasJavaBatchServer");
        result.mappingList = getFullMapList();
        result.setDefaultsMap(getDefaults());
        return result;
    }
    
    @Override
    public Map<String, Object> getDefaults()
    {
    	// Entries from the parent's defaults stay unless a key below overwrites them.
    	Map<String,Object> result = super.getDefaults();
    	
    	// The current time in milliseconds is appended, so default names differ between calls made
    	// in different milliseconds.
    	result.put("Name", "Server - " + System.currentTimeMillis());
    	result.put("Description", "SAS Java Batch Server"); 
    	result.put("ObjectTypeName",		"Server.JavaBatch");
    	result.put("ObjectType", 		"Server.JavaBatch");
        
    	result.put("ClassIdentifier", "0069e914-b58c-4094-a686-a87df433ec4b"); 
        result.put("CommandLine", "sas");
        result.put("SubType", "BusinessReportManager");
    	
    	return result;
    }

    @Override
    public String getMetadataType()
    {
    	return "ServerComponent"; 
    }
}
