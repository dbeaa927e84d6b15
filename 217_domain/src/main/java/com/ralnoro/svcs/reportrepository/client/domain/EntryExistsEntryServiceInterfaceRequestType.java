package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java class for EntryExistsEntryServiceInterfaceRequestType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="EntryExistsEntryServiceInterfaceRequestType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="entryPathUrl" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="entryName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EntryExistsEntryServiceInterfaceRequestType", propOrder = {"entryPathUrl", "entryName"})
public class EntryExistsEntryServiceInterfaceRequestType implements Serializable {
    // Kept fixed so Java-serialized instances stay readable across builds; changing it makes
    // streams written earlier fail to deserialize.
    private static final long serialVersionUID = 1L;

    // JAXB writes these fields directly through field access and bypasses the setters. required
    // only affects the generated schema; an element missing from the XML leaves its field null.
    @XmlElement(required = true)
    protected String entryPathUrl;
    @XmlElement(required = true)
    protected String entryName;

    /**
     * Gets the value of the entryPathUrl property.
     *
     * @return possible object is {@link String }
     * 
     */
    public String getEntryPathUrl()
    {
        return entryPathUrl;
    }

    /**
     * Sets the value of the entryPathUrl property.
     *
     * @param value allowed object is {@link String }
     * 
     */
    public void setEntryPathUrl(String value)
    {
        this.entryPathUrl = value;
    }

    /**
     * Gets the value of the entryName property.
     *
     * @return possible object is {@link String }
     * 
     */
    public String getEntryName()
    {
        return entryName;
    }

    /**
     * Sets the value of the entryName property.
     *
     * @param value allowed object is {@link String }
     * 
     */
    public void setEntryName(String value)
    {
        // Null is accepted; a null field produces no element at all on marshal, not an empty one.
        this.entryName = value;
    }

}
