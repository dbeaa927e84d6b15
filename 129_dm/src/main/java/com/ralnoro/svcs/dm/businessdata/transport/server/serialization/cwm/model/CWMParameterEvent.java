package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>A Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cwmEvent"
})
@XmlRootElement(name = "CWM:Parameter.event")
public class CWMParameterEvent {

    // The element name includes the CWM: prefix as written, and no namespace is given here. Zero,
    // one or many CWM:Event children all map to this one list.
    @XmlElement(name = "CWM:Event")
    protected List<CWMEvent> cwmEvent;

    /**
     * Gets the value of the cwmEvent property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmEvent property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMEvent().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMEvent }
     * 
     * 
     */
    public List<CWMEvent> getCWMEvent() {
        // Created lazily, so an absent element and an empty list look the same to callers.
        if (cwmEvent == null) {
            cwmEvent = new ArrayList<CWMEvent>();
        }
        return this.cwmEvent;
    }

}
