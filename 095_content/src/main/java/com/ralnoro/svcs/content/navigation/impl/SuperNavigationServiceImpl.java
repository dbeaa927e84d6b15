/*
 * Routes navigation requests to per-type services chosen by object type name. Lookups by path or
 * id first resolve the type through the type service. They then try a node service for that name,
 * then a container service if the type is a container, and finally the "DefaultNavigation" node
 * service. Child listings require a container type and use a container support service, falling
 * back to a container service. Ancestor lists are built by walking parent paths upward
 * recursively, prepending each parent so the result runs from the topmost ancestor down to the
 * direct parent.
 */
package com.ralnoro.svcs.content.navigation.impl;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.cluster.httpinvoker.content.DiscoveredServicesInterface;
import com.ralnoro.svcs.common.client.ContentFilterCriteria;
import com.ralnoro.svcs.common.client.ReferenceList;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.navigation.client.ContainerNode;
import com.ralnoro.svcs.content.navigation.client.NavigationNode;
import com.ralnoro.svcs.content.navigation.client.NavigationService;
import com.ralnoro.svcs.content.navigation.spi.ContainerNavigationService;
import com.ralnoro.svcs.content.navigation.spi.ContainerNavigationSupportService;
import com.ralnoro.svcs.content.navigation.spi.NodeNavigationService;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeService;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FilenameUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service("navigationContentService")
@Publishable
@PreAuthorize("isAuthenticated()")
public class SuperNavigationServiceImpl implements NavigationService {

  /**
   * Node services are looked up by object type name; a null from getService is treated throughout
   * as no service registered for that name.
   */
  private DiscoveredServicesInterface<NodeNavigationService>          nodeServices;
  /**
   * Container services are the second choice both for node lookups on container types and for
   * child listings.
   */
  private DiscoveredServicesInterface<ContainerNavigationService>    containerServices;
  private DiscoveredServicesInterface<ContainerNavigationSupportService> containerSupportServices;

  private ObjectTypeService                                             typeService;

  @Autowired
  public void setNodeServices(
      @Qualifier("nodeNavigationSupportServices") DiscoveredServicesInterface<NodeNavigationService> nodeServices) {
    this.nodeServices = nodeServices;
  }

  @Autowired
  public void setContainerServices(
      @Qualifier("containerNavigationServices") DiscoveredServicesInterface<ContainerNavigationService> containerServices) {
    this.containerServices = containerServices;
  }

  @Autowired
  public void setContainerSupportServices(
      @Qualifier("containerNavigationSupportServices") DiscoveredServicesInterface<ContainerNavigationSupportService> containerSupportServices) {
    this.containerSupportServices = containerSupportServices;
  }

  @Autowired
  public void setObjectTypeService(ObjectTypeService typeService) {
    this.typeService = typeService;
  }

  @Override
  public List<NavigationNode> getChildren(ContainerNode folder)
      throws ObjectNotFoundException {
    // The type is read from the wrapped content object, not from the node itself. An unknown or
    // non-container type fails with ObjectNotFoundException, carrying the numeric type id as text,
    // before any service is looked up.
    Assert.notNull(folder);
    ObjectType type = typeService.getTypeById(folder.getContentObject().getObjectType());
    if ((type == null) || !type.isContainer()) {
      throw new ObjectNotFoundException("Container service not found for: "
          + folder, new Long(folder.getContentObject().getObjectType()).toString());
    }
    ContainerNavigationSupportService navService = getContainerNavService(type
        .getName());
    // Reached only when neither registry has a service under the type name; the exception carries
    // that name.
    if (navService == null) {
      throw new ObjectNotFoundException("Navigation service not found for: "
          + type.getName(), type.getName());
    }
    List<NavigationNode> ret = null;
    ret = navService.getChildren(folder);
    return ret;
  }

