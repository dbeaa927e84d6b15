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
 * <p>A Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cwmExpressionOrCWMBooleanExpressionOrCWMProcedureExpressionOrCWMQueryExpression"
})
@XmlRootElement(name = "CWM:Parameter.defaultValue")
public class CWMParameterDefaultValue {

    // Each item is written under the element name mapped to its runtime class, so a
    // CWMBooleanExpression becomes CWM:BooleanExpression. An object of any other class cannot be
    // marshalled. Items keep document order across the four kinds.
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
        // Field access means JAXB fills the field directly, so it stays null until this first call
        // when the element had no children.
        if (cwmExpressionOrCWMBooleanExpressionOrCWMProcedureExpressionOrCWMQueryExpression == null) {
            cwmExpressionOrCWMBooleanExpressionOrCWMProcedureExpressionOrCWMQueryExpression = new ArrayList<Object>();
        }
        // Never null. Callers add to and read this same list.
        return this.cwmExpressionOrCWMBooleanExpressionOrCWMProcedureExpressionOrCWMQueryExpression;
    }

}
