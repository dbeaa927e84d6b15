/*
 * Wraps a list of privileges as repeated privilege elements. The list is empty by default, and the
 * list constructor keeps the caller's list.
 */
package com.ralnoro.svcs.web.data.authorization;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.List;

@XmlRootElement
public class Privileges {

  @XmlElement(name = "privilege")
  public List<PrivilegeData> privileges = new ArrayList<PrivilegeData>();

  public Privileges() {
  }

  public Privileges(List<PrivilegeData> privileges) {
    this.privileges = privileges;
  }

}
