package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wraps the CWMOLAP:DimensionDeployment.structureMap property element. Its children are
 * CWMOLAP:StructureMap elements, the same type held by the immediateParent and listOfValues
 * wrappers, and they are kept in document order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cwmolapStructureMap"
})
@XmlRootElement(name = "CWMOLAP:DimensionDeployment.structureMap")
public class CWMOLAPDimensionDeploymentStructureMap {

    @XmlElement(name = "CWMOLAP:StructureMap")
    protected List<CWMOLAPStructureMap> cwmolapStructureMap;

    /**
     * Gets the value of the cwmolapStructureMap property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmolapStructureMap property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMOLAPStructureMap().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMOLAPStructureMap }
     * 
     * 
     */
    public List<CWMOLAPStructureMap> getCWMOLAPStructureMap() {
        // Created on first access, so callers can add without a null check. An empty wrapper
        // leaves the field null until this call.
        if (cwmolapStructureMap == null) {
            cwmolapStructureMap = new ArrayList<CWMOLAPStructureMap>();
        }
        return this.cwmolapStructureMap;
    }

}
