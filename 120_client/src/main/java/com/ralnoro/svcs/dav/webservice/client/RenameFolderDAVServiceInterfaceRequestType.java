/*
 * JAXB maps the renameFolder request to this class and writes its two elements in propOrder order:
 * the folder's path first, then its new name.
 */
package com.ralnoro.svcs.dav.webservice.client;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The request of the DAV service's renameFolder operation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "renameFolderDAVServiceInterfaceRequestType", propOrder = {"objectPath", "newName"})
public class RenameFolderDAVServiceInterfaceRequestType {
  // Identifies the folder to rename.
  @XmlElement(required = true)
  protected String objectPath;

  // The name to give it, required like objectPath.
  @XmlElement(required = true)
  protected String newName;
}
