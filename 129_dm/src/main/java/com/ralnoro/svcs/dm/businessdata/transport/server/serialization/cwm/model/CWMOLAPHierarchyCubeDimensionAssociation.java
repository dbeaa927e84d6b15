package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmolapCubeDimensionAssociation" })
@XmlRootElement(name = "CWMOLAP:Hierarchy.cubeDimensionAssociation")
public class CWMOLAPHierarchyCubeDimensionAssociation {

    // Associations are nested here as full objects, whereas the cubeDimensionAssociation attribute
    // of CWMOLAPHierarchy refers to them only by id.
    @XmlElement(name = "CWMOLAP:CubeDimensionAssociation")
    protected List<CWMOLAPCubeDimensionAssociation> cwmolapCubeDimensionAssociation;

    /**
     * Gets the value of the cwmolapCubeDimensionAssociation property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make
     * to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method
     * for the cwmolapCubeDimensionAssociation property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getCWMOLAPCubeDimensionAssociation().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link CWMOLAPCubeDimensionAssociation }
     *
     *
     */
    public List<CWMOLAPCubeDimensionAssociation> getCWMOLAPCubeDimensionAssociation() {
        // Created on first call so callers never get null; the stored list is returned, not a
        // copy.
        if (cwmolapCubeDimensionAssociation == null) {
            cwmolapCubeDimensionAssociation = new ArrayList<>();
        }
        return this.cwmolapCubeDimensionAssociation;
    }

}
