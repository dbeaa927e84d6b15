package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Element form of the index isUnique flag, an alternative to the isUnique attribute on CWM:Index.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "CWM:Index.isUnique")
public class CWMIndexIsUnique {

    /**
     * The value is collapsed but never parsed as a boolean, so any word is accepted. Required only
     * marks the schema, and a null value is simply omitted on marshal.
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
