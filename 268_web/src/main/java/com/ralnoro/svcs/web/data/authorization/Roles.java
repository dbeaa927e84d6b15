/*
 * Wraps a list of roles as repeated role elements, empty by default. The list constructor stores
 * the given list itself.
 */
package com.ralnoro.svcs.web.data.authorization;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.List;

@XmlRootElement
public class Roles {

  @XmlElement(name = "role")
  public List<RoleData> roles = new ArrayList<RoleData>();

  public Roles() {
  }

  public Roles(List<RoleData> roles) {
    this.roles = roles;
  }

}