  @Override
  public List<NavigationNode> getChildren(ContainerNode folder,
      ContentFilterCriteria filter) throws ObjectNotFoundException {
    // Validation and service choice are the same as in the unfiltered getChildren; only the filter
    // is added, and the delegate decides how a null filter is handled.
    Assert.notNull(folder);
    ObjectType type = typeService.getTypeById(folder.getContentObject().getObjectType());
    if ((type == null) || !type.isContainer()) {
      throw new ObjectNotFoundException("Container service not found for: "
          + folder, new Long(folder.getContentObject().getObjectType()).toString());
    }
    ContainerNavigationSupportService navService = getContainerNavService(type
        .getName());
    if (navService == null) {
      throw new ObjectNotFoundException("Navigation service not found for: "
          + type.getName(), type.getName());
    }
    List<NavigationNode> ret = null;
    ret = navService.getChildren(folder, filter);
    return ret;
  }

  /**
   * Support services take precedence, so a type name registered in both registries resolves to the
   * support service; null comes back only when neither registry has it.
   */
  private ContainerNavigationSupportService getContainerNavService(
      String objectType) {
    ContainerNavigationSupportService ret = containerSupportServices
        .getService(objectType);
    if (ret == null) {
      ret = containerServices.getService(objectType);
    }
    return ret;
  }

  @Override
  public NavigationNode getObjectByPath(String path, long objectType) {
    // A null path, or one with no non-whitespace text, fails the Assert with
    // IllegalArgumentException, while a path not starting with "/" just yields null.
    Assert.notNull(path);
    Assert.hasText(path);

    if (!path.startsWith("/")) {
      return null;
    }

    // The root path is looked up as the navigation root type
    if ((objectType == 28L)
        && path.equals("/")) {
      // Only the exact path "/" with type 28 is rewritten to 29; "/Reports" with type 28 keeps 28,
      // and "/" with any other type is left alone.
      objectType = 29L;
    }
    NodeNavigationService navService = getNodeNavigationService(objectType);
    // A null service means the type id is unknown or even the "DefaultNavigation" fallback is
    // missing; either way the lookup yields null rather than throwing.
    if (navService == null) {
      return null;
    }
    NavigationNode ret = null;
    ret = navService.getObjectByPath(path, objectType);
    return ret;
  }

  private NodeNavigationService getNodeNavigationService(long objectType) {
    ObjectType type = typeService.getTypeById(objectType);
    if (type == null) {
      return null;
    }
    String objectTypeName = type.getName();
    NodeNavigationService service = nodeServices.getService(objectTypeName);
    // Container services are consulted only for container types, so a non-container type with no
    // node service goes straight to the default.
    if ((service == null) && type.isContainer()) {
      service = containerServices.getService(objectTypeName);
    }
    if (service == null) {
      // As a last resort, types with no dedicated service resolve through the node service
      // registered under "DefaultNavigation".
      service = nodeServices.getService("DefaultNavigation");
    }
    return service;
  }

  @Override
  public NavigationNode getObjectById(ObjectIdentity objectIdentity) {
    Assert.notNull(objectIdentity);

    long objectType = objectIdentity.getObjectType();
    NodeNavigationService navService = getNodeNavigationService(objectType);
    if (navService == null) {
      return null;
    }
    NavigationNode ret = null;
    ret = navService.getObjectById(objectIdentity);
    return ret;
  }

  /**
   * Looks up one parent, prepends it, optionally fills in its children, then recurses on that
   * parent's own parent. The walk stops at a node of type 29 or one with no parent id. A parent
   * that cannot be found aborts the whole walk with ObjectNotFoundException.
   */
  private void addParentToList(ObjectIdentity parentId, String parentPath,
      List<ContainerNode> ancestors, boolean includeChildren)
      throws ObjectNotFoundException {
    // Path lookup is used whenever a path is given, and the parent id then supplies only the type.
    // The id lookup is used when the path is null, for example when the child had no navigation
    // path. A found parent that is not a ContainerNode fails the cast with ClassCastException.
    ContainerNode parentNode = parentPath != null ? (ContainerNode) getObjectByPath(
        parentPath, parentId.getObjectType())
        : (ContainerNode) getObjectById(parentId);
    if (parentNode == null) {
      throw new ObjectNotFoundException("Parent node not found.",
          parentId.getId());
    }
    // Prepending keeps the list in root-first order: starting from /a/b/c, /a/b is added first and
    // /a is then put in front of it, giving [/a, /a/b].
    ancestors.add(0, parentNode);
    if (includeChildren) {
      List<NavigationNode> kids = this.getChildren(parentNode);
      // The children are copied into a fresh ArrayList before wrapping; getAncestorsWithChildren
      // later casts the target list back to ArrayList to edit it.
      parentNode.setChildren(new ReferenceList(new ArrayList<NavigationNode>(
          kids)));
    }

    if ((parentNode.getObjectType() != 29L)
        && (parentNode.getParentId() != null)) {
      // The next path is the parent's navigation path minus its last segment, so /a/b gives /a. An
      // empty result becomes "/" because getObjectByPath rejects any path without a leading slash.
      String nextParentPath = FilenameUtils.getFullPathNoEndSeparator(parentNode
          .getNavigationPath());
      if ("".equals(nextParentPath)) {
        nextParentPath = "/";
      }
      addParentToList(parentNode.getParentId(), nextParentPath, ancestors,
          includeChildren);
    }
  }

