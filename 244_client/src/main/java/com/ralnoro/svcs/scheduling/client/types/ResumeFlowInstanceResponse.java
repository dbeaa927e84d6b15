package com.ralnoro.svcs.scheduling.client.types;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResumeFlowInstanceResponse", propOrder = {
    "value"
})
public class ResumeFlowInstanceResponse implements Serializable {

    private final static long serialVersionUID = 1L;
    // A primitive field, so a reply with no Value element reads as false, the same as an explicit
    // false.
    @XmlElement(name = "Value")
    protected boolean value;

    public boolean getValue() {
        return value;
    }

    public void setValue(boolean value) {
        this.value = value;
    }

}
