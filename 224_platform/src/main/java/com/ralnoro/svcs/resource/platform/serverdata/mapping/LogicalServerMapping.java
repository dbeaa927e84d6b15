/*
 * Maps a logical server: the software-resource attributes from the parent come first, then
 * ServiceTypes and InitProcesses. getObjectMapping attaches that list and a defaults map to the
 * LogicalServer client class. getDefaults starts from the parent's defaults, then overwrites some
 * server values and adds others.
 */
package com.ralnoro.svcs.resource.platform.serverdata.mapping;

import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ObjectMapping;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Data mapping helper for:
 * com.ralnoro.svcs.resource.platform.serverdata.client.LogicalServer
 */ 
public class LogicalServerMapping extends SoftwareResourceBaseMapping {
	

	private static final List<AttributeMapping> myMapList = new ArrayList<AttributeMapping>();
	static {
		myMapList.add(new AttributeMapping("ServiceTypes", "SubObjectNameList", "ServiceTypes/ServiceType"));
		myMapList.add(new AttributeMapping("InitProcesses", "InitProcessProcessor", "InitProcesses"));
	}

	@Override
	public List<AttributeMapping> getMapList() {
		return (myMapList);
	}
	@Override
	public List<AttributeMapping> getFullMapList() {
		List<AttributeMapping> attributeMapList = new ArrayList<AttributeMapping>();
		attributeMapList.addAll(super.getFullMapList());
		attributeMapList.addAll(myMapList);	
		return (attributeMapList) ;
	}
	@Override
	public ObjectMapping getObjectMapping() {
		ObjectMapping result = new ObjectMapping("com.ralnoro.svcs.resource.platform.serverdata.client.LogicalServer");

		result.mappingList = this.getFullMapList();
		// getDefaults builds a new map on each call, so each ObjectMapping gets its own defaults
		// and its own time-based name.
		result.setDefaultsMap(getDefaults());
		return (result) ;

	}


	@Override
	public Map<String, Object> getDefaults() {
		Map<String, Object> result = super.getDefaults();
		// Replaces the name the parent already set, using the same form. The suffix is the current
		// time in milliseconds, so two calls in the same millisecond give the same name.
		result.put("Name", "Server - " + System.currentTimeMillis());
		result.put("Description", "SasServer");
		result.put("ObjectType", "Server");
		result.put("ClassIdentifier", "ABC123");
		List<String> serviceTypes = new ArrayList<String>();
		serviceTypes.add("Logical IOM Server");
		result.put("ServiceTypes", serviceTypes);

		return (result);

	}
	
	public String getMetadataType() {
		return "LogicalServer";
	}
}
