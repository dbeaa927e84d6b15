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
 *         &lt;element ref="{}CWMIV:Rendering" maxOccurs="unbounded" minOccurs="0"/>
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
    "cwmivRendering"
})
@XmlRootElement(name = "CWMIV:RenderedObject.rendering")
public class CWMIVRenderedObjectRendering {

    // Holds the CWMIV:Rendering children in document order. Field access lets JAXB assign this
    // directly, so with no such children it is left null.
    @XmlElement(name = "CWMIV:Rendering")
    protected List<CWMIVRendering> cwmivRendering;

    /**
     * Gets the value of the cwmivRendering property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmivRendering property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMIVRendering().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMIVRendering }
     * 
     * 
     */
    public List<CWMIVRendering> getCWMIVRendering() {
        // Replaces null with an empty list on first call. Items added to the returned list are the
        // ones marshalled, because no copy is made.
        if (cwmivRendering == null) {
            cwmivRendering = new ArrayList<CWMIVRendering>();
        }
        return this.cwmivRendering;
    }

}
