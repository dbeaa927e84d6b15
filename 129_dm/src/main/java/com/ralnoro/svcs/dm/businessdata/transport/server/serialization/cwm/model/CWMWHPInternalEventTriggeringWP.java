/*
 * Wraps the CWMWHP:WarehouseProcess children nested in a CWMWHP:InternalEvent.triggeringWP
 * element. JAXB binds the one list field directly, and the getter exposes it.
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
@XmlType(name = "", propOrder = { "cwmwhpWarehouseProcess" })
@XmlRootElement(name = "CWMWHP:InternalEvent.triggeringWP")
public class CWMWHPInternalEventTriggeringWP {

    @XmlElement(name = "CWMWHP:WarehouseProcess")
    protected List<CWMWHPWarehouseProcess> cwmwhpWarehouseProcess;

    // Creates the list on first call and returns the live field, so callers add processes here and
    // they are written in that order.
    public List<CWMWHPWarehouseProcess> getCWMWHPWarehouseProcess() {
        if (cwmwhpWarehouseProcess == null) {
            cwmwhpWarehouseProcess = new ArrayList<CWMWHPWarehouseProcess>();
        }
        return this.cwmwhpWarehouseProcess;
    }

}
