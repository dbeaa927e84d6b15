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
 *         &lt;element ref="{}CWMIV:RenderedObject" maxOccurs="unbounded" minOccurs="0"/>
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
    "cwmivRenderedObject"
})
@XmlRootElement(name = "CWMIV:RenderedObject.neighbor")
public class CWMIVRenderedObjectNeighbor {

    // Field access means JAXB fills this list directly while unmarshalling, without calling the
    // getter. When the document has no CWMIV:RenderedObject children, the field stays null.
    @XmlElement(name = "CWMIV:RenderedObject")
    protected List<CWMIVRenderedObject> cwmivRenderedObject;

    /**
     * Gets the value of the cwmivRenderedObject property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmivRenderedObject property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMIVRenderedObject().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMIVRenderedObject }
     * 
     * 
     */
    public List<CWMIVRenderedObject> getCWMIVRenderedObject() {
        // Creates the list on first use so callers never get null and can add items straight away.
        // An empty list marshals to no child elements, the same as null.
        if (cwmivRenderedObject == null) {
            cwmivRenderedObject = new ArrayList<CWMIVRenderedObject>();
        }
        return this.cwmivRenderedObject;
    }

}
