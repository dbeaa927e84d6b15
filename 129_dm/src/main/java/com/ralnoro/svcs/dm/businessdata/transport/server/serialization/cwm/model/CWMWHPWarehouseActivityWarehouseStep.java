/*
 * Wraps the "CWMWHP:WarehouseActivity.warehouseStep" element, which holds zero or more
 * "CWMWHP:WarehouseStep" children. An instance appears as one entry in a warehouse activity's
 * mixed child list.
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
    "cwmwhpWarehouseStep"
})
@XmlRootElement(name = "CWMWHP:WarehouseActivity.warehouseStep")
public class CWMWHPWarehouseActivityWarehouseStep {

    @XmlElement(name = "CWMWHP:WarehouseStep")
    protected List<CWMWHPWarehouseStep> cwmwhpWarehouseStep;

    // The list is created on first call and returned live. Steps added here are marshalled in list
    // order, and with no steps the list is empty.
    public List<CWMWHPWarehouseStep> getCWMWHPWarehouseStep() {
        if (cwmwhpWarehouseStep == null) {
            cwmwhpWarehouseStep = new ArrayList<CWMWHPWarehouseStep>();
        }
        return this.cwmwhpWarehouseStep;
    }
}
