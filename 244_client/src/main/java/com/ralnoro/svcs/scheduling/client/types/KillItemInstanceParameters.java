/*
 * Carries three strings for a kill-item request: schId, flowInstance and itemInstance. JAXB binds
 * the fields directly and propOrder fixes their XML order as SchId, FlowInstance, ItemInstance.
 * None of the three is marked required, so any of them can be null after unmarshalling, and a null
 * field is omitted when marshalling.
 */
package com.ralnoro.svcs.scheduling.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KillItemInstanceParameters", propOrder = {
    "schId",
    "flowInstance",
    "itemInstance"
})
public class KillItemInstanceParameters implements Serializable {

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "SchId")
    protected String schId;
    @XmlElement(name = "FlowInstance")
    protected String flowInstance;
    // Adds ItemInstance to the schId and flowInstance pair that the flow-level kill request also
    // carries.
    @XmlElement(name = "ItemInstance")
    protected String itemInstance;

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
    public String getItemInstance() {
        return itemInstance;
    }
    public void setItemInstance(String value) {
        this.itemInstance = value;
    }

}
