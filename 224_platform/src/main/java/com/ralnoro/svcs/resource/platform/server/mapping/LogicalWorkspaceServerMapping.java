/*
 * Describes the logical workspace server: ten attributes for authentication, security packages,
 * server access security and load balancing, appended after the logical server's full list, plus
 * workspace-specific defaults. getObjectMapping joins the combined list and the defaults map into
 * one ObjectMapping for the client LogicalWorkspaceServer class.
 */
package com.ralnoro.svcs.resource.platform.server.mapping;

import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ObjectMapping;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LogicalWorkspaceServerMapping extends LogicalServerMapping
{

	 private final static List<AttributeMapping> myMapList = new ArrayList<AttributeMapping>();
	    
	  static
      {
		  	// These five entries name a property directly; the group below reaches its properties
		  	// through the InitProcess reference.
		  	myMapList.add(new AttributeMapping("AuthenticationService","StringPropertyValue","AuthService"));
		    myMapList.add(new AttributeMapping("SecurityPackage","StringPropertyValue","SecurityPackage"));
		    myMapList.add(new AttributeMapping("SecurityPackageList","StringPropertyValue","SecurityPackageList"));
		    myMapList.add(new AttributeMapping("ServicePrincipalName","StringPropertyValue","SPN"));
		    myMapList.add(new AttributeMapping("UseServerAccessSecurity", "booleanPropertyValue","EnableSACS"));
		    
		    // AvailabilityTimeout, BalancingAlgorithm, CostPerClient and GridServerConnectTimeout
		    // all begin with &InitProcess, so this Reference entry's name must match that prefix.
		    myMapList.add(new AttributeMapping("InitProcess","Reference","/InitProcesses/Transformation[@TransformRole='Load Balancing']"));
		    myMapList.add(new AttributeMapping("AvailabilityTimeout","longPropertyValue","&InitProcess/LBClusterTimeout"));
		    myMapList.add(new AttributeMapping("BalancingAlgorithm","StringPropertyValue","&InitProcess/BalancingAlgorithm"));
		    myMapList.add(new AttributeMapping("CostPerClient","longPropertyValue","&InitProcess/PerClientCost"));
		    // The property name here includes spaces, spelled the same as in the OLAP server
		    // mapping.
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
	ObjectMapping result = new ObjectMapping("com.ralnoro.svcs.resource.platform.server.client.LogicalWorkspaceServer");
	result.mappingList = getFullMapList();
	result.setDefaultsMap(getDefaults());
	return result;
	
  }

  public Map<String,Object> getDefaults()
  {
	  // Inherited defaults are reused; Name, Description, ObjectType, ClassIdentifier and
	  // ServiceTypes from LogicalServerMapping are all replaced below, and ObjectTypeName is
	  // added.
	  Map<String,Object> result = super.getDefaults();
	  
	  result.put("Name","Server - "+System.currentTimeMillis());
	  result.put("Description","Logical Workspace Server");
	  result.put("ObjectTypeName", "LogicalServer.Workspace");
	  result.put("ObjectType", "LogicalServer.Workspace");
	  result.put("ClassIdentifier", "440196D4-90F0-11D0-9F41-00A024BB830C");

	  // A fresh list on each call, so no two defaults maps share it.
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
