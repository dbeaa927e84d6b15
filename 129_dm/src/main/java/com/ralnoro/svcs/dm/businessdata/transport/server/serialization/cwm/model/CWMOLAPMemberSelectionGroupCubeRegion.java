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
 * 
 * <p>Holds any number of {@code CWMOLAP:CubeRegion} elements.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmolapCubeRegion" })
@XmlRootElement(name = "CWMOLAP:MemberSelectionGroup.cubeRegion")
public class CWMOLAPMemberSelectionGroupCubeRegion {

    // Field access means JAXB fills this field directly, so it stays null after unmarshalling a
    // wrapper with no CubeRegion children. Renaming it needs the same change in propOrder.
    @XmlElement(name = "CWMOLAP:CubeRegion")
    protected List<CWMOLAPCubeRegion> cwmolapCubeRegion;

    /**
     * Gets the value of the cwmolapCubeRegion property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present
     * inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the cwmolapCubeRegion property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getCWMOLAPCubeRegion().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link CWMOLAPCubeRegion }
     * 
     * 
     */
    public List<CWMOLAPCubeRegion> getCWMOLAPCubeRegion() {
        // Created on first call so callers always get a list to add to. Null and empty both
        // marshal to no child elements.
        if (cwmolapCubeRegion == null) {
            cwmolapCubeRegion = new ArrayList<CWMOLAPCubeRegion>();
        }
        return this.cwmolapCubeRegion;
    }

}
