package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * Request that a Cache be created in the cache set
 *
 *
 * <p>Java class for CreateCacheCacheSetServiceInterfaceRequestType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CreateCacheCacheSetServiceInterfaceRequestType", propOrder = {
    "entryPathUrl",
    "cacheName"
})
public class CreateCacheCacheSetServiceInterfaceRequestType
    implements Serializable
{

    // propOrder fixes the wire order: entryPathUrl, then cacheName. A renamed field must be
    // renamed in propOrder too, or building the JAXB context fails.
    private final static long serialVersionUID = 1L;
    // Both elements are required by the schema, but the setters take null or empty strings without
    // complaint. Filling both is left to the caller.
    @XmlElement(required = true)
    protected String entryPathUrl;
    @XmlElement(required = true)
    protected String cacheName;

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

}
