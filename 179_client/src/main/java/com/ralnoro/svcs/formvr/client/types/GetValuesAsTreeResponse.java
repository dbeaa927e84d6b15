package com.ralnoro.svcs.formvr.client.types;

import com.ralnoro.storage.vr.dto.MetadataTreeNode;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>Java class for GetValuesAsTreeResponse complex type.
 * 
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetValuesAsTreeResponse", propOrder = {
    "metadataTreeNode"
})
public class GetValuesAsTreeResponse implements Serializable {
    // Field access means JAXB fills metadataTreeNode directly. The list stays null when the
    // response has no MetadataTreeNode elements.
    private static final long serialVersionUID = 1L;

    // Nodes are read from the valueRetrieverTypes namespace. Elements with the same name in
    // another namespace are not collected.
    @XmlElement(name = "MetadataTreeNode", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/valueRetrieverTypes-9.3")
    protected List<MetadataTreeNode> metadataTreeNode;



    /**
     * Gets the value of the metadataTreeNode property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the metadataTreeNode property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getMetadataTreeNode().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link MetadataTreeNode }
     * 
     * 
     */
    public List<MetadataTreeNode> getMetadataTreeNode() {
        // The list is created lazily, so this never returns null. Callers get the live list owned
        // by this object, not a copy.
        if (metadataTreeNode == null) {
            metadataTreeNode = new ArrayList<MetadataTreeNode>();
        }
        return this.metadataTreeNode;
    }

}
