package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This is the wrapper for CWMBUS:Concept.taxonomy. Each CWM:Namespace child becomes one
 * CWMNamespace entry, kept in document order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmNamespace" })
@XmlRootElement(name = "CWMBUS:Concept.taxonomy")
public class CWMBUSConceptTaxonomy {

    @XmlElement(name = "CWM:Namespace")
    protected List<CWMNamespace> cwmNamespace;

    /**
     * Gets the value of the cwmNamespace property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the cwmNamespace property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     *    getCWMNamespace().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link CWMNamespace }
     * 
     * 
     */
    public List<CWMNamespace> getCWMNamespace() {
        // The list is created on first call, so callers add to it directly and never see null. An
        // empty list writes no children.
        if (cwmNamespace == null) {
            cwmNamespace = new ArrayList<CWMNamespace>();
        }
        return this.cwmNamespace;
    }
}
