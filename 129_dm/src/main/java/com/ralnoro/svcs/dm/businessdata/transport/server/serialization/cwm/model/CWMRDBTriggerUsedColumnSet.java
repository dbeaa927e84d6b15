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
 *         &lt;element ref="{}CWMRDB:NamedColumnSet" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmrdbNamedColumnSet" })
@XmlRootElement(name = "CWMRDB:Trigger.usedColumnSet")
public class CWMRDBTriggerUsedColumnSet {

    // Holds whole CWMRDB:NamedColumnSet elements nested inline, unlike the trigger's usedColumnSet
    // attribute, which refers to column sets by ID. Zero or more are allowed, in document order.
    @XmlElement(name = "CWMRDB:NamedColumnSet")
    protected List<CWMRDBNamedColumnSet> cwmrdbNamedColumnSet;

    /**
     * Gets the value of the cwmrdbNamedColumnSet property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmrdbNamedColumnSet property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMRDBNamedColumnSet().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMRDBNamedColumnSet }
     * 
     * 
     */
    public List<CWMRDBNamedColumnSet> getCWMRDBNamedColumnSet() {
        // With no nested column sets, the field stays null. This returns an empty list instead,
        // and additions are marshalled.
        if (cwmrdbNamedColumnSet == null) {
            cwmrdbNamedColumnSet = new ArrayList<CWMRDBNamedColumnSet>();
        }
        return this.cwmrdbNamedColumnSet;
    }

}
