package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * 
 *         The recurringType value of a recurring point in time event,
 *         held in the xmi.value attribute.
 *       
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "CWMWHP:RecurringPointInTimeEvent.recurringType")
public class CWMWHPRecurringPointInTimeEventRecurringType {

    /**
     * Marked required, but without schema validation an input lacking xmi.value leaves this null.
     * Collapsing trims and merges whitespace, so " a  b " is held as "a b".
     */
    @XmlAttribute(name = "xmi.value", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String xmiValue;

    /**
     * Gets the value of the xmiValue property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getXmiValue() {
        // Null when the input had no xmi.value attribute. The value is already
        // whitespace-collapsed.
        return xmiValue;
    }

    /**
     * Sets the value of the xmiValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setXmiValue(String value) {
        this.xmiValue = value;
    }

}
