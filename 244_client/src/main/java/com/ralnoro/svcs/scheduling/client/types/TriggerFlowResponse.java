/*
 * Wraps the single boolean result of a trigger-flow call so that JAXB can map it to and from XML
 * through its field.
 */
package com.ralnoro.svcs.scheduling.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java class for TriggerFlowResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TriggerFlowResponse", propOrder = {
    "value"
})
public class TriggerFlowResponse implements Serializable {
  private static final long serialVersionUID = 1L;
  @XmlElement(name = "Value")
  protected boolean value;

  public boolean getValue() {
    return value;
  }

  public void setValue(boolean value) {
    this.value = value;
  }
}
