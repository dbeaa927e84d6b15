package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java class for GetAttributeEntryServiceInterfaceResponseType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="GetAttributeEntryServiceInterfaceResponseType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="attrValue" type="{http://www.w3.org/2001/XMLSchema}anyType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetAttributeEntryServiceInterfaceResponseType", propOrder = {"attrValue"})
public class GetAttributeEntryServiceInterfaceResponseType implements Serializable {
    // Kept fixed so Java-serialized instances stay readable across builds.
    private static final long serialVersionUID = 1L;

    // Bound to Object because the schema type is xs:anyType. Without a known xsi:type the value
    // unmarshals as a DOM node. A value of a class unknown to the JAXB context fails on marshal.
    // Java serialization needs the held value to be Serializable.
    @XmlElement(required = true)
    protected Object attrValue;

    /**
     * Gets the value of the attrValue property.
     *
     * @return possible object is {@link Object }
     * 
     */
    public Object getAttrValue()
    {
        return attrValue;
    }

    /**
     * Sets the value of the attrValue property.
     *
     * @param value allowed object is {@link Object }
     * 
     */
    public void setAttrValue(Object value)
    {
        this.attrValue = value;
    }

}