  @Override
  public List<ContainerNode> getAncestors(NavigationNode node)
      throws ObjectNotFoundException {
    ArrayList<ContainerNode> ret = new ArrayList<ContainerNode>();
    String parentPath = FilenameUtils.getFullPathNoEndSeparator(node
        .getNavigationPath());
    if ("".equals(parentPath)) {
      parentPath = "/";
    }
    // The walk starts from the node's parent path, so the node itself is never in the result; a
    // node of type 29 or with no parent id gets an empty list.
    if ((node.getObjectType() != 29L)
        && (node.getParentId() != null)) {
      addParentToList(node.getParentId(), parentPath, ret, false);
    }
    return ret;
  }

  /**
   * Builds the same root-first ancestor list with each ancestor's children loaded, then links each
   * ancestor to the next so the result reads as one nested chain down to the direct parent.
   */
  @SuppressWarnings("unchecked")
  public List<ContainerNode> getAncestorsWithChildren(NavigationNode node)
      throws ObjectNotFoundException {
    ObjectIdentity parent = node.getParentId();
    ArrayList<ContainerNode> ret = new ArrayList<ContainerNode>();
    String parentPath = FilenameUtils.getFullPathNoEndSeparator(node
        .getNavigationPath());
    if ("".equals(parentPath)) {
      parentPath = "/";
    }
    if ((node.getObjectType() != 29L)
        && (node.getParentId() != null)) {
      addParentToList(parent, parentPath, ret, true);
    }

    // Replace each ancestor's child entry with the next ancestor node
    for (int i = 0; i < (ret.size() - 1); i++) {
      ContainerNode container = ret.get(i);
      ArrayList<NavigationNode> kids = (ArrayList<NavigationNode>) container
          .getChildren().getTargetList();
      // indexOf matches by equals, so the listed child that stands for the next ancestor is found
      // and swapped for that ancestor object, which carries its own children. For example, in [/a,
      // /a/b] the /a/b entry among /a's children becomes the /a/b node from the list. If no child
      // matches, a RuntimeException ends the call.
      int childIndex = kids.indexOf(ret.get(i + 1));
      if (childIndex == -1) {
        throw new RuntimeException("WHAT?");
      }
      kids.remove(childIndex);
      kids.add(childIndex, ret.get(i + 1));

    }
    return ret;
  }

  public List<NavigationNode> getChildrenOfTypes(
      ContainerNode containerNode, String... objectTypeNames) throws ObjectNotFoundException {
    // Validation and service choice match getChildren; the type names are passed to the delegate
    // unchanged.
    Assert.notNull(containerNode);

    ObjectType type = typeService.getTypeById(containerNode.getContentObject()
        .getObjectType());
    if ((type == null) || !type.isContainer()) {
      throw new ObjectNotFoundException("Container service not found for: "
          + containerNode, new Long(containerNode.getContentObject()
          .getObjectType()).toString());
    }
    ContainerNavigationSupportService navService = getContainerNavService(type
        .getName());
    if (navService == null) {
      throw new ObjectNotFoundException("Navigation service not found for: "
          + type.getName(), type.getName());
    }
    List<NavigationNode> ret = null;
    ret = navService.getChildrenOfTypes(containerNode, objectTypeNames);
    return ret;
  }
}
