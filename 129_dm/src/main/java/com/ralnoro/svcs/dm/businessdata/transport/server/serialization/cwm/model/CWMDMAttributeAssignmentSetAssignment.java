package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper for the AttributeAssignmentSet.assignment role. Its single mixed list holds any number
 * of the five assignment element kinds, in document order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cwmdmAttributeAssignmentOrCWMDMDirectAttributeAssignmentOrCWMDMPivotAttributeAssignmentOrCWMDMReversePivotAttributeAssignmentOrCWMDMSetAttributeAssignment"
})
@XmlRootElement(name = "CWMDM:AttributeAssignmentSet.assignment")
public class CWMDMAttributeAssignmentSetAssignment {

    // The element name selects which of the five classes is created on read, and each item's
    // runtime class selects the element name on write. An object of any other class can be added
    // to the list but fails when marshalled. A new assignment kind needs an entry here before it
    // can round-trip.
    @XmlElements({ @XmlElement(name = "CWMDM:AttributeAssignment", type = CWMDMAttributeAssignment.class),
        @XmlElement(name = "CWMDM:DirectAttributeAssignment", type = CWMDMDirectAttributeAssignment.class),
        @XmlElement(name = "CWMDM:PivotAttributeAssignment", type = CWMDMPivotAttributeAssignment.class),
        @XmlElement(name = "CWMDM:ReversePivotAttributeAssignment", type = CWMDMReversePivotAttributeAssignment.class),
        @XmlElement(name = "CWMDM:SetAttributeAssignment", type = CWMDMSetAttributeAssignment.class)
    })
    protected List<Object> cwmdmAttributeAssignmentOrCWMDMDirectAttributeAssignmentOrCWMDMPivotAttributeAssignmentOrCWMDMReversePivotAttributeAssignmentOrCWMDMSetAttributeAssignment;

    /**
     * Gets the value of the cwmdmAttributeAssignmentOrCWMDMDirectAttributeAssignmentOrCWMDMPivotAttributeAssignmentOrCWMDMReversePivotAttributeAssignmentOrCWMDMSetAttributeAssignment property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmdmAttributeAssignmentOrCWMDMDirectAttributeAssignmentOrCWMDMPivotAttributeAssignmentOrCWMDMReversePivotAttributeAssignmentOrCWMDMSetAttributeAssignment property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMDMAttributeAssignmentOrCWMDMDirectAttributeAssignmentOrCWMDMPivotAttributeAssignmentOrCWMDMReversePivotAttributeAssignmentOrCWMDMSetAttributeAssignment().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMDMAttributeAssignment }
     * {@link CWMDMDirectAttributeAssignment }
     * {@link CWMDMPivotAttributeAssignment }
     * {@link CWMDMReversePivotAttributeAssignment }
     * {@link CWMDMSetAttributeAssignment }
     * 
     * 
     */
    public List<Object> getCWMDMAttributeAssignmentOrCWMDMDirectAttributeAssignmentOrCWMDMPivotAttributeAssignmentOrCWMDMReversePivotAttributeAssignmentOrCWMDMSetAttributeAssignment() {
        // Lazily created, so it is never null, and the first call leaves an empty list in place.
        if (cwmdmAttributeAssignmentOrCWMDMDirectAttributeAssignmentOrCWMDMPivotAttributeAssignmentOrCWMDMReversePivotAttributeAssignmentOrCWMDMSetAttributeAssignment == null) {
            cwmdmAttributeAssignmentOrCWMDMDirectAttributeAssignmentOrCWMDMPivotAttributeAssignmentOrCWMDMReversePivotAttributeAssignmentOrCWMDMSetAttributeAssignment = new ArrayList<Object>();
        }
        return this.cwmdmAttributeAssignmentOrCWMDMDirectAttributeAssignmentOrCWMDMPivotAttributeAssignmentOrCWMDMReversePivotAttributeAssignmentOrCWMDMSetAttributeAssignment;
    }

}
