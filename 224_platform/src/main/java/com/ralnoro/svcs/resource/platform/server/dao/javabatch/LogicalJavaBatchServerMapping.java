/*
 * Maps logical Java batch server objects onto LogicalServer metadata. It adds no attributes of its
 * own and only overrides the defaults. getObjectMapping ties the LogicalJavaBatchServer class name
 * to the inherited attribute list and the defaults map.
 */
package com.ralnoro.svcs.resource.platform.server.dao.javabatch;

import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ObjectMapping;
import com.ralnoro.svcs.resource.platform.server.mapping.LogicalServerMapping;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LogicalJavaBatchServerMapping extends LogicalServerMapping
{
    @Override
    public List<AttributeMapping> getMapList()
    {
        // This mapping has no attributes of its own, so each call returns a new empty list.
        List<AttributeMapping> attributeMapList = new ArrayList<AttributeMapping>();
        return attributeMapList;
    }

    @Override
    public List<AttributeMapping> getFullMapList()
    {
        List<AttributeMapping> attributeMapList = new ArrayList<AttributeMapping>();
        // The result is a copy of the parent's full list with nothing added.
        attributeMapList.addAll(super.getFullMapList());
        return attributeMapList;
    }

    @Override
    public ObjectMapping getObjectMapping()
    {
        ObjectMapping result = new ObjectMapping("com.ralnoro.svcs.resource.platform.server.client.LogicalJavaBatchServer");
        result.mappingList = getFullMapList();
        result.setDefaultsMap(getDefaults());
        return result;
    }
    
    @Override
    public Map<String, Object> getDefaults()
    {
    	Map<String,Object> result = super.getDefaults();
    	
    	// The current time in milliseconds is appended, so names differ between calls made in
    	// different milliseconds.
    	result.put("Name", "Server - " + System.currentTimeMillis());
    	result.put("Description", "Logical Java Batch Server");
    	result.put("ObjectTypeName",		"LogicalServer.JavaBatch");
    	result.put("ObjectType", 		    "LogicalServer.JavaBatch");
    	
        // LogicalJavaBatchServerDAO.create also sets this same identifier directly on the
        // component.
        result.put("ClassIdentifier", "0069e914-b58c-4094-a686-a87df433ec4b");
        	
    	return result;
    }

    @Override
    public String getMetadataType()
    {
    	return "LogicalServer"; 
    }
}
