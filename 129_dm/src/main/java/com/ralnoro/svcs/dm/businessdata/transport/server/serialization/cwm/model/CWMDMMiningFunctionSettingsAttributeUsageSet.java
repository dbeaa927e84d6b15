package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 				Specifies any attribute usage settings 
 * 			
 * 
 * <p>Java class for anonymous complex type</p>.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = "cwmdmAttributeUsageSet")
@XmlRootElement(name = "CWMDM:MiningFunctionSettings.attributeUsageSet")
public class CWMDMMiningFunctionSettingsAttributeUsageSet {

    /**
     * Each CWMDM:AttributeUsageSet child becomes one entry, in document order. The field stays
     * null when the input has none.
     */
    @XmlElement(name = "CWMDM:AttributeUsageSet")
    protected List<CWMDMAttributeUsageSet> cwmdmAttributeUsageSet;

    /**
     * Gets the value of the cwmdmAttributeUsageSet property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object. This is why there
     * is not a <CODE>set</CODE> method for the cwmdmAttributeUsageSet property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMDMAttributeUsageSet().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMDMAttributeUsageSet }
     * 
     * 
     */
    public List<CWMDMAttributeUsageSet> getCWMDMAttributeUsageSet() {
        // Created on first call, so callers can add entries without a null check. Entries are
        // written in list order.
        if (cwmdmAttributeUsageSet == null) {
            cwmdmAttributeUsageSet = new ArrayList<CWMDMAttributeUsageSet>();
        }
        return this.cwmdmAttributeUsageSet;
    }

}
