package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Element form of the index isPartitioning flag, an alternative to the isPartitioning attribute on
 * CWM:Index.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "CWM:Index.isPartitioning")
public class CWMIndexIsPartitioning {

    /**
     * The value stays a String after collapsing, so " false " becomes "false" and other text is
     * kept unchecked. JAXB does not reject a missing value, and a null value is left out on
     * marshal.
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
