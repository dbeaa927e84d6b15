/*
 * Resolves single navigation nodes from the metadata repository by path or by id, registered under
 * "DefaultNavigation", the fallback SuperNavigationServiceImpl uses for types without a dedicated
 * node service. Both lookups send the query to the metadata template and map the result with a new
 * NavigationNodePublicObjectMapper built from the type service and the navigation template.
 */
package com.ralnoro.svcs.content.navigation.impl.omr;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.common.client.dao.omr.MetadataTemplate;
import com.ralnoro.svcs.common.client.dao.omr.NavigationMetadataTemplate;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.navigation.client.NavigationNode;
import com.ralnoro.svcs.content.navigation.spi.NodeNavigationService;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;

@Publishable
@Service
@Content(objectTypes = "DefaultNavigation")
@PreAuthorize("isAuthenticated()")
public class MetadataNodeNavigationService implements NodeNavigationService {
  private ObjectTypeService       objectTypeService;
  private MetadataTemplate        metadataTemplate;
  private NavigationMetadataTemplate navTemplate;

  @Autowired
  public void setObjectTypeService(ObjectTypeService objectTypeService) {
    this.objectTypeService = objectTypeService;
  }

  @Autowired
  public void setMetadataTemplate(
      @Qualifier("currentUserMetadataTemplate") MetadataTemplate metadataTemplate) {
    this.metadataTemplate = metadataTemplate;
  }

  @Autowired
  public void setNavigationMetadataTemplate(
      NavigationMetadataTemplate navTemplate) {
    this.navTemplate = navTemplate;
  }

  @Override
  public NavigationNode getObjectByPath(String path, long objectType) {

    // The requested path is also given to the mapper as the node's navigation path, so the node
    // keeps the path it was found by.
    return metadataTemplate.getPublicObjectByPath(path, objectType,
        new NavigationNodePublicObjectMapper(objectTypeService, navTemplate,
            path));
  }

  @Override
  public NavigationNode getObjectById(ObjectIdentity objectIdentity) {
    // The mapper gets no navigation path here, so a node found by id is built with a null
    // navigation path.
    return metadataTemplate.getPublicObjectById(objectIdentity,
        new NavigationNodePublicObjectMapper(objectTypeService, navTemplate));
  }

}
