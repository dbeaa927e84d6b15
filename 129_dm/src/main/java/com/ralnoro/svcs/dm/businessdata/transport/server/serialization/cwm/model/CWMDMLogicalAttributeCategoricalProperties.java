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
 *         &lt;element ref="{}CWMDM:CategoricalAttributeProperties"/>
 *         &lt;element ref="{}CWMDM:OrdinalAttributeProperties"/>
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
    "cwmdmCategoricalAttributePropertiesOrCWMDMOrdinalAttributeProperties"
})
@XmlRootElement(name = "CWMDM:LogicalAttribute.categoricalProperties")
public class CWMDMLogicalAttributeCategoricalProperties {

    // A repeating choice, so categorical and ordinal property blocks may be mixed in any order and
    // any number, including none. Each entry's class decides which element name it is written
    // under, and an object of any other class cannot be marshalled.
    @XmlElements({
        @XmlElement(name = "CWMDM:CategoricalAttributeProperties", type = CWMDMCategoricalAttributeProperties.class),
        @XmlElement(name = "CWMDM:OrdinalAttributeProperties", type = CWMDMOrdinalAttributeProperties.class)
    })
    protected List<Object> cwmdmCategoricalAttributePropertiesOrCWMDMOrdinalAttributeProperties;

    /**
     * Gets the value of the cwmdmCategoricalAttributePropertiesOrCWMDMOrdinalAttributeProperties property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmdmCategoricalAttributePropertiesOrCWMDMOrdinalAttributeProperties property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMDMCategoricalAttributePropertiesOrCWMDMOrdinalAttributeProperties().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMDMOrdinalAttributeProperties }
     * {@link CWMDMCategoricalAttributeProperties }
     * 
     * 
     */
    public List<Object> getCWMDMCategoricalAttributePropertiesOrCWMDMOrdinalAttributeProperties() {
        // Created on demand so callers can add without a null check. The list returned is the live
        // field.
        if (cwmdmCategoricalAttributePropertiesOrCWMDMOrdinalAttributeProperties == null) {
            // ArrayList keeps the order read, which is also the order written.
            cwmdmCategoricalAttributePropertiesOrCWMDMOrdinalAttributeProperties = new ArrayList<Object>();
        }
        return this.cwmdmCategoricalAttributePropertiesOrCWMDMOrdinalAttributeProperties;
    }

}
