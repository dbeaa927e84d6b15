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
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{org.omg.xmi.namespace.CWMOLAP}HierarchyMemberSelectionGroup" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmolapHierarchyMemberSelectionGroup" })
@XmlRootElement(name = "CWMOLAP:Hierarchy.hierarchyMemberSelectionGroup")
public class CWMOLAPHierarchyHierarchyMemberSelectionGroup {

    // Bound to the CWMOLAP:HierarchyMemberSelectionGroup child. The prefix is part of the name
    // string, so changing it changes the element name that is written and matched. The field name
    // must equal the propOrder entry, or building the JAXB context fails.
    @XmlElement(name = "CWMOLAP:HierarchyMemberSelectionGroup")
    protected List<CWMOLAPHierarchyMemberSelectionGroup> cwmolapHierarchyMemberSelectionGroup;

    /**
     * Gets the value of the cwmolapHierarchyMemberSelectionGroup property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the cwmolapHierarchyMemberSelectionGroup property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getCWMOLAPHierarchyMemberSelectionGroup().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link CWMOLAPHierarchyMemberSelectionGroup }
     * 
     * 
     */
    public List<CWMOLAPHierarchyMemberSelectionGroup> getCWMOLAPHierarchyMemberSelectionGroup() {
        // Callers always get a list, never null. With no child elements the field may still be
        // null after reading, and an empty list is created here on first access. Because there is
        // no setter, adding to this list is how groups are attached.
        if (this.cwmolapHierarchyMemberSelectionGroup == null) {
            this.cwmolapHierarchyMemberSelectionGroup = new ArrayList<CWMOLAPHierarchyMemberSelectionGroup>();
        }
        return this.cwmolapHierarchyMemberSelectionGroup;
    }

}
