/*
 * Maps grid monitoring servers to ServerComponent metadata. It adds two string attributes to the
 * base server attributes and supplies defaults with a time-stamped name, type names and a class
 * identifier. getObjectMapping joins the full list and those defaults under the
 * GridMonitoringServer class name.
 */
package com.ralnoro.svcs.resource.platform.server.dao.grid;

import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ObjectMapping;
import com.ralnoro.svcs.resource.platform.server.mapping.SasServerMapping;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GridMonitoringServerMapping extends SasServerMapping {

	private static final List<AttributeMapping> myMapList = new ArrayList<AttributeMapping>();
	static {
		// Both entries are added once, at class load, to the static list that getMapList returns
		// to every instance.
		myMapList.add(new AttributeMapping("GridModuleName", "StringPropertyValue", "ModuleName"));
		myMapList.add(new AttributeMapping("GridServerOptions", "StringPropertyValue", "Options"));
	}

	@Override
	public List<AttributeMapping> getMapList() {
		return myMapList;
	}

    @Override
    public List<AttributeMapping> getFullMapList() {
        List<AttributeMapping> result = new ArrayList<AttributeMapping>();
        // The base list comes from a separate SasServerMapping instance rather than super. Any
        // overridable methods called inside getFullMapList therefore resolve against
        // SasServerMapping, not this class's overrides such as getMapList. This class's two
        // entries are then appended after the base list.
        result.addAll(new SasServerMapping().getFullMapList());
        result.addAll(myMapList);
        return result;
    }	    
    
    @Override
    public ObjectMapping getObjectMapping() {
        ObjectMapping result = new ObjectMapping("com.ralnoro.svcs.resource.platform.server.client.GridMonitoringServer");
        result.mappingList = getFullMapList();
        result.setDefaultsMap(getDefaults());
        return result;
    }

    @Override
    public Map<String, Object> getDefaults() {
        Map<String, Object> result= super.getDefaults();
        // For example, a call at 5000 ms names the server "Server - 5000".
        result.put("Name","Server - " + System.currentTimeMillis());
        result.put("Description","SAS Grid Monitor Server");
        result.put("ObjectTypeName", "Server.GridMonitor");
        result.put("ObjectType", "Server.GridMonitor");  
        result.put("ClassIdentifier", "C646B1C6-7994-4379-BC93-7DCB14C9799C");
        return result;
    }
    
    @Override
    public String getMetadataType() {
       return "ServerComponent";
    }

}
