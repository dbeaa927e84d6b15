package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wraps zero or more inline CWMDM:LogicalAttribute elements. Because JAXB binds the field
 * directly, an empty wrapper leaves the list null until the getter is called.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cwmdmLogicalAttribute"
})
@XmlRootElement(name = "CWMDM:AttributeUsage.attribute")
public class CWMDMAttributeUsageAttribute {

    @XmlElement(name = "CWMDM:LogicalAttribute")
    protected List<CWMDMLogicalAttribute> cwmdmLogicalAttribute;

    /**
     * Gets the value of the cwmdmLogicalAttribute property.
     * 
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmdmLogicalAttribute property.
     * 
     * For example, to add a new item, do as follows:
     * 
     * getCWMDMLogicalAttribute().add(newItem);
     * 
     * 
     * Objects of the following type(s) are allowed in the list
     * {@link CWMDMLogicalAttribute }
     * 
     * 
     */
    public List<CWMDMLogicalAttribute> getCWMDMLogicalAttribute() {
        // Never returns null. The first call creates an empty list, and every later call returns
        // that same list.
        if (cwmdmLogicalAttribute == null) {
            cwmdmLogicalAttribute = new ArrayList<CWMDMLogicalAttribute>();
        }
        return this.cwmdmLogicalAttribute;
    }

}
