/*
 * JAXB binds the getItem response to this class, which carries only the item's bytes.
 */
package com.ralnoro.svcs.dav.webservice.client;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The response of the DAV service's getItem operation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getItemDAVServiceInterfaceResponseType", propOrder = {"content"})
public class GetItemDAVServiceInterfaceResponseType {
  // JAXB writes a byte array as base64 text in the XML.
  @XmlElement(required = true)
  protected byte[] content;
}
