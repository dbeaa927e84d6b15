/*
 * JAXB request of the DAV deleteFolder call, carrying only the path of the folder.
 */
package com.ralnoro.svcs.dav.webservice.client;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The request of the DAV service's deleteFolder operation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteFolderDAVServiceInterfaceRequestType", propOrder = {"objectPath"})
public class DeleteFolderDAVServiceInterfaceRequestType {
  // A required element, read and written straight from the field.
  @XmlElement(required = true)
  protected String objectPath;
}
