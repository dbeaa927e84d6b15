/*
 * Response type for unscheduling a flow. It returns a FlowInfo in the Flow element, which JAXB
 * binds through the field.
 */
package com.ralnoro.svcs.scheduling.client.types;

import com.ralnoro.scheduler.model.FlowInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java class for UnscheduleFlowResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UnscheduleFlowResponse", propOrder = {
    "flow"
})
public class UnscheduleFlowResponse implements Serializable {
  private static final long serialVersionUID = 1L;
  // This mirrors the request's Flow mapping: the element lives in the model namespace and is
  // marked required, so request and response share one element shape.
  @XmlElement(name = "Flow", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingmodel-9.3", required = true)
  protected FlowInfo flow;

  public FlowInfo getFlow() {
    return flow;
  }

  public void setFlow(FlowInfo value) {
    this.flow = value;
  }
}
