/*
 * Maps logical operating system server objects to LogicalServer metadata entries, adding no
 * attribute mappings beyond the parent's and supplying defaults for new objects.
 */
package com.ralnoro.svcs.resource.platform.server.dao.operatingsystem;

import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ObjectMapping;
import com.ralnoro.svcs.resource.platform.server.mapping.LogicalServerMapping;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LogicalOperatingSystemServerMapping extends LogicalServerMapping {

  /**
   * A fresh empty list on each call, since this type has no extra attributes.
   */
  public List<AttributeMapping> getMapList() {
    return new ArrayList<AttributeMapping>();
  }

  @Override
  public List<AttributeMapping> getFullMapList() {
    // A copy of the parent's full list, so callers may change it freely.
    List<AttributeMapping> attributeMapList = new ArrayList<AttributeMapping>();
    attributeMapList.addAll(super.getFullMapList());
    return attributeMapList;
  }

  public ObjectMapping getObjectMapping() {
    ObjectMapping result = new ObjectMapping("com.ralnoro.svcs.resource.platform.server.client.LogicalOperatingSystemServer");
    result.mappingList = getFullMapList();
    result.setDefaultsMap(getDefaults());
    return result;
  }

  public Map<String, Object> getDefaults() {
    Map<String, Object> result = super.getDefaults();
    // The default name carries the current time in milliseconds, e.g. "Server - 1234" at 1234 ms.
    result.put("Name", "Server - " + System.currentTimeMillis());
    result.put("Description", "Logical Operating System Services");
    result.put("ObjectTypeName", "LogicalServer.OperatingSystem");
    result.put("ObjectType", "LogicalServer.OperatingSystem");
    result.put("ClassIdentifier", "b379c9c1-89e0-4e72-ba43-6a416899b5dd");

    // ServiceTypes is stored as a list with one entry, not as a single string.
    List<String> serviceTypes = new ArrayList<String>();
    serviceTypes.add("Logical IOM Server");

    result.put("ServiceTypes", serviceTypes);
    return result;
  }

  public String getMetadataType() {
    return "LogicalServer";
  }

}
