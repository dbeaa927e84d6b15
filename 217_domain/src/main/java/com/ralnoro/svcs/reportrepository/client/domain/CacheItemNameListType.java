package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Type to hold the cache item name list
 *
 *
 * <p>Java class for cacheItemNameListType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "cacheItemNameListType", propOrder = {
    "cacheItemName"
})
public class CacheItemNameListType
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // JAXB writes this field directly under field access. It is null until a cacheItemName element
    // arrives or the getter runs, and it keeps order and duplicates as received.
    protected List<String> cacheItemName;

    /**
     * Gets the value of the cacheItemName property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cacheItemName property.
     *
     *
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCacheItemName().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     *
     *
     */
    public List<String> getCacheItemName() {
        // Lazy creation means this never returns null. An empty list written back out produces no
        // cacheItemName elements at all.
        if (cacheItemName == null) {
            cacheItemName = new ArrayList<>();
        }
        return this.cacheItemName;
    }

}
