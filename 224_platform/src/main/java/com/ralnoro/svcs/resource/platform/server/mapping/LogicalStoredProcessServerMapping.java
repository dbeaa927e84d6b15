/*
 * Describes the logical stored process server: sixteen attributes covering load balancing, context
 * and session timeouts and costs, init and term programs, and server access security, appended
 * after the logical server's full list. getDefaults layers stored-process names and an identifier
 * on the inherited defaults. getObjectMapping joins both into one ObjectMapping for the client
 * LogicalStoredProcessServer class.
 */
package com.ralnoro.svcs.resource.platform.server.mapping;

import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ObjectMapping;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LogicalStoredProcessServerMapping extends LogicalServerMapping
{
	
	

	 private final static List<AttributeMapping> myMapList = new ArrayList<AttributeMapping>();
     
	  static
      {
		  	// Three later entries (AvailabilityTimeout, BalancingAlgorithm, CostPerClient) reach
		  	// the Load Balancing transformation via &InitProcess, so this entry's name must match
		  	// that prefix.
		  	myMapList.add(new AttributeMapping("InitProcess","Reference","/InitProcesses/Transformation[@TransformRole='Load Balancing']"));
		    myMapList.add(new AttributeMapping("AvailabilityTimeout","longPropertyValue","&InitProcess/LBClusterTimeout"));
		    myMapList.add(new AttributeMapping("BalancingAlgorithm","StringPropertyValue","&InitProcess/BalancingAlgorithm"));
		    // Entries without an & prefix give a plain property name, spaces included, rather than
		    // a path through InitProcess.
		    myMapList.add(new AttributeMapping("CloseTimeout","longPropertyValue","Context Close Timeout"));
		    myMapList.add(new AttributeMapping("ContextCost","longPropertyValue","Context Cost"));
		    myMapList.add(new AttributeMapping("CostPerClient","longPropertyValue","&InitProcess/PerClientCost"));
		    myMapList.add(new AttributeMapping("ExecuteTimeout","longPropertyValue","Context Execute Timeout"));
		    myMapList.add(new AttributeMapping("OutputEncoding","StringPropertyValue","Output Encoding"));
		    myMapList.add(new AttributeMapping("RequestInitializationProgram","StringPropertyValue","Request Init"));
		    myMapList.add(new AttributeMapping("RequestTerminationProgram","StringPropertyValue","Request Term"));
		    myMapList.add(new AttributeMapping("SessionCost","longPropertyValue","Session Cost"));
		    myMapList.add(new AttributeMapping("SessionDefaultTimeout","longPropertyValue","Default Session Timeout"));
		    myMapList.add(new AttributeMapping("SessionInitializationProgram","StringPropertyValue","Session Init"));
		    myMapList.add(new AttributeMapping("SessionMaximumTimeout","longPropertyValue","Maximum Session Timeout"));
		    myMapList.add(new AttributeMapping("SessionTerminationProgram","StringPropertyValue","Session Term"));
		    myMapList.add(new AttributeMapping("UseServerAccessSecurity", "booleanPropertyValue","EnableSACS"));
      }
		
  public List<AttributeMapping> getMapList()
  {
	 return myMapList;	
  }
	 
  /**
   * Builds a new list on each call: inherited entries first, then these sixteen in declaration
   * order, with no check for duplicate names.
   */
  public List<AttributeMapping> getFullMapList()
  {
	 List<AttributeMapping> attributeMapList = new ArrayList<AttributeMapping>();		
	 attributeMapList.addAll(super.getFullMapList());
	 attributeMapList.addAll(myMapList);
	 return attributeMapList;				
  }	
  
  public ObjectMapping getObjectMapping()
  {
	ObjectMapping result = new ObjectMapping("com.ralnoro.svcs.resource.platform.server.client.LogicalStoredProcessServer");
	result.mappingList = getFullMapList();
	result.setDefaultsMap(getDefaults());
	return result;
	
  }

  public Map<String,Object> getDefaults()
  {
	  // Inherited defaults are reused; every key LogicalServerMapping set is overwritten below,
	  // and ObjectTypeName is added.
	  Map<String,Object> result = super.getDefaults(); 
	  
	  // E.g. "Server - 1700000000000" when the clock reads 1700000000000 ms.
	  result.put("Name","Server - "+System.currentTimeMillis());
	  result.put("Description","Logical Stored Process Server");
	  result.put("ObjectTypeName", "LogicalServer.StoredProcess");
	  result.put("ObjectType", "LogicalServer.StoredProcess");
	  result.put("ClassIdentifier", "15931E31-667F-11D5-8804-00C04F35AC8C");

	  // A new single-item list, replacing the inherited list rather than adding to it.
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
