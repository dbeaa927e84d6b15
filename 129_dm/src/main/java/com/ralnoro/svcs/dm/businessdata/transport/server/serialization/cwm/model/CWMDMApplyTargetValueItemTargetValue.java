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
 *         &lt;element ref="{}CWMDM:Category" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmdmCategory" })
@XmlRootElement(name = "CWMDM:ApplyTargetValueItem.targetValue")
public class CWMDMApplyTargetValueItemTargetValue {

    // No wrapper element: each list item is written directly as a CWMDM:Category child, in list
    // order, and an empty or null list writes nothing, as minOccurs 0 allows.
    @XmlElement(name = "CWMDM:Category")
    protected List<CWMDMCategory> cwmdmCategory;

    /**
     * Gets the value of the cwmdmCategory property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the cwmdmCategory property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getCWMDMCategory().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link CWMDMCategory }
     * 
     * 
     */
    public List<CWMDMCategory> getCWMDMCategory() {
        // Created on first call because JAXB leaves the field null when no CWMDM:Category children
        // were read; callers add to the returned live list.
        if (cwmdmCategory == null) {
            cwmdmCategory = new ArrayList<CWMDMCategory>();
        }
        return this.cwmdmCategory;
    }

}
