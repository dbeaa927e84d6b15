/*
 * Maps a client connection: the attributes every connection has, from ConnectionMapping, followed
 * by port, remote address, server short name and service. getObjectMapping attaches that joined
 * list to the matching client class and sets no defaults.
 */
package com.ralnoro.svcs.resource.platform.serverdata.mapping;

import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ObjectMapping;

import java.util.ArrayList;
import java.util.List;

public  class SASClientConnectionMapping extends ConnectionMapping {
	private static final List<AttributeMapping> myMapList = new ArrayList<AttributeMapping>();
	static {
		// OMR Name, OMR Type, MR Path
		myMapList.add(new AttributeMapping("Port", "long", "@Port"));
		myMapList.add(new AttributeMapping("RemoteAddress", "String", "@RemoteAddress"));
		myMapList.add(new AttributeMapping("ServerShortName", "String", "@ServerShortName"));
		myMapList.add(new AttributeMapping("Service", "String", "@Service"));
	}
	public List<AttributeMapping> getMapList() {
		return myMapList;
	}

	@Override
	public List<AttributeMapping> getFullMapList() {
		List<AttributeMapping> attributeMapList = new ArrayList<AttributeMapping>();

		// Here super is ConnectionMapping, whose list already holds its own parent's entries, so
		// the order is parent, then connection, then these four.
		attributeMapList.addAll(super.getFullMapList());
		attributeMapList.addAll(myMapList);

		return attributeMapList;
	}

	@Override
	public ObjectMapping getObjectMapping() {
		ObjectMapping result = new ObjectMapping("com.ralnoro.svcs.resource.platform.software.client.SASClientConnection");
		result.mappingList = this.getFullMapList();

		return (result);

	}

	@Override
	public String getMetadataType() {
		return "SASClientConnection";
	}
	
}
