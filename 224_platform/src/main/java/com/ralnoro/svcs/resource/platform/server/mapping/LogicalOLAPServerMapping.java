/*
 * Describes the logical OLAP server: five load-balancing attributes appended after the logical
 * server's full list, plus OLAP-specific defaults. getObjectMapping joins the combined list and
 * the defaults map into one ObjectMapping for the client LogicalOLAPServer class.
 */
package com.ralnoro.svcs.resource.platform.server.mapping;

import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ObjectMapping;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LogicalOLAPServerMapping extends LogicalServerMapping
{
	
	
	 private final static List<AttributeMapping> myMapList = new ArrayList<AttributeMapping>();
     
	  static
      {
		  // The four entries below reach the Load Balancing transformation through this Reference
		  // entry by its name (&InitProcess), so a rename here must be repeated there.
		  myMapList.add(new AttributeMapping("InitProcess","Reference","/InitProcesses/Transformation[@TransformRole='Load Balancing']"));
		  myMapList.add(new AttributeMapping("AvailabilityTimeout","longPropertyValue","&InitProcess/LBClusterTimeout"));
		  myMapList.add(new AttributeMapping("BalancingAlgorithm","StringPropertyValue","&InitProcess/BalancingAlgorithm"));
		  myMapList.add(new AttributeMapping("PeerObject","StringPropertyValue","&InitProcess/PeerObject"));
		  myMapList.add(new AttributeMapping("GridServerConnectTimeout","longPropertyValue","&InitProcess/Grid server connect timeout"));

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
	ObjectMapping result = new ObjectMapping("com.ralnoro.svcs.resource.platform.server.client.LogicalOLAPServer");
	result.mappingList = getFullMapList();
	result.setDefaultsMap(getDefaults());
	return result;
	
  }

  public Map<String,Object> getDefaults()
  {
	  // Starts from SoftwareResourceBaseMapping's defaults, skipping
	  // LogicalServerMapping.getDefaults; every key that method adds is set again below, so the
	  // resulting keys match those of the siblings that call super.
	  Map<String,Object> result = new SoftwareResourceBaseMapping().getDefaults(); 
	  
	  // Timestamped so repeated creations differ, e.g. "Server - 1700000000000".
	  result.put("Name","Server - "+System.currentTimeMillis());
	  result.put("Description","Logical OLAP server");
	  result.put("ObjectTypeName", "LogicalServer.OLAP");
	  result.put("ObjectType", "LogicalServer.OLAP");
	  result.put("ClassIdentifier", "f3f46472-1e31-11d5-87c2-00c04f38f9f6");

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
