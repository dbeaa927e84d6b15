/*
 * Describes the logical pooled workspace server: five attributes for authentication, load
 * balancing and server access security, appended after the logical server's full list, and
 * defaults built on the inherited ones. getObjectMapping hands the combined list and defaults to
 * one ObjectMapping for the client LogicalPooledWorkspaceServer class.
 */
package com.ralnoro.svcs.resource.platform.server.mapping;

import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ObjectMapping;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LogicalPooledWorkspaceServerMapping extends LogicalServerMapping
{

	/**
	 * Hides the parent's field of the same name; entries here are added only through
	 * getFullMapList below, after the inherited ones.
	 */
	private final static List<AttributeMapping> myMapList = new ArrayList<AttributeMapping>();
	  	
    static
    {
    	myMapList.add(new AttributeMapping("AuthenticationService","StringPropertyValue","AuthService"));
    	// The Reference entry is named InitTransformationReference here, and the next two paths
    	// use that name after &, unlike the InitProcess name used by sibling mappings.
    	myMapList.add(new AttributeMapping("InitTransformationReference","Reference","/InitProcesses/Transformation[@TransformRole='Load Balancing']"));
    	myMapList.add(new AttributeMapping("AvailabilityTimeout","longPropertyValue","&InitTransformationReference/LBClusterTimeout"));
    	myMapList.add(new AttributeMapping("BalancingAlgorithm","StringPropertyValue","&InitTransformationReference/BalancingAlgorithm"));
    	myMapList.add(new AttributeMapping("UseServerAccessSecurity", "booleanPropertyValue","EnableSACS"));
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
	ObjectMapping result = new ObjectMapping("com.ralnoro.svcs.resource.platform.server.client.LogicalPooledWorkspaceServer");
	result.mappingList = getFullMapList();
	result.setDefaultsMap(getDefaults());
	return result;
		
  }

  public Map<String,Object> getDefaults()
  {
	  // Inherited defaults are kept, then Name, Description, type names and ClassIdentifier are
	  // overwritten.
	  Map<String,Object> result = super.getDefaults();
	  
	  result.put("Name","Server - "+System.currentTimeMillis());
	  result.put("Description","Logical Pooled Workspace Server");
	  result.put("ObjectTypeName", "LogicalServer.PooledWorkspace");
	  result.put("ObjectType", "LogicalServer.PooledWorkspace");
	  result.put("ClassIdentifier", "620963ee-32bf-4128-bf5f-4b0df8ff90eb");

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
