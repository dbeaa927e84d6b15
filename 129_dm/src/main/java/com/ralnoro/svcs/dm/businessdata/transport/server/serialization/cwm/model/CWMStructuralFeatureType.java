package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Child element form of a structural feature's type. It nests the classifier elements directly
 * rather than naming them by id, as the type attribute does.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cwmClassifier"
})
@XmlRootElement(name = "CWM:StructuralFeature.type")
public class CWMStructuralFeatureType {

    @XmlElement(name = "CWM:Classifier")
    protected List<CWMClassifier> cwmClassifier;

    /**
     * Gets the value of the cwmClassifier property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmClassifier property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMClassifier().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMClassifier }
     * 
     * 
     */
    public List<CWMClassifier> getCWMClassifier() {
        // Created on first call, so callers never see null. The returned list is live, and an
        // empty one writes no CWM:Classifier children.
        if (cwmClassifier == null) {
            cwmClassifier = new ArrayList<CWMClassifier>();
        }
        return this.cwmClassifier;
    }

}
