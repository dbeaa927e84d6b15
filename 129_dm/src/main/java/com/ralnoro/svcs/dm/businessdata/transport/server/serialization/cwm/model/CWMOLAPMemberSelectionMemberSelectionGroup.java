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
 * <p>Holds any number of {@code CWMOLAP:MemberSelectionGroup} elements.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmolapMemberSelectionGroup" })
@XmlRootElement(name = "CWMOLAP:MemberSelection.memberSelectionGroup")
public class CWMOLAPMemberSelectionMemberSelectionGroup {

    // Field access means JAXB fills this field directly, so it stays null after unmarshalling a
    // wrapper with no MemberSelectionGroup children. Renaming it needs the matching change in
    // propOrder.
    @XmlElement(name = "CWMOLAP:MemberSelectionGroup")
    protected List<CWMOLAPMemberSelectionGroup> cwmolapMemberSelectionGroup;

    /**
     * Gets the value of the cwmolapMemberSelectionGroup property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present
     * inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the cwmolapMemberSelectionGroup property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getCWMOLAPMemberSelectionGroup().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link CWMOLAPMemberSelectionGroup }
     * 
     * 
     */
    public List<CWMOLAPMemberSelectionGroup> getCWMOLAPMemberSelectionGroup() {
        // Created on first call so callers always get a live list to add to. Null and empty both
        // marshal to no child elements.
        if (cwmolapMemberSelectionGroup == null) {
            cwmolapMemberSelectionGroup = new ArrayList<CWMOLAPMemberSelectionGroup>();
        }
        return this.cwmolapMemberSelectionGroup;
    }

}
