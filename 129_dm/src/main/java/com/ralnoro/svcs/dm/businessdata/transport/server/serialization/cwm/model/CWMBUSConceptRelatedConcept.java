package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This is the wrapper whose children are full CWMBUS:Concept elements, so concepts can nest inside
 * concepts to any depth. Each nested entry is a separate CWMBUSConcept with its own xmi.id.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmbusConcept" })
@XmlRootElement(name = "CWMBUS:Concept.relatedConcept")
public class CWMBUSConceptRelatedConcept {

    @XmlElement(name = "CWMBUS:Concept")
    protected List<CWMBUSConcept> cwmbusConcept;

    /**
     * Gets the value of the cwmbusConcept property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the cwmbusConcept property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     *    getCWMBUSConcept().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link CWMBUSConcept }
     * 
     * 
     */
    public List<CWMBUSConcept> getCWMBUSConcept() {
        // The list is created on first call, so the getter never returns null. An empty list
        // writes no child elements.
        if (cwmbusConcept == null) {
            cwmbusConcept = new ArrayList<CWMBUSConcept>();
        }
        return this.cwmbusConcept;
    }
}
