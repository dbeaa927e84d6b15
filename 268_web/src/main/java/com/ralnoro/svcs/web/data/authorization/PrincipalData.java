/*
 * Names a principal and its type, user or group, both written as XML attributes.
 */
package com.ralnoro.svcs.web.data.authorization;

import javax.xml.bind.annotation.XmlAttribute;

public class PrincipalData {
  @XmlAttribute
  public String name;

  @XmlAttribute
  public PrincipalType type;
}
