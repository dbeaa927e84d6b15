package com.ralnoro.svcs.scheduling.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java class for GetSchedulingServersParameters complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetSchedulingServersParameters", propOrder = {
    "type"
})
public class GetSchedulingServersParameters implements Serializable {

    private static final long serialVersionUID = 1L;
    // A primitive int, so an absent Type element unmarshals as 0, and a value is always written
    // when marshalling.
    @XmlElement(name = "Type")
    protected int type;

    /**
     * Gets the value of the type property.
     * 
     */
    public int getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     */
    public void setType(int value) {
        this.type = value;
    }

}
