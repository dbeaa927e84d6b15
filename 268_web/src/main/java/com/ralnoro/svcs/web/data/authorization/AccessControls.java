/*
 * Groups access control entries, written as repeated accessControl elements, with the owning
 * principal, a parent object identity and an inheritable attribute that starts false. All fields
 * are public and set directly, and the no-argument constructor leaves the entry list null.
 */
package com.ralnoro.svcs.web.data.authorization;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class AccessControls {

  @XmlElement(name = "accessControl")
  public java.util.List<AccessControlData> accessControlEntries;

  @XmlElement
  public PrincipalData owner;

  @XmlAttribute
  public boolean inheritable = false;

  @XmlElement
  public com.ralnoro.svcs.web.data.ObjectIdentityData parent;

  public AccessControls() {
  }

  public AccessControls(java.util.List<AccessControlData> accessControlEntries) {
    this.accessControlEntries = accessControlEntries;
  }

}
