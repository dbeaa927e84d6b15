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
 *         &lt;element ref="{org.omg.xmi.namespace.CWM}CWM:QueryExpression" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmQueryExpression" })
@XmlRootElement(name = "CWMRDB:View.queryExpression")
public class CWMRDBViewQueryExpression {

    // This holds zero or more CWM:QueryExpression children in document order. The field stays null
    // when there are none, until the getter is first called. Writing a null or an empty list
    // produces no children.
    @XmlElement(name = "CWM:QueryExpression")
    protected List<CWMQueryExpression> cwmQueryExpression;

    /**
     * Gets the value of the cwmQueryExpression property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmQueryExpression property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMQueryExpression().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMQueryExpression }
     * 
     * 
     */
    public List<CWMQueryExpression> getCWMQueryExpression() {
        // JAXB fills the field directly while reading, so this lazy creation only matters for
        // views that had no query expressions.
        if (cwmQueryExpression == null) {
            cwmQueryExpression = new ArrayList<CWMQueryExpression>();
        }
        return this.cwmQueryExpression;
    }

}
