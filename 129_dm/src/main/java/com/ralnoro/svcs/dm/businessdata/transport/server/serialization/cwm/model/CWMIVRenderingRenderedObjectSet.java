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
    "cwmivRenderedObjectSet"
})
@XmlRootElement(name = "CWMIV:Rendering.renderedObjectSet")
public class CWMIVRenderingRenderedObjectSet {

    // Child elements named CWMIV:RenderedObjectSet are held in document order, unwrapped, each as
    // a full nested object rather than the reference used by the renderedObjectSet attribute.
    @XmlElement(name = "CWMIV:RenderedObjectSet")
    protected List<CWMIVRenderedObjectSet> cwmivRenderedObjectSet;

    /**
     * Gets the value of the cwmivRenderedObjectSet property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmivRenderedObjectSet property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMIVRenderedObjectSet().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMIVRenderedObjectSet }
     * 
     * 
     */
    public List<CWMIVRenderedObjectSet> getCWMIVRenderedObjectSet() {
        // Created on first access, so this getter never returns null.
        if (cwmivRenderedObjectSet == null) {
            cwmivRenderedObjectSet = new ArrayList<CWMIVRenderedObjectSet>();
        }
        // The live list is returned, and edits made by the caller are what gets marshalled.
        return this.cwmivRenderedObjectSet;
    }

}
