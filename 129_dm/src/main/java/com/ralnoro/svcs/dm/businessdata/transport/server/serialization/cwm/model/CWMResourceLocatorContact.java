package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Immediate source of the collection defines the target(s) of the reference.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmContact" })
@XmlRootElement(name = "CWM:ResourceLocator.contact")
public class CWMResourceLocatorContact {

    // Each CWM:Contact child lands in this list in document order. There is no setter, so the list
    // is filled through the getter's live list.
    @XmlElement(name = "CWM:Contact")
    protected List<CWMContact> cwmContact;

    /**
     * Gets the value of the cwmContact property.
     * 
     */
    public List<CWMContact> getCWMContact() {
        if (cwmContact == null) {
            cwmContact = new ArrayList<CWMContact>();
        }
        return this.cwmContact;
    }

}
