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
 * 				Defines the parameters passed into the mining algorithm during a 
 * 				mining task. 
 * 			
 * 
 * <p>Java class for anonymous complex type</p>.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = "cwmdmMiningAlgorithmSettings")
@XmlRootElement(name = "CWMDM:MiningFunctionSettings.algorithmSettings")
public class CWMDMMiningFunctionSettingsAlgorithmSettings {

    /**
     * Each CWMDM:MiningAlgorithmSettings child becomes one entry, in document order. With no such
     * child, the field stays null until the getter below creates an empty list.
     */
    @XmlElement(name = "CWMDM:MiningAlgorithmSettings")
    protected List<CWMDMMiningAlgorithmSettings> cwmdmMiningAlgorithmSettings;

    /**
     * Gets the value of the cwmdmMiningAlgorithmSettings property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object. This is why there
     * is not a <CODE>set</CODE> method for the cwmdmMiningAlgorithmSettings property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMDMMiningAlgorithmSettings().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMDMMiningAlgorithmSettings }
     * 
     * 
     */
    public List<CWMDMMiningAlgorithmSettings> getCWMDMMiningAlgorithmSettings() {
        // The returned list is never null, and changes to it are written on the next marshal. An
        // empty list writes no child elements.
        if (cwmdmMiningAlgorithmSettings == null) {
            cwmdmMiningAlgorithmSettings = new ArrayList<CWMDMMiningAlgorithmSettings>();
        }
        return this.cwmdmMiningAlgorithmSettings;
    }

}
