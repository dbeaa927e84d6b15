/*
 * JAXB maps the updateItem request to this class and writes the item's path and then its content,
 * in that order.
 */
package com.ralnoro.svcs.dav.webservice.client;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The request of the DAV service's updateItem operation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateItemDAVServiceInterfaceRequestType", propOrder = {"objectPath", "content"})
public class UpdateItemDAVServiceInterfaceRequestType {
  // Names the item that the content is for.
  @XmlElement(required = true)
  protected String objectPath;

  // Sent as base64 text, and a null array leaves the element out.
  @XmlElement(required = true)
  protected byte[] content;
}
