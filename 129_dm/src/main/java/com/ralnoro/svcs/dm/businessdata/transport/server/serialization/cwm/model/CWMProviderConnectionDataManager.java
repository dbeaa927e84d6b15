package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>A Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cwmDataManager"
})
@XmlRootElement(name = "CWM:ProviderConnection.dataManager")
public class CWMProviderConnectionDataManager {

    // Only CWM:DataManager children are accepted here. The element name includes the CWM: prefix
    // text, and zero or more children all map to this list.
    @XmlElement(name = "CWM:DataManager")
    protected List<CWMDataManager> cwmDataManager;

    /**
     * Gets the value of the cwmDataManager property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmDataManager property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMDataManager().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMDataManager }
     * 
     * 
     */
    public List<CWMDataManager> getCWMDataManager() {
        // Created on first call, because field access leaves it null when no child was present.
        // Callers never see null.
        if (cwmDataManager == null) {
            cwmDataManager = new ArrayList<CWMDataManager>();
        }
        return this.cwmDataManager;
    }

}
