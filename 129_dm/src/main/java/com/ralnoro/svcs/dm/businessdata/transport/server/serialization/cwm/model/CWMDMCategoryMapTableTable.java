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
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cwmClass"
})
@XmlRootElement(name = "CWMDM:CategoryMapTable.table")
public class CWMDMCategoryMapTableTable {

    // This holds nested CWM:Class elements in document order. Any count, including none, is
    // allowed, and the prefix is part of the element name as written.
    @XmlElement(name = "CWM:Class")
    protected List<CWMClass> cwmClass;

    /**
     * Gets the value of the cwmClass property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmClass property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMClass().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMClass }
     * 
     * 
     */
    public List<CWMClass> getCWMClass() {
        // The list is created on the first call, so it is never null. An empty list writes no
        // CWM:Class elements.
        if (cwmClass == null) {
            cwmClass = new ArrayList<CWMClass>();
        }
        return this.cwmClass;
    }

}
