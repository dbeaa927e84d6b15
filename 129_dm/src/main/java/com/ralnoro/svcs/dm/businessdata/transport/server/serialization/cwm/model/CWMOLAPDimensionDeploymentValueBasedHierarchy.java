package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wraps the CWMOLAP:DimensionDeployment.valueBasedHierarchy property element. It holds zero or
 * more CWMOLAPValueBasedHierarchy children, each read and written as a CWMOLAP:ValueBasedHierarchy
 * element in list order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cwmolapValueBasedHierarchy"
})
@XmlRootElement(name = "CWMOLAP:DimensionDeployment.valueBasedHierarchy")
public class CWMOLAPDimensionDeploymentValueBasedHierarchy {

    @XmlElement(name = "CWMOLAP:ValueBasedHierarchy")
    protected List<CWMOLAPValueBasedHierarchy> cwmolapValueBasedHierarchy;

    /**
     * Gets the value of the cwmolapValueBasedHierarchy property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmolapValueBasedHierarchy property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMOLAPValueBasedHierarchy().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMOLAPValueBasedHierarchy }
     * 
     * 
     */
    public List<CWMOLAPValueBasedHierarchy> getCWMOLAPValueBasedHierarchy() {
        // Created on first access, so this getter never returns null. An empty wrapper element
        // leaves the field null after unmarshalling until this call.
        if (cwmolapValueBasedHierarchy == null) {
            cwmolapValueBasedHierarchy = new ArrayList<CWMOLAPValueBasedHierarchy>();
        }
        return this.cwmolapValueBasedHierarchy;
    }

}
