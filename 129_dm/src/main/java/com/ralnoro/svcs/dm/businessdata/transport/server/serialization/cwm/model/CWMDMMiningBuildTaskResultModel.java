package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The mining models calculated by a build task.
 * 
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cwmdmMiningModel"
})
@XmlRootElement(name = "CWMDM:MiningBuildTask.resultModel")
public class CWMDMMiningBuildTaskResultModel {

    // Each CWMDM:MiningModel child becomes one entry, in document order. With no wrapper element,
    // an empty or null list writes no children.
    @XmlElement(name = "CWMDM:MiningModel")
    protected List<CWMDMMiningModel> cwmdmMiningModel;

    /**
     * Gets the value of the cwmdmMiningModel property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmdmMiningModel property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMDMMiningModel().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMDMMiningModel }
     * 
     * 
     */
    public List<CWMDMMiningModel> getCWMDMMiningModel() {
        // Never returns null. The field stays null after reading an element with no children until
        // this first call.
        if (cwmdmMiningModel == null) {
            cwmdmMiningModel = new ArrayList<CWMDMMiningModel>();
        }
        // The field itself, edited in place, is what gets marshalled.
        return this.cwmdmMiningModel;
    }

}
