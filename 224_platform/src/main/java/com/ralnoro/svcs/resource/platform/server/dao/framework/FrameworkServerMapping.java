/*
 * Describes how framework server objects map to metadata: one extra attribute on top of the
 * inherited server mapping, defaults with a time-stamped name, and the ServerComponent metadata
 * type. getObjectMapping joins the full attribute list and the defaults under the FrameworkServer
 * class name, in a new ObjectMapping on each call.
 */
package com.ralnoro.svcs.resource.platform.server.dao.framework;

import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ObjectMapping;
import com.ralnoro.svcs.resource.platform.server.mapping.SasServerMapping;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FrameworkServerMapping extends SasServerMapping {

	// add new attributes beyond the defaults
	private static final List<AttributeMapping> myMapList = new ArrayList<AttributeMapping>();

	static {
			// This entry is added once, at class load. The list is static, so every instance
			// shares it, and getMapList returns this same list rather than a copy.
			myMapList.add(new AttributeMapping("AutoMetaCache", "booleanPropertyValue",
				"AutoMetaCache"));
	}

	@Override
	public List<AttributeMapping> getMapList() {
		return myMapList;
	}
	
	@Override
    public List<AttributeMapping> getFullMapList()
    {
        List<AttributeMapping> result = new ArrayList<AttributeMapping>();
        // Builds a new list on each call, with the inherited attributes first and this class's
        // entry last. Changing the result therefore leaves myMapList unchanged.
        result.addAll(super.getFullMapList());
        result.addAll(myMapList);
        return result;
    }
	
	@Override
    public ObjectMapping getObjectMapping() {
        ObjectMapping result = new ObjectMapping("com.ralnoro.svcs.resource.platform.server.client.FrameworkServer");
        result.mappingList = getFullMapList();
        result.setDefaultsMap(getDefaults());
        return result;
    }

    @Override
    public Map<String, Object> getDefaults() {
        Map<String, Object> result = super.getDefaults();       
        // The name embeds the current time in milliseconds. For example, a call at 5000 ms gives
        // "Server - 5000", so separate calls can give different names.
        result.put("Name","Server - " + System.currentTimeMillis());
        result.put("Description","SAS Framework Server");
        result.put("ObjectTypeName", "Server.Framework");
        result.put("ObjectType", "Server.Framework");
        result.put("ClassIdentifier","E803E04B-AAF0-4C74-86A6-F7008AA702DC");
        return result;
    }

    @Override
    public String getMetadataType() {
       return "ServerComponent";
    }

}
