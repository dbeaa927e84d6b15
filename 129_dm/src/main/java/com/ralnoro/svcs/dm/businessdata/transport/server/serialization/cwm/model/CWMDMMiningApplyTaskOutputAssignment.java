package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}CWMDM:AttributeAssignmentSet" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "cwmdmAttributeAssignmentSet"
})
@XmlRootElement(name = "CWMDM:MiningApplyTask.outputAssignment")
public class CWMDMMiningApplyTaskOutputAssignment {

    // Wraps zero or more CWMDM:AttributeAssignmentSet children, kept in document order. An empty
    // wrapper leaves the field null after unmarshalling, because JAXB fills fields directly
    // instead of calling the getter.
    @XmlElement(name = "CWMDM:AttributeAssignmentSet")
    protected List<CWMDMAttributeAssignmentSet> cwmdmAttributeAssignmentSet;

    /**
     * Gets the value of the cwmdmAttributeAssignmentSet property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the cwmdmAttributeAssignmentSet property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getCWMDMAttributeAssignmentSet().add(newItem);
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
        // Allocating on first access keeps the result non-null. The list is stored, so later calls
        // and marshalling see the same entries.
        if (cwmdmAttributeAssignmentSet == null) {
            cwmdmAttributeAssignmentSet = new ArrayList<CWMDMAttributeAssignmentSet>();
        }
        return this.cwmdmAttributeAssignmentSet;
    }
}
