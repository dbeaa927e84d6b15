/*
 * Maps a COM connection: it adds a Hostname attribute, read from the @HostName path, to the
 * attributes that every connection maps. getFullMapList joins the two lists, and getObjectMapping
 * attaches the joined list to an ObjectMapping for the COMConnection client class.
 */
package com.ralnoro.svcs.resource.platform.serverdata.mapping;

import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ObjectMapping;

import java.util.ArrayList;
import java.util.List;

public class COMConnectionMapping extends com.ralnoro.svcs.resource.platform.serverdata.mapping.ConnectionMapping {
	private static final List<AttributeMapping> myMapList = new ArrayList<AttributeMapping>();
	static {
		// OMR Name, OMR Type, MR Path
		myMapList.add(new AttributeMapping("Hostname", "String", "@HostName"));
	}
	public List<AttributeMapping> getMapList() {
		return myMapList;
	}

	@Override
	public List<AttributeMapping> getFullMapList() {
		List<AttributeMapping> attributeMapList = new ArrayList<AttributeMapping>();

		// Takes the inherited entries from a new ConnectionMapping rather than from super, so the
		// connection entries come first and Hostname comes last.
		attributeMapList.addAll(new ConnectionMapping().getFullMapList());
		attributeMapList.addAll(myMapList);

		return attributeMapList;
	}

	@Override
	public ObjectMapping getObjectMapping() {
		ObjectMapping result = new ObjectMapping("com.ralnoro.svcs.resource.platform.software.client.COMConnection");
		result.mappingList = this.getFullMapList();

		return (result);

	}

	@Override
	public String getMetadataType() {
		return "COMConnection";
	}
	
}
