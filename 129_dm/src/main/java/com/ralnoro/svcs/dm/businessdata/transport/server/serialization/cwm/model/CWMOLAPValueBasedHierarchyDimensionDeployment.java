package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper whose only content is a sequence of CWMOLAP:DimensionDeployment children. Bound by
 * field, so the list keeps document order on read and is written in list order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cwmolapDimensionDeployment"
})
@XmlRootElement(name = "CWMOLAP:ValueBasedHierarchy.dimensionDeployment")
public class CWMOLAPValueBasedHierarchyDimensionDeployment {

    // Each entry is written as one repeated child element. A null list writes no children.
    @XmlElement(name = "CWMOLAP:DimensionDeployment")
    protected List<CWMOLAPDimensionDeployment> cwmolapDimensionDeployment;

    /**
     * Gets the value of the CWMOLAPDimensionDeployment property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the CWMOLAPDimensionDeployment property.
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
        if (cwmolapDimensionDeployment == null) {
            cwmolapDimensionDeployment = new ArrayList<CWMOLAPDimensionDeployment>();
        }
        return this.cwmolapDimensionDeployment;
    }

}
