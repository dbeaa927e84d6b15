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
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence maxOccurs="unbounded" minOccurs="0">
 *         &lt;element ref="{CWM}Classifier"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cwmClassifier"
})
@XmlRootElement(name = "CWM:ExpressionNode.type")
public class CWMExpressionNodeType {

    // Each item becomes one CWM:Classifier element, in list order; a null or empty list writes no
    // element. "CWM:" is literal text in the name, not a namespace binding.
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
        // JAXB sets the field itself, never through this getter, so null means no element was
        // read. The first call stores an empty list that is kept from then on.
        if (cwmClassifier == null) {
            cwmClassifier = new ArrayList<CWMClassifier>();
        }
        return this.cwmClassifier;
    }

}
