package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmolapHierarchyOrCWMOLAPLevelBasedHierarchyOrCWMOLAPValueBasedHierarchy" })
@XmlRootElement(name = "CWMOLAP:Dimension.hierarchy")
public class CWMOLAPDimensionHierarchy {

    // Each child element name maps to one class. On reading, the name picks the class to create.
    // On writing, each item's runtime class picks the name. Items keep document order, so the
    // three hierarchy kinds may be interleaved in one list.
    @XmlElements({
            @XmlElement(name = "CWMOLAP:Hierarchy", type = CWMOLAPHierarchy.class),
            @XmlElement(name = "CWMOLAP:LevelBasedHierarchy", type = CWMOLAPLevelBasedHierarchy.class),
            @XmlElement(name = "CWMOLAP:ValueBasedHierarchy", type = CWMOLAPValueBasedHierarchy.class)
    })
    protected List<Object> cwmolapHierarchyOrCWMOLAPLevelBasedHierarchyOrCWMOLAPValueBasedHierarchy;

    /**
     * Gets the value of the cwmolapHierarchyOrCWMOLAPLevelBasedHierarchyOrCWMOLAPValueBasedHierarchy
     * property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make
     * to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method
     * for the cwmolapHierarchyOrCWMOLAPLevelBasedHierarchyOrCWMOLAPValueBasedHierarchy property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getCWMOLAPHierarchyOrCWMOLAPLevelBasedHierarchyOrCWMOLAPValueBasedHierarchy().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link CWMOLAPHierarchy } {@link CWMOLAPLevelBasedHierarchy }
     * {@link CWMOLAPValueBasedHierarchy }
     *
     *
     */
    public List<Object> getCWMOLAPHierarchyOrCWMOLAPLevelBasedHierarchyOrCWMOLAPValueBasedHierarchy() {
        // The field stays null if no child element was read and this getter was never called. The
        // first call stores an empty list, so callers never get null.
        if (cwmolapHierarchyOrCWMOLAPLevelBasedHierarchyOrCWMOLAPValueBasedHierarchy == null) {
            cwmolapHierarchyOrCWMOLAPLevelBasedHierarchyOrCWMOLAPValueBasedHierarchy = new ArrayList<Object>();
        }
        // This is the stored list itself, so items added through it are written on the next
        // marshal.
        return this.cwmolapHierarchyOrCWMOLAPLevelBasedHierarchyOrCWMOLAPValueBasedHierarchy;
    }

}
