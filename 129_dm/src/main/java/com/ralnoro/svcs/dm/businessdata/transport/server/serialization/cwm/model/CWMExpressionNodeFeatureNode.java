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
 *         &lt;element ref="{CWM}FeatureNode"/>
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
    "cwmFeatureNode"
})
@XmlRootElement(name = "CWM:ExpressionNode.featureNode")
public class CWMExpressionNodeFeatureNode {

    // Each item is written as one CWM:FeatureNode element, in list order; a null or empty list
    // writes none. The "CWM:" prefix is literal text in the name.
    @XmlElement(name = "CWM:FeatureNode")
    protected List<CWMFeatureNode> cwmFeatureNode;

    /**
     * Gets the value of the cwmFeatureNode property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmFeatureNode property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMFeatureNode().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMFeatureNode }
     * 
     * 
     */
    public List<CWMFeatureNode> getCWMFeatureNode() {
        // Field access bypasses this getter, so null only means no element was read. The first
        // call stores an empty list, which later calls return.
        if (cwmFeatureNode == null) {
            cwmFeatureNode = new ArrayList<CWMFeatureNode>();
        }
        return this.cwmFeatureNode;
    }

}
