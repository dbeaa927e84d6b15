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
 *         &lt;element ref="{org.omg.xmi.namespace.CWMOLAP}LevelBasedHierarchy" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmolapLevelBasedHierarchy" })
@XmlRootElement(name = "CWMOLAP:HierarchyLevelAssociation.levelBasedHierarchy")
public class CWMOLAPHierarchyLevelAssociationLevelBasedHierarchy {

    // Holds the CWMOLAP:LevelBasedHierarchy children in document order, zero or more. The prefix
    // is literal text in the bound name, and the field name has to stay in step with propOrder.
    @XmlElement(name = "CWMOLAP:LevelBasedHierarchy")
    protected List<CWMOLAPLevelBasedHierarchy> cwmolapLevelBasedHierarchy;

    /**
     * Gets the value of the cwmolapLevelBasedHierarchy property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the cwmolapLevelBasedHierarchy property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getCWMOLAPLevelBasedHierarchy().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link CWMOLAPLevelBasedHierarchy }
     * 
     * 
     */
    public List<CWMOLAPLevelBasedHierarchy> getCWMOLAPLevelBasedHierarchy() {
        // The list is created on first access, so an empty or absent set of children still gives
        // an empty list rather than null. Changes to the returned list change this object
        // directly.
        if (this.cwmolapLevelBasedHierarchy == null) {
            this.cwmolapLevelBasedHierarchy = new ArrayList<CWMOLAPLevelBasedHierarchy>();
        }
        return this.cwmolapLevelBasedHierarchy;
    }

}
