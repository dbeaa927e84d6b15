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
 *         &lt;element ref="{}CWM:Telephone" maxOccurs="unbounded" minOccurs="0"/>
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
    "cwmTelephone"
})
@XmlRootElement(name = "CWM:Contact.telephone")
public class CWMContactTelephone {

    // The schema allows zero or more CWM:Telephone children. With field access, JAXB fills this
    // list directly and leaves it null when there were none.
    @XmlElement(name = "CWM:Telephone")
    protected List<CWMTelephone> cwmTelephone;

    /**
     * Gets the value of the cwmTelephone property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmTelephone property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getCWMTelephone().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link CWMTelephone }
     *
     *
     */
    public List<CWMTelephone> getCWMTelephone() {
        // An empty list is created on the first call, so this getter never returns null.
        if (cwmTelephone == null) {
            cwmTelephone = new ArrayList<>();
        }
        // This returns the live list rather than a copy. Additions here are what gets marshalled.
        return this.cwmTelephone;
    }

}
