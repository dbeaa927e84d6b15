/*
 * Exposes content-navigation nodes and their access control lists over REST. Each read looks a
 * node up by path and type through the navigation service and wraps it in a ContentAcl carrying
 * root, self and children links. Single-node reads also attach the ACL from the ACL service when
 * one exists. The children listing sorts a container's children by path and keeps only containers
 * that have an ACL. Saving loads the node's current ACL, replaces its owner, inheritable flag and
 * entries from the posted JSON, and writes it back through the ACL service.
 */
package com.ralnoro.svcs.admin.rest.permissions;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ralnoro.commons.rest.links.Link;
import com.ralnoro.commons.rest.util.ResourceCollection;
import com.ralnoro.svcs.admin.rest.permissions.representations.ContentAcl;
import com.ralnoro.svcs.authorization.acl.client.AccessControlEntry;
import com.ralnoro.svcs.authorization.acl.client.AccessControlList;
import com.ralnoro.svcs.authorization.acl.client.AclService;
import com.ralnoro.svcs.authorization.client.AuthorizationPrincipal;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentComponent;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.navigation.client.ContainerNode;
import com.ralnoro.svcs.content.navigation.client.NavigationNode;
import com.ralnoro.svcs.content.navigation.client.NavigationService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.util.UriComponents;
import org.springframework.web.util.UriComponentsBuilder;

/**
 * This is the REST controller that will handle requests for content acls
 * 
 * /SASAdmin/sasui/permissions
 * 
 * 
 */
@Controller
@RequestMapping("/permissions")
public class PermissionsController {

  private static final Logger LOGGER = LogManager
      .getLogger(PermissionsController.class);

  /**
   * Every generated link starts with this constant. Links are built from it rather than from the
   * incoming request, so they are the same whatever host served the request.
   */
  private static final String BASE_URL = "/SASAdmin/sasui/permissions";
  private static final String NODE_PATH_SEGMENT = "node";
  private static final String CHILDREN_PATH_SEGMENT = "children";

  private NavigationService navigationContentService;
  private AclService aclService;

  @Autowired
  public void setNavigationService(NavigationService navigationContentService) {
    this.navigationContentService = navigationContentService;
  }

  @Autowired
  public void setAclService(AclService aclService) {
    this.aclService = aclService;
  }

  /**
   * Returns a root level, repository node and its associated links
   * 
   * @return ResourceCollection<ContentAcl>
   * 
   *         Root level node is always "/", type 29
   */
  @RequestMapping(
      method = RequestMethod.GET,
      produces = { "application/json", "application/vnd.sas.collection+json" })
  public ResponseEntity<ResourceCollection<ContentAcl>> getRootLevel() {

    ContentAcl nodeAcl = null;
    // This is a fixed root lookup of path "/" with type 29, the same pair getNodeByPathAndType
    // falls back to when no path is given.
    String path = "/";
    long type = 29;

    LOGGER.debug("Getting node for path: " + path + " of type: " + type);

    NavigationNode node = navigationContentService.getObjectByPath(path, type);
    // Only links are attached here, not the ACL. The root entry in this collection therefore
    // carries no ACL even when one exists, unlike the response from getNodeByPathAndType.
    nodeAcl = getLinksForNode(node);

    ResourceCollection<ContentAcl> collection = new ResourceCollection<ContentAcl>();
    // The count is fixed at 1 because the collection holds exactly the single root entry.
    collection.setCount(1L);
    collection.setName("nodes");
    List<ContentAcl> nodes = new ArrayList<>();
    nodes.add(nodeAcl);
    collection.setItems(nodes);

    return new ResponseEntity<ResourceCollection<ContentAcl>>(collection,
        HttpStatus.OK);

  }

