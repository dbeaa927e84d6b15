package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cwmExpressionNodeOrCWMConstantNodeOrCWMElementNodeOrCWMFeatureNode"
})
@XmlRootElement(name = "CWMIV:Rendering.formula")
public class CWMIVRenderingFormula {

    // Expression tree nodes are kept in document order. Each element name maps to one node class,
    // and on write the class of each item selects its element name, so only these four classes
    // belong in the list.
    @XmlElements({
        // The four node kinds share one list so that their relative order survives a round trip;
        // splitting them into separate lists would lose that order.
        @XmlElement(name = "CWM:ExpressionNode", type = CWMExpressionNode.class),
        @XmlElement(name = "CWM:ConstantNode", type = CWMConstantNode.class),
        @XmlElement(name = "CWM:ElementNode", type = CWMElementNode.class),
        @XmlElement(name = "CWM:FeatureNode", type = CWMFeatureNode.class)
    })
    protected List<Object> cwmExpressionNodeOrCWMConstantNodeOrCWMElementNodeOrCWMFeatureNode;

    /**
     * Gets the value of the cwmExpressionNodeOrCWMConstantNodeOrCWMElementNodeOrCWMFeatureNode property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmExpressionNodeOrCWMConstantNodeOrCWMElementNodeOrCWMFeatureNode property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMExpressionNodeOrCWMConstantNodeOrCWMElementNodeOrCWMFeatureNode().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMExpressionNode }
     * {@link CWMConstantNode }
     * {@link CWMElementNode }
     * {@link CWMFeatureNode }
     * 
     * 
     */
    public List<Object> getCWMExpressionNodeOrCWMConstantNodeOrCWMElementNodeOrCWMFeatureNode() {
        // Created on first access, so callers can add nodes without a null check.
        if (cwmExpressionNodeOrCWMConstantNodeOrCWMElementNodeOrCWMFeatureNode == null) {
            cwmExpressionNodeOrCWMConstantNodeOrCWMElementNodeOrCWMFeatureNode = new ArrayList<Object>();
        }
        // The live list is returned; its order is the order in which the nodes are written.
        return this.cwmExpressionNodeOrCWMConstantNodeOrCWMElementNodeOrCWMFeatureNode;
    }

}
