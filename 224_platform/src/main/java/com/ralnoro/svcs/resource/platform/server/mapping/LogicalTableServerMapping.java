/*
 * Describes the logical table server with the logical server's attribute list unchanged and its
 * own defaults, both passed to one ObjectMapping for the client LogicalTableServer class.
 */
package com.ralnoro.svcs.resource.platform.server.mapping;

import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ObjectMapping;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LogicalTableServerMapping extends LogicalServerMapping
{
	
  /**
   * Empty and new on each call; getFullMapList below does not use it.
   */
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
	ObjectMapping result = new ObjectMapping("com.ralnoro.svcs.resource.platform.server.client.LogicalTableServer");
	result.mappingList = getFullMapList();
	result.setDefaultsMap(getDefaults());
	return result;
	
  }

  public Map<String,Object> getDefaults()
  {
	  // Defaults start from SoftwareResourceBaseMapping, bypassing
	  // LogicalServerMapping.getDefaults; since all five keys that method sets are set again
	  // below, the outcome has the same keys either way.
	  Map<String,Object> result = new SoftwareResourceBaseMapping().getDefaults(); 
	  
	  result.put("Name","Server - "+System.currentTimeMillis());
	  result.put("Description","Logical Table Server");
	  result.put("ObjectTypeName", "LogicalServer.TableServer");
	  result.put("ObjectType", "LogicalServer.TableServer");
	  result.put("ClassIdentifier", "E803E04B-AAF0-4C74-86A6-F7008AA702DC");

	  List<String> serviceTypes = new ArrayList<String>();
	  
	  // ServiceTypes holds one entry, the same value LogicalServerMapping uses.
	  serviceTypes.add("Logical IOM Server");
	 
	  result.put("ServiceTypes", serviceTypes);
	  
	  return result;
  }
  
  public String getMetadataType()
  {
	  return "LogicalServer";
  }	
	
}
