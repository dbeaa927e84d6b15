package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wraps the dimension deployment association of a deployment group as one child element of that
 * group's mixed list. Each entry is written as a nested CWMOLAP:DimensionDeployment element, in
 * list order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmolapDimensionDeployment" })
@XmlRootElement(name = "CWMOLAP:DeploymentGroup.dimensionDeployment")
public class CWMOLAPDeploymentGroupDimensionDeployment {
    
    // Repeated children with no extra wrapper element. An empty or null list writes the container
    // with no children.
    @XmlElement(name = "CWMOLAP:DimensionDeployment")
    protected List<CWMOLAPDimensionDeployment> cwmolapDimensionDeployment;

    /**
     * Gets the value of the cwmolapDimensionDeployment property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmolapDimensionDeployment property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMOLAPDimensionDeployment().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMOLAPDimensionDeployment }
     * 
     * 
     */
    public List<CWMOLAPDimensionDeployment> getCWMOLAPDimensionDeployment() {
        // This getter never returns null. The first call replaces null with an empty list owned by
        // this object, so callers fill it in place rather than through a setter.
        if (cwmolapDimensionDeployment == null) {
            cwmolapDimensionDeployment = new ArrayList<CWMOLAPDimensionDeployment>();
        }
        return this.cwmolapDimensionDeployment;
    }

}
