/*
 * JAXB binding for the CWMDM:SignatureAttribute.usageOption child element, whose only data is its
 * xmi.value attribute.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "CWMDM:SignatureAttribute.usageOption")
public class CWMDMSignatureAttributeUsageOption {

    /**
     * required marks the attribute mandatory in the schema. The adapter trims and collapses
     * whitespace, so " x  y " is read as "x y".
     */
    @XmlAttribute(name = "xmi.value", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String xmiValue;

    public String getXmiValue() {
        return xmiValue;
    }

    public void setXmiValue(String value) {
        this.xmiValue = value;
    }

}
