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
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cwmxmlElementContent"
})
@XmlRootElement(name = "CWMXML:ElementContent.ownedContent")
public class CWMXMLElementContentOwnedContent {

    // Each entry is a full nested ElementContent, which can itself hold ownedContent, so the tree
    // can nest to any depth. Nested xmi.id values share one document-wide id space with the outer
    // element.
    @XmlElement(name = "CWMXML:ElementContent")
    protected List<CWMXMLElementContent> cwmxmlElementContent;

    /**
     * Gets the value of the cwmxmlElementContent property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmxmlElementContent property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMXMLElementContent().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMXMLElementContent }
     * 
     * 
     */
    public List<CWMXMLElementContent> getCWMXMLElementContent() {
        // Created on demand. An empty list marshals as a bare ownedContent element with no
        // children.
        if (cwmxmlElementContent == null) {
            cwmxmlElementContent = new ArrayList<CWMXMLElementContent>();
        }
        return this.cwmxmlElementContent;
    }

}
