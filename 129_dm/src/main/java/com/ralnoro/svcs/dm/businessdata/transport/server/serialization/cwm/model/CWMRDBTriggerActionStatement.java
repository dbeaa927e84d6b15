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
@XmlType(name = "", propOrder = { "cwmProcedureExpressionOrCWMQueryExpression" })
@XmlRootElement(name = "CWMRDB:Trigger.actionStatement")
public class CWMRDBTriggerActionStatement {

    // One list keeps procedure and query expressions in their document order. Each item's class
    // picks its element name on write, so only these two classes map to an element.
    @XmlElements({
        @XmlElement(name = "CWM:ProcedureExpression", type = CWMProcedureExpression.class),
        @XmlElement(name = "CWM:QueryExpression", type = CWMQueryExpression.class)
    })
    protected List<Object> cwmProcedureExpressionOrCWMQueryExpression;

    /**
     * Gets the value of the cwmProcedureExpressionOrCWMQueryExpression property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmProcedureExpressionOrCWMQueryExpression property.
     * 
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
     * 
     * 
     */
    public List<Object> getCWMProcedureExpressionOrCWMQueryExpression() {
        // An empty element leaves the field null. This returns an empty list instead, and items
        // added to it are marshalled in list order.
        if (cwmProcedureExpressionOrCWMQueryExpression == null) {
            cwmProcedureExpressionOrCWMQueryExpression = new ArrayList<Object>();
        }
        return this.cwmProcedureExpressionOrCWMQueryExpression;
    }

}
