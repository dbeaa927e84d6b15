package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * Request that a cache be deleted from a cache set
 *
 *
 * <p>Java class for DeleteCacheServiceInterfaceRequestType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeleteCacheServiceInterfaceRequestType", propOrder = {
    "entryPathUrl",
    "cacheName"
})
public class DeleteCacheServiceInterfaceRequestType
    implements Serializable
{

    // Wire order is entryPathUrl then cacheName, per propOrder. The fixed serial id keeps older
    // serialized copies loadable after compatible changes.
    private final static long serialVersionUID = 1L;
    // Both are schema-required, but no setter checks for null or empty values. A request missing
    // either one is still built without error.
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
