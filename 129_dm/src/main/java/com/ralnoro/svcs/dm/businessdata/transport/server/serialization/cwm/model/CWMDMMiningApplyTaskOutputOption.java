package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "CWMDM:MiningApplyTask.outputOption")
public class CWMDMMiningApplyTaskOutputOption {

    /**
     * required=true only marks the attribute in a generated schema. JAXB does not enforce it when
     * reading without a schema, and a null value is simply omitted when writing.
     */
    @XmlAttribute(name = "xmi.value", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String xmiValue;

    /**
     * Gets the value of the xmiValue property.
     * 
     * @return
     *         possible object is {@link String }
     * 
     */
    public String getXmiValue() {
        return xmiValue;
    }

    /**
     * Sets the value of the xmiValue property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setXmiValue(String value) {
        // The value is written as given. Whitespace collapsing by the adapter applies only when
        // reading.
        this.xmiValue = value;
    }
}
