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
 *         &lt;element ref="{}CWM:ResponsibleParty" maxOccurs="unbounded" minOccurs="0"/>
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
    "cwmResponsibleParty"
})
@XmlRootElement(name = "CWM:Contact.responsibleParty")
public class CWMContactResponsibleParty {

    // The schema allows zero or more CWM:ResponsibleParty children. With field access, JAXB fills
    // this list directly and leaves it null when the element had none.
    @XmlElement(name = "CWM:ResponsibleParty")
    protected List<CWMResponsibleParty> cwmResponsibleParty;

    /**
     * Gets the value of the cwmResponsibleParty property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmResponsibleParty property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getCWMResponsibleParty().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link CWMResponsibleParty }
     *
     *
     */
    public List<CWMResponsibleParty> getCWMResponsibleParty() {
        // The field is null only before the first call. After that, this getter always returns the
        // same list.
        if (cwmResponsibleParty == null) {
            cwmResponsibleParty = new ArrayList<>();
        }
        // This returns the live list, so items added by a caller become children when the object
        // is marshalled.
        return this.cwmResponsibleParty;
    }

}
