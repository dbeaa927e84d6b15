package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wraps the CWMOLAP:DimensionDeployment.deploymentGroup property element. It holds zero or more
 * CWMOLAPDeploymentGroup children, each read and written as a CWMOLAP:DeploymentGroup element in
 * list order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cwmolapDeploymentGroup"
})
@XmlRootElement(name = "CWMOLAP:DimensionDeployment.deploymentGroup")
public class CWMOLAPDimensionDeploymentDeploymentGroup {

    @XmlElement(name = "CWMOLAP:DeploymentGroup")
    protected List<CWMOLAPDeploymentGroup> cwmolapDeploymentGroup;

    /**
     * Gets the value of the cwmolapDeploymentGroup property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmolapDeploymentGroup property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMOLAPDeploymentGroup().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMOLAPDeploymentGroup }
     * 
     * 
     */
    public List<CWMOLAPDeploymentGroup> getCWMOLAPDeploymentGroup() {
        // Created on first access, so callers can add without a null check. After unmarshalling,
        // an empty wrapper leaves the field null until this call.
        if (cwmolapDeploymentGroup == null) {
            cwmolapDeploymentGroup = new ArrayList<CWMOLAPDeploymentGroup>();
        }
        return this.cwmolapDeploymentGroup;
    }

}
