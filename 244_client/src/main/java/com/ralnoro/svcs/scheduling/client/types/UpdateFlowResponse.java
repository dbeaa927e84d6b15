/*
 * Empty JAXB type for the reply to an update-flow call. Having no fields, it maps to an element
 * with no content.
 */
package com.ralnoro.svcs.scheduling.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java class for UpdateFlowResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UpdateFlowResponse")
public class UpdateFlowResponse implements Serializable {
  private static final long serialVersionUID = 1L;
}
