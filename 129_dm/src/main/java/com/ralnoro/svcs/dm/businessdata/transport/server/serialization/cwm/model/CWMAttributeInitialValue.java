/*
 * Binds the CWM:Attribute.initialValue element, which wraps expression children, to a JAXB object.
 * Its one field collects those children in document order as a mixed list of four expression
 * classes; the list is created on first use and returned live.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmExpressionOrCWMBooleanExpressionOrCWMProcedureExpressionOrCWMQueryExpression" })
@XmlRootElement(name = "CWM:Attribute.initialValue")
public class CWMAttributeInitialValue {

    // Each child's element name selects one of the four classes. Several expressions may appear,
    // and they are kept in the order read.
    @XmlElements({ @XmlElement(name = "CWM:Expression", type = CWMExpression.class), @XmlElement(name = "CWM:BooleanExpression", type = CWMBooleanExpression.class), @XmlElement(name = "CWM:ProcedureExpression", type = CWMProcedureExpression.class), @XmlElement(name = "CWM:QueryExpression", type = CWMQueryExpression.class) })
    protected List<Object> cwmExpressionOrCWMBooleanExpressionOrCWMProcedureExpressionOrCWMQueryExpression;

    // There is no setter: callers fill the returned list, which is created empty on the first call
    // and reused afterwards. Entries must be one of the four mapped classes for JAXB to write
    // them.
    public List<Object> getCWMExpressionOrCWMBooleanExpressionOrCWMProcedureExpressionOrCWMQueryExpression() {
        if (cwmExpressionOrCWMBooleanExpressionOrCWMProcedureExpressionOrCWMQueryExpression == null) {
            cwmExpressionOrCWMBooleanExpressionOrCWMProcedureExpressionOrCWMQueryExpression = new ArrayList<Object>();
        }
        return this.cwmExpressionOrCWMBooleanExpressionOrCWMProcedureExpressionOrCWMQueryExpression;
    }

}
