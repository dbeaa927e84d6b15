/*
 * JAXB binds the itemExists response to this class, whose one boolean answers the request.
 */
package com.ralnoro.svcs.dav.webservice.client;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The response of the DAV service's itemExists operation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "itemExistsDAVServiceInterfaceResponseType", propOrder = {"itemExists"})
public class ItemExistsDAVServiceInterfaceResponseType {
  // Primitive, so a response without this element unmarshals as false, the same as a negative
  // answer.
  @XmlElement(required = true)
  protected boolean itemExists;
}
