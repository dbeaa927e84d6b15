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
 *         &lt;element ref="{org.omg.xmi.namespace.CWMOLAP}Level" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmolapLevel" })
@XmlRootElement(name = "CWMOLAP:HierarchyLevelAssociation.currentLevel")
public class CWMOLAPHierarchyLevelAssociationCurrentLevel {

    // Holds the CWMOLAP:Level children in document order, zero or more. The field name must match
    // the propOrder entry exactly, or the JAXB context rejects the class.
    @XmlElement(name = "CWMOLAP:Level")
    protected List<CWMOLAPLevel> cwmolapLevel;

    /**
     * Gets the value of the cwmolapLevel property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the cwmolapLevel property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getCWMOLAPLevel().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link CWMOLAPLevel }
     * 
     * 
     */
    public List<CWMOLAPLevel> getCWMOLAPLevel() {
        // Created on first read so callers never get null, even when the wrapper element arrived
        // empty. Adding to the returned list is how levels are attached, since there is no setter.
        if (this.cwmolapLevel == null) {
            this.cwmolapLevel = new ArrayList<CWMOLAPLevel>();
        }
        return this.cwmolapLevel;
    }

}
