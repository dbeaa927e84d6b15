package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * Request that a Cache Item be created in a cache
 *
 *
 * <p>Java class for CreateCacheItemCacheServiceInterfaceRequestType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CreateCacheItemCacheServiceInterfaceRequestType", propOrder = {
    "entryPathUrl",
    "cacheName",
    "cacheItemName"
})
public class CreateCacheItemCacheServiceInterfaceRequestType
    implements Serializable
{

    // Elements are written in propOrder: entryPathUrl, cacheName, cacheItemName. Adding or
    // renaming a field means updating propOrder as well, or creating the JAXB context fails.
    private final static long serialVersionUID = 1L;
    @XmlElement(required = true)
    protected String entryPathUrl;
    @XmlElement(required = true)
    protected String cacheName;
    // All three fields are required by the schema. None is checked for null or empty when set, so
    // an incomplete request is still built and marshalled without error here.
    @XmlElement(required = true)
    protected String cacheItemName;

    /**
     * Gets the value of the entryPathUrl property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getEntryPathUrl() {
        return entryPathUrl;
    }

    /**
     * Sets the value of the entryPathUrl property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setEntryPathUrl(String value) {
        this.entryPathUrl = value;
    }

    /**
     * Gets the value of the cacheName property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCacheName() {
        return cacheName;
    }

    /**
     * Sets the value of the cacheName property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCacheName(String value) {
        this.cacheName = value;
    }

    /**
     * Gets the value of the cacheItemName property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCacheItemName() {
        return cacheItemName;
    }

    /**
     * Sets the value of the cacheItemName property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCacheItemName(String value) {
        this.cacheItemName = value;
    }

}
