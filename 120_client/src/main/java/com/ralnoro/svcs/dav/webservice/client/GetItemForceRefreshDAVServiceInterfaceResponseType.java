/*
 * JAXB binds the getItemForceRefresh response to this class, which, like the getItem response,
 * holds only the item's content.
 */
package com.ralnoro.svcs.dav.webservice.client;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The response of the DAV service's getItemForceRefresh operation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getItemForceRefreshDAVServiceInterfaceResponseType", propOrder = {"content"})
public class GetItemForceRefreshDAVServiceInterfaceResponseType {
  // Carried as base64 text in the XML, and null until set or unmarshalled.
  @XmlElement(required = true)
  protected byte[] content;
}
