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
 * <p>Holds any number of {@code CWMOLAP:MemberSelection} elements.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmolapMemberSelection" })
@XmlRootElement(name = "CWMOLAP:MemberSelectionGroup.memberSelection")
public class CWMOLAPMemberSelectionGroupMemberSelection {

    // Field access means JAXB fills this field directly, so it stays null after unmarshalling a
    // wrapper with no MemberSelection children. Renaming it needs the matching change in
    // propOrder.
    @XmlElement(name = "CWMOLAP:MemberSelection")
    protected List<CWMOLAPMemberSelection> cwmolapMemberSelection;

    /**
     * Gets the value of the cwmolapMemberSelection property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present
     * inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the cwmolapMemberSelection property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getCWMOLAPMemberSelection().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link CWMOLAPMemberSelection }
     * 
     * 
     */
    public List<CWMOLAPMemberSelection> getCWMOLAPMemberSelection() {
        // Created on first call so callers always get a list to add to. Null and empty both
        // marshal to no child elements.
        if (cwmolapMemberSelection == null) {
            cwmolapMemberSelection = new ArrayList<CWMOLAPMemberSelection>();
        }
        return this.cwmolapMemberSelection;
    }

}
