package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper for the CWM:Instance.classifier child. It holds inline CWM:Classifier objects, unlike
 * the id references in the classifier attribute.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cwmClassifier"
})
@XmlRootElement(name = "CWM:Instance.classifier")
public class CWMInstanceClassifier {

    // Repeated children with no further wrapper, in document order.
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
        // Null when no CWM:Classifier child was read. Created empty on the first call.
        if (cwmClassifier == null) {
            cwmClassifier = new ArrayList<CWMClassifier>();
        }
        return this.cwmClassifier;
    }

}
