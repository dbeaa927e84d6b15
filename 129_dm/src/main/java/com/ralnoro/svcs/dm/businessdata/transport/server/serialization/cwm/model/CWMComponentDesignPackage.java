package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cwmPackage"
})
@XmlRootElement(name = "CWM:Component.designPackage")
public class CWMComponentDesignPackage {

    // No wrapper is declared, so each package is a direct CWM:Package child of this element, in
    // list order. No other child tag is mapped here.
    @XmlElement(name = "CWM:Package")
    protected List<CWMPackage> cwmPackage;

    /**
     * Gets the value of the cwmPackage property.
     * 
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmPackage property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMPackage().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMPackage }
     * 
     * 
     */
    public List<CWMPackage> getCWMPackage() {
        // The list is created on first call, so callers never get null; the returned list is live
        // and is what gets written.
        if (cwmPackage == null) {
            cwmPackage = new ArrayList<>();
        }
        return this.cwmPackage;
    }

}
