package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper whose only children are CWMBUS:Taxonomy entries. These are nested objects, unlike the ID
 * list in a glossary's taxonomy attribute.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "cwmbusTaxonomy"
})
@XmlRootElement(name = "CWMBUS:Glossary.taxonomy")
public class CWMBUSGlossaryTaxonomy {
    // Only one element type is allowed, so the list is typed and kept in document order.
    @XmlElement(name = "CWMBUS:Taxonomy")
    protected List<CWMBUSTaxonomy> cwmbusTaxonomy;

    /**
     * Gets the value of the cwmbusTaxonomy property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmbusTaxonomy property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMBUSTaxonomy().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMBUSTaxonomy }
     */
    public List<CWMBUSTaxonomy> getCWMBUSTaxonomy() {
        // Created on first read. It stays null if never read.
        if (cwmbusTaxonomy == null) {
            cwmbusTaxonomy = new ArrayList<CWMBUSTaxonomy>();
        }
        return this.cwmbusTaxonomy;
    }

}
