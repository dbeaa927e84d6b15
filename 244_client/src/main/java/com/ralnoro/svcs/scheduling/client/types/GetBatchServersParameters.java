/*
 * Holds the two integer filters of a batch-server query, bound by JAXB field access to the Type
 * and SubType elements in that order.
 */
package com.ralnoro.svcs.scheduling.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * The parameters of SchedulingService.getBatchServers(): the type and sub type of the batch
 * servers to list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetBatchServersParameters", propOrder = {
    "type",
    "subType"
})
public class GetBatchServersParameters implements Serializable {

    private static final long serialVersionUID = 1L;
    // Primitive int fields default to 0, so a request that never calls a setter, or XML that
    // leaves out an element, carries 0 for that filter.
    @XmlElement(name = "Type")
    protected int type;
    @XmlElement(name = "SubType")
    protected int subType;

    // The accessors pass values through unchecked, so any int is accepted.
    public int getType() {
        return type;
    }

    public void setType(int value) {
        this.type = value;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int value) {
        this.subType = value;
    }

}
