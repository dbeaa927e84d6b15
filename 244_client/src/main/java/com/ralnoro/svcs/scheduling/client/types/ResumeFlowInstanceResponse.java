/*
 * Holds the boolean outcome of a resume call as the Value element. Since the field is a primitive
 * boolean, an omitted Value unmarshals as false, the same as an explicit negative reply.
 */
package com.ralnoro.svcs.scheduling.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResumeFlowInstanceResponse", propOrder = {
    "value"
})
public class ResumeFlowInstanceResponse implements Serializable {

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "Value")
    protected boolean value;

    public boolean getValue() {
        return value;
    }

    public void setValue(boolean value) {
        this.value = value;
    }

}
