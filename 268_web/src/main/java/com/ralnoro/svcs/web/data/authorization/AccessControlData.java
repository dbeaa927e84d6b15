package com.ralnoro.svcs.web.data.authorization;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * One principal with five separate permission attributes. A null attribute is left out of the XML.
 */
@XmlRootElement(name = "accessControl")
public class AccessControlData {

  @XmlElement
  public PrincipalData principal;

  @XmlAttribute
  public Permission read;

  @XmlAttribute
  public Permission write;

  @XmlAttribute
  public Permission delete;

  @XmlAttribute
  public Permission administer;

  @XmlAttribute
  public Permission create;

}
