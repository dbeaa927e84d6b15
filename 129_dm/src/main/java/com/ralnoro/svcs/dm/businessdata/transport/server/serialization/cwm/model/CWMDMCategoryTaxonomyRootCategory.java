package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper element that nests whole CWMDM:Category elements, as opposed to the ID references in the
 * rootCategory attribute.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cwmdmCategory"
})
@XmlRootElement(name = "CWMDM:CategoryTaxonomy.rootCategory")
public class CWMDMCategoryTaxonomyRootCategory {

    // Repeated CWMDM:Category children are bound in document order. An empty list writes no
    // children.
    @XmlElement(name = "CWMDM:Category")
    protected List<CWMDMCategory> cwmdmCategory;

    /**
     * Gets the value of the cwmdmCategory property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmdmCategory property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMDMCategory().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMDMCategory }
     *
     *
     */
    public List<CWMDMCategory> getCWMDMCategory() {
        // Creates the list on first access, so this never returns null.
        if (cwmdmCategory == null) {
            cwmdmCategory = new ArrayList<CWMDMCategory>();
        }
        return this.cwmdmCategory;
    }

}
