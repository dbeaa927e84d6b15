/*
 * Empty JAXB type for the reply to an update-preference call. With no fields, its XML element has
 * no content.
 */
package com.ralnoro.svcs.scheduling.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java class for UpdatePreferenceResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UpdatePreferenceResponse")
public class UpdatePreferenceResponse implements Serializable {
  private static final long serialVersionUID = 1L;
}
