package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The mining function settings of a build task.
 * 
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cwmdmMiningFunctionSettings"
})
@XmlRootElement(name = "CWMDM:MiningBuildTask.miningSettings")
public class CWMDMMiningBuildTaskMiningSettings {

    // Each CWMDM:MiningFunctionSettings child becomes one entry, in document order. There is no
    // wrapper element, so an empty or null list writes no children.
    @XmlElement(name = "CWMDM:MiningFunctionSettings")
    protected List<CWMDMMiningFunctionSettings> cwmdmMiningFunctionSettings;

    /**
     * Gets the value of the cwmdmMiningFunctionSettings property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmdmMiningFunctionSettings property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMDMMiningFunctionSettings().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMDMMiningFunctionSettings }
     * 
     * 
     */
    public List<CWMDMMiningFunctionSettings> getCWMDMMiningFunctionSettings() {
        // Never returns null. After reading an element with no children, the field stays null
        // until this first call.
        if (cwmdmMiningFunctionSettings == null) {
            cwmdmMiningFunctionSettings = new ArrayList<CWMDMMiningFunctionSettings>();
        }
        // The field itself is returned, so changes made by the caller are what gets marshalled.
        return this.cwmdmMiningFunctionSettings;
    }

}
