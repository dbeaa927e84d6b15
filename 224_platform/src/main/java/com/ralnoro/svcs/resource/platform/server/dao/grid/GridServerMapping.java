/*
 * Maps grid servers to ServerComponent metadata. It appends five grid attributes to the base
 * server attributes and supplies defaults with a time-stamped name, type names and a class
 * identifier. getObjectMapping builds a new ObjectMapping for the GridServer class from the full
 * list and those defaults.
 */
package com.ralnoro.svcs.resource.platform.server.dao.grid;

import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ObjectMapping;
import com.ralnoro.svcs.resource.platform.server.mapping.SasServerMapping;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GridServerMapping extends SasServerMapping {

	private static final List<AttributeMapping> myMapList = new ArrayList<AttributeMapping>();
	static {
				
		// Five entries are added once, at class load, in this order. Every entry but the last uses
		// StringPropertyValue; the last uses booleanPropertyValue. The static list is shared by
		// all instances.
		myMapList.add(new AttributeMapping("GridCommand", "StringPropertyValue",
				"SASCMD"));
		
		myMapList.add(new AttributeMapping("Workload", "StringPropertyValue",
		"Workload"));
		
		myMapList.add(new AttributeMapping("GridModuleName", "StringPropertyValue",
		"ModuleName"));
		
				
		myMapList.add(new AttributeMapping("GridServerOptions", "StringPropertyValue",
						"OptionString"));
		
		myMapList.add(new AttributeMapping("RequireApplicationServer", "booleanPropertyValue",
				"noAppSvrRes"));
	}

	@Override
	public List<AttributeMapping> getMapList() {
		return myMapList;
	}

    
    @Override
	public List<AttributeMapping> getFullMapList() {
        List<AttributeMapping> result = new ArrayList<AttributeMapping>();
        // The parent's full list comes first and the five grid entries follow, in a list built new
        // on each call.
        result.addAll(super.getFullMapList());
        result.addAll(myMapList);
        return result;

	}
	
	@Override
    public ObjectMapping getObjectMapping() {
        ObjectMapping result = new ObjectMapping("com.ralnoro.svcs.resource.platform.server.client.GridServer");
        result.mappingList = getFullMapList();
        result.setDefaultsMap(getDefaults());
        return result;
    }

    @Override
    public Map<String, Object> getDefaults() {
        Map<String, Object> result= super.getDefaults();
        // The millisecond timestamp in the name means that, for example, a call at 5000 ms gives
        // "Server - 5000".
        result.put("Name","Server - " + System.currentTimeMillis());
        result.put("Description","SAS Grid Server");
        result.put("ObjectTypeName", "Server.Grid");
        result.put("ObjectType", "Server.Grid");   
        // GridServerMapping's ClassIdentifier default is the same string that
        // LogicalGridServerMapping uses.
        result.put("ClassIdentifier", "D7E796B4-654C-4ab3-B690-657EE79309FB");
        return result;
    }

    @Override
    public String getMetadataType() {
       return "ServerComponent";
    }

}
