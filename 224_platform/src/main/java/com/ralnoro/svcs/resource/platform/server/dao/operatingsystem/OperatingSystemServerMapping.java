/*
 * Maps operating system scheduler server objects to ServerComponent metadata entries: the parent's
 * attribute mappings plus four string property mappings of its own, and defaults for new objects.
 */
package com.ralnoro.svcs.resource.platform.server.dao.operatingsystem;

import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ObjectMapping;
import com.ralnoro.svcs.resource.platform.server.mapping.SpawnableServerMapping;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Attributes of the operating system object
 */

public class OperatingSystemServerMapping extends SpawnableServerMapping {

  /**
   * Built once in the static block at class load; getMapList hands out this same list, so a change
   * made through it is seen by every instance.
   */
  private static final List<AttributeMapping> myMapList = new ArrayList<AttributeMapping>();
  static {
    // The first and third arguments differ only for ControlDirectory/OutDir and
    // ObjectServerParameters/ObjectServerParms.
    myMapList.add(new AttributeMapping("CommandName", "StringPropertyValue", "Command"));
    myMapList.add(new AttributeMapping("SubType", "StringPropertyValue", "SubType"));
    myMapList.add(new AttributeMapping("ControlDirectory", "StringPropertyValue", "OutDir"));
    myMapList.add(new AttributeMapping("ObjectServerParameters", "StringPropertyValue", "ObjectServerParms"));
  }

  public List<AttributeMapping> getMapList() {
    return myMapList;
  }

  @Override
  public List<AttributeMapping> getFullMapList() {
    // A new list per call, parent entries first, followed by the four above.
    List<AttributeMapping> attributeMapList = new ArrayList<AttributeMapping>();
    attributeMapList.addAll(super.getFullMapList());
    attributeMapList.addAll(myMapList);

    return attributeMapList;
  }

  public ObjectMapping getObjectMapping() {
    ObjectMapping result = new ObjectMapping("com.ralnoro.svcs.resource.platform.server.client.SasOperatingSystemServer");

    result.mappingList = getFullMapList();
    result.setDefaultsMap(getDefaults());

    return result;
  }

  public Map<String, Object> getDefaults() {
    Map<String, Object> result = super.getDefaults();
    result.put("Name", "Server - " + System.currentTimeMillis());
    result.put("Description", "SAS Operating System Services");
    result.put("ObjectTypeName", "Server.OSScheduler");
    result.put("ObjectType", "Server.OSScheduler");
    // The same value as the logical operating system mapping's ClassIdentifier default.
    result.put("ClassIdentifier", "b379c9c1-89e0-4e72-ba43-6a416899b5dd");
    // The CommandName and SubType defaults fill two of the attributes mapped above.
    result.put("CommandName", "sas");
    result.put("SubType", "win");

    return result;
  }

  public String getMetadataType() {
    return "ServerComponent";
  }
}
