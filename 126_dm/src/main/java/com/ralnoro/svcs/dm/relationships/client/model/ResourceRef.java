package com.ralnoro.svcs.dm.relationships.client.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A reference to a previously defined resource in a resource list
 * 
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="objRef" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "ResourceRef")
public class ResourceRef implements Serializable 
{
	private static final long 	serialVersionUID 	= 100L;

    /**
     * Required in the schema. ResourceAdapter uses this value as the key that makes repeated
     * references resolve to one Resource.
     */
    @XmlAttribute(required = true)
    protected String objRef;

    /**
     * Gets the value of the objRef property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getObjRef() 
    {
        return objRef;
    }

    /**
     * Sets the value of the objRef property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setObjRef(String value) 
    {
        this.objRef = value;
    }
}
