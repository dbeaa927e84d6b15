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
    "cwmFeature"
})
@XmlRootElement(name = "CWM:FeatureNode.feature")
public class CWMFeatureNodeFeature {

    // Only CWM:Feature children are read into this list. Any other child element name has no
    // mapping here. The field stays null until a child is read or the getter runs. An empty list
    // writes no child elements.
    @XmlElement(name = "CWM:Feature")
    protected List<CWMFeature> cwmFeature;

    /**
     * Gets the value of the cwmFeature property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmFeature property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMFeature().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMFeature }
     * 
     * 
     */
    public List<CWMFeature> getCWMFeature() {
        // Created on first call, so callers never get null. The returned list is live.
        if (cwmFeature == null) {
            cwmFeature = new ArrayList<CWMFeature>();
        }
        return this.cwmFeature;
    }

}
