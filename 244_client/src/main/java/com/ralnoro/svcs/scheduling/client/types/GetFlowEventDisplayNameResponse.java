package com.ralnoro.svcs.scheduling.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * Response carrying the display string for a flow event.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetFlowEventDisplayNameResponse", propOrder = {
    "displayString"
})
public class GetFlowEventDisplayNameResponse implements Serializable 
{

    private final static long serialVersionUID = 1L;
    // Declared required, but JAXB does not enforce it on unmarshalling without a schema, so a
    // missing element leaves this null.
    @XmlElement(name = "DisplayString", required = true)
    protected String displayString;

    /**
     * Gets the value of the displayString property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDisplayString() {
        return displayString;
    }

    /**
     * Sets the value of the displayString property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDisplayString(String value) {
        this.displayString = value;
    }

}
