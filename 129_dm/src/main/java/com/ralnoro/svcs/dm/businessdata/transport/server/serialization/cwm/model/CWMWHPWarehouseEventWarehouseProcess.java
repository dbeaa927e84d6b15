/*
 * Wraps the CWMWHP:WarehouseEvent.warehouseProcess child element, which holds zero or more nested
 * CWMWHP:WarehouseProcess elements. JAXB fills the field in document order.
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
    "cwmwhpWarehouseProcess"
})
@XmlRootElement(name = "CWMWHP:WarehouseEvent.warehouseProcess")
public class CWMWHPWarehouseEventWarehouseProcess {

    @XmlElement(name = "CWMWHP:WarehouseProcess")
    protected List<CWMWHPWarehouseProcess> cwmwhpWarehouseProcess;

    // Lazily creates and returns the live list, so an empty wrapper gives an empty list, not null.
    public List<CWMWHPWarehouseProcess> getCWMWHPWarehouseProcess() {
        if (cwmwhpWarehouseProcess == null) {
            cwmwhpWarehouseProcess = new ArrayList<CWMWHPWarehouseProcess>();
        }
        return this.cwmwhpWarehouseProcess;
    }

}
