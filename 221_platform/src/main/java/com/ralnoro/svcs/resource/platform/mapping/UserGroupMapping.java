/*
 * Maps user groups onto the UserGroup client class under the IdentityGroup metadata type, adding a
 * Members list of object identities to the identity attributes it inherits.
 */
package com.ralnoro.svcs.resource.platform.mapping;

import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ObjectMapping;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserGroupMapping extends IdentityMapping {
	private final static List<AttributeMapping> myMapList = new ArrayList<AttributeMapping>();
	static {
		myMapList.add(new AttributeMapping("DisplayName","String","@DisplayName"));
		myMapList.add(new AttributeMapping("IdentityType","String","@PublicType"));
		myMapList.add(new AttributeMapping("Members","ObjectIdentityListProcessor","MemberIdentities"));
	}
	
	@Override
	public List<AttributeMapping> getMapList() {
		return myMapList;
	}

	public String getMetadataType() {
		return "IdentityGroup";
	}

	@Override
	public List<AttributeMapping> getFullMapList() {
		List<AttributeMapping> attributeMapList = new ArrayList<AttributeMapping>();
		// Parent entries come first, then this class's three; since both static lists contain
		// DisplayName and IdentityType, the result holds each twice: content attributes,
		// DisplayName, IdentityType, Logins, DisplayName, IdentityType, Members.
		attributeMapList.addAll(super.getFullMapList());
		attributeMapList.addAll(myMapList);
		return attributeMapList;
	}

	@Override
	public ObjectMapping getObjectMapping() {
		ObjectMapping result = new ObjectMapping("com.ralnoro.svcs.resource.platform.resourcebase.client.UserGroup");
		result.mappingList = this.getFullMapList();
		return result;
	}

	@Override
	public Map<String, Object> getDefaults() {
		Map<String, Object> result = new HashMap<String, Object>();
		result.put("Name", System.currentTimeMillis());
		// Besides ObjectType, groups and roles also default ObjectTypeName; users do not.
		result.put("ObjectType", "UserGroup");
		result.put("ObjectTypeName","UserGroup");
		return result;
	}
}
