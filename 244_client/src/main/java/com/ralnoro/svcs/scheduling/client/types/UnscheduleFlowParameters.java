/*
 * Request type for unscheduling a flow. It carries one FlowInfo that JAXB writes as the Flow
 * element through direct field access.
 */
package com.ralnoro.svcs.scheduling.client.types;

import com.ralnoro.scheduler.model.FlowInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java class for UnscheduleFlowParameters complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UnscheduleFlowParameters", propOrder = {
    "flow"
})
public class UnscheduleFlowParameters implements Serializable {
  private static final long serialVersionUID = 1L;
  // The namespace overrides the package default, so Flow is qualified by the model schema rather
  // than the service schema. The required flag marks the element as mandatory in the schema.
  @XmlElement(name = "Flow", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingmodel-9.3", required = true)
  protected FlowInfo flow;

  public FlowInfo getFlow() {
    return flow;
  }

  public void setFlow(FlowInfo value) {
    this.flow = value;
  }
}
