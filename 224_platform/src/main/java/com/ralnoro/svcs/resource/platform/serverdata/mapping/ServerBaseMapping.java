/*
 * Maps a server with the software-resource attributes plus ServiceTypes and InitProcesses, and is
 * the parent of ServerComponentMapping. Its map list, defaults and object mapping match
 * LogicalServerMapping's, but the object mapping targets the ServerComponent client class while
 * the metadata type is LogicalServer. Subclasses append their entries after these and start their
 * defaults from this getDefaults.
 */
package com.ralnoro.svcs.resource.platform.serverdata.mapping;

import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ObjectMapping;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ServerBaseMapping extends SoftwareResourceBaseMapping {
	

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
		// A new list is built on each call, and ServerComponentMapping replaces this entry with
		// its own list rather than adding to this one.
		List<String> serviceTypes = new ArrayList<String>();
		serviceTypes.add("Logical IOM Server");
		result.put("ServiceTypes", serviceTypes);

		return (result);

	}
	
	public String getMetadataType() {
		return "LogicalServer";
	}
}
