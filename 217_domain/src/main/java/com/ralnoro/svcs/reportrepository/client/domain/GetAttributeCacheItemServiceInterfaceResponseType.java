package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java class for GetAttributeCacheItemServiceInterfaceResponseType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="GetAttributeCacheItemServiceInterfaceResponseType">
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
@XmlType(name = "GetAttributeCacheItemServiceInterfaceResponseType", propOrder = {"attrValue"})
public class GetAttributeCacheItemServiceInterfaceResponseType implements Serializable {
    // Kept fixed so Java-serialized instances stay readable across builds.
    private static final long serialVersionUID = 1L;

    // xs:anyType is bound to Object. An element without an xsi:type known to the context
    // unmarshals as a DOM node, not a typed value. Marshalling a value whose class the JAXB
    // context does not know fails. Java serialization also needs the held value to be
    // Serializable.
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
