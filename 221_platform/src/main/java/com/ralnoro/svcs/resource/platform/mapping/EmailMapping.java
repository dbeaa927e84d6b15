/*
 * Maps an email entry's address and type attributes to the Email metadata type and its client
 * class; the attribute list is filled once in a static block and shared by every instance.
 */
package com.ralnoro.svcs.resource.platform.mapping;

import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.MappingDefinitionBaseImpl;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ObjectMapping;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmailMapping extends MappingDefinitionBaseImpl {
	private final static List<AttributeMapping> myMapList = new ArrayList<AttributeMapping>();
	static {
		myMapList.add(new AttributeMapping("EmailAddress","String","@Address"));
		myMapList.add(new AttributeMapping("Role","String","@EmailType"));
	}

	/**
	 * Returns the shared static list itself, so a caller that changes it changes it for every
	 * instance; getFullMapList hands out a copy instead.
	 */
	public List<AttributeMapping> getMapList() {
		return myMapList;
	}

	public List<AttributeMapping> getFullMapList() {
		List<AttributeMapping> attributeMapList = new ArrayList<AttributeMapping>();
		attributeMapList.addAll(myMapList);
		return attributeMapList;
	}

	public ObjectMapping getObjectMapping() {
		ObjectMapping result = new ObjectMapping("com.ralnoro.svcs.resource.platform.resourcebase.client.Email");
		result.mappingList = this.getFullMapList();
		return result;
	}

	public String getMetadataType() {
		return "Email";
	}

	public Map<String, Object> getDefaults() {
		Map<String, Object> result = new HashMap<String, Object>();
		result.put("Name", System.currentTimeMillis());
		result.put("ObjectType", "User");
		return result;
	}
}
