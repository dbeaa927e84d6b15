package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>A Java class for anonymous complex type.
 * 
 * <p>Holds any number of {@code CWMOLAP:Dimension} elements.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmolapDimension" })
@XmlRootElement(name = "CWMOLAP:MemberSelection.dimension")
public class CWMOLAPMemberSelectionDimension {

    // Field access means JAXB reads and writes this field directly and bypasses the getter, so it
    // stays null after unmarshalling a wrapper with no Dimension children. The field name must
    // stay equal to the propOrder entry.
    @XmlElement(name = "CWMOLAP:Dimension")
    protected List<CWMOLAPDimension> cwmolapDimension;

    /**
     * Gets the value of the cwmolapDimension property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present
     * inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the cwmolapDimension property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getCWMOLAPDimension().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link CWMOLAPDimension }
     * 
     * 
     */
    public List<CWMOLAPDimension> getCWMOLAPDimension() {
        // Created on first call so callers never get null. A null list and an empty list both
        // marshal to no child elements.
        if (cwmolapDimension == null) {
            cwmolapDimension = new ArrayList<CWMOLAPDimension>();
        }
        return this.cwmolapDimension;
    }

}
