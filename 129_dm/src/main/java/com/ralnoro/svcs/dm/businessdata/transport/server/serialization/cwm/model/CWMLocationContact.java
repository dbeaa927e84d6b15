package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wraps the CWM:Location.contact child element. Each CWM:Contact inside it becomes one entry, in
 * document order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmContact" })
@XmlRootElement(name = "CWM:Location.contact")
public class CWMLocationContact {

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
        // The list stays null until unmarshalling finds a CWM:Contact child or this getter runs.
        // The getter never returns null.
        if (cwmContact == null) {
            cwmContact = new ArrayList<CWMContact>();
        }
        return this.cwmContact;
    }

}
