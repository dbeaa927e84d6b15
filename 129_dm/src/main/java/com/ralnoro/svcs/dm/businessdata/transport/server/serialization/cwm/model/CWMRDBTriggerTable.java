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
 *         &lt;element ref="{}CWMRDB:Table" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmrdbTable" })
@XmlRootElement(name = "CWMRDB:Trigger.table")
public class CWMRDBTriggerTable {

    // Holds whole CWMRDB:Table elements nested inline, unlike the trigger's table attribute, which
    // refers to tables by ID. Zero or more are allowed, in document order.
    @XmlElement(name = "CWMRDB:Table")
    protected List<CWMRDBTable> cwmrdbTable;

    /**
     * Gets the value of the cwmrdbTable property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmrdbTable property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMRDBTable().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMRDBTable }
     * 
     * 
     */
    public List<CWMRDBTable> getCWMRDBTable() {
        // With no nested tables, the field stays null. This returns an empty list instead, and
        // additions are marshalled.
        if (cwmrdbTable == null) {
            cwmrdbTable = new ArrayList<CWMRDBTable>();
        }
        return this.cwmrdbTable;
    }

}
