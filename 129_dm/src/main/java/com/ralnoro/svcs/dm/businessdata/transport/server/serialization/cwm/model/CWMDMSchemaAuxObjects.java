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
 *         &lt;element ref="{CWMDM:AuxiliaryObject}" maxOccurs="unbounded" minOccurs="0"/>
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
    "cwmdmAuxiliaryObject"
})
@XmlRootElement(name = "CWMDM:Schema.auxObjects")
public class CWMDMSchemaAuxObjects {

    // Each CWMDM:AuxiliaryObject child becomes one entry, in document order. Zero children are
    // allowed, and in that case the field stays null.
    @XmlElement(name = "CWMDM:AuxiliaryObject")
    protected List<CWMDMAuxiliaryObject> cwmdmAuxiliaryObject;

    /**
     * Gets the value of the cwmdmAuxiliaryObject property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmdmAuxiliaryObject property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMDMAuxiliaryObject().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMDMAuxiliaryObject }
     */
    public List<CWMDMAuxiliaryObject> getCWMDMAuxiliaryObject() {
        // Created on first call, so callers never see null. The returned list is the one that gets
        // marshalled, so additions appear as new child elements.
        if (cwmdmAuxiliaryObject == null) {
            cwmdmAuxiliaryObject = new ArrayList<CWMDMAuxiliaryObject>();
        }
        return this.cwmdmAuxiliaryObject;
    }

}
