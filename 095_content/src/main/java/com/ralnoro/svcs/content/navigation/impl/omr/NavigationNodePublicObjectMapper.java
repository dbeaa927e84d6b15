/*
 * Converts one repository public object into a navigation node, resolving its object type from the
 * type descriptor's name and building the node through the navigation template. The navigation
 * path is fixed at construction, so each mapper serves one path, or none when it is built with the
 * two-argument constructor.
 */
package com.ralnoro.svcs.content.navigation.impl.omr;

import com.ralnoro.services.information.publicobject.PublicObjectInterface;
import com.ralnoro.services.information.publicobject.TypeDescriptorInterface;
import com.ralnoro.svcs.common.client.dao.omr.NavigationMetadataTemplate;
import com.ralnoro.svcs.common.client.dao.omr.PublicObjectMapper;
import com.ralnoro.svcs.content.framework.client.ExtendedContentNode;
import com.ralnoro.svcs.content.navigation.client.NavigationNode;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeService;

import org.apache.log4j.Logger;

public class NavigationNodePublicObjectMapper implements
    PublicObjectMapper<NavigationNode> {
  private static final Logger log = Logger.getLogger(NavigationNodePublicObjectMapper.class);
  private ObjectTypeService objectTypeService;
  private String            navigationPath = null;
  private NavigationMetadataTemplate navTemplate;

  public NavigationNodePublicObjectMapper(ObjectTypeService objectTypeService, NavigationMetadataTemplate navTemplate, String navigationPath) {
    this.objectTypeService = objectTypeService;
    this.navigationPath = navigationPath;
    this.navTemplate = navTemplate;
  }

  public NavigationNodePublicObjectMapper(ObjectTypeService objectTypeService, NavigationMetadataTemplate navTemplate) {
    // Leaves the navigation path null, which is how lookups by id use this mapper.
    this(objectTypeService, navTemplate, null);
  }

  @Override
  public NavigationNode mapPublicObject(PublicObjectInterface poi) {
    try {
      ObjectType objectType = null;
      String typeName = null;

      TypeDescriptorInterface tdi = poi.getTypeDescriptor();
      if (tdi != null) {
        typeName = tdi.getTypeName();
        // A descriptor whose name is unknown to the type service leaves objectType null, which is
        // then handled the same as a missing descriptor.
        objectType = objectTypeService.getTypeByName(typeName);
      } else {
        typeName = "Unknown";
      }
      if (objectType == null) {
        // Fall back to the invalid object type
        objectType = objectTypeService
            .getTypeById(-1L);
      }

      return navTemplate.getNodeFromPublicObject(poi, navigationPath,
            objectType,
            ExtendedContentNode.class);
    } catch (Exception e) {
      // Any failure, including one from the type service or the template, is logged with the
      // object and rethrown as a RuntimeException carrying the cause's message.
      log.error("Populating content component from public object:" + poi, e);
      throw new RuntimeException("Populating content component from public object " + poi + ": "
          + e.getMessage());
    }
  }

}
