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
 * 				Specifies the logical data 
 * 			
 * 
 * <p>Java class for anonymous complex type</p>.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = "cwmdmLogicalData")
@XmlRootElement(name = "CWMDM:MiningFunctionSettings.logicalData")
public class CWMDMMiningFunctionSettingsLogicalData {

    /**
     * Each CWMDM:LogicalData child becomes one entry, in document order. The field stays null when
     * the input has none.
     */
    @XmlElement(name = "CWMDM:LogicalData")
    protected List<CWMDMLogicalData> cwmdmLogicalData;

    /**
     * Gets the value of the cwmdmLogicalData property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object. This is why there
     * is not a <CODE>set</CODE> method for the cwmdmLogicalData property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMDMLogicalData().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMDMLogicalData }
     * 
     * 
     */
    public List<CWMDMLogicalData> getCWMDMLogicalData() {
        // Never null after this call, and additions are written on the next marshal.
        if (cwmdmLogicalData == null) {
            cwmdmLogicalData = new ArrayList<CWMDMLogicalData>();
        }
        return this.cwmdmLogicalData;
    }

}
