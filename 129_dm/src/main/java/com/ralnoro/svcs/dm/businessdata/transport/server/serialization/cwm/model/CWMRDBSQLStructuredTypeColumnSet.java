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
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cwmrdbNamedColumnSet"
})
@XmlRootElement(name = "CWMRDB:SQLStructuredType.columnSet")
public class CWMRDBSQLStructuredTypeColumnSet {

    // Wraps the columnSet child element. Each CWMRDB:NamedColumnSet child becomes one entry, in
    // document order. With no such child the field stays null until the getter runs.
    @XmlElement(name = "CWMRDB:NamedColumnSet")
    protected List<CWMRDBNamedColumnSet> cwmrdbNamedColumnSet;

    /**
     * Gets the value of the cwmrdbNamedColumnSet property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmrdbNamedColumnSet property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMRDBNamedColumnSet().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMRDBNamedColumnSet }
     * 
     * 
     */
    public List<CWMRDBNamedColumnSet> getCWMRDBNamedColumnSet() {
        // Creates the empty list on the first call, so callers never get null. The list is live
        // and there is no setter.
        if (cwmrdbNamedColumnSet == null) {
            cwmrdbNamedColumnSet = new ArrayList<CWMRDBNamedColumnSet>();
        }
        return this.cwmrdbNamedColumnSet;
    }

}
