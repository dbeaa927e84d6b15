/*
 * Binds the CWM:ModelElement.visibility child element, whose only content is its xmi.value
 * attribute.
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
@XmlRootElement(name = "CWM:ModelElement.visibility")
public class CWMModelElementVisibility {

    /**
     * Declared required for the schema. CollapsedStringAdapter trims the text on read, so
     * xmi.value=" public " is stored as "public".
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
