/*
 * Maps logical grid servers to LogicalServer metadata. It contributes no attributes, reuses the
 * inherited list, and overrides the defaults with a time-stamped name, a description, type names
 * and a class identifier. getObjectMapping combines the full list and those defaults under the
 * LogicalGridServer class name.
 */
package com.ralnoro.svcs.resource.platform.server.dao.grid;

import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ObjectMapping;
import com.ralnoro.svcs.resource.platform.server.mapping.LogicalServerMapping;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LogicalGridServerMapping extends LogicalServerMapping {

	@Override
	public List<AttributeMapping> getMapList() {
		// A new empty list is returned on each call.
		List<AttributeMapping> result = new ArrayList<AttributeMapping>();

		return result;
	}
	
	 @Override
		public List<AttributeMapping> getFullMapList() {
	    	List<AttributeMapping> result = new ArrayList<AttributeMapping>();
	    	// A copy of the parent's full list with nothing added, so callers may change it
	    	// without altering the parent's list.
	    	result.addAll(super.getFullMapList());
	    	return result;

		}

	@Override
	public ObjectMapping getObjectMapping() {
		ObjectMapping result = new ObjectMapping("com.ralnoro.svcs.resource.platform.server.client.LogicalGridServer");

        result.mappingList = getFullMapList();
        result.setDefaultsMap(getDefaults());

		return result;
	}

	 @Override
	    public Map<String, Object> getDefaults() {
        Map<String, Object> result = super.getDefaults();       
        result.put("Name","Server - " + System.currentTimeMillis());
        result.put("Description","Logical Grid Server");
        result.put("ObjectTypeName", "LogicalServer.Grid");
        result.put("ObjectType", "LogicalServer.Grid");
        // The same ClassIdentifier string that GridServerMapping uses by default.
        result.put("ClassIdentifier","D7E796B4-654C-4ab3-B690-657EE79309FB");
		return result;
	}

	 @Override
	    public String getMetadataType() {
	       return "LogicalServer";
	    }
}
