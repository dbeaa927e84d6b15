/*
 * Holds the single xmi.value attribute of the
 * CWMDM:ClusteringAttributeUsage.attributeComparisonFunction element, which
 * CWMDMClusteringAttributeUsage accepts as one of its mixed child elements.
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
@XmlRootElement(name = "CWMDM:ClusteringAttributeUsage.attributeComparisonFunction")
public class CWMDMClusteringAttributeUsageAttributeComparisonFunction {

    /**
     * When read from XML, the adapter trims and collapses whitespace, so " a  b " becomes "a b".
     */
    @XmlAttribute(name = "xmi.value", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String xmiValue;

    /**
     * Gets the value of the xmiValue property.
     */
    public String getXmiValue() {
        // Returns null until a value is set or read.
        return xmiValue;
    }

    /**
     * Sets the value of the xmiValue property.
     */
    public void setXmiValue(String value) {
        // Stored as given; collapsing happens only during marshalling.
        this.xmiValue = value;
    }

}
