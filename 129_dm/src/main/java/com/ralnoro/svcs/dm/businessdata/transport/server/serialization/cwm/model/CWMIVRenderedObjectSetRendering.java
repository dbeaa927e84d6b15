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
 *       &lt;sequence>
 *         &lt;choice maxOccurs="unbounded" minOccurs="0">
 *           &lt;element ref="{}CWMIV:Rendering"/>
 *           &lt;element ref="{}CWMIV:XSLRendering"/>
 *         &lt;/choice>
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
    "cwmivRenderingOrCWMIVXSLRendering"
})
@XmlRootElement(name = "CWMIV:RenderedObjectSet.rendering")
public class CWMIVRenderedObjectSetRendering {

    // One list serves both choices, so Rendering and XSLRendering children stay in document order.
    // The element name chooses the class on read. On write, the item's runtime class chooses the
    // name, and an item of any other class cannot be marshalled.
    @XmlElements({
        @XmlElement(name = "CWMIV:Rendering", type = CWMIVRendering.class),
        @XmlElement(name = "CWMIV:XSLRendering", type = CWMIVXSLRendering.class)
    })
    protected List<Object> cwmivRenderingOrCWMIVXSLRendering;

    /**
     * Gets the value of the cwmivRenderingOrCWMIVXSLRendering property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmivRenderingOrCWMIVXSLRendering property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMIVRenderingOrCWMIVXSLRendering().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMIVRendering }
     * {@link CWMIVXSLRendering }
     * 
     * 
     */
    public List<Object> getCWMIVRenderingOrCWMIVXSLRendering() {
        // Created on first call. Unmarshalling writes the field directly, so it remains null until
        // then when there are no rendering children.
        if (cwmivRenderingOrCWMIVXSLRendering == null) {
            cwmivRenderingOrCWMIVXSLRendering = new ArrayList<Object>();
        }
        return this.cwmivRenderingOrCWMIVXSLRendering;
    }

}
