package com.ralnoro.svcs.dm.relationships.client.model;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Resource is the base component in the metadata repository
 * 
 * <p>Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "attributes",
    "dependencies"
})
@XmlRootElement(name = "Resource")
public class Resource  implements Serializable 
{
	// Changing this value makes previously serialized instances unreadable.
	private static final long 	serialVersionUID 	= 100L;

	// The XML element names are capitalised and differ from the field names. propOrder fixes
	// Attributes before Dependencies.
	@XmlElement(name = "Attributes")
    protected Attributes attributes;
    @XmlElement(name = "Dependencies")
    protected Dependencies dependencies;
    // Label and createDate are optional and may be null after unmarshalling.
    @XmlAttribute
    protected String label;
    @XmlAttribute
    protected Date createDate;
    // Identity and type are required in the schema. Their setters accept null.
    @XmlAttribute(required = true)
    @XmlSchemaType(name = "anyURI")
    protected String identity;
    @XmlAttribute(required = true)
    protected String type;

    /**
     * Gets a copy of the createDate property.
     * 
     * @return
     *     possible object is
     *     {@link Date }
     *     
     */
    public Date getCreateDate() 
    {
        // Returns a copy, so callers cannot alter the stored date by mutating the result.
        return (createDate != null) ? (Date)createDate.clone() : null; 
    }

    
    /**
     * Sets the createDate property to a copy of the given date.
     * 
     * @param createDate
     *     allowed object is
     *     {@link Date }
     *     
     */
    public void setCreateDate(Date createDate) 
    {
    	// Stores a copy, so later changes to the caller's Date do not leak in.
    	this.createDate = (createDate != null) ? (Date)createDate.clone() : null; 
    }    
  
	/**
     * Gets the value of the attributes property.
     * 
     * @return
     *     possible object is
     *     {@link Attributes }
     *     
     */
    public Attributes getAttributes() 
    {
        return attributes;
    }

    /**
     * Sets the value of the attributes property.
     * 
     * @param value
     *     allowed object is
     *     {@link Attributes }
     *     
     */
    public void setAttributes(Attributes value) 
    {
        this.attributes = value;
    }

    /**
     * Gets the value of the dependencies property.
     * 
     * @return
     *     possible object is
     *     {@link Dependencies }
     *     
     */
    public Dependencies getDependencies() 
    {
        return dependencies;
    }

    /**
     * Sets the value of the dependencies property.
     * 
     * @param value
     *     allowed object is
     *     {@link Dependencies }
     *     
     */
    public void setDependencies(Dependencies value) 
    {
        this.dependencies = value;
    }

    /**
     * Gets the value of the label property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLabel() 
    {
        return label;
    }

    /**
     * Sets the value of the label property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLabel(String value) 
    {
        this.label = value;
    }
  

    /**
     * Gets the value of the identity property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIdentity() 
    {
        return identity;
    }

    /**
     * Sets the value of the identity property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIdentity(String value) 
    {
        this.identity = value;
    }

    /**
     * Gets the value of the type property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getType()
    {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setType(String value) 
    {
        this.type = value;
    }

   
}
