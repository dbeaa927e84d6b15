package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wraps the CWMOLAP:DimensionDeployment.hierarchyLevelAssociation property element. It holds zero
 * or more CWMOLAPHierarchyLevelAssociation children, each read and written as a
 * CWMOLAP:HierarchyLevelAssociation element in list order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cwmolapHierarchyLevelAssociation"
})
@XmlRootElement(name = "CWMOLAP:DimensionDeployment.hierarchyLevelAssociation")
public class CWMOLAPDimensionDeploymentHierarchyLevelAssociation {

    @XmlElement(name = "CWMOLAP:HierarchyLevelAssociation")
    protected List<CWMOLAPHierarchyLevelAssociation> cwmolapHierarchyLevelAssociation;

    /**
     * Gets the value of the cwmolapHierarchyLevelAssociation property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmolapHierarchyLevelAssociation property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMOLAPHierarchyLevelAssociation().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMOLAPHierarchyLevelAssociation }
     * 
     * 
     */
    public List<CWMOLAPHierarchyLevelAssociation> getCWMOLAPHierarchyLevelAssociation() {
        // Created on first access, so this getter never returns null. An empty wrapper element
        // leaves the field null after unmarshalling until this call.
        if (cwmolapHierarchyLevelAssociation == null) {
            cwmolapHierarchyLevelAssociation = new ArrayList<CWMOLAPHierarchyLevelAssociation>();
        }
        return this.cwmolapHierarchyLevelAssociation;
    }

}
