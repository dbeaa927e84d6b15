/*
 * Describes how Directory objects map to repository metadata by adding three directory-specific
 * attribute mappings after those inherited from ContentObjectMapping. getFullMapList joins both
 * sets, getObjectMapping attaches that joined list to an ObjectMapping for the Directory client
 * class, and getDefaults supplies starting values for a new object.
 */
package com.ralnoro.svcs.resource.platform.directory.mapping;

import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ObjectMapping;
import com.ralnoro.svcs.content.framework.mapping.ContentObjectMapping;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * Mapping class for MetadataClient Directory.
 * 
 */
public class DirectoryMapping extends ContentObjectMapping {

  /**
   * Shared by all instances and filled once in the static block; getMapList returns this same
   * list, so a caller that changes it changes it for every DirectoryMapping.
   */
  private static final List<AttributeMapping> myMapList =
      new ArrayList<AttributeMapping>();

  static {
    myMapList.add(new AttributeMapping("Properties", //$NON-NLS-1$
        "ContentProperties", "Properties")); //$NON-NLS-1$ //$NON-NLS-2$
    myMapList.add(new AttributeMapping("DirectoryPath", //$NON-NLS-1$
        "String", "@DirectoryName")); //$NON-NLS-1$ //$NON-NLS-2$
    myMapList.add(new AttributeMapping("Relative", //$NON-NLS-1$
        "boolean", "@IsRelative")); //$NON-NLS-1$ //$NON-NLS-2$
  }

  public DirectoryMapping() {
  }

  @Override
  public List<AttributeMapping> getMapList() {
    return myMapList;
  }

  @Override
  public List<AttributeMapping> getFullMapList() {
    // Builds a new list on each call, inherited mappings first and directory mappings after, so
    // the shared static list itself is never altered.
    List<AttributeMapping> attributeMapList = new ArrayList<AttributeMapping>();
    attributeMapList.addAll(super.getFullMapList());
    attributeMapList.addAll(myMapList);
    return attributeMapList;
  }

  @Override
  public ObjectMapping getObjectMapping() {
    ObjectMapping result =
        new ObjectMapping(
            "com.ralnoro.svcs.resource.platform.resourcebase.client.Directory"); //$NON-NLS-1$
    result.mappingList = getFullMapList();

    return result;
  }

  @Override
  public Map<String, Object> getDefaults() {
    Map<String, Object> result = new HashMap<String, Object>();
    // The default name is the current time in milliseconds, so two defaults made within the same
    // millisecond get the same name.
    result.put("Name", System.currentTimeMillis()); //$NON-NLS-1$
    result.put("ObjectType", "Directory"); //$NON-NLS-1$ //$NON-NLS-2$

    return result;
  }

  @Override
  public String getMetadataType() {
    return "Directory"; //$NON-NLS-1$
  }

}
