package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Holds the CWM:TypeSystem elements of a CWM:SoftwareSystem.typespace element.
 * 
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{CWM}TypeSystem" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmTypeSystem" })
@XmlRootElement(name = "CWM:SoftwareSystem.typespace")
public class CWMSoftwareSystemTypespace {

    // Matched by the literal prefixed name with no namespace set. Each CWM:TypeSystem child
    // becomes one entry, in document order.
    @XmlElement(name = "CWM:TypeSystem")
    protected List<CWMTypeSystem> cwmTypeSystem;

    /**
     * Gets the value of the cwmTypeSystem property.
     * 
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the cwmTypeSystem property.
     * 
     * <p>For example, to add a new item, do as follows:
     * 
     * <pre>
     * getCWMTypeSystem().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list {@link CWMTypeSystem }
     * 
     * 
     */
    public List<CWMTypeSystem> getCWMTypeSystem() {
        // Created on first access, so callers never get null and can add items directly. An empty
        // list writes no CWM:TypeSystem children.
        if (cwmTypeSystem == null) {
            cwmTypeSystem = new ArrayList<CWMTypeSystem>();
        }
        // The live field is returned, so changes made through it are what gets marshalled.
        return this.cwmTypeSystem;
    }

}
