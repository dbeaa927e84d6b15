package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper for the CWM:IndexedFeature.feature child. Each CWM:StructuralFeature inside it is an
 * inline object, unlike the id references in the feature attribute.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cwmStructuralFeature"
})
@XmlRootElement(name = "CWM:IndexedFeature.feature")
public class CWMIndexedFeatureFeature {

    // Repeated child elements with no further wrapper, kept in document order.
    @XmlElement(name = "CWM:StructuralFeature")
    protected List<CWMStructuralFeature> cwmStructuralFeature;

    /**
     * Gets the value of the cwmStructuralFeature property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmStructuralFeature property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMStructuralFeature().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMStructuralFeature }
     * 
     * 
     */
    public List<CWMStructuralFeature> getCWMStructuralFeature() {
        // Null when the wrapper had no children. Created empty on the first call.
        if (cwmStructuralFeature == null) {
            cwmStructuralFeature = new ArrayList<CWMStructuralFeature>();
        }
        return this.cwmStructuralFeature;
    }

}
