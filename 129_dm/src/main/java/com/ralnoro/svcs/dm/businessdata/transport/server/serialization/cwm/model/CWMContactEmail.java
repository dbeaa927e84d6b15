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
 *         &lt;element ref="{}CWM:Email" maxOccurs="unbounded" minOccurs="0"/>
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
    "cwmEmail"
})
@XmlRootElement(name = "CWM:Contact.email")
public class CWMContactEmail {

    // The schema allows zero or more CWM:Email children. With field access, JAXB fills this list
    // directly and leaves it null when none were present.
    @XmlElement(name = "CWM:Email")
    protected List<CWMEmail> cwmEmail;

    /**
     * Gets the value of the cwmEmail property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmEmail property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getCWMEmail().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link CWMEmail }
     *
     *
     */
    public List<CWMEmail> getCWMEmail() {
        // The field is null only until the first call. After that, the same list is returned every
        // time.
        if (cwmEmail == null) {
            cwmEmail = new ArrayList<>();
        }
        // This returns the live list, so additions made through it are what gets marshalled.
        return this.cwmEmail;
    }

}
