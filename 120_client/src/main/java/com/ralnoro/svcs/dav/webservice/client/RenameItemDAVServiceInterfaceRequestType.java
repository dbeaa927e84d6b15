/*
 * JAXB maps the renameItem request to this class, and propOrder fixes the XML order as objectPath
 * then newName, matching the renameFolder request.
 */
package com.ralnoro.svcs.dav.webservice.client;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The request of the DAV service's renameItem operation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "renameItemDAVServiceInterfaceRequestType", propOrder = {"objectPath", "newName"})
public class RenameItemDAVServiceInterfaceRequestType {
  // Path of the item being renamed.
  @XmlElement(required = true)
  protected String objectPath;

  // Its new name, required in the schema.
  @XmlElement(required = true)
  protected String newName;
}
