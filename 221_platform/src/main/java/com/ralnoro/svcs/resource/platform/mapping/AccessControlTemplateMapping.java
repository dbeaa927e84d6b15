/*
 * Describes how AccessControlTemplate objects map to stored metadata: the type adds no attributes
 * of its own, so its full mapping is a copy of the parent's, and new objects default to a
 * timestamp name and the type code ACT.
 */
package com.ralnoro.svcs.resource.platform.mapping;

import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ObjectMapping;
import com.ralnoro.svcs.content.framework.mapping.ContentObjectMapping;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class maps to the AccessControlTemplate metadata type
 */
public class AccessControlTemplateMapping extends ContentObjectMapping {

	public List<AttributeMapping> getMapList() {
		// ACT objects don't have any minimum attributes required to create
		List<AttributeMapping> attributeMapList = new ArrayList<AttributeMapping>();
		return attributeMapList;
	}

	@Override
	public List<AttributeMapping> getFullMapList() {
		// Setup the default attributes from the parent's map list
		List<AttributeMapping> attributeMapList = new ArrayList<AttributeMapping>();
		attributeMapList.addAll(super.getFullMapList());
		return attributeMapList;
	}

	public ObjectMapping getObjectMapping() {
		ObjectMapping result = new ObjectMapping("com.ralnoro.svcs.resource.platform.resourcebase.client.AccessControlTemplate");
		result.mappingList = this.getFullMapList();
		return result;
	}

	public Map<String, Object> getDefaults() {
		Map<String, Object> result = new HashMap<String, Object>();
		// The default name is the current time in milliseconds stored as a Long, not a String, so
		// two templates created in the same millisecond get the same default.
		result.put("Name", System.currentTimeMillis());
		result.put("ObjectType", "ACT");
		return result;
	}

	public String getMetadataType() {
		return "AccessControlTemplate";
	}

}
