package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cwmAttribute"
})
@XmlRootElement(name = "CWMDM:DirectAttributeAssignment.attribute")
public class CWMDMDirectAttributeAssignmentAttribute {

    // Holds the CWM:Attribute children in document order. Field access leaves this null when none
    // are present.
    @XmlElement(name = "CWM:Attribute")
    protected List<CWMAttribute> cwmAttribute;

    /**
     * Gets the value of the cwmAttribute property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmAttribute property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMAttribute().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMAttribute }
     * 
     * 
     */
    public List<CWMAttribute> getCWMAttribute() {
        // Created on the first call so callers get an empty list rather than null. Later calls
        // return the same list that the marshaller writes.
        if (cwmAttribute == null) {
            cwmAttribute = new ArrayList<CWMAttribute>();
        }
        return this.cwmAttribute;
    }

}
