/*
 * Describes the logical metadata server by reusing the logical server's attribute list unchanged.
 * It layers its own defaults, type names and class identifier onto the inherited defaults, and
 * both go into one ObjectMapping.
 */
package com.ralnoro.svcs.resource.platform.server.mapping;

import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ObjectMapping;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LogicalMetadataServerMapping extends LogicalServerMapping
{
	
  public List<AttributeMapping> getMapList()
  {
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
	ObjectMapping result = new ObjectMapping("com.ralnoro.svcs.resource.platform.server.client.LogicalMetadataServer");
	result.mappingList = getFullMapList();
	result.setDefaultsMap(getDefaults());
	return result;
	
  }

  public Map<String,Object> getDefaults()
  {
	  // The parent's defaults set Name, Description, ObjectType, ClassIdentifier and ServiceTypes,
	  // and each of those is replaced below; only entries from further up survive untouched, plus
	  // the added ObjectTypeName.
	  Map<String,Object> result = super.getDefaults(); 
	  
	  result.put("Name","Server - "+System.currentTimeMillis());
	  result.put("Description","Logical Metadata Server");
	  result.put("ObjectTypeName", "LogicalServer.Metadata");
	  result.put("ObjectType", "LogicalServer.Metadata");
	  result.put("ClassIdentifier", "0217E202-B560-11DB-AD91-001083FF6836");

	  // A fresh list per call, so one defaults map never shares it with another.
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
