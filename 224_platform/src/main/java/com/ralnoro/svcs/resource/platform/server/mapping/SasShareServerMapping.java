/*
 * Adds three encryption property entries and share-specific defaults to SasServerMapping.
 * getFullMapList runs up the parent chain, so its result holds the base entries, then the three
 * from SasServerMapping, then the three here. getDefaults starts from the parent's map, overwrites
 * several of its keys and adds one client connection and one service type. getObjectMapping
 * packages both under the share server class.
 */
package com.ralnoro.svcs.resource.platform.server.mapping;

import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ObjectMapping;
import com.ralnoro.svcs.resource.platform.software.client.Connection;
import com.ralnoro.svcs.resource.platform.software.client.SASClientConnection;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SasShareServerMapping extends SasServerMapping
{
	/**
	 * Hides the parent's field of the same name, so each class keeps its own static list.
	 */
	private static final List<AttributeMapping> myMapList = new ArrayList<AttributeMapping>();
	
	static
	{
		myMapList.add(new AttributeMapping("EncryptionEnabled", "booleanPropertyValue", "NETENCRYPT"));
		myMapList.add(new AttributeMapping("EncryptionAlgorithm", "StringPropertyValue", "NETENCRYPTALGORITHM"));
		myMapList.add(new AttributeMapping("EncryptionKeyLength", "longPropertyValue", "NETENCRYPTKEYLEN"));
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
		attributeMapList.addAll(super.getFullMapList());
		attributeMapList.addAll(myMapList);
		
		return attributeMapList;
	}
	
	public ObjectMapping getObjectMapping()
	{
		ObjectMapping result = new ObjectMapping("com.ralnoro.svcs.resource.platform.server.client.SasShareServer");
		result.mappingList = getFullMapList();
		result.setDefaultsMap(getDefaults());
		
		return result;
	}
	
	public Map<String, Object> getDefaults()
	{
		// SasServerMapping has already put Name, Description, ObjectType and ClassIdentifier; the
		// puts below replace them, and the clock is read again for Name.
		Map<String, Object> result = super.getDefaults();
		
		result.put("Name", "Server - " + (System.currentTimeMillis()));
		result.put("Description", "SAS Share Server");
		result.put("ObjectTypeName", "Server.Share");
		result.put("ObjectType", "Server.Share");
		result.put("ClassIdentifier", "SHARE");
		result.put("ProductName", "REMOTE");
		
		SASClientConnection clientConnection = new SASClientConnection();
		clientConnection.setName("Share Server Connection");
		clientConnection.setApplicationProtocol("SHARE");
		clientConnection.setAuthenticationType("user/password");
		clientConnection.setCommunicationProtocol("TCP");
		clientConnection.setPort(0L);
		
		List<Connection> connectionList = new ArrayList<Connection>();
		connectionList.add(clientConnection);
		// A one-element list under the Connections key, which the parent's ConnectionProcessor
		// entry maps.
		result.put("Connections", connectionList);
		
		
		// ServiceTypes holds plain strings, matching the SubObjectNameList entry declared in
		// SasServerMapping.
		List<String> serviceTypes = new ArrayList<String>();
		serviceTypes.add("IOM Server");
		
		result.put("ServiceTypes", serviceTypes);
	
		return result;
	}
}
