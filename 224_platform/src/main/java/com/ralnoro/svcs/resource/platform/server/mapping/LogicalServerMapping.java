/*
 * Base mapping for logical servers: three configuration and service-type attributes are appended
 * after the software resource base list, and its defaults are the starting point that subclasses
 * mostly overwrite. Each subclass hides myMapList with its own and chains getFullMapList through
 * this class, so the parent entries precede the subclass entries.
 */
package com.ralnoro.svcs.resource.platform.server.mapping;

import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ObjectMapping;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LogicalServerMapping extends SoftwareResourceBaseMapping
{
	/**
	 * Read directly by getFullMapList, not through getMapList, so subclass overrides of getMapList
	 * do not remove these entries.
	 */
	private final static List<AttributeMapping> myMapList = new ArrayList<AttributeMapping>();
	
	  static
      {
		  	myMapList.add(new AttributeMapping("PublicConfiguration","MetadataConfiguration","Public"));
		    myMapList.add(new AttributeMapping("PrivateConfiguration","MetadataConfiguration","Private"));
		    myMapList.add(new AttributeMapping("ServiceTypes","SubObjectNameList","ServiceTypes/ServiceType"));
      }
	
	
	
  public List<AttributeMapping> getMapList()
  {
	 return myMapList;	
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
	ObjectMapping result = new ObjectMapping("com.ralnoro.svcs.resource.platform.server.client.LogicalServer");
	result.mappingList = getFullMapList();
	result.setDefaultsMap(getDefaults());
	return result;
	
  }

  public Map<String,Object> getDefaults()
  {
	  Map<String,Object> result = super.getDefaults();
	  // Each value put here is put again by every subclass that starts from these defaults.
	  result.put("Name","Server - "+System.currentTimeMillis());
	  result.put("Description","SasServer");
	  result.put("ObjectType", "Server");
	  result.put("ClassIdentifier", "ABC123");
	 
	  List<String> serviceTypes = new ArrayList<String>();
	  
	  serviceTypes.add("Logical IOM Server");
	 
	  result.put("ServiceTypes", serviceTypes);
	  
	  return result;
  }
  
  public String getMetadataType()
  {
	  return "LogicalServer";
  }
	
	
	
}
