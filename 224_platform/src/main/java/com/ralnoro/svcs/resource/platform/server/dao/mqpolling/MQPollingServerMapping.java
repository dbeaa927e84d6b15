/*
 * Describes how a message queue polling server object maps to a ServerComponent metadata entry:
 * the parent's attribute mappings plus two of its own, and default values for new objects.
 */
package com.ralnoro.svcs.resource.platform.server.dao.mqpolling;

import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ObjectMapping;
import com.ralnoro.svcs.resource.platform.server.mapping.SpawnableServerMapping;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MQPollingServerMapping extends SpawnableServerMapping {
  /**
   * Filled once by the static block when the class loads and shared by every instance; getMapList
   * hands out this same list.
   */
  private static final List<AttributeMapping> myMapList = new ArrayList<AttributeMapping>();
  static {
    myMapList.add(new AttributeMapping("TargetTransformation", "Reference", "/TargetTransformations/Transformation"));
    // Its path names TargetTransformation, the reference added on the line above.
    myMapList.add(new AttributeMapping("QueueName", "String", "&TargetTransformation@Name"));
  }

  public List<AttributeMapping> getMapList() {
    return myMapList;
  }

  @Override
  public List<AttributeMapping> getFullMapList() {
    // A new list on each call with the parent entries first, so a caller that edits it leaves the
    // static list unchanged.
    List<AttributeMapping> attributeMapList = new ArrayList<AttributeMapping>();
    attributeMapList.addAll(super.getFullMapList());
    attributeMapList.addAll(myMapList);

    return attributeMapList;
  }

  public ObjectMapping getObjectMapping() {
    ObjectMapping result = new ObjectMapping("com.ralnoro.svcs.resource.platform.server.client.SasMessageQueuePollingServer");

    result.mappingList = getFullMapList();
    result.setDefaultsMap(getDefaults());

    return result;
  }

  public Map<String, Object> getDefaults() {
    Map<String, Object> result = super.getDefaults();

    // The default name comes from the clock: at 1234 ms it is "Server - 1234", and two objects
    // given defaults in the same millisecond get the same name.
    result.put("Name", "Server - " + System.currentTimeMillis());
    result.put("Description", "SAS Message Queue Polling Server");
    result.put("ObjectTypeName", "Server.MQPolling");
    result.put("ObjectType", "Server.MQPolling");
    result.put("ClassIdentifier", "MQPollingServer");
    result.put("CommandLine", "sas");

    return result;
  }

  public String getMetadataType() {
    return "ServerComponent";
  }

}
