/*
 * Binds the CWM:AssociationEnd.aggregation XML element to a Java object for JAXB, with field
 * access. Its only content is the xmi.value attribute, which is held as plain text and never
 * checked against any set of allowed values.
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
@XmlRootElement(name = "CWM:AssociationEnd.aggregation")
public class CWMAssociationEndAggregation {

    /**
     * Whitespace is collapsed when the attribute is read, so ' none ' arrives as 'none'. The field
     * stays null until it is read or set.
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
