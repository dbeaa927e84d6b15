/*
 * JAXB fault bean of the DAV service. Once a holder has it set, DAVExceptionHolder.getMessage
 * returns this message.
 */
package com.ralnoro.svcs.dav.webservice.client;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The fault that a DAV service operation reports: its message.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DAVException", propOrder = {"message"})
public class DAVException {
  @XmlElement(required = true)
  protected String message;

  // Returns null until the value is set or unmarshalled.
  public String getMessage() {
    return message;
  }

  // Called during unmarshalling, or by code that builds a fault.
  public void setMessage(String value) {
    this.message = value;
  }
}