  /**
   * Returns the node with its ACL based on path and type
   * 
   * @param path
   *          the folder path
   * @param type
   *          the node type
   * @return ContentAcl
   */
  @RequestMapping(
      method = RequestMethod.GET,
      value = "/node",
      produces = { "application/json", "application/vnd.sas.permissions.content.acl+json" })
  public ResponseEntity<ContentAcl> getNodeByPathAndType(
      @RequestParam(
          value = "path",
          required = false) String path,
      @RequestParam(
          value = "type",
          required = false) Long type) {

    ContentAcl nodeAcl = null;
    NavigationNode node = null;

    // A blank or missing path resets both path and type to the root pair, overriding any type that
    // was sent. A non-blank path is used together with the type exactly as given.
    if (StringUtils.isBlank(path)) {
      path = "/";
      type = 29l;
      LOGGER.debug("Getting node for path: " + path + " of type: " + type);
    }
    node = navigationContentService.getObjectByPath(path, type);
    // getAclForNode returns null when the lookup gave null, and the 200 response then has no body.
    nodeAcl = getAclForNode(node);

    return new ResponseEntity<ContentAcl>(nodeAcl, HttpStatus.OK);
  }

  /**
   * Gets immediate child nodes of a container node including links,
   * where their acl exists. Only children that are ContainerNodes will be
   * included in the results
   * 
   * @param path
   *          containing folder path
   * @param type
   *          containing folder type
   * @return ResourceCollection<ContentAcl>
   */
  @RequestMapping(
      method = RequestMethod.GET,
      value = "/children",
      produces = { "application/json", "application/vnd.sas.collection+json" })
  public ResponseEntity<ResourceCollection<ContentAcl>> getChildren(
      @RequestParam(
          value = "path") String path,
      @RequestParam(
          value = "type") Long type) {

    ResourceCollection<ContentAcl> collection = null;
    NavigationNode node = null;
    List<NavigationNode> children = new ArrayList<>();
    LOGGER.debug("Getting children for path: " + path + " of type: " + type);

    // A blank path skips all lookups and falls through to 204 with no body. A node that is not a
    // ContainerNode does the same, since only containers are asked for children.
    if (StringUtils.isNotBlank(path)) {
      collection = new ResourceCollection<>();
      node = navigationContentService.getObjectByPath(path, type);
        if (node instanceof ContainerNode) {
          try {
            children = navigationContentService
                .getChildren((ContainerNode) node);

            // A null child list takes the else branch and still ends in 204. An empty list instead
            // returns 200 with a count of 0.
            if (children != null) {

              // sort ascending order by path;
              Collections.sort(children, new Comparator<NavigationNode>() {
                @Override
                public int compare(NavigationNode n1, NavigationNode n2) {
                  // Paths are compared with String.compareTo, so the order is by UTF-16 code unit
                  // and case-sensitive: "/B" sorts before "/a". The list returned by the service
                  // is sorted in place.
                  return n1.getNavigationPath().compareTo(
                      n2.getNavigationPath());
                }
              });
              LOGGER.debug("Got children " + children.size());
              List<ContentAcl> aclChildren = new ArrayList<>();
              // Filtering happens after sorting, so the children that are kept stay in path order.
              // Each kept child gets links only, not its ACL, and each ContainerNode child costs
              // one aclExists call to the ACL service.
              for (NavigationNode child : children) {
                if ((child instanceof ContainerNode) && aclExists(child)) {
                  aclChildren.add(getLinksForNode(child));
                }
              }

              // The count reflects the filtered list. For example, five children of which three
              // are containers with ACLs give a count of 3.
              collection.setCount((long) aclChildren.size());
              collection.setName("nodes");
              collection.setItems(new ArrayList<ContentAcl>(aclChildren));
              return new ResponseEntity<ResourceCollection<ContentAcl>>(
                  collection, HttpStatus.OK);

            } else {
              collection.setCount(0L);
              collection.setName("nodes");
            }

          } catch (ObjectNotFoundException e) {
            // An ObjectNotFoundException from the children lookup becomes 400 with no body. Other
            // exceptions are not caught here.
            LOGGER.error("Unable to get child nodes for "
                + node.getNavigationPath() + e.getMessage());
            e.printStackTrace();
            return new ResponseEntity<ResourceCollection<ContentAcl>>(
                HttpStatus.BAD_REQUEST);
          }
        }
      }
    return new ResponseEntity<ResourceCollection<ContentAcl>>(
        HttpStatus.NO_CONTENT);
  }

