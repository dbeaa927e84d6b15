package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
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
 *       &lt;sequence>
 *         &lt;element ref="{}CWM:BooleanExpression" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmBooleanExpression" })
@XmlRootElement(name = "CWMRDB:Trigger.actionCondition")
public class CWMRDBTriggerActionCondition {

    // Expressions are kept in document order. The field stays null until the element has children
    // or the getter is called.
    @XmlElement(name = "CWM:BooleanExpression")
    protected List<CWMBooleanExpression> cwmBooleanExpression;

    /**
     * Gets the value of the cwmBooleanExpression property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmBooleanExpression property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMBooleanExpression().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMBooleanExpression }
     * 
     * 
     */
    public List<CWMBooleanExpression> getCWMBooleanExpression() {
        // A trigger action condition with no expressions leaves the field null. This returns an
        // empty list instead, and anything added to it is marshalled.
        if (cwmBooleanExpression == null) {
            cwmBooleanExpression = new ArrayList<CWMBooleanExpression>();
        }
        return this.cwmBooleanExpression;
    }

}
