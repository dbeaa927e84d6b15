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
    "cwmmdbSchema"
})
@XmlRootElement(name = "CWMMDB:DimensionedObject.schema")
public class CWMMDBDimensionedObjectSchema {

    // Each CWMMDB:Schema child of this wrapper element becomes one entry, kept in document order.
    // Repeats are allowed.
    @XmlElement(name = "CWMMDB:Schema")
    protected List<CWMMDBSchema> cwmmdbSchema;

    /**
     * Gets the value of the cwmmdbSchema property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmmdbSchema property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getCWMMDBSchema().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link CWMMDBSchema }
     * 
     * 
     */
    public List<CWMMDBSchema> getCWMMDBSchema() {
        // Never returns null: an element with no CWMMDB:Schema children yields an empty list. The
        // stored list itself is returned.
        if (cwmmdbSchema == null) {
            cwmmdbSchema = new ArrayList<CWMMDBSchema>();
        }
        return this.cwmmdbSchema;
    }

}
