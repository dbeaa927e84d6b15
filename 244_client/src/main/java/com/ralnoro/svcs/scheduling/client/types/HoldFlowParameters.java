/*
 * Carries the two string inputs of a hold-flow request, schId and flowDefinition, as JAXB-bound
 * fields. With FIELD access JAXB reads and writes the fields directly, so the accessors serve Java
 * callers only. propOrder emits SchId before FlowDefinition, and an element left unset marshals as
 * absent.
 */
package com.ralnoro.svcs.scheduling.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HoldFlowInstanceParameters", propOrder = {
    "schId",
    "flowDefinition"
})
public class HoldFlowParameters implements Serializable {

    private final static long serialVersionUID = 1L;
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
