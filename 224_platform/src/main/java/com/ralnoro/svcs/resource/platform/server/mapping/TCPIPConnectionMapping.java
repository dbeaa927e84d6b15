package com.ralnoro.svcs.resource.platform.server.mapping;

import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ObjectMapping;

import java.util.ArrayList;
import java.util.List;

/**
 * ConnectionProcessor picks this mapping for TCPIPConnection metadata objects.
 */
public class TCPIPConnectionMapping extends ConnectionMapping {
	
	
	private static final List<AttributeMapping> myMapList = new ArrayList<AttributeMapping>();

	/**
	 * Attributes in this list hold objects of type com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping 
	 * that map associated metadata attributes to java implementation fields.
	 */
	static {
	    myMapList.add(new AttributeMapping("Hostname", "String", "@HostName"));
	    // Port is read as a long, while host name and service stay strings.
	    myMapList.add(new AttributeMapping("Port", "long", "@Port"));
	    myMapList.add(new AttributeMapping("Service", "String", "@Service"));
	}
	
	/**
	 * Returns a List populated with objects of type com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping.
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
		List<AttributeMapping> attributeMapList = new ArrayList<AttributeMapping>();
		
		// Get attributes from parent
		attributeMapList.addAll(super.getFullMapList());
		
		// Add this object's attributes
		attributeMapList.addAll(myMapList);
		
		return attributeMapList;
	}
	
	/**
	 * Returns the object mapping used to build objects.
	 */
	@Override
	public ObjectMapping getObjectMapping() {
		
		// ConnectionProcessor.newInstance loads this class by name. It must be visible to that
		// loader and have a public no-argument constructor.
		ObjectMapping result = new ObjectMapping("com.ralnoro.svcs.resource.platform.software.client.TCPIPConnection");
		
		// Now populate it with our and our parent's mapping
		// knowledge
		result.mappingList = getFullMapList();
		
		return result;
	}
	@Override
	public String getMetadataType() {
		// Names the metadata type this mapping targets, matching the TCPIPConnection check in
		// ConnectionProcessor.
		return "TCPIPConnection";
	}

}
