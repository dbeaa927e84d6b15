/*
 * Holds one content node's access control list together with the node, a display name, a child
 * count and hypermedia links, shaped for the permissions content ACL JSON media type declared
 * below. The name has no setter of its own. It is derived each time a node is set.
 */
package com.ralnoro.svcs.admin.rest.permissions.representations;

import com.ralnoro.commons.rest.links.Link;
import com.ralnoro.svcs.authorization.acl.client.AccessControlList;
import com.ralnoro.svcs.content.navigation.client.NavigationNode;

import java.util.List;

public class ContentAcl {

  public static final String MEDIA_TYPE_BASE_VALUE = "application/vnd.sas.permissions.content.acl";

  /**
   * Appends the "+json" structured-syntax suffix to the base value, giving the JSON flavour of the
   * ACL media type.
   */
  public static final String MEDIA_TYPE_JSON_VALUE = MEDIA_TYPE_BASE_VALUE + "+json";

  private NavigationNode node;

  private AccessControlList acl;

  private String name;

  private int childrenCount;

  private List<Link> links;

  public ContentAcl() {

  }

  /**
   * Only the ACL is filled in. The node, links and name stay null and the count stays 0 until
   * their setters run.
   */
  public ContentAcl(AccessControlList acl) {
    this.acl = acl;
  }

  public int getChildrenCount() {
    return childrenCount;
  }

  public void setChildrenCount(int childrenCount) {
    this.childrenCount = childrenCount;
  }

  public NavigationNode getNode() {
    return node;
  }

  public void setNode(NavigationNode node) {
    this.node = node;
    // The node, its content object and that object's name must all be non-null, since each is
    // dereferenced in turn. An empty name is shown as "root" and any other name passes through
    // unchanged.
    final String nodeName = getNode().getContentObject().getName();
    name = nodeName.equals("") ? "root" : nodeName;
  }

  public String getName() {
    return name;
  }

  public AccessControlList getAcl() {
    return acl;
  }

  public void setAcl(AccessControlList acl) {
    this.acl = acl;
  }

  public List<Link> getLinks() {
    return links;
  }

  public void setLinks(List<Link> links) {
    this.links = links;
  }

}
