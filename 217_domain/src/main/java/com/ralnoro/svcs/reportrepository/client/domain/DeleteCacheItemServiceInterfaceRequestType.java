package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * Request that a cache item be deleted from a cache
 *
 *
 * <p>Java class for DeleteCacheItemServiceInterfaceRequestType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeleteCacheItemServiceInterfaceRequestType", propOrder = {
    "entryPathUrl",
    "cacheName",
    "cacheItemName"
})
public class DeleteCacheItemServiceInterfaceRequestType
    implements Serializable
{

    // propOrder sends entryPathUrl, cacheName, then cacheItemName, the same order as the
    // create-item request. Changing a field name requires changing propOrder, or the JAXB context
    // fails to build.
    private final static long serialVersionUID = 1L;
    @XmlElement(required = true)
    protected String entryPathUrl;
    @XmlElement(required = true)
    protected String cacheName;
    // All three are schema-required. The setters accept null or empty strings, so a partly filled
    // request is still built and marshalled without any error here.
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
