package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The attribute assignment sets for the validation input of a build task.
 * 
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cwmdmAttributeAssignmentSet"
})
@XmlRootElement(name = "CWMDM:MiningBuildTask.validationAssignment")
public class CWMDMMiningBuildTaskValidationAssignment {

    // Each CWMDM:AttributeAssignmentSet child becomes one entry, in document order. There is no
    // wrapper element, so an empty or null list writes no children.
    @XmlElement(name = "CWMDM:AttributeAssignmentSet")
    protected List<CWMDMAttributeAssignmentSet> cwmdmAttributeAssignmentSet;

    /**
     * Gets the value of the cwmdmAttributeAssignmentSet property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmdmAttributeAssignmentSet property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMDMAttributeAssignmentSet().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMDMAttributeAssignmentSet }
     * 
     * 
     */
    public List<CWMDMAttributeAssignmentSet> getCWMDMAttributeAssignmentSet() {
        // Never returns null. After reading an element with no children, the field stays null
        // until this first call.
        if (cwmdmAttributeAssignmentSet == null) {
            cwmdmAttributeAssignmentSet = new ArrayList<CWMDMAttributeAssignmentSet>();
        }
        // The field itself is returned, so changes made by the caller are what gets marshalled.
        return this.cwmdmAttributeAssignmentSet;
    }

}
