/*
 * Role form of AuthorityData, written as a role element, which can also carry the privileges the
 * role holds.
 */
package com.ralnoro.svcs.web.data.authorization;

import com.ralnoro.commons.rest.links.Link;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "role")
public class RoleData extends AuthorityData {

  @XmlElement
  public Privileges privileges;

  public RoleData() {
  }

  public RoleData(String name, AuthorizationLabels nameLabels,
      AuthorizationLabels descriptionLabels) {
    super(name, nameLabels, descriptionLabels);
  }

  public RoleData(String name, AuthorizationLabels nameLabels) {
    super(name, nameLabels);
  }

  public RoleData(String name) {
    super(name);
  }

  /**
   * Only this four-argument constructor sets privileges; every other constructor leaves that field
   * null, and only the name-only one gets a self link.
   */
  public RoleData(String name, AuthorizationLabels nameLabels,
      AuthorizationLabels descriptionLabels, Privileges privileges) {
    this(name, nameLabels, descriptionLabels);
    this.privileges = privileges;
  }

  @Override
  public Link selfLink() {
    return new Link("GET", "self", "/authorities/roles/" + this.name);
  }

}
