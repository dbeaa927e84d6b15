/*
 * Maps roles onto the Role client class, reusing every attribute IdentityMapping defines while
 * declaring none of its own, and reports the same IdentityGroup metadata type as UserGroupMapping.
 */
package com.ralnoro.svcs.resource.platform.mapping;

import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ObjectMapping;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoleMapping extends IdentityMapping {
	@Override
	public List<AttributeMapping> getMapList() {
		return new ArrayList<AttributeMapping>();
	}

	@Override
	public List<AttributeMapping> getFullMapList() {
		List<AttributeMapping> attributeMapList = new ArrayList<AttributeMapping>();
		// The empty getMapList above does not shrink this result, because IdentityMapping adds its
		// static list directly; a role therefore still carries DisplayName, IdentityType and
		// Logins.
		attributeMapList.addAll(super.getFullMapList());
		return attributeMapList;
	}

	@Override
	public ObjectMapping getObjectMapping() {
		ObjectMapping result = new ObjectMapping("com.ralnoro.svcs.resource.platform.resourcebase.client.Role");
		result.mappingList = this.getFullMapList();
		return result;
	}

	@Override
	public Map<String, Object> getDefaults() {
		Map<String, Object> result = new HashMap<String, Object>();
		result.put("Name", System.currentTimeMillis());
		result.put("ObjectType", "Role");
		result.put("ObjectTypeName","Role");
		return result;
	}

	public String getMetadataType() {
		return "IdentityGroup";
	}
}
