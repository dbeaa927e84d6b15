/*
 * Base mapping for identities: its full attribute list is the content-object list from
 * ContentObjectMapping followed by DisplayName, IdentityType and a nested Logins collection
 * described by LoginMapping. The user, group and role mappings extend it and build on that full
 * list.
 */
package com.ralnoro.svcs.resource.platform.mapping;

import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ObjectMapping;
import com.ralnoro.svcs.content.framework.mapping.ContentObjectMapping;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IdentityMapping extends ContentObjectMapping {
	private final static List<AttributeMapping> myMapList = new ArrayList<AttributeMapping>();
	static {
		myMapList.add(new AttributeMapping("DisplayName","String","@DisplayName"));
		myMapList.add(new AttributeMapping("IdentityType","String","@PublicType"));
		myMapList.add(new AttributeMapping("Logins",LoginMapping.class.getName(),"Logins"));
	}
	
	public List<AttributeMapping> getMapList() {
		return myMapList;
	}

	@Override
	public List<AttributeMapping> getFullMapList() {
		// Reads the static list directly rather than calling getMapList, so subclasses that
		// override getMapList still inherit these three attributes through super.
		List<AttributeMapping> attributeMapList = new ArrayList<AttributeMapping>();
		attributeMapList.addAll(super.getFullMapList());
		attributeMapList.addAll(myMapList);
		return attributeMapList;
	}

	public ObjectMapping getObjectMapping() {
		ObjectMapping result = new ObjectMapping("com.ralnoro.svcs.resource.platform.resourcebase.client.Identity");
		result.mappingList = this.getFullMapList();
		return result;
	}

	public Map<String, Object> getDefaults() {
		Map<String, Object> result = new HashMap<String, Object>();
		result.put("Name", System.currentTimeMillis());
		result.put("ObjectType", "User");
		return result;
	}
}
