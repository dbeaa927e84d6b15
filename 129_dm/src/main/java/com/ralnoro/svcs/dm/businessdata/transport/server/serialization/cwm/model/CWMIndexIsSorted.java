package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Element form of the index isSorted flag, an alternative to the isSorted attribute on CWM:Index.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "CWM:Index.isSorted")
public class CWMIndexIsSorted {

    /**
     * The value is collapsed but not checked, so " true " is stored as "true". A null value writes
     * no attribute, and JAXB itself does not reject its absence on read.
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
