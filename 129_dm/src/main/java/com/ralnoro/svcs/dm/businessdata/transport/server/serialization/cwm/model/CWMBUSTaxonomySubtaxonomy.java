/*
 * Wraps the CWMBUS:Taxonomy.subtaxonomy child, whose entries can be nomenclatures, taxonomies or
 * glossaries in any mix and order. A nested CWMBUSTaxonomy can hold subtaxonomy children of its
 * own, so taxonomies nest to any depth.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmbusNomenclatureOrCWMBUSTaxonomyOrCWMBUSGlossary" })
@XmlRootElement(name = "CWMBUS:Taxonomy.subtaxonomy")
public class CWMBUSTaxonomySubtaxonomy {

    // When reading, the element name chooses which of the three classes to build. When writing,
    // each entry's class chooses the element name, so only these three types can be marshalled
    // from this list.
    @XmlElements( {
            @XmlElement(name = "CWMBUS:Nomenclature", type = CWMBUSNomenclature.class),
            @XmlElement(name = "CWMBUS:Taxonomy", type = CWMBUSTaxonomy.class),
            @XmlElement(name = "CWMBUS:Glossary", type = CWMBUSGlossary.class) })
    protected List<Object> cwmbusNomenclatureOrCWMBUSTaxonomyOrCWMBUSGlossary;

    // Creates the list lazily and returns the live field. Entries keep document order, and callers
    // have to test each entry's type.
    public List<Object> getCWMBUSNomenclatureOrCWMBUSTaxonomyOrCWMBUSGlossary() {
        if (cwmbusNomenclatureOrCWMBUSTaxonomyOrCWMBUSGlossary == null) {
            cwmbusNomenclatureOrCWMBUSTaxonomyOrCWMBUSGlossary = new ArrayList<Object>();
        }
        return cwmbusNomenclatureOrCWMBUSTaxonomyOrCWMBUSGlossary;
    }

}
