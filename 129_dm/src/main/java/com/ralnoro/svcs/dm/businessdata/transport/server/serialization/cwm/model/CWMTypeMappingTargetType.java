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
    "cwmClassifier"
})
@XmlRootElement(name = "CWM:TypeMapping.targetType")
public class CWMTypeMappingTargetType {

    // One CWM:Classifier child is written per entry, in list order. Nothing is written when the
    // list is null or empty.
    @XmlElement(name = "CWM:Classifier")
    protected List<CWMClassifier> cwmClassifier;

    /**
     * Gets the value of the cwmClassifier property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a &lt;CODE>set&lt;/CODE> method for the cwmClassifier property.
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
        // The list is created lazily here, so callers always get a list to add to, even on an
        // instance that was read with no children.
        if (cwmClassifier == null) {
            cwmClassifier = new ArrayList<CWMClassifier>();
        }
        return this.cwmClassifier;
    }

}
