package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Holds the child element form of autoUpdate, whose only content is the xmi.value attribute.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "CWMRDB:SQLIndex.autoUpdate")
public class CWMRDBSQLIndexAutoUpdate {

    /**
     * required = true only marks the attribute as mandatory for schema purposes. Without schema
     * validation, a missing attribute leaves xmiValue null.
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
