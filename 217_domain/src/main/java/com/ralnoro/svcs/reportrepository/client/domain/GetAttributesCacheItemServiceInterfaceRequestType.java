package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java class for GetAttributesCacheItemServiceInterfaceRequestType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="GetAttributesCacheItemServiceInterfaceRequestType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="entryPathUrl" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="cacheName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="cacheItemName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetAttributesCacheItemServiceInterfaceRequestType", propOrder = {"entryPathUrl", "cacheName", "cacheItemName"})
public class GetAttributesCacheItemServiceInterfaceRequestType implements Serializable {
    // Kept fixed so Java-serialized instances stay readable across builds; changing it breaks
    // deserialization of older streams.
    private static final long serialVersionUID = 1L;

    // JAXB fills these fields directly through field access, so setters are skipped on unmarshal.
    // Elements are written in propOrder order: entryPathUrl, cacheName, cacheItemName. required
    // only shapes the generated schema; a missing element leaves its field null rather than
    // raising an error.
    @XmlElement(required = true)
    protected String entryPathUrl;
    @XmlElement(required = true)
    protected String cacheName;
    @XmlElement(required = true)
    protected String cacheItemName;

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
     * Gets the value of the cacheName property.
     *
     * @return possible object is {@link String }
     * 
     */
    public String getCacheName()
    {
        return cacheName;
    }

    /**
     * Sets the value of the cacheName property.
     *
     * @param value allowed object is {@link String }
     * 
     */
    public void setCacheName(String value)
    {
        this.cacheName = value;
    }

    /**
     * Gets the value of the cacheItemName property.
     *
     * @return possible object is {@link String }
     * 
     */
    public String getCacheItemName()
    {
        return cacheItemName;
    }

    /**
     * Sets the value of the cacheItemName property.
     *
     * @param value allowed object is {@link String }
     * 
     */
    public void setCacheItemName(String value)
    {
        // Null is accepted; a null field is dropped from the marshalled XML rather than written as
        // an empty element.
        this.cacheItemName = value;
    }

}
