package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}CWM:KeyRelationship" maxOccurs="unbounded" minOccurs="0"/>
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
    "cwmKeyRelationship"
})
@XmlRootElement(name = "CWM:UniqueKey.keyRelationship")
public class CWMUniqueKeyKeyRelationship {

    // Each CWM:KeyRelationship child becomes one entry, in document order. With FIELD access a
    // null list writes no children, but the wrapper element itself is still written.
    @XmlElement(name = "CWM:KeyRelationship")
    protected List<CWMKeyRelationship> cwmKeyRelationship;

    /**
     * Gets the value of the cwmKeyRelationship property.
     * 
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmKeyRelationship property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMKeyRelationship().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMKeyRelationship }
     * 
     * 
     */
    public List<CWMKeyRelationship> getCWMKeyRelationship() {
        // Created on first call and never null afterwards. The caller adds to or clears the
        // returned list because there is no setter.
        if (cwmKeyRelationship == null) {
            cwmKeyRelationship = new ArrayList<CWMKeyRelationship>();
        }
        return this.cwmKeyRelationship;
    }

}
