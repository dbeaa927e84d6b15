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
    "cwmrdbColumn"
})
@XmlRootElement(name = "CWMRDB:SQLStructuredType.referencingColumn")
public class CWMRDBSQLStructuredTypeReferencingColumn {

    // Wraps the referencingColumn child element. Each CWMRDB:Column child becomes one entry, in
    // document order. With no such child the field stays null until the getter runs.
    @XmlElement(name = "CWMRDB:Column")
    protected List<CWMRDBColumn> cwmrdbColumn;

    /**
     * Gets the value of the cwmrdbColumn property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmrdbColumn property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMRDBColumn().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMRDBColumn }
     * 
     * 
     */
    public List<CWMRDBColumn> getCWMRDBColumn() {
        // Creates the empty list on the first call, so callers never get null. The list is live,
        // and edits to it are what gets marshalled.
        if (cwmrdbColumn == null) {
            cwmrdbColumn = new ArrayList<CWMRDBColumn>();
        }
        return this.cwmrdbColumn;
    }

}
