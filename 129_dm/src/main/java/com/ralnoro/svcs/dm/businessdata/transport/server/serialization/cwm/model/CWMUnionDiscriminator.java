package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type</p>.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cwmStructuralFeature"
})
@XmlRootElement(name = "CWM:Union.discriminator")
public class CWMUnionDiscriminator {

    // Each entry becomes a CWM:StructuralFeature child in list order. This wrapper is the element
    // form of a union's discriminator, separate from the discriminator attribute.
    @XmlElement(name = "CWM:StructuralFeature")
    protected List<CWMStructuralFeature> cwmStructuralFeature;

    /**
     * Gets the value of the cwmStructuralFeature property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a &lt;CODE>set&lt;/CODE> method for the cwmStructuralFeature property.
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
        // The list is created on the first call, so the result is never null. Additions are
        // marshalled with this object.
        if (cwmStructuralFeature == null) {
            cwmStructuralFeature = new ArrayList<CWMStructuralFeature>();
        }
        return this.cwmStructuralFeature;
    }

}
