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
 *         &lt;element ref="{CWMDM:MiningModel}" maxOccurs="unbounded" minOccurs="0"/>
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
    "cwmdmMiningModel"
})
@XmlRootElement(name = "CWMDM:Schema.miningModel")
public class CWMDMSchemaMiningModel {

    // Holds zero or more CWMDM:MiningModel children, one entry each in document order. With none
    // in the input, the field stays null.
    @XmlElement(name = "CWMDM:MiningModel")
    protected List<CWMDMMiningModel> cwmdmMiningModel;

    /**
     * Gets the value of the cwmdmMiningModel property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmdmMiningModel property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMDMMiningModel().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMDMMiningModel }
     */
    public List<CWMDMMiningModel> getCWMDMMiningModel() {
        // Created on first call and never null afterwards. Edits to the returned list are what get
        // marshalled.
        if (cwmdmMiningModel == null) {
            cwmdmMiningModel = new ArrayList<CWMDMMiningModel>();
        }
        return this.cwmdmMiningModel;
    }

}
