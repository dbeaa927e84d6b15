/*
 * Describes how a software resource maps between metadata attributes and a client object. It adds
 * ten attribute entries to those of its parent mapping and supplies default values for new
 * objects. getObjectMapping combines the parent's entries with these, in that order, and attaches
 * the defaults from getDefaults.
 */
package com.ralnoro.svcs.resource.platform.server.mapping;

import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ObjectMapping;
import com.ralnoro.svcs.content.framework.mapping.ContentObjectMapping;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SoftwareResourceBaseMapping extends ContentObjectMapping {

	/**
	 * Shared by every instance and filled once when the class loads; getMapList hands out this
	 * same list, so callers must not change it.
	 */
	private static final List<AttributeMapping> myMapList = new ArrayList<AttributeMapping>();


	static {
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


	}

	public List<AttributeMapping> getMapList() {
		return myMapList;
	}

	@Override
	public List<AttributeMapping> getFullMapList() {
		// A new list is built on each call with the parent's entries first, so callers may change
		// the result without touching myMapList or the parent's list.
		List<AttributeMapping> attributeMapList = new ArrayList<AttributeMapping>();

		// Get attributes from parent
		attributeMapList.addAll(super.getFullMapList());

		// Add this object's attributes
		attributeMapList.addAll(myMapList);

		return attributeMapList;
	}

	@Override
	public ObjectMapping getObjectMapping() {

		ObjectMapping result = new ObjectMapping("com.ralnoro.svcs.resource.platform.software.client.SoftwareResourceBase");

		// Now populate it with our and our parent's mapping
		// knowledge
		result.mappingList = getFullMapList();

		result.defaultsMap = getDefaults();

		return result;
	}

	public Map<String, Object> getDefaults() {
		Map<String, Object> result = new HashMap<String, Object>();

		// The current time in milliseconds makes the default name differ between calls made in
		// different milliseconds, for example "Server - 12345" for a count of 12345.
		result.put("Name", "Server - " + System.currentTimeMillis());
		result.put("Description", "SasServer");
		result.put("ObjectType", "Server");
		
	    // From here on, each key matches the first argument of one entry in myMapList, and every
	    // value is a string, including the version numbers.
	    result.put("ClassIdentifier", "ABC123");
		result.put("ProductId", "SAS");
		result.put("ProductName", "SAS");
		result.put("SoftwareVersion", "9.3");
		result.put("SpecVendor", "Example Vendor Inc");
		result.put("SpecVersion", "9.3");
		result.put("Vendor", "Example Vendor Inc");
		result.put("VendorId", "Example Vendor Inc");
		result.put("VersionMajor", "9");
		result.put("VersionMinor", "3");

		return result;
	}


}
