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
 * <p>Holds the <code>CWMDM:CategoryMatrixEntry</code> elements of a <code>CWMDM:CategoryMatrixObject.entry</code> element.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmdmCategoryMatrixEntry" })
@XmlRootElement(name = "CWMDM:CategoryMatrixObject.entry")
public class CWMDMCategoryMatrixObjectEntry {

    // Repeated CWMDM:CategoryMatrixEntry children fill this list in document order. The field name
    // must stay equal to its propOrder entry, or building the JAXB context fails.
    @XmlElement(name = "CWMDM:CategoryMatrixEntry")
    protected List<CWMDMCategoryMatrixEntry> cwmdmCategoryMatrixEntry;

    /**
     * Gets the value of the cwmdmCategoryMatrixEntry property.
     * 
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present
     * inside the JAXB object. This why there is not a <CODE>set</CODE> method for the cwmdmCategoryMatrixEntry property.
     * 
     * <p>For example, to add a new item, do as follows:
     * 
     * <pre>
     * getCWMDMCategoryMatrixEntry().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list {@link CWMDMCategoryMatrixEntry }
     * 
     * 
     */
    public List<CWMDMCategoryMatrixEntry> getCWMDMCategoryMatrixEntry() {
        // The field is null until an entry is read or this getter is first called. Afterwards the
        // same list instance is returned, so items added through it are marshalled.
        if (cwmdmCategoryMatrixEntry == null) {
            cwmdmCategoryMatrixEntry = new ArrayList<CWMDMCategoryMatrixEntry>();
        }
        return this.cwmdmCategoryMatrixEntry;
    }
}
