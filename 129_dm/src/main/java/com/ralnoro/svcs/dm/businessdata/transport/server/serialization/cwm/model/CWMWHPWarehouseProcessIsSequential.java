/*
 * Carries a warehouse process's sequential flag as an element whose only content is its xmi.value
 * attribute.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "CWMWHP:WarehouseProcess.isSequential")
public class CWMWHPWarehouseProcessIsSequential {

    /**
     * Collapsed on unmarshal, so " true " becomes "true", and kept as text. required=true marks
     * the attribute as mandatory, but it does not stop the field from being null.
     */
    @XmlAttribute(name = "xmi.value", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String xmiValue;

    public String getXmiValue() {
        return xmiValue;
    }

    public void setXmiValue(String value) {
        this.xmiValue = value;
    }

}
