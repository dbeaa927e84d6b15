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
@XmlType(name = "", propOrder = { "cwmolapDimension" })
@XmlRootElement(name = "CWMOLAP:Hierarchy.defaultedDimension")
public class CWMOLAPHierarchyDefaultedDimension {

    // Dimensions are nested in full here, whereas the defaultedDimension attribute of
    // CWMOLAPHierarchy holds references resolved by xmi.id.
    @XmlElement(name = "CWMOLAP:Dimension")
    protected List<CWMOLAPDimension> cwmolapDimension;

    /**
     * Gets the value of the cwmolapDimension property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make
     * to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method
     * for the cwmolapDimension property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getCWMOLAPDimension().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link CWMOLAPDimension }
     *
     *
     */
    public List<CWMOLAPDimension> getCWMOLAPDimension() {
        // The field is null until first use when nothing was read; the getter then stores an empty
        // list.
        if (cwmolapDimension == null) {
            cwmolapDimension = new ArrayList<>();
        }
        return this.cwmolapDimension;
    }

}
