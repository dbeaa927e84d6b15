/*
 * Describes how a COM connection object is mapped: the inherited connection attributes plus one
 * Hostname attribute, combined into an ObjectMapping for the client COMConnection class.
 */
package com.ralnoro.svcs.resource.platform.server.mapping;

import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ObjectMapping;

import java.util.ArrayList;
import java.util.List;

public class COMConnectionMapping extends ConnectionMapping 
{

	/**
	 * Shared by every instance and filled once when the class loads; it hides the parent's field
	 * of the same name.
	 */
	private final static List<AttributeMapping> myMapList = new ArrayList<AttributeMapping>();
    
	  static
      {
		    myMapList.add(new AttributeMapping("Hostname","String","@HostName"));
      }
	
	

	public List<AttributeMapping> getMapList()
	{
		return this.myMapList;
	}
	
	public List<AttributeMapping> getFullMapList()
	{
		List<AttributeMapping> attributeMapList = new ArrayList<AttributeMapping>();
		// Inherited entries come first, taken from a fresh ConnectionMapping, so Hostname ends up
		// last in the combined list.
		attributeMapList.addAll(new ConnectionMapping().getFullMapList());
		attributeMapList.addAll(myMapList);
		return attributeMapList;		
	}
	
	public ObjectMapping getObjectMapping()
	{
		ObjectMapping result = new ObjectMapping("com.ralnoro.svcs.resource.platform.software.client.COMConnection");		
		result.mappingList = getFullMapList();
		return result;
		
	}

	public String getMetadataType()
	{
		return "COMConnection";
	}
}
