/*
 * Extends the general server mapping for federation servers with one boolean attribute and with
 * federation defaults. It builds the object mapping from the parent's full list, that attribute
 * and the defaults, and its repository type is "ServerComponent".
 */
package com.ralnoro.svcs.resource.platform.server.dao.federation;

import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ObjectMapping;
import com.ralnoro.svcs.resource.platform.server.mapping.SasServerMapping;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FederationServerMapping
    extends SasServerMapping
{
    /**
     * Filled once in the static block and shared by all instances; getMapList returns this list
     * itself, not a copy.
     */
    private static final List<AttributeMapping> myMapList =
        new ArrayList<AttributeMapping>();
    
    static
    {
        myMapList.add(new AttributeMapping(
            "AutoMetaCache", "booleanPropertyValue", "AutoMetaCache"));
    }
    
    @Override
    public List<AttributeMapping> getMapList()
    {
        return myMapList;
    }
    
    @Override
    public List<AttributeMapping> getFullMapList()
    {
        List<AttributeMapping> attributeMapList = new ArrayList<AttributeMapping>();
        
        // Parent entries come first, followed by this class's single entry, in a new list on each
        // call.
        attributeMapList.addAll(super.getFullMapList());
        attributeMapList.addAll(myMapList);
        
        return attributeMapList;
    }
    
    @Override
    public ObjectMapping getObjectMapping()
    {
        ObjectMapping result = new ObjectMapping(
            "com.ralnoro.svcs.resource.platform.server.client.FederationServer");
        
        result.mappingList = getFullMapList();
        
        result.setDefaultsMap(getDefaults());
        
        return result;
    }

    @Override
    public Map<String, Object> getDefaults()
    {
        // Values put below replace parent defaults with the same key. The name takes the
        // millisecond clock, so calls at different milliseconds give different names.
        Map<String, Object> result = super.getDefaults();
        
        result.put("Name", "Server - " + System.currentTimeMillis());
        result.put("Description", "SAS Federation Server");
        result.put("ObjectTypeName", "Server.Federation");
        result.put("ObjectType", "Server.Federation");
        result.put("ClassIdentifier", "E803E04B-AAF0-4C74-86A6-F7008AA702DC");
        
        return result;
    }

    @Override
    public String getMetadataType()
    {
        return "ServerComponent";
    }
}
