package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmrdbTrigger" })
@XmlRootElement(name = "CWMRDB:Table.trigger")
public class CWMRDBTableTrigger {

    // Each CWMRDB:Trigger child becomes one entry, in document order. The prefix is literal text
    // in the element name. The propOrder entry names this field, so a rename must change both.
    @XmlElement(name = "CWMRDB:Trigger")
    protected List<CWMRDBTrigger> cwmrdbTrigger;

    /**
     * Gets the value of the cwmrdbTrigger property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmrdbTrigger property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMRDBTrigger().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMRDBTrigger }
     * 
     * 
     */
    public List<CWMRDBTrigger> getCWMRDBTrigger() {
        // The list is created on first access, so the getter never returns null, and a wrapper
        // with no triggers yields an empty list.
        if (cwmrdbTrigger == null) {
            cwmrdbTrigger = new ArrayList<CWMRDBTrigger>();
        }
        return this.cwmrdbTrigger;
    }

}