  /**
   * Saves the new content ACL
   */
  @RequestMapping(
      method = RequestMethod.POST,
      value = "/node",
      consumes = { "application/json" })
  public ResponseEntity<String> saveAcl(
      @RequestParam(
          value = "path") String path,
      @RequestParam(
          value = "type") long type,
      @RequestBody String acl) {

    LOGGER.debug("Saving permissions for content node " + path);

    ObjectMapper mapper = new ObjectMapper();

    try {

      // The current ACL is fetched and then modified rather than rebuilt. Whatever the stored list
      // holds besides owner, inheritable flag and entries is sent back unchanged.
      NavigationNode node = navigationContentService.getObjectByPath(path,
          type);
      ContentAcl existingAcl = getAclForNode(node);
      ContentComponent contentObject = existingAcl.getNode().getContentObject();
      AccessControlList existingList = existingAcl.getAcl();

      // The identity used for the update comes from the node's content object. By contrast,
      // aclExists and getAclForNode build it from the navigation node's own type and id.
      ObjectIdentity id = new ObjectIdentity(
          contentObject.getObjectType(),
          contentObject.getId());
      // The expected body shape is
      // {"owner":{"name","type"},"inheritable":true|false,"aces":[{"principal":{"name","type"},"administrationPermission","createPermission","deletePermission","readPermission","writePermission"}]}.
      // Each type and permission is a string naming an enum constant.
      @SuppressWarnings("unchecked")
      Map<String, Object> newAcl = mapper.readValue(acl, Map.class);
      @SuppressWarnings("unchecked")
      Map<String, Object> ownerNode = (Map<String, Object>) newAcl.get("owner");
      @SuppressWarnings("unchecked")
      ArrayList<Object> aceList = (ArrayList<Object>) newAcl.get("aces");
      // This scratch list only collects the new entries, which then replace the existing list's
      // entries wholesale. An empty "aces" array therefore clears every entry.
      AccessControlList newList = new AccessControlList();

      for (Object ace : aceList) {
        newList.getAces().add(generateACE((Map<String, Object>) ace));

      }

      // valueOf needs the exact enum constant name. A type string with different case or spelling
      // throws IllegalArgumentException, which the catch below turns into 400.
      existingList.setOwner(new AuthorizationPrincipal(ownerNode.get("name")
          .toString(), AuthorizationPrincipal.PrincipalType.valueOf(ownerNode
          .get("type").toString())));

      existingList.setInheritable((Boolean) newAcl.get("inheritable"));
      existingList.setAces(newList.getAces());

      aclService.updateAcl(id, existingList);

    } catch (Exception e) {
      // Any failure here returns 400 with the exception message as the body. That covers the
      // lookup, JSON parsing, casts, enum names and the update call itself.
      LOGGER.error("Error while trying to save content node permissions: " + e);
      e.printStackTrace();

      return new ResponseEntity<String>(e.getMessage(), HttpStatus.BAD_REQUEST);
    }
    // Success returns 200 with no body.
    return new ResponseEntity<String>(HttpStatus.OK);

  }

  /**
   * Builds one entry from a JSON object. The principal comes from the nested name and type, and
   * each of the five permissions comes from PermissionValue.valueOf on that field's string form,
   * so every value must be an exact constant name.
   */
  private AccessControlEntry generateACE(Map<String, Object> aceMap) {
    AccessControlEntry ace = new AccessControlEntry();
    @SuppressWarnings("unchecked")
    Map<String, Object> principalMap = (Map<String, Object>) aceMap
        .get("principal");
    ace.setPrincipal(new AuthorizationPrincipal(principalMap.get("name")
        .toString(), AuthorizationPrincipal.PrincipalType
        .valueOf(principalMap.get("type").toString())));
    ace.setAdministrationPermission(AccessControlEntry.PermissionValue
        .valueOf(aceMap.get("administrationPermission").toString()));
    ace.setCreatePermission(AccessControlEntry.PermissionValue.valueOf(aceMap
        .get("createPermission").toString()));
    ace.setDeletePermission(AccessControlEntry.PermissionValue.valueOf(aceMap
        .get("deletePermission").toString()));
    ace.setReadPermission(AccessControlEntry.PermissionValue.valueOf(aceMap
        .get("readPermission").toString()));
    ace.setWritePermission(AccessControlEntry.PermissionValue.valueOf(aceMap
        .get("writePermission").toString()));
    return ace;
  }

