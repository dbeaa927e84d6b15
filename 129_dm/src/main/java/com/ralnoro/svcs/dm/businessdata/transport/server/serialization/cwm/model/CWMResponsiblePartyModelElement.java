/*
 * JAXB binding for the CWM:ResponsibleParty.modelElement wrapper, which holds each nested
 * CWM:ModelElement child in one list kept in document order.
 */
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
@XmlType(name = "", propOrder = { "cwmModelElement" })
@XmlRootElement(name = "CWM:ResponsibleParty.modelElement")
public class CWMResponsiblePartyModelElement {

    // With field access JAXB fills this list directly, so it stays null until a child is read or
    // the getter runs.
    @XmlElement(name = "CWM:ModelElement")
    protected List<CWMModelElement> cwmModelElement;

    /**
     * Gets the value of the cwmModelElement property.
     * 
     */
    public List<CWMModelElement> getCWMModelElement() {
        // Creating the list here lets callers add elements to the returned live list, since there
        // is no setter.
        if (cwmModelElement == null) {
            cwmModelElement = new ArrayList<CWMModelElement>();
        }
        return this.cwmModelElement;
    }

}
