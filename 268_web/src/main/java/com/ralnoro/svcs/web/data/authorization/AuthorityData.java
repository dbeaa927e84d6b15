/*
 * Common base for privileges and roles: a name attribute, optional display-name and description
 * labels, and a list of links. Subclasses supply selfLink, and only the name-only constructor uses
 * it to fill links.
 */
package com.ralnoro.svcs.web.data.authorization;

import com.ralnoro.commons.rest.links.Link;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

import java.util.Collections;
import java.util.List;

public abstract class AuthorityData {

  @XmlAttribute
  public String name;

  @XmlElement
  public AuthorizationLabels displayName;

  @XmlElement
  public AuthorizationLabels description;

  @XmlElement(name = "link")
  public List<Link> links;

  public AuthorityData() {
  }

  public AuthorityData(String name) {
    this(name, null);
    // Runs after the chained constructors have set name, so the subclass's selfLink builds its
    // path from the real name. The resulting list is immutable, and the other constructors leave
    // links null.
    links = Collections.singletonList(selfLink());
  }

  public AuthorityData(String name, AuthorizationLabels nameLabels) {
    this(name, nameLabels, null);
  }

  public AuthorityData(String name, AuthorizationLabels nameLabels,
      AuthorizationLabels descriptionLabels) {
    this.name = name;

    if (null != nameLabels) {
      this.displayName = nameLabels;
    }

    if (null != descriptionLabels) {
      this.description = descriptionLabels;
    }

  }

  protected abstract Link selfLink();

}
