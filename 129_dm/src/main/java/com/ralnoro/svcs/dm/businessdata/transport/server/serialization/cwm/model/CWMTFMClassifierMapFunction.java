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
 * The CWMTFMClassifierMapFunction defines all information related to the item
 * that this class is referring to. See the XMLAccessorType parameters for any
 * relevant JAXB maps.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder =
{
    "cwmProcedureExpressionOrCWMQueryExpression"
})
@XmlRootElement(name = "CWMTFM:ClassifierMap.function")
public class CWMTFMClassifierMapFunction
{

    // Holds the same two expression types as the classifier-feature-map function wrapper. Entries
    // keep document order, and the runtime class of each decides whether it is written as
    // ProcedureExpression or QueryExpression.
    @XmlElements(
    {
        @XmlElement(name = "CWM:ProcedureExpression", type = CWMProcedureExpression.class), @XmlElement(name = "CWM:QueryExpression", type = CWMQueryExpression.class)
    })
    protected List<Object> cwmProcedureExpressionOrCWMQueryExpression;

    /**
     * Return the getCWMProcedureExpressionOrCWMQueryExpression of CWMTFMClassifierMapFunction.
     */
    public List<Object> getCWMProcedureExpressionOrCWMQueryExpression()
    {
        // Created on first call. Callers add to the returned list because there is no setter.
        if (cwmProcedureExpressionOrCWMQueryExpression == null)
        {
            cwmProcedureExpressionOrCWMQueryExpression = new ArrayList<Object>();
        }
        return this.cwmProcedureExpressionOrCWMQueryExpression;
    }

}
