package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Holds the boolean expressions that make up the body of a constraint.
 * <p/>
 * <p/>
 * <p>Java class for anonymous complex type.
 * <p/>
 * <p/>
 * The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}CWM:BooleanExpression" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "cwmBooleanExpression"
})
@XmlRootElement(name = "CWM:Constraint.body")
public class CWMConstraintBody {

    // Each CWM:BooleanExpression appears directly under the body, with no wrapper element. Zero
    // entries are allowed, and a null or empty list writes no children.
    @XmlElement(name = "CWM:BooleanExpression")
    protected List<CWMBooleanExpression> cwmBooleanExpression;

    /**
     * Gets the value of the cwmBooleanExpression property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmBooleanExpression property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMBooleanExpression().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMBooleanExpression }
     */
    public List<CWMBooleanExpression> getCWMBooleanExpression() {
        // The list is created on first call, so this never returns null even when the body element
        // was read with no expressions.
        if (cwmBooleanExpression == null) {
            cwmBooleanExpression = new ArrayList<CWMBooleanExpression>();
        }
        return cwmBooleanExpression;
    }

}
