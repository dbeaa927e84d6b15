package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java content class for anonymous complex type
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="", propOrder="cwmClassifier")
@XmlRootElement(name = "CWMTFM:ClassifierFeatureMap.classifier")
public class CWMTFMClassifierFeatureMapClassifier {

    /**
     * Each CWM:Classifier child becomes one entry, with no extra wrapper, in document order. A
     * null or empty list writes no children.
     */
    @XmlElement(name="CWM:Classifier")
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
        // JAXB fills the field directly, so the list is created here only when a caller first asks
        // for it.
        if (cwmClassifier == null) {
            cwmClassifier = new ArrayList<CWMClassifier>();
        }
        return this.cwmClassifier;
    }

}
