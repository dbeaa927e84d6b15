package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This is a wrapper element whose only content is a repeated CWM:Attribute child list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"cwmAttribute"})
@XmlRootElement(name = "CWMDM:MiningModel.keyAttribute")
public class CWMDMMiningModelKeyAttribute {
    @XmlElement(name = "CWM:Attribute")
    protected List<CWMAttribute> cwmAttribute;

    /* Gets the value of the cwmAttribute property. This accessor method returns a reference to the live list, not a
       snapshot. */

    public List<CWMAttribute> getCWMAttribute() {
        // This never returns null. An empty wrapper yields an empty list, and attributes are added
        // through the returned reference.
        if (cwmAttribute == null) {
            cwmAttribute = new ArrayList<CWMAttribute>();
        }
        return cwmAttribute;
    }
}
