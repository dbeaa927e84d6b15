/*
 * One name-value pair that JAXB reads and writes as the XML attributes of an Attribute element,
 * going through the fields rather than the getters and setters.
 */
package com.ralnoro.svcs.dm.relationships.client.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One named value of a resource, held in the resource's Attributes list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "Attribute")
public class Attribute implements Serializable
{
	/**
	 * Fixed version id for Java serialization.
	 */
	private static final long 	serialVersionUID 	= 100L;

    /**
     * The schema requires name.
     */
    @XmlAttribute(required = true)
    protected String name;

    /**
     * Optional in the XML, so value stays null when the attribute is absent.
     */
    @XmlAttribute
    protected String value;

    public String getName()
    {
        return name;
    }

    public void setName(String value)
    {
        this.name = value;
    }

    public String getValue()
    {
        return value;
    }

    public void setValue(String value)
    {
        this.value = value;
    }
}
