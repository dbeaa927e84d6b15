/*
 * Maps a server component: everything ServerBaseMapping maps, then a Connections entry read from
 * SourceConnections. getObjectMapping attaches the joined list and the defaults to the
 * ServerComponent client class. getDefaults starts from the parent's defaults: Description,
 * ObjectType and ClassIdentifier are put again with the same text, Name gets a fresh time, and
 * only ServiceTypes changes.
 */
package com.ralnoro.svcs.resource.platform.serverdata.mapping;

import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ObjectMapping;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Data mapping helper for:
 * com.ralnoro.svcs.resource.platform.serverdata.client.ServerComponent
 */ 
public class ServerComponentMapping extends ServerBaseMapping {
	

	private static final List<AttributeMapping> myMapList = new ArrayList<AttributeMapping>();
	static {
		myMapList.add(new AttributeMapping("Connections", "ConnectionProcessor", "SourceConnections"));
	}

	@Override
	public List<AttributeMapping> getMapList() {
		return (myMapList);
	}
	@Override
	public List<AttributeMapping> getFullMapList() {
		List<AttributeMapping> attributeMapList = new ArrayList<AttributeMapping>();
		// super.getFullMapList already holds the software-resource entries plus ServiceTypes and
		// InitProcesses, so Connections comes last.
		attributeMapList.addAll(super.getFullMapList());
		attributeMapList.addAll(myMapList);	
		return (attributeMapList) ;
	}
	@Override
	public ObjectMapping getObjectMapping() {
		ObjectMapping result = new ObjectMapping("com.ralnoro.svcs.resource.platform.serverdata.client.ServerComponent");

		result.mappingList = this.getFullMapList();
		result.setDefaultsMap(getDefaults());
		return (result) ;

	}


	@Override
	public Map<String, Object> getDefaults() {
		Map<String, Object> result = super.getDefaults();
		result.put("Name", "Server - " + System.currentTimeMillis());
		result.put("Description", "SasServer");
		result.put("ObjectType", "Server");
		result.put("ClassIdentifier", "ABC123");
		List<String> serviceTypes = new ArrayList<String>();
		serviceTypes.add("IOM Server");
		// Replaces the parent's list holding Logical IOM Server with one holding IOM Server; the
		// parent's list is dropped, not merged.
		result.put("ServiceTypes", serviceTypes);
		return (result);
	}
	
	public String getMetadataType() {
		return "ServerComponent";
	}
}
