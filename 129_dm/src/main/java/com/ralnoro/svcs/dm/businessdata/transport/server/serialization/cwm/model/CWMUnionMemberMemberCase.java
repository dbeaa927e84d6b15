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
 * <p>
 * Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmExpressionOrCWMBooleanExpressionOrCWMProcedureExpressionOrCWMQueryExpression" })
@XmlRootElement(name = "CWM:UnionMember.memberCase")
public class CWMUnionMemberMemberCase {

    // The child element name picks which expression class is created. When writing, each item's
    // runtime class picks the tag, so an item of any other class cannot be written. Several
    // expressions may appear, and they keep document order.
    @XmlElements({
        @XmlElement(name = "CWM:Expression", type = CWMExpression.class),
        @XmlElement(name = "CWM:BooleanExpression", type = CWMBooleanExpression.class),
        @XmlElement(name = "CWM:ProcedureExpression", type = CWMProcedureExpression.class),
        @XmlElement(name = "CWM:QueryExpression", type = CWMQueryExpression.class)
    })
    protected List<Object> cwmExpressionOrCWMBooleanExpressionOrCWMProcedureExpressionOrCWMQueryExpression;

    /**
     * Gets the value of the
     * cwmExpressionOrCWMBooleanExpressionOrCWMProcedureExpressionOrCWMQueryExpression
     * property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for this property.
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMExpression } {@link CWMBooleanExpression }
     * {@link CWMProcedureExpression } {@link CWMQueryExpression }
     * 
     * 
     */
    public List<Object> getCWMExpressionOrCWMBooleanExpressionOrCWMProcedureExpressionOrCWMQueryExpression() {
        // Field access bypasses this getter on reading, so with no expression children the field
        // stays null. This check stores an empty list and returns it.
        if (cwmExpressionOrCWMBooleanExpressionOrCWMProcedureExpressionOrCWMQueryExpression == null) {
            cwmExpressionOrCWMBooleanExpressionOrCWMProcedureExpressionOrCWMQueryExpression = new ArrayList<Object>();
        }
        return this.cwmExpressionOrCWMBooleanExpressionOrCWMProcedureExpressionOrCWMQueryExpression;
    }

}
