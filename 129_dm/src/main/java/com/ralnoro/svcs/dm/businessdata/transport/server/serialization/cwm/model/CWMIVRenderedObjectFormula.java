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
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cwmExpressionNodeOrCWMConstantNodeOrCWMElementNodeOrCWMFeatureNode"
})
@XmlRootElement(name = "CWMIV:RenderedObject.formula")
public class CWMIVRenderedObjectFormula {

    // The four node kinds share one list in document order, so the sequence of mixed node types is
    // kept. On write, each entry's runtime class picks its element name, so an entry of any other
    // class cannot be marshalled. Renaming the field requires the same change in propOrder.
    @XmlElements({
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
     * This is why there is not a <CODE>set</CODE> method for this property.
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
        // Unmarshalling fills the field directly, so a formula with no nodes may hold null until
        // this getter creates an empty list.
        if (cwmExpressionNodeOrCWMConstantNodeOrCWMElementNodeOrCWMFeatureNode == null) {
            cwmExpressionNodeOrCWMConstantNodeOrCWMElementNodeOrCWMFeatureNode = new ArrayList<Object>();
        }
        return this.cwmExpressionNodeOrCWMConstantNodeOrCWMElementNodeOrCWMFeatureNode;
    }

}
