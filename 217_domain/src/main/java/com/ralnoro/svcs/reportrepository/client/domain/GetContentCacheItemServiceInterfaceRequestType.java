package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java class for GetContentCacheItemServiceInterfaceRequestType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="GetContentCacheItemServiceInterfaceRequestType">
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
@XmlType(name = "GetContentCacheItemServiceInterfaceRequestType", propOrder = {"entryPathUrl", "cacheName", "cacheItemName"})
public class GetContentCacheItemServiceInterfaceRequestType implements Serializable {
    // Kept fixed so Java-serialized instances stay readable across builds; changing it breaks
    // deserialization of older streams.
    private static final long serialVersionUID = 1L;

    // JAXB sets these fields directly through field access, so setters are not called on
    // unmarshal. Wire order follows propOrder: entryPathUrl, cacheName, cacheItemName. required
    // only shapes the generated schema; a missing element leaves its field null instead of
    // failing.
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
        // Null is accepted; a null field is left out of the marshalled XML rather than written
        // empty.
        this.cacheItemName = value;
    }

}
