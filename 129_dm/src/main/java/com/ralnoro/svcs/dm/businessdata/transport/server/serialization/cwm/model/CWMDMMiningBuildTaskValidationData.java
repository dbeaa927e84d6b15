package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The physical data used for validation by a build task.
 * 
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cwmdmPhysicalData"
})
@XmlRootElement(name = "CWMDM:MiningBuildTask.validationData")
public class CWMDMMiningBuildTaskValidationData {

    // Each CWMDM:PhysicalData child becomes one entry, in document order. There is no wrapper
    // element, so an empty or null list writes no children.
    @XmlElement(name = "CWMDM:PhysicalData")
    protected List<CWMDMPhysicalData> cwmdmPhysicalData;

    /**
     * Gets the value of the cwmdmPhysicalData property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmdmPhysicalData property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMDMPhysicalData().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMDMPhysicalData }
     * 
     * 
     */
    public List<CWMDMPhysicalData> getCWMDMPhysicalData() {
        // Never returns null. The field stays null after reading an element with no children until
        // this first call.
        if (cwmdmPhysicalData == null) {
            cwmdmPhysicalData = new ArrayList<CWMDMPhysicalData>();
        }
        // The field itself, edited in place, is what gets marshalled.
        return this.cwmdmPhysicalData;
    }

}
