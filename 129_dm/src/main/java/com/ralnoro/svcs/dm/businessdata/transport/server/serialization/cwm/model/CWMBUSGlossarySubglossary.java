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
 * Wraps the nested content of a glossary. Because it may hold another CWMBUSGlossary, glossaries
 * nest as deep as the input goes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "cwmbusNomenclatureOrCWMBUSTaxonomyOrCWMBUSGlossary"
})
@XmlRootElement(name = "CWMBUS:Glossary.subglossary")
public class CWMBUSGlossarySubglossary {
    // Nomenclature, taxonomy and glossary children share one list in document order. The element
    // name picks the class on read, and the class picks the name on write.
    @XmlElements({
            @XmlElement(name = "CWMBUS:Nomenclature", type = CWMBUSNomenclature.class),
            @XmlElement(name = "CWMBUS:Taxonomy", type = CWMBUSTaxonomy.class),
            @XmlElement(name = "CWMBUS:Glossary", type = CWMBUSGlossary.class)
    })
    protected List<Object> cwmbusNomenclatureOrCWMBUSTaxonomyOrCWMBUSGlossary;

    /**
     * Gets the value of the cwmbusNomenclatureOrCWMBUSTaxonomyOrCWMBUSGlossary property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmbusNomenclatureOrCWMBUSTaxonomyOrCWMBUSGlossary property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMBUSNomenclatureOrCWMBUSTaxonomyOrCWMBUSGlossary().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMBUSNomenclature }
     * {@link CWMBUSTaxonomy }
     * {@link CWMBUSGlossary }
     */
    public List<Object> getCWMBUSNomenclatureOrCWMBUSTaxonomyOrCWMBUSGlossary() {
        // Created on first read, so callers never see null.
        if (cwmbusNomenclatureOrCWMBUSTaxonomyOrCWMBUSGlossary == null) {
            cwmbusNomenclatureOrCWMBUSTaxonomyOrCWMBUSGlossary = new ArrayList<Object>();
        }
        return this.cwmbusNomenclatureOrCWMBUSTaxonomyOrCWMBUSGlossary;
    }

}
