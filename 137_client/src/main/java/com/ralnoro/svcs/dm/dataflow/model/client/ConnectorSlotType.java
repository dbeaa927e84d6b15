package com.ralnoro.svcs.dm.dataflow.model.client;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * A connector end: its value is the id of the node or flow it joins.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "connectorSlotType")
@XmlSeeAlso({
        Source.class,
        Target.class
})
public class ConnectorSlotType implements Serializable
{

    private final static long serialVersionUID = 1L;

    @XmlValue
    protected String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
