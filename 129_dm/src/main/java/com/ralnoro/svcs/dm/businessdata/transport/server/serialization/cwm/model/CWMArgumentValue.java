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
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;choice maxOccurs="unbounded" minOccurs="0">
 *         &lt;element ref="{}CWM:Expression"/>
 *         &lt;element ref="{}CWM:BooleanExpression"/>
 *         &lt;element ref="{}CWM:ProcedureExpression"/>
 *         &lt;element ref="{}CWM:QueryExpression"/>
 *       &lt;/choice>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cwmExpressionOrCWMBooleanExpressionOrCWMProcedureExpressionOrCWMQueryExpression"
})
@XmlRootElement(name = "CWM:Argument.value")
public class CWMArgumentValue {

    // The four expression kinds share one list, so their relative document order survives both
    // reading and writing. The class of each entry selects its element name, and only the four
    // listed classes are mapped.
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
        // Created on first access and kept, so this getter never returns null. An empty list
        // writes no expression children.
        if (cwmExpressionOrCWMBooleanExpressionOrCWMProcedureExpressionOrCWMQueryExpression == null) {
            cwmExpressionOrCWMBooleanExpressionOrCWMProcedureExpressionOrCWMQueryExpression = new ArrayList<Object>();
        }
        return this.cwmExpressionOrCWMBooleanExpressionOrCWMProcedureExpressionOrCWMQueryExpression;
    }

}
