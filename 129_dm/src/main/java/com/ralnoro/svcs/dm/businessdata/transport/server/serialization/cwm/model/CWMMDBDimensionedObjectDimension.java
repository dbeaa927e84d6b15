package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cwmmdbDimension"
})
@XmlRootElement(name = "CWMMDB:DimensionedObject.dimension")
public class CWMMDBDimensionedObjectDimension {

    // Each CWMMDB:Dimension child of this wrapper element becomes one entry, kept in document
    // order. Repeats are allowed.
    @XmlElement(name = "CWMMDB:Dimension")
    protected List<CWMMDBDimension> cwmmdbDimension;

    /**
     * Gets the value of the cwmmdbDimension property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmmdbDimension property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getCWMMDBDimension().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link CWMMDBDimension }
     * 
     * 
     */
    public List<CWMMDBDimension> getCWMMDBDimension() {
        // Never returns null: an element with no CWMMDB:Dimension children yields an empty list.
        // The stored list itself is returned.
        if (cwmmdbDimension == null) {
            cwmmdbDimension = new ArrayList<CWMMDBDimension>();
        }
        return this.cwmmdbDimension;
    }

}
