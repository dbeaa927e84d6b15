/*
 * Privilege form of AuthorityData, written as a privilege element. Every constructor here only
 * passes its arguments on to the base class.
 */
package com.ralnoro.svcs.web.data.authorization;

import com.ralnoro.commons.rest.links.Link;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "privilege")
public class PrivilegeData extends AuthorityData {

  public PrivilegeData() {
  }

  public PrivilegeData(String name, AuthorizationLabels nameLabels,
      AuthorizationLabels descriptionLabels) {
    super(name, nameLabels, descriptionLabels);
  }

  public PrivilegeData(String name, AuthorizationLabels nameLabels) {
    super(name, nameLabels);
  }

  public PrivilegeData(String name) {
    super(name);
  }

  @Override
  public Link selfLink() {
    return new Link("GET", "self", "/authorities/privileges/" + this.name);
  }

}
