/*
 * Carries the schId and flowDefinition strings of a release request, the same shape as the hold
 * request, in the order SchId then FlowDefinition. JAXB binds the fields directly. Neither element
 * is required, so either can arrive null and a null field is left out when marshalling.
 */
package com.ralnoro.svcs.scheduling.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReleaseFlowParameters", propOrder = {
    "schId",
    "flowDefinition"
})
public class ReleaseFlowParameters implements Serializable {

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
