/*
 * Describes one access control entry for JAXB: a principal element, plus read, write, delete,
 * administer and create permissions written as attributes, each holding granted, denied or unset.
 */
package com.ralnoro.svcs.web.data.authorization;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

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
