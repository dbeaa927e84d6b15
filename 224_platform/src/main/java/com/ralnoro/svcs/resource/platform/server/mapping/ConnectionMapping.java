/*
 * Declares the attribute mappings shared by connection objects and turns them into an
 * ObjectMapping for the client Connection class. A static list, filled once at class load, holds
 * this level's entries. getFullMapList appends them after the parent's full list, and
 * getObjectMapping wraps that combined list. COMConnectionMapping builds on the same combined
 * list.
 */
package com.ralnoro.svcs.resource.platform.server.mapping;

import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ObjectMapping;
import com.ralnoro.svcs.content.framework.mapping.ContentComponentMapping;

import java.util.ArrayList;
import java.util.List;

public class ConnectionMapping extends ContentComponentMapping
{
	
	/**
	 * Static and shared across instances; getMapList returns this very list, so a change made by a
	 * caller is seen by every instance and by every later getFullMapList call.
	 */
	private final static List<AttributeMapping> myMapList = new ArrayList<AttributeMapping>();
	    
	  static
      {
		    myMapList.add(new AttributeMapping("ApplicationProtocol","String","@ApplicationProtocol"));
		    // Later String entries name Reference entries like this one through an & prefix (here
		    // &DomainReference), so a rename must change both.
		    myMapList.add(new AttributeMapping("DomainReference","Reference", "/Domain/AuthenticationDomain"));
		    myMapList.add(new AttributeMapping("AuthenticationDomain","String", "&DomainReference@Name"));
		    myMapList.add(new AttributeMapping("AuthenticationType","String", "@AuthenticationType"));
		    myMapList.add(new AttributeMapping("CommunicationProtocol","String", "@CommunicationProtocol"));
		    myMapList.add(new AttributeMapping("EncryptionAlgorithmReference","Reference","/Properties/Property[@PropertyName='ServerEncryptionAlgorithms']"));
		    myMapList.add(new AttributeMapping("EncryptionAlgorithm","String","&EncryptionAlgorithmReference@DefaultValue"));
		    myMapList.add(new AttributeMapping("EncryptionLevelReference","Reference","/Properties/Property[@PropertyName='RequiredEncryptionLevel']"));
		    myMapList.add(new AttributeMapping("EncryptionLevel","String","&EncryptionLevelReference@DefaultValue"));
		    myMapList.add(new AttributeMapping("Properties","WildcardProperties",""));
      }
	
	
	
	public List<AttributeMapping> getMapList()
	{
		return this.myMapList;
	}
	
	public List<AttributeMapping> getFullMapList()
	{
		List<AttributeMapping> attributeMapList = new ArrayList<AttributeMapping>();
		attributeMapList.addAll(super.getFullMapList());
		attributeMapList.addAll(myMapList);
		return attributeMapList;		
	}
	
	public ObjectMapping getObjectMapping()
	{
		ObjectMapping result = new ObjectMapping("com.ralnoro.svcs.resource.platform.software.client.Connection");
		
		result.mappingList = getFullMapList();
		return result;
		
	}
	
	public String getMetadataType()
	{
		return "Connection";
	}

}
