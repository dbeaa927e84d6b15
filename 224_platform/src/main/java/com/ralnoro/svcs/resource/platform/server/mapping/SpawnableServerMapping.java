/*
 * Extends the server mapping with six property-backed entries for spawned servers, covering client
 * and cost limits and the start command. The full mapping list is the parent's full list followed
 * by these six. The defaults are the parent's defaults with six more keys added.
 */
package com.ralnoro.svcs.resource.platform.server.mapping;

import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ObjectMapping;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SpawnableServerMapping extends SasServerMapping {

	/**
	 * Filled once at class load and returned as is by getMapList, so it is shared across instances
	 * and must not be changed by callers.
	 */
	private static final List<AttributeMapping> myMapList = new ArrayList<AttributeMapping>();


	/**
	 * Attributes in this list hold objects of type
	 * com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping that map
	 * associated metadata attributes to java implementation fields.
	 */
	static {
		myMapList.add(new AttributeMapping("ServerMaximumClients", "longPropertyValue", "MaxClients"));
		myMapList.add(new AttributeMapping("ServerMaximumCost", "longPropertyValue", "LBMaxCost"));
		myMapList.add(new AttributeMapping("ServerRecycleActivationLimit", "longPropertyValue", "RecycleActivationLimit"));
		myMapList.add(new AttributeMapping("ServerStartCommand", "StringPropertyValue", "Command"));
		myMapList.add(new AttributeMapping("ServerStartSize", "longPropertyValue", "LBStartSize"));
		myMapList.add(new AttributeMapping("ServerStartupCost", "longPropertyValue", "LBStartupCost"));

	}

	/**
	 * Returns a List populated with objects of type
	 * com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping.
	 */
	@Override
	public List<AttributeMapping> getMapList() {
		return myMapList;
	}

	/**
	 * Get the full list of mapping attributes
	 */
	@Override
	public List<AttributeMapping> getFullMapList() {
		// Built fresh on each call so the parent's entries come first and this class's six entries
		// are appended last.
		List<AttributeMapping> attributeMapList = new ArrayList<AttributeMapping>();

		// Get attributes from parent

		attributeMapList.addAll(super.getFullMapList());

		// Add this object's attributes

		attributeMapList.addAll(myMapList);

		return attributeMapList;
	}

	@Override
	public ObjectMapping getObjectMapping() {

		ObjectMapping result = new ObjectMapping("com.ralnoro.svcs.resource.platform.server.client.SpawnableServer");

		result.mappingList = getFullMapList();

		return result;
	}

	@Override
	public Map<String, Object> getDefaults() {
		// Adds to the map the parent returns, so any key the parent already set with the same name
		// is overwritten here.
		Map<String, Object> result = super.getDefaults();

		result.put("ServerMaximumClients", "2");
		result.put("ServerMaximumCost", "1");
		// Numeric limits are stored as strings even though their entries declare a long property
		// type, e.g. "6000" rather than 6000.
		result.put("ServerRecycleActivationLimit", "6000");
		result.put("ServerStartCommand", "sas");
		result.put("ServerStartSize", "0");
		result.put("ServerStartupCost", "1");

		return result;
	}

}