  /**
   * Returns false for a null node without calling the service. Otherwise it asks the ACL service
   * about the identity built from the node's type and id.
   */
  private boolean aclExists(NavigationNode node) {
    if (node != null) {
      ObjectIdentity id = new ObjectIdentity(
          node.getObjectType(),
          node.getId());
      boolean exists = aclService.aclExists(id);

      LOGGER.debug("Node " + node.getNavigationPath() + " Acl: " + exists);
      return exists;
    } else {
      return false;
    }
  }

  /**
   * Returns null for a null node. Otherwise the result always has links, and the ACL is fetched
   * only after aclExists confirms it, so a node with an ACL costs two ACL service calls.
   */
  private ContentAcl getAclForNode(NavigationNode node) {
    ContentAcl acl = null;
    if (node != null) {
      acl = getLinksForNode(node);

      if (aclExists(node)) {
        acl.setAcl(aclService.getAcl(new ObjectIdentity(node.getObjectType(),
            node.getId())));
      }
    }
    return acl;
  }

  /**
   * Nodes of type 29 get a root link first, then every node gets self and children links. A
   * type-29 node therefore carries three links and any other node carries two.
   */
  private ContentAcl getLinksForNode(NavigationNode node) {
    ContentAcl acl = new ContentAcl();
    if (node != null) {
      acl.setNode(node);
    }
    List<Link> links = new ArrayList<>();

    if (node.getObjectType() == 29l) {

      links.add(createRootLink(node.getNavigationPath(), 29l));
    }
    links.add(createSelfLink(node.getNavigationPath(), node.getObjectType()));
    links.add(createChildLink(node.getNavigationPath(), node.getObjectType()));

    acl.setLinks(links);
    return acl;
  }

  /**
   * Creates a link for the root directory
   * 
   * @return Link
   */
  private Link createRootLink(String path, long type) {
    /*
     * Path is always "/" and type is always 29
     */
    return new Link(RequestMethod.GET.name(), "root",
        BASE_URL, BASE_URL);
  }

  /**
   * Creates a link to "self"
   * 
   * @return Link
   */
  private Link createSelfLink(String path, long type) {
    // For the root this builds /SASAdmin/sasui/permissions/node?path=/&type=29. Query values are
    // placed as given, with no encode() call before toString.
    UriComponents selfUrl = UriComponentsBuilder.newInstance()
        .path(BASE_URL).pathSegment(NODE_PATH_SEGMENT)
        .queryParam("path", path)
        .queryParam("type", type)
        .buildAndExpand();
    // The same URL string goes into both URL arguments of Link, alongside the GET method name and
    // the "self" relation.
    return new Link(RequestMethod.GET.name(), "self", selfUrl.toString(),
        selfUrl.toString());
  }

  /**
   * Creates a link to this node's children
   * 
   * @return Link
   */
  private Link createChildLink(String path, long type) {
    // This has the same shape as the self link but uses the children segment, for example
    // /SASAdmin/sasui/permissions/children?path=/&type=29 for the root.
    UriComponents childrenUrl = UriComponentsBuilder.newInstance()
        .path(BASE_URL).pathSegment(CHILDREN_PATH_SEGMENT)
        .queryParam("path", path)
        .queryParam("type", type)
        .buildAndExpand();
    return new Link(RequestMethod.GET.name(), "children",
        childrenUrl.toString(), childrenUrl.toString());
  }

}
