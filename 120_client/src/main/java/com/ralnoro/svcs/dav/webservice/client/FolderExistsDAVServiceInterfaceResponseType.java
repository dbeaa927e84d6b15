/*
 * JAXB binds this class to the folderExists response element and reads and writes its one field
 * directly, because field access is chosen.
 */
package com.ralnoro.svcs.dav.webservice.client;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The response of the DAV service's folderExists operation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "folderExistsDAVServiceInterfaceResponseType", propOrder = {"folderExists"})
public class FolderExistsDAVServiceInterfaceResponseType {
  // Required in the schema, but as a primitive boolean it reads false whenever it is unset.
  @XmlElement(required = true)
  protected boolean folderExists;
}
