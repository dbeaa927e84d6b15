/*
 * Maps logical framework servers to LogicalServer metadata. It adds no attributes of its own,
 * reuses the inherited attribute list, and overrides the defaults with a time-stamped name, a
 * description, type names and a class identifier. getObjectMapping joins the full list and those
 * defaults under the LogicalFrameworkServer class name.
 */
package com.ralnoro.svcs.resource.platform.server.dao.framework;

import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ObjectMapping;
import com.ralnoro.svcs.resource.platform.server.mapping.LogicalServerMapping;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LogicalFrameworkServerMapping extends LogicalServerMapping {

	@Override
	public List<AttributeMapping> getMapList() {
		// Returns a new empty list on each call, so anything a caller adds stays out of every
		// later result.
		List<AttributeMapping> result = new ArrayList<AttributeMapping>();

		return result;
	}
	
	 @Override
		public List<AttributeMapping> getFullMapList() {
	    	List<AttributeMapping> result = new ArrayList<AttributeMapping>();
	    	// Returns a copy of the parent's full list. Adding to or removing from the result does
	    	// not change the list the parent returned.
	    	result.addAll(super.getFullMapList());
	    	return result;

		}

	@Override
	public ObjectMapping getObjectMapping() {
		ObjectMapping result = new ObjectMapping("com.ralnoro.svcs.resource.platform.server.client.LogicalFrameworkServer");

        result.mappingList = getFullMapList();
        result.setDefaultsMap(getDefaults());

		return result;
	}

	 @Override
	    public Map<String, Object> getDefaults() {
        Map<String, Object> result = super.getDefaults();       
        // The millisecond timestamp makes the name differ between calls; for example, a call at
        // 5000 ms gives "Server - 5000".
        result.put("Name","Server - " + System.currentTimeMillis());
        result.put("Description","Logical Framework Server");
        result.put("ObjectTypeName", "LogicalServer.Framework");
        result.put("ObjectType", "LogicalServer.Framework");
        result.put("ClassIdentifier","E803E04B-AAF0-4C74-86A6-F7008AA702DC");
		return result;
	}

	 @Override
	    public String getMetadataType() {
	       return "LogicalServer";
	    }
}
