package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This is a wrapper element whose only content is a repeated CWM:Class child list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"cwmClass"})
@XmlRootElement(name = "CWMDM:MiningModel.modelLocation")
public class CWMDMMiningModelModelLocation {
    @XmlElement(name = "CWM:Class")
    protected List<CWMClass> cwmClass;

    /* Gets the value of the cwmClass property. This accessor method returns a reference to the live list, not a
       snapshot. */

    public List<CWMClass> getCWMClass() {
        // This never returns null. An empty wrapper yields an empty list, and classes are added
        // through the returned reference.
        if (cwmClass == null) {
            cwmClass = new ArrayList<CWMClass>();
        }
        return cwmClass;
    }
}
