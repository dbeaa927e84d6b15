/*
 * Wraps the CWMWHP:WarehouseProcess.internalEvent child element, which holds zero or more nested
 * CWMWHP:InternalEvent elements read in document order.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cwmwhpInternalEvent"
})
@XmlRootElement(name = "CWMWHP:WarehouseProcess.internalEvent")
public class CWMWHPWarehouseProcessInternalEvent {

    @XmlElement(name = "CWMWHP:InternalEvent")
    protected List<CWMWHPInternalEvent> cwmwhpInternalEvent;

    // Lazily creates and returns the live list, so an empty wrapper yields an empty list rather
    // than null, and additions are marshalled.
    public List<CWMWHPInternalEvent> getCWMWHPInternalEvent() {
        if (cwmwhpInternalEvent == null) {
            cwmwhpInternalEvent = new ArrayList<CWMWHPInternalEvent>();
        }
        return this.cwmwhpInternalEvent;
    }

}
