/*
 * Request type for updating a flow. It carries one FlowInfo that JAXB serialises as the Flow
 * element by field access.
 */
package com.ralnoro.svcs.scheduling.client.types;

import com.ralnoro.scheduler.model.FlowInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java class for UpdateFlowParameters complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UpdateFlowParameters", propOrder = {
    "flow"
})
public class UpdateFlowParameters implements Serializable {
  private static final long serialVersionUID = 1L;
  // The namespace is the model schema rather than the package default, and required marks Flow as
  // mandatory in the schema.
  @XmlElement(name = "Flow", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingmodel-9.3", required = true)
  protected FlowInfo flow;

  public FlowInfo getFlow() {
    return flow;
  }

  public void setFlow(FlowInfo value) {
    this.flow = value;
  }
}
