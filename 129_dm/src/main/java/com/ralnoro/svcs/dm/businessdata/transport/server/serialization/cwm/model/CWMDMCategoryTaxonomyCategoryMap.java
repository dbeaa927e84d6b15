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
 * Wrapper element whose only content is a mixed sequence of category map entries. Field access
 * binds the list directly.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cwmdmCategoryMapOrCWMDMCategoryMapObjectOrCWMDMCategoryMapTable"
})
@XmlRootElement(name = "CWMDM:CategoryTaxonomy.categoryMap")
public class CWMDMCategoryTaxonomyCategoryMap {

    // Entries keep document order. The element name decides which of the three classes is created,
    // and on marshal the class decides the element name, so other types cannot be added.
    @XmlElements( {
        @XmlElement(name = "CWMDM:CategoryMap", type = CWMDMCategoryMap.class),
        @XmlElement(name = "CWMDM:CategoryMapObject", type = CWMDMCategoryMapObject.class),
        @XmlElement(name = "CWMDM:CategoryMapTable", type = CWMDMCategoryMapTable.class)
    })
    protected List<Object> cwmdmCategoryMapOrCWMDMCategoryMapObjectOrCWMDMCategoryMapTable;

    /**
     * Gets the value of the cwmdmCategoryMapOrCWMDMCategoryMapObjectOrCWMDMCategoryMapTable property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmdmCategoryMapOrCWMDMCategoryMapObjectOrCWMDMCategoryMapTable property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMDMCategoryMapOrCWMDMCategoryMapObjectOrCWMDMCategoryMapTable().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMDMCategoryMap }
     * {@link CWMDMCategoryMapObject }
     * {@link CWMDMCategoryMapTable }
     *
     *
     */
    public List<Object> getCWMDMCategoryMapOrCWMDMCategoryMapObjectOrCWMDMCategoryMapTable() {
        // Never returns null. There is no setter, so entries are added to the returned list
        // itself.
        if (cwmdmCategoryMapOrCWMDMCategoryMapObjectOrCWMDMCategoryMapTable == null) {
            cwmdmCategoryMapOrCWMDMCategoryMapObjectOrCWMDMCategoryMapTable = new ArrayList<Object>();
        }
        return this.cwmdmCategoryMapOrCWMDMCategoryMapObjectOrCWMDMCategoryMapTable;
    }

}
