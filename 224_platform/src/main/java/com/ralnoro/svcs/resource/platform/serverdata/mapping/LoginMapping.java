/*
 * Maps a login's user ID, password and authentication domain, with no inherited attributes;
 * InitProcessMapping names this class as the type of its Login entry. getObjectMapping wraps a
 * copy of the static list for the Login client class, and getDefaults supplies none.
 */
package com.ralnoro.svcs.resource.platform.serverdata.mapping;

import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.MappingDefinitionBaseImpl;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ObjectMapping;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LoginMapping
		extends MappingDefinitionBaseImpl
{
    private static final List<AttributeMapping> myMapList = new ArrayList<AttributeMapping>();

	static
	{
        // OMR Name, OMR Type, MR Path
		myMapList.add(new AttributeMapping("UserID", "String", "@UserID"));
		myMapList.add(new AttributeMapping("Password", "String", "@Password"));
		myMapList.add(new AttributeMapping("AuthDomain", "Reference", "Domain/AuthenticationDomain"));
		// Reads the domain name through the AuthDomain reference entry above, so both entries must
		// keep matching names.
		myMapList.add(new AttributeMapping("Domain", "String", "&AuthDomain/@Name"));
	}


	public List<AttributeMapping> getMapList()
	{
		return myMapList;
	}

	public List<AttributeMapping> getFullMapList()
	{
		return myMapList;
	} // no inheritance

	public ObjectMapping getObjectMapping()
	{
		ObjectMapping result = new ObjectMapping("com.ralnoro.svcs.resource.platform.resourcebase.client.Login");

		List<AttributeMapping> attributeMapList = new ArrayList<AttributeMapping>();
		attributeMapList.addAll(getMapList());

		result.mappingList = attributeMapList;

		return (result);

	}

	public Map<String, Object> getDefaults()
	{
		// Returns null rather than an empty map, and getObjectMapping sets no defaults.
		return (null);

	}

	public String getMetadataType() {
		return "Login";
	}
	
}
