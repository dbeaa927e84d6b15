/*
 * Describes how Oracle server objects map onto repository metadata of type ServerComponent. It
 * takes the full attribute list from SasServerMapping, adds no attributes of its own, and adds
 * default values that mark new entries as Server.Oracle.
 */
package com.ralnoro.svcs.resource.platform.server.dao.oracleserver;

import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ObjectMapping;
import com.ralnoro.svcs.resource.platform.server.mapping.SasServerMapping;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OracleServerMapping extends SasServerMapping {

	public OracleServerMapping() {
	}

	@Override
	public List<AttributeMapping> getMapList() {
		List<AttributeMapping> attributeMapList = new ArrayList<AttributeMapping>();
		return attributeMapList;
	}

	@Override
	public List<AttributeMapping> getFullMapList() {
		List<AttributeMapping> attributeMapList = new ArrayList<AttributeMapping>();
		attributeMapList.addAll(super.getFullMapList());
		return attributeMapList;
	}

	@Override
	public ObjectMapping getObjectMapping() {
		ObjectMapping result = new ObjectMapping("com.ralnoro.svcs.resource.platform.server.client.OracleServer");
		// The object mapping uses the full list rather than getMapList, so all inherited
		// attributes are mapped.
		result.mappingList = getFullMapList();
		result.setDefaultsMap(getDefaults());
		return result;
	}

	@Override
	public Map<String, Object> getDefaults() {
		Map<String, Object> result = super.getDefaults();
		// The default name ends with the current time in milliseconds, so calls in different
		// milliseconds get different names, while two calls in the same millisecond get the same
		// name.
		result.put("Name", "Oracle Server - " + System.currentTimeMillis());
		result.put("Description", "Oracle Database Server");
		result.put("ObjectTypeName", "Server.Oracle");
		result.put("ObjectType", "Server.Oracle");
		result.put("ClassIdentifier", "ORACLE");
		return result;
	}

	@Override
	public String getMetadataType() {
		return "ServerComponent";
	}
}
