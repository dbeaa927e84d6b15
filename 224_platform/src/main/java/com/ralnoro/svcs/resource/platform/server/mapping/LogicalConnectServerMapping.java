/*
 * Describes the logical connect server. It adds no attributes of its own and reuses the logical
 * server's full list, then supplies its own default values and client class name to the
 * ObjectMapping.
 */
package com.ralnoro.svcs.resource.platform.server.mapping;

import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ObjectMapping;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LogicalConnectServerMapping extends LogicalServerMapping
{
	
  public List<AttributeMapping> getMapList()
  {
	 // Returns a new empty list on each call; the parent's getFullMapList reads its own field
	 // rather than this method, so this override does not change the combined list.
	 List<AttributeMapping> attributeMapList = new ArrayList<AttributeMapping>();	
	 return attributeMapList;	
  }
	 
  public List<AttributeMapping> getFullMapList()
  {
	 List<AttributeMapping> attributeMapList = new ArrayList<AttributeMapping>();		
	 attributeMapList.addAll(super.getFullMapList());
	 return attributeMapList;				
  }
  
  public ObjectMapping getObjectMapping()
  {
	ObjectMapping result = new ObjectMapping("com.ralnoro.svcs.resource.platform.server.client.LogicalConnectServer");
	result.mappingList = getFullMapList();
	result.setDefaultsMap(getDefaults());
	return result;
	
  }

  public Map<String,Object> getDefaults()
  {
	  Map<String,Object> result = super.getDefaults(); 
	  // Millisecond timestamp, e.g. 1700000000000 gives "Server - 1700000000000"; two calls in the
	  // same millisecond yield the same name.
	  result.put("Name","Server - "+System.currentTimeMillis());
	  result.put("Description","SAS Logical Connect Server");
	  result.put("ObjectTypeName", "LogicalServer.Connect");
	  result.put("ObjectType", "LogicalServer.Connect");
	  result.put("ClassIdentifier", "028e4060-d545-11d5-880d-aa0004006d06");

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
