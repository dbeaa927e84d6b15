/*
 * Maps the attributes common to software resources, such as the class identifier and the product,
 * vendor and version fields, plus public and private configuration and properties, and supplies
 * default values for them. getFullMapList puts the entries of ContentObjectMapping first, then
 * these. The server, logical-server and server-context mappings extend this class, append their
 * own entries, and start their defaults from getDefaults.
 */
package com.ralnoro.svcs.resource.platform.serverdata.mapping;

import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ObjectMapping;
import com.ralnoro.svcs.content.framework.mapping.ContentObjectMapping;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Helper for:
 * com.ralnoro.svcs.resource.platform.software.client.SoftwareResourceBase
 */
public class SoftwareResourceBaseMapping
		extends ContentObjectMapping
{
	/**
	 * Shared by all instances and returned as is by getMapList. Subclasses keep their own static
	 * lists under the same name, which hide this one rather than replace it.
	 */
	private static final List<AttributeMapping> myMapList = new ArrayList<AttributeMapping>();

	static
	{
        // OMR Name, OMR Type, MR Path
		myMapList.add(new AttributeMapping("ClassIdentifier", "String", "@ClassIdentifier"));
		myMapList.add(new AttributeMapping("ProductId", "String", "@ProductIdentifier"));
		myMapList.add(new AttributeMapping("ProductName", "String", "@ProductName"));
		myMapList.add(new AttributeMapping("SoftwareVersion", "String", "@SoftwareVersion"));
		myMapList.add(new AttributeMapping("SpecVendor", "String", "@SpecVendor"));
		myMapList.add(new AttributeMapping("SpecVersion", "String", "@SpecVersion"));
		myMapList.add(new AttributeMapping("Vendor", "String", "@Vendor"));
		myMapList.add(new AttributeMapping("VendorId", "String", "@VendorIdentifier"));
		myMapList.add(new AttributeMapping("VersionMajor", "String", "@Major"));
		myMapList.add(new AttributeMapping("VersionMinor", "String", "@Minor"));
		
		// These two OMR names are the keys that ServerContextMapping's defaults use for its pair
		// lists.
		myMapList.add(new AttributeMapping("PublicConfiguration", "MetadataConfiguration","Public"));
		myMapList.add(new AttributeMapping("PrivateConfiguration", "MetadataConfiguration","Private"));
		myMapList.add(new AttributeMapping("Properties", "ContentProperties","Properties"));

	}

	public List<AttributeMapping> getMapList()
	{
		return myMapList;
	}

	@Override
	public List<AttributeMapping> getFullMapList()
	{
		List<AttributeMapping> attributeMapList = new ArrayList<AttributeMapping>();

		attributeMapList.addAll(super.getFullMapList());
		attributeMapList.addAll(myMapList);

		return attributeMapList;
	}

	@Override
	public ObjectMapping getObjectMapping()
	{
		ObjectMapping result = new ObjectMapping("com.ralnoro.svcs.resource.platform.software.client.SoftwareResourceBase");

        result.mappingList = this.getFullMapList();
		result.defaultsMap = getDefaults();

		return (result);

	}

	public Map<String, Object> getDefaults()
	{
		// A new HashMap is made on each call, and subclasses fill it further. Keys are the OMR
		// names from the first column, so ProductId, not ProductIdentifier.
		Map<String, Object> result = new HashMap<String, Object>();

		result.put("Name", "Server - " + System.currentTimeMillis());
		result.put("Description", "SasServer");
		result.put("ObjectType", "Server");
		result.put("ClassIdentifier", "ABC123");

		result.put("ProductId", "SAS");
		result.put("ProductName", "SAS");
		// SoftwareVersion 9.3 is split into VersionMajor 9 and VersionMinor 3 below, and
		// SpecVersion repeats it, so keep the four values in step when changing one.
		result.put("SoftwareVersion", "9.3");
		result.put("SpecVendor", "SAS Institute");
		result.put("SpecVersion", "9.3");
		result.put("Vendor", "SAS Institute");
		result.put("VendorId", "SAS Institute");
		result.put("VersionMajor", "9");
		result.put("VersionMinor", "3");
		return (result);
	}

}
