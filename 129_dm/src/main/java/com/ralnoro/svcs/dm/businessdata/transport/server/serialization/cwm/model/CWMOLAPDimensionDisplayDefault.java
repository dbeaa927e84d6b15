package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wraps the CWMOLAP:Dimension.displayDefault property element. It holds zero or more
 * CWMOLAPHierarchy children, each read and written as a CWMOLAP:Hierarchy element in list order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cwmolapHierarchy"
})
@XmlRootElement(name = "CWMOLAP:Dimension.displayDefault")
public class CWMOLAPDimensionDisplayDefault {

    @XmlElement(name = "CWMOLAP:Hierarchy")
    protected List<CWMOLAPHierarchy> cwmolapHierarchy;

    /**
     * Gets the value of the cwmolapHierarchy property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmolapHierarchy property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMOLAPHierarchy().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMOLAPHierarchy }
     * 
     * 
     */
    public List<CWMOLAPHierarchy> getCWMOLAPHierarchy() {
        // Created on first access, so callers can add without a null check. An empty wrapper
        // leaves the field null until this call.
        if (cwmolapHierarchy == null) {
            cwmolapHierarchy = new ArrayList<CWMOLAPHierarchy>();
        }
        return this.cwmolapHierarchy;
    }

}
