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
 *         &lt;element ref="{}CWM:Contact" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cwmContact"
})
@XmlRootElement(name = "CWM:Email.contact")
public class CWMEmailContact {

    // Wrapper whose only content is CWM:Contact children, kept in document order. CWMEmail holds
    // it as the nested counterpart of its contact attribute. The field stays null until
    // getCWMContact is first called.
    @XmlElement(name = "CWM:Contact")
    protected List<CWMContact> cwmContact;

    /**
     * Gets the value of the cwmContact property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmContact property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMContact().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMContact }
     * 
     * 
     */
    public List<CWMContact> getCWMContact() {
        // Created on first use so callers never see null. An empty list writes no children.
        if (cwmContact == null) {
            cwmContact = new ArrayList<CWMContact>();
        }
        return this.cwmContact;
    }

}
