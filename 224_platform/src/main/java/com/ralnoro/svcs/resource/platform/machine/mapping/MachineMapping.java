package com.ralnoro.svcs.resource.platform.machine.mapping;

import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ObjectMapping;
import com.ralnoro.svcs.content.framework.mapping.ContentObjectMapping;

import java.util.ArrayList;
import java.util.List;

/**
 * This class implements a mapping of attributes between an intermediate
 * Metadata interface ( OMRProxy or any other exposing class extending
 * MetadataInterface )and a Web service layer POJO. This mapping is done based
 * on the objectType that is managed by that kind of object. The mapping may
 * populate or retrieve fields in the intermediate Metadata interface object
 * (OMRProxy or other), and those fields are implicitly defined by the
 * MetadataInterface class.
 * 
 * In this instance the Metadata interface fields are those in the OMRProxy and
 * the Web service Layer POJO is a Machine object.
 * 
 */
public class MachineMapping extends ContentObjectMapping
{

	/**
	 * The list of attribute mappings that this object extends on top of the
	 * ContentObject mappings.
	 */
	private static final List<AttributeMapping> myMapList = new ArrayList<AttributeMapping>();
	/**
	 * This runs once when the class loads, and the list is shared by every MachineMapping
	 * instance.
	 */
	static
	{
		myMapList.add(new AttributeMapping("MemorySize", "LongPropertyValue",
				"MemorySize"));
	}

	/**
	 * Get the map list that this class adds on top of the ContentObject
	 * mappings.
	 */
	public List<AttributeMapping> getMapList()
	{
		// Returns the shared static list itself, so a caller that changes it changes the mapping
		// for all instances.
		return myMapList;
	}

	/**
	 * Get the complete map list for creating a new object of this type. This
	 * will include the machine level mapping joined to the complete Content
	 * object level map list.
	 */
	@Override
	public List<AttributeMapping> getFullMapList()
	{
		// A fresh list is built on every call, with parent mappings first and then MemorySize.
		// Callers may change the result without touching the shared list.
		List<AttributeMapping> attributeMapList = new ArrayList<AttributeMapping>();
		attributeMapList.addAll(super.getFullMapList());
		attributeMapList.addAll(myMapList);
		return attributeMapList;
	}

	/**
	 * Get the object mapping for the data bean this will map.
	 */
	@Override
	public ObjectMapping getObjectMapping()
	{
		// The class is named by a string, so renaming or moving Machine does not update it.
		ObjectMapping result = new ObjectMapping(
				"com.ralnoro.svcs.resource.platform.machine.client.Machine");
		result.mappingList = getFullMapList();
		return result;
	}

	/**
	 * The OMR Broker metadata type that this maps from.
	 */
	public String getMetadataType()
	{
		// Matches the "Machine" filter type used by MachineOMRDAO.getMachines.
		return "Machine";
	}
}
