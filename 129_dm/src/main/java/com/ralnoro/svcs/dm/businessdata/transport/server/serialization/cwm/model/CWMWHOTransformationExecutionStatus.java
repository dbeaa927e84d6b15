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
 * 
 * <p>Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cwmExpressionOrCWMBooleanExpressionOrCWMProcedureExpressionOrCWMQueryExpression"
})
@XmlRootElement(name = "CWMWHO:TransformationExecution.status")
public class CWMWHOTransformationExecutionStatus {

    // The expressions are kept in document order, and the list may hold several of them or none.
    // Each element name maps to exactly one class, and an object of any other type has no element
    // name to be written under. Because this is a list, nothing limits the status to a single
    // expression.
    @XmlElements({
        @XmlElement(name = "CWM:Expression", type = CWMExpression.class),
        @XmlElement(name = "CWM:BooleanExpression", type = CWMBooleanExpression.class),
        @XmlElement(name = "CWM:ProcedureExpression", type = CWMProcedureExpression.class),
        @XmlElement(name = "CWM:QueryExpression", type = CWMQueryExpression.class)
    })
    protected List<Object> cwmExpressionOrCWMBooleanExpressionOrCWMProcedureExpressionOrCWMQueryExpression;

    /**
     * Gets the value of the cwmExpressionOrCWMBooleanExpressionOrCWMProcedureExpressionOrCWMQueryExpression property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmExpressionOrCWMBooleanExpressionOrCWMProcedureExpressionOrCWMQueryExpression property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMExpressionOrCWMBooleanExpressionOrCWMProcedureExpressionOrCWMQueryExpression().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMExpression }
     * {@link CWMBooleanExpression }
     * {@link CWMProcedureExpression }
     * {@link CWMQueryExpression }
     * 
     * 
     */
    public List<Object> getCWMExpressionOrCWMBooleanExpressionOrCWMProcedureExpressionOrCWMQueryExpression() {
        // The list is created lazily because a status element with no expression children leaves
        // the field null. After this the getter always returns a usable list.
        if (cwmExpressionOrCWMBooleanExpressionOrCWMProcedureExpressionOrCWMQueryExpression == null) {
            cwmExpressionOrCWMBooleanExpressionOrCWMProcedureExpressionOrCWMQueryExpression = new ArrayList<Object>();
        }
        return this.cwmExpressionOrCWMBooleanExpressionOrCWMProcedureExpressionOrCWMQueryExpression;
    }

}
