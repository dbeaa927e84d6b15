package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This wraps the CWM:StructuralFeature children of a slot's feature element. The entries are full
 * nested objects, while the feature attribute on CWMSlot holds references by id instead.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cwmStructuralFeature"
})
@XmlRootElement(name = "CWM:Slot.feature")
public class CWMSlotFeature {

    @XmlElement(name = "CWM:StructuralFeature")
    protected List<CWMStructuralFeature> cwmStructuralFeature;

    /**
     * Gets the value of the cwmStructuralFeature property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification
     * you make to the returned list will be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the cwmStructuralFeature property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     * getCWMStructuralFeature().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link CWMStructuralFeature }
     *
     *
     */
    public List<CWMStructuralFeature> getCWMStructuralFeature() {
        // The list is created lazily, so this never returns null. A feature element without
        // children yields an empty, live list.
        if (cwmStructuralFeature == null) {
            cwmStructuralFeature = new ArrayList<CWMStructuralFeature>();
        }
        return this.cwmStructuralFeature;
    }

}
