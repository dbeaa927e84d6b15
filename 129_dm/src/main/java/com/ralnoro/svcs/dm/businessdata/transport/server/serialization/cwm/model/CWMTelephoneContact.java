package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type</p>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmContact" })
@XmlRootElement(name = "CWM:Telephone.contact")
public class CWMTelephoneContact {

    // This wrapper carries CWM:Contact children nested in full. The contact attribute on
    // CWMTelephone, by contrast, only names contacts by ID. Each repeated child adds one entry, in
    // document order.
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
        // The list is created on first access, so the getter never returns null, even for an empty
        // wrapper element.
        if (cwmContact == null) {
            cwmContact = new ArrayList<CWMContact>();
        }
        return this.cwmContact;
    }

}
