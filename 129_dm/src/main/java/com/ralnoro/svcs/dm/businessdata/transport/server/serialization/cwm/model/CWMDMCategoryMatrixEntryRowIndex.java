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
 * <p>Holds the <code>CWMDM:Category</code> elements of a <code>CWMDM:CategoryMatrixEntry.rowIndex</code> element.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmdmCategory" })
@XmlRootElement(name = "CWMDM:CategoryMatrixEntry.rowIndex")
public class CWMDMCategoryMatrixEntryRowIndex {

    // Because of field access, JAXB reads and writes this field directly, so its name must stay
    // equal to the propOrder entry. Each CWMDM:Category child becomes one list entry, in document
    // order.
    @XmlElement(name = "CWMDM:Category")
    protected List<CWMDMCategory> cwmdmCategory;

    /**
     * Gets the value of the cwmdmCategory property.
     * 
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present
     * inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the cwmdmCategory property.
     * 
     * <p>For example, to add a new item, do as follows:
     * 
     * <pre>
     * getCWMDMCategory().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list {@link CWMDMCategory }
     * 
     * 
     */
    public List<CWMDMCategory> getCWMDMCategory() {
        // The field stays null when no child was read. Creating the list here means callers never
        // receive null and always get the same list instance.
        if (cwmdmCategory == null) {
            cwmdmCategory = new ArrayList<CWMDMCategory>();
        }
        return this.cwmdmCategory;
    }
}
