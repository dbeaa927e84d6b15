/*
 * Lists the attributes shared by every connection type and maps each to a path in the stored
 * object, with a name, a type and a path as the static block's comment labels them. getFullMapList
 * puts the parent class's entries before these, and getObjectMapping ties the result to the
 * Connection client class. The COM and client connection mappings extend this class and append
 * their own entries after these.
 */
package com.ralnoro.svcs.resource.platform.serverdata.mapping;

import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ObjectMapping;
import com.ralnoro.svcs.content.framework.mapping.ContentComponentMapping;

import java.util.ArrayList;
import java.util.List;

public class ConnectionMapping extends ContentComponentMapping {
	/**
	 * One list is shared by all instances, and getMapList hands out this same list, so callers
	 * must not change it.
	 */
	private static final List<AttributeMapping> myMapList = new ArrayList<AttributeMapping>();
	static {
		// OMR Name, OMR Type, MR Path
		myMapList.add(new AttributeMapping("ApplicationProtocol", "String", "@ApplicationProtocol"));
		myMapList.add(new AttributeMapping("DomainReference", "Reference", "/Domain/AuthenticationDomain"));
		// The path begins with & and the name of the DomainReference entry above, so renaming that
		// entry means changing this path too.
		myMapList.add(new AttributeMapping("AuthenticationDomain", "String", "&DomainReference@Name"));
		myMapList.add(new AttributeMapping("AuthenticationType", "String", "@AuthenticationType"));
		myMapList.add(new AttributeMapping("CommunicationProtocol", "String", "@CommunicationProtocol"));
		myMapList.add(new AttributeMapping("EncryptionAlgorithmReference", "Reference", "/Properties/Property[@PropertyName='ServerEncryptionAlgorithms']"));
		myMapList.add(new AttributeMapping("EncryptionAlgorithm", "String", "&EncryptionAlgorithmReference@DefaultValue"));
		myMapList.add(new AttributeMapping("EncryptionLevelReference", "Reference", "/Properties/Property[@PropertyName='RequiredEncryptionLevel']"));
		myMapList.add(new AttributeMapping("EncryptionLevel", "String", "&EncryptionLevelReference@DefaultValue"));
		myMapList.add(new AttributeMapping("Properties", "WildcardProperties", ""));
	}
	public List<AttributeMapping> getMapList() {
		return myMapList;
	}
	@Override
	public List<AttributeMapping> getFullMapList() {
		List<AttributeMapping> attributeMapList = new ArrayList<AttributeMapping>();

		attributeMapList.addAll(super.getFullMapList());
		attributeMapList.addAll(myMapList);
		
		
		return attributeMapList;
	}
	public ObjectMapping getObjectMapping() {
		ObjectMapping result = new ObjectMapping("com.ralnoro.svcs.resource.platform.software.client.Connection");
		result.mappingList = this.getFullMapList();

		return (result);
	}
	
	public String getMetadataType() {
		return "Connection";
	}
}
