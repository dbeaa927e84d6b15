package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Type to hold the cache name list
 *
 *
 * <p>Java class for cacheNameListType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "cacheNameListType", propOrder = {
    "cacheName"
})
public class CacheNameListType
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Set by JAXB without the getter, so it is null when the message had no cacheName elements;
    // read it through getCacheName.
    protected List<String> cacheName;

    /**
     * Gets the value of the cacheName property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cacheName property.
     *
     *
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCacheName().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     *
     *
     */
    public List<String> getCacheName() {
        // The first call installs one ArrayList and later calls return that same instance, so
        // edits made through any earlier reference stay visible.
        if (cacheName == null) {
            cacheName = new ArrayList<>();
        }
        return this.cacheName;
    }

}
