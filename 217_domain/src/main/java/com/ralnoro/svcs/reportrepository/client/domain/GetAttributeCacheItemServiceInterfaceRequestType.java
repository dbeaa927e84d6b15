package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java class for GetAttributeCacheItemServiceInterfaceRequestType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="GetAttributeCacheItemServiceInterfaceRequestType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="entryPathUrl" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="cacheName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="cacheItemName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="attrName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetAttributeCacheItemServiceInterfaceRequestType", propOrder = {"entryPathUrl", "cacheName", "cacheItemName", "attrName"})
public class GetAttributeCacheItemServiceInterfaceRequestType implements Serializable {
    // Kept fixed so Java-serialized instances stay readable across builds; changing it makes older
    // streams fail to deserialize.
    private static final long serialVersionUID = 1L;

    // JAXB reads and writes these four fields directly through field access, so setters are never
    // called on unmarshal. They go on the wire in propOrder order: entryPathUrl, cacheName,
    // cacheItemName, attrName. Renaming a field without updating propOrder stops the JAXB context
    // from building. required only shapes the generated schema; a missing element leaves the field
    // null.
    @XmlElement(required = true)
    protected String entryPathUrl;
    @XmlElement(required = true)
    protected String cacheName;
    @XmlElement(required = true)
    protected String cacheItemName;
    @XmlElement(required = true)
    protected String attrName;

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
        this.cacheItemName = value;
    }

    /**
     * Gets the value of the attrName property.
     *
     * @return possible object is {@link String }
     * 
     */
    public String getAttrName()
    {
        return attrName;
    }

    /**
     * Sets the value of the attrName property.
     *
     * @param value allowed object is {@link String }
     * 
     */
    public void setAttrName(String value)
    {
        // Null is accepted; a null field produces no element when marshalled, so the request then
        // lacks a required element.
        this.attrName = value;
    }

}
