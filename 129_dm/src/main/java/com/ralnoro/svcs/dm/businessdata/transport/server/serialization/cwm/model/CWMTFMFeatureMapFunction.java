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
 * <p> Java class for anonymous complex type
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cwmProcedureExpressionOrCWMQueryExpression"
})
@XmlRootElement(name = "CWMTFM:FeatureMap.function")
public class CWMTFMFeatureMapFunction {

    // Procedure and query expressions share one list, so their mixed order survives a round trip.
    // Each entry's class selects its element name, so only these two classes can be written.
    @XmlElements( {
        @XmlElement(name = "CWM:ProcedureExpression", type = CWMProcedureExpression.class),
        @XmlElement(name = "CWM:QueryExpression", type = CWMQueryExpression.class)
    })
    protected List<Object> cwmProcedureExpressionOrCWMQueryExpression;

    /**
     * Gets the value of the cwmProcedureExpressionOrCWMQueryExpression property.
     * <p> This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is no <CODE>set</CODE> method for the <CODE>cwmProcedureExpressionOrCWMQueryExpression</CODE> property.
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMProcedureExpressionOrCWMQueryExpression().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMProcedureExpression }
     * {@link CWMQueryExpression }
     */
    public List<Object> getCWMProcedureExpressionOrCWMQueryExpression() {
        // After this call the list is never null. There is no setter, so entries are added through
        // the returned live list.
        if (cwmProcedureExpressionOrCWMQueryExpression == null) {
            cwmProcedureExpressionOrCWMQueryExpression = new ArrayList<>();
        }
        return this.cwmProcedureExpressionOrCWMQueryExpression;
    }

}
