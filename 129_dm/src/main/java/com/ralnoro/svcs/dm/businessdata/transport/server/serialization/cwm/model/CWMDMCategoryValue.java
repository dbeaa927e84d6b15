package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The value of a category, specified as XML.
 *
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "xmiAny"
})
@XmlRootElement(name = "CWMDM:Category.value")
public class CWMDMCategoryValue {

    // Marking the element required only affects the schema. Unless a schema is set for validation,
    // a document without XMI.any unmarshals with this field left null.
    @XmlElement(name = "XMI.any", required = true)
    protected XMIAny xmiAny;

    /**
     * Gets the value of the xmiAny property.
     *
     * @return
     *     possible object is
     *     {@link XMIAny }
     *
     */
    public XMIAny getXMIAny() {
        return xmiAny;
    }

    /**
     * Sets the value of the xmiAny property.
     *
     * @param value
     *     allowed object is
     *     {@link XMIAny }
     *
     */
    public void setXMIAny(XMIAny value) {
        this.xmiAny = value;
    }

}
