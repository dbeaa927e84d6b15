/*
 * Binds the CWMBUS:NomenclatureHierarchy.child wrapper element. Its content is an ordered, mixed
 * list of nomenclature, taxonomy and glossary elements that JAXB reads and writes through the
 * field.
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
@XmlRootElement(name = "CWMBUS:NomenclatureHierarchy.child")
public class CWMBUSNomenclatureHierarchyChild {

    // The name of each nested element picks the class to instantiate, and on output each entry's
    // runtime class picks the element name. Document order is kept, so glossary, nomenclature,
    // glossary stays in that sequence.
    @XmlElements({
        @XmlElement(name = "CWMBUS:Nomenclature", type = CWMBUSNomenclature.class),
        @XmlElement(name = "CWMBUS:Taxonomy", type = CWMBUSTaxonomy.class),
        @XmlElement(name = "CWMBUS:Glossary", type = CWMBUSGlossary.class)
    })
    protected List<Object> cwmbusNomenclatureOrCWMBUSTaxonomyOrCWMBUSGlossary;


    // Returns the live list, creating an empty one on first call; there is no setter.
    public List<Object> getCWMBUSNomenclatureOrCWMBUSTaxonomyOrCWMBUSGlossary() {
        if (cwmbusNomenclatureOrCWMBUSTaxonomyOrCWMBUSGlossary == null) {
            cwmbusNomenclatureOrCWMBUSTaxonomyOrCWMBUSGlossary = new ArrayList<Object>();
        }
        return this.cwmbusNomenclatureOrCWMBUSTaxonomyOrCWMBUSGlossary;
    }
}
