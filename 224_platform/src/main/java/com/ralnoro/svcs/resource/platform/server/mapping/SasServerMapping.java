/*
 * Describes how a server's fields map to metadata attributes and which values a new one starts
 * with. getObjectMapping joins the parent's entries with the three declared here and attaches the
 * defaults, and each subclass builds on both by calling super first.
 */
package com.ralnoro.svcs.resource.platform.server.mapping;

import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ObjectMapping;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SasServerMapping extends SoftwareResourceBaseMapping
{

	/**
	 * One list shared by all instances; getMapList returns this list itself.
	 */
	private static final List<AttributeMapping> myMapList = new ArrayList<AttributeMapping>();
	
	static
	{
		myMapList.add(new AttributeMapping("Connections", "ConnectionProcessor","SourceConnections"));
		myMapList.add(new AttributeMapping("Properties", "WildcardProperties",""));
		myMapList.add (new AttributeMapping("ServiceTypes", "SubObjectNameList", "ServiceTypes/ServiceType"));
	}
	
	public List<AttributeMapping> getMapList()
	{
		return myMapList;
	}

	public String getMetadataType()
	{
		return "ServerComponent";
	}
	
	public List<AttributeMapping> getFullMapList()
	{
		List<AttributeMapping> attributeMapList = new ArrayList<AttributeMapping>();
		// Parent entries come first, then the three added here.
		attributeMapList.addAll(super.getFullMapList());
		attributeMapList.addAll(myMapList);
		
		return attributeMapList;
	}
	
	public ObjectMapping getObjectMapping()
	{
		ObjectMapping result = new ObjectMapping("com.ralnoro.svcs.resource.platform.server.client.SasServer");
		result.mappingList = getFullMapList();
		result.setDefaultsMap(getDefaults());
		
		return result;
	}
	
	public Map<String, Object> getDefaults()
	{
		Map<String, Object> result = super.getDefaults();
		
		// Holds the epoch millisecond count, e.g. a call 1700 ms after the epoch gives "Server -
		// 1700".
		result.put("Name", "Server - " + (System.currentTimeMillis()));
		result.put("Description", "SasServer");
		result.put("ObjectType", "Server");
		result.put("ClassIdentifier", "ABC123");
			
		return result;
	}
}
