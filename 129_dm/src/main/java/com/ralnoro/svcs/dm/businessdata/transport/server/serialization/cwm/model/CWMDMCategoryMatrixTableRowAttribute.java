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
 * Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmAttribute" })
@XmlRootElement(name = "CWMDM:CategoryMatrixTable.rowAttribute")
public class CWMDMCategoryMatrixTableRowAttribute {

    // Each CWM:Attribute child becomes one entry, kept in document order. These are nested
    // objects, unlike the rowAttribute ID references on CWMDMCategoryMatrixTable.
    @XmlElement(name = "CWM:Attribute")
    protected List<CWMAttribute> cwmAttribute;

    /**
     * Gets the value of the cwmAttribute property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the cwmAttribute property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getCWMAttribute().add(newItem);
     * </pre>
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMAttribute }
     * 
     * 
     */
    public List<CWMAttribute> getCWMAttribute() {
        // Never returns null. The first call leaves an empty list in the field.
        if (cwmAttribute == null) {
            cwmAttribute = new ArrayList<CWMAttribute>();
        }
        return this.cwmAttribute;
    }

}
