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
 *         &lt;element ref="{}CWM:Location" maxOccurs="unbounded" minOccurs="0"/>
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
    "cwmLocation"
})
@XmlRootElement(name = "CWM:Contact.location")
public class CWMContactLocation {

    // The schema allows zero or more CWM:Location children. With field access, JAXB fills this
    // list directly and leaves it null when the element had no children.
    @XmlElement(name = "CWM:Location")
    protected List<CWMLocation> cwmLocation;

    /**
     * Gets the value of the cwmLocation property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmLocation property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getCWMLocation().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link CWMLocation }
     *
     *
     */
    public List<CWMLocation> getCWMLocation() {
        // An empty list is created on the first call, so callers never see null from this getter.
        if (cwmLocation == null) {
            cwmLocation = new ArrayList<>();
        }
        // This returns the live list, not a copy. Changes made to it are written out when the
        // object is marshalled.
        return this.cwmLocation;
    }

}
