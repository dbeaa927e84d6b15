package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wraps the cube deployment association of a deployment group as one child element of that group's
 * mixed list. Each entry is written as a nested CWMOLAP:CubeDeployment element, in list order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmolapCubeDeployment" })
@XmlRootElement(name = "CWMOLAP:DeploymentGroup.cubeDeployment")
public class CWMOLAPDeploymentGroupCubeDeployment {
    
    // Repeated children with no extra wrapper element. An empty or null list writes the container
    // with no children.
    @XmlElement(name = "CWMOLAP:CubeDeployment")
    protected List<CWMOLAPCubeDeployment> cwmolapCubeDeployment;

    /**
     * Gets the value of the cwmolapCubeDeployment property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmolapCubeDeployment property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMOLAPCubeDeployment().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMOLAPCubeDeployment }
     * 
     * 
     */
    public List<CWMOLAPCubeDeployment> getCWMOLAPCubeDeployment() {
        // This getter never returns null. The first call replaces null with an empty list that
        // stays attached to this object, so additions made through it are marshalled.
        if (cwmolapCubeDeployment == null) {
            cwmolapCubeDeployment = new ArrayList<CWMOLAPCubeDeployment>();
        }
        return this.cwmolapCubeDeployment;
    }

}
