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
 *         &lt;element ref="{}CWMIV:RenderedObjectSet" maxOccurs="unbounded" minOccurs="0"/>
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
    "cwmivRenderedObjectSet"
})
@XmlRootElement(name = "CWMIV:RenderedObject.renderedObjectSet")
public class CWMIVRenderedObjectRenderedObjectSet {

    // Collects every CWMIV:RenderedObjectSet child in document order. Zero children is allowed,
    // and then unmarshalling leaves this field null, since JAXB sets fields without the getter.
    @XmlElement(name = "CWMIV:RenderedObjectSet")
    protected List<CWMIVRenderedObjectSet> cwmivRenderedObjectSet;

    /**
     * Gets the value of the cwmivRenderedObjectSet property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmivRenderedObjectSet property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMIVRenderedObjectSet().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMIVRenderedObjectSet }
     * 
     * 
     */
    public List<CWMIVRenderedObjectSet> getCWMIVRenderedObjectSet() {
        // The first call swaps null for an empty list, so code that only reads sees size zero
        // instead of null, and code that writes can add directly.
        if (cwmivRenderedObjectSet == null) {
            cwmivRenderedObjectSet = new ArrayList<CWMIVRenderedObjectSet>();
        }
        return this.cwmivRenderedObjectSet;
    }

}
