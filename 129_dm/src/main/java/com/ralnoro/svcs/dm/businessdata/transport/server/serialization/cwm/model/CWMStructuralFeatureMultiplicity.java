package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Child element form of a structural feature's multiplicity, wrapping zero or more
 * CWM:Multiplicity elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cwmMultiplicity"
})
@XmlRootElement(name = "CWM:StructuralFeature.multiplicity")
public class CWMStructuralFeatureMultiplicity {

    // Read in document order, and any count is accepted, including none.
    @XmlElement(name = "CWM:Multiplicity")
    protected List<CWMMultiplicity> cwmMultiplicity;

    /**
     * Gets the value of the cwmMultiplicity property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmMultiplicity property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMMultiplicity().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMMultiplicity }
     * 
     * 
     */
    public List<CWMMultiplicity> getCWMMultiplicity() {
        // Created on first call, so callers never see null. An empty list writes no
        // CWM:Multiplicity children.
        if (cwmMultiplicity == null) {
            cwmMultiplicity = new ArrayList<CWMMultiplicity>();
        }
        return this.cwmMultiplicity;
    }

}
