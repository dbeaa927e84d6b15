package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * A single attribute entry: a name and its value
 *
 *
 * <p>Java class for attributeEntryType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "attributeEntryType", propOrder = {
    "attrName",
    "attrValue"
})
public class AttributeEntryType
    implements Serializable
{

    // Fixed id keeps Java-serialized entries readable after rebuilds; if a field is added later,
    // older instances still load with the new field null.
    private final static long serialVersionUID = 1L;
    @XmlElement(required = true)
    protected String attrName;
    // Typed as Object, so any value is accepted here. Marshalling needs its runtime class to be
    // bindable by the JAXB context, and Java serialization fails if that class is not
    // Serializable.
    @XmlElement(required = true)
    protected Object attrValue;

    /**
     * Gets the value of the attrName property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getAttrName() {
        return attrName;
    }

    /**
     * Sets the value of the attrName property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setAttrName(String value) {
        this.attrName = value;
    }

    /**
     * Gets the value of the attrValue property.
     *
     * @return
     *     possible object is
     *     {@link Object }
     *
     */
    public Object getAttrValue() {
        return attrValue;
    }

    /**
     * Sets the value of the attrValue property.
     *
     * @param value
     *     allowed object is
     *     {@link Object }
     *
     */
    public void setAttrValue(Object value) {
        this.attrValue = value;
    }

}
