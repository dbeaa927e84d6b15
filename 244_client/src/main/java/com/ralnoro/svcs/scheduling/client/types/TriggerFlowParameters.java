/*
 * Holds the two string inputs of a trigger-flow request for JAXB. Field access lets JAXB bind the
 * fields directly without the accessors, and propOrder puts SchId before FlowDefinition in the
 * XML.
 */
package com.ralnoro.svcs.scheduling.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java class for TriggerFlowParameters complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TriggerFlowParameters", propOrder = {
    "schId",
    "flowDefinition"
})
public class TriggerFlowParameters implements Serializable {
  private static final long serialVersionUID = 1L;
  // The capitalised element names mean the XML uses SchId and FlowDefinition while the Java fields
  // stay lower case.
  @XmlElement(name = "SchId")
  protected String schId;
  @XmlElement(name = "FlowDefinition")
  protected String flowDefinition;

  public String getSchId() {
    return schId;
  }

  public void setSchId(String value) {
    this.schId = value;
  }

  public String getFlowDefinition() {
    return flowDefinition;
  }

  public void setFlowDefinition(String value) {
    this.flowDefinition = value;
  }
}
