/*
 * Maps logical federation servers, which have no attributes of their own. The full list is a copy
 * of the parent's, and the object mapping adds defaults that set the type to
 * "LogicalServer.Federation", with repository type "LogicalServer".
 */
package com.ralnoro.svcs.resource.platform.server.dao.federation;

import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ObjectMapping;
import com.ralnoro.svcs.resource.platform.server.mapping.LogicalServerMapping;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LogicalFederationServerMapping
    extends LogicalServerMapping
{
    @Override
    public List<AttributeMapping> getMapList()
    {
        // Returns a new empty list on each call, since this class contributes no attributes.
        List<AttributeMapping> attributeMapList = new ArrayList<AttributeMapping>();
        
        return attributeMapList;
    }
    
    @Override
    public List<AttributeMapping> getFullMapList()
    {
        List<AttributeMapping> attributeMapList = new ArrayList<AttributeMapping>();
        
        // Only the parent's full list is copied, into a new list that callers may change freely.
        attributeMapList.addAll(super.getFullMapList());
        
        return attributeMapList;
    }

    @Override
    public ObjectMapping getObjectMapping()
    {
        ObjectMapping result = new ObjectMapping(
            "com.ralnoro.svcs.resource.platform.server.client.LogicalFederationServer");
        
        result.mappingList = getFullMapList();
        
        result.setDefaultsMap(getDefaults());
        
        return result;
    }

    @Override
    public Map<String, Object> getDefaults()
    {
        // Values below override parent defaults with the same key. The class identifier matches
        // the one the logical federation DAO forces on create, and the name takes the millisecond
        // clock.
        Map<String, Object> result = super.getDefaults();
        
        result.put("Name", "Server - " + System.currentTimeMillis());
        result.put("Description", "Logical Federation Server");
        result.put("ObjectTypeName", "LogicalServer.Federation");
        result.put("ObjectType", "LogicalServer.Federation");
        result.put("ClassIdentifier", "E803E04B-AAF0-4C74-86A6-F7008AA702DC");
        
        return result;
    }

    @Override
    public String getMetadataType()
    {
        return "LogicalServer";
    }
}
