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
 * The CWMTFMClassifierFeatureMapFunction defines all information related to the
 * item that this class is referring to. See the XMLAccessorType parameters for
 * any relevant JAXB maps.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder =
{
    "cwmProcedureExpressionOrCWMQueryExpression"
})
@XmlRootElement(name = "CWMTFM:ClassifierFeatureMap.function")
public class CWMTFMClassifierFeatureMapFunction
{

    // The list mixes both expression types in document order. On marshalling, the runtime class of
    // each entry decides its element name, so entries belong here only if they are
    // CWMProcedureExpression or CWMQueryExpression.
    @XmlElements(
    {
        @XmlElement(name = "CWM:ProcedureExpression", type = CWMProcedureExpression.class), @XmlElement(name = "CWM:QueryExpression", type = CWMQueryExpression.class)
    })
    protected List<Object> cwmProcedureExpressionOrCWMQueryExpression;

    /**
     * Return the getCWMProcedureExpressionOrCWMQueryExpression of CWMTFMClassifierFeatureMapFunction.
     */
    public List<Object> getCWMProcedureExpressionOrCWMQueryExpression()
    {
        // Created on first call. With no setter, callers add expressions to the returned list.
        if (cwmProcedureExpressionOrCWMQueryExpression == null)
        {
            cwmProcedureExpressionOrCWMQueryExpression = new ArrayList<Object>();
        }
        return this.cwmProcedureExpressionOrCWMQueryExpression;
    }

}
