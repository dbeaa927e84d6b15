package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>Holds the required <code>xmi.value</code> attribute of a <code>CWMDM:CategoryMatrix.kind</code> element.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "CWMDM:CategoryMatrix.kind")
public class CWMDMCategoryMatrixKind {

    /**
     * Collapsing trims the value and squeezes inner whitespace on read, so " a   b " is stored as
     * "a b". The required flag is not checked unless a schema is set on the unmarshaller.
     */
    @XmlAttribute(name = "xmi.value", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String xmiValue;

    /**
     * Gets the value of the xmiValue property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getXmiValue() {
        return xmiValue;
    }

    /**
     * Sets the value of the xmiValue property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setXmiValue(String value) {
        // Null is accepted here even though the attribute is required.
        this.xmiValue = value;
    }

}
