/*
 * Holds a mixed list of privileges and roles. @XmlElements picks the element name from each
 * entry's runtime class, so a PrivilegeData is written as privilege and a RoleData as role, and
 * each is read back as that class.
 */
package com.ralnoro.svcs.web.data.authorization;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.List;

@XmlRootElement
public class Authorities {

  @XmlElements(
      { @XmlElement(name = "privilege", type = PrivilegeData.class),
          @XmlElement(name = "role", type = RoleData.class) })
  public List<AuthorityData> authorities = new ArrayList<AuthorityData>();

  public Authorities() {
  }

  public Authorities(List<AuthorityData> authorities) {
    this.authorities = authorities;
  }

}
