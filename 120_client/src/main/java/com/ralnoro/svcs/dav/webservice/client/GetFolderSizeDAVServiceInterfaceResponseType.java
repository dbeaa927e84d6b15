/*
 * JAXB binds the getFolderSize response to this class, and its one field carries the size the
 * service reports.
 */
package com.ralnoro.svcs.dav.webservice.client;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The response of the DAV service's getFolderSize operation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getFolderSizeDAVServiceInterfaceResponseType", propOrder = {"folderSize"})
public class GetFolderSizeDAVServiceInterfaceResponseType {
  // A primitive long, so it is always written and reads 0 when the response lacks the element.
  @XmlElement(required = true)
  protected long folderSize;
}
