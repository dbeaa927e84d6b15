/*
 * Carries the schId and flowInstance strings of a pause request, emitted in the order SchId then
 * FlowInstance. JAXB binds the fields directly under FIELD access. Neither element is required, so
 * an unset field stays null and is omitted from the marshalled XML.
 */
package com.ralnoro.svcs.scheduling.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PauseFlowInstanceParameters", propOrder = {
    "schId",
    "flowInstance"
})
public class PauseFlowInstanceParameters implements Serializable {

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "SchId")
    protected String schId;
    @XmlElement(name = "FlowInstance")
    protected String flowInstance;

    public String getSchId() {
        return schId;
    }
    public void setSchId(String value) {
        this.schId = value;
    }
    public String getFlowInstance() {
        return flowInstance;
    }
    public void setFlowInstance(String value) {
        this.flowInstance = value;
    }

}
