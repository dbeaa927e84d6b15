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
 *       &lt;sequence maxOccurs="unbounded" minOccurs="0">
 *         &lt;element ref="{}CWMDM:NumericalAttributeProperties"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cwmdmNumericalAttributeProperties"
})
@XmlRootElement(name = "CWMDM:LogicalAttribute.numericalProperties")
public class CWMDMLogicalAttributeNumericalProperties {

    // Only one kind of child is allowed, so the list is typed and every entry is written as a
    // CWMDM:NumericalAttributeProperties element, in list order. The schema allows zero
    // occurrences, so an empty list is valid content.
    @XmlElement(name = "CWMDM:NumericalAttributeProperties")
    protected List<CWMDMNumericalAttributeProperties> cwmdmNumericalAttributeProperties;

    /**
     * Gets the value of the cwmdmNumericalAttributeProperties property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmdmNumericalAttributeProperties property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMDMNumericalAttributeProperties().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMDMNumericalAttributeProperties }
     * 
     * 
     */
    public List<CWMDMNumericalAttributeProperties> getCWMDMNumericalAttributeProperties() {
        // Created on demand so callers never handle null. The returned list is the field that JAXB
        // reads when writing, so additions appear in the output.
        if (cwmdmNumericalAttributeProperties == null) {
            cwmdmNumericalAttributeProperties = new ArrayList<CWMDMNumericalAttributeProperties>();
        }
        return this.cwmdmNumericalAttributeProperties;
    }

}
