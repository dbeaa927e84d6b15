/*
 * Reports whether the submitted batch server passed the check, through the Valid element read by
 * isValid. A reply without Valid leaves the primitive field at false, so absence reads the same as
 * an invalid server.
 */
package com.ralnoro.svcs.scheduling.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IsValidBatchServerResponse", propOrder = {
    "valid"
})
public class IsValidBatchServerResponse implements Serializable {

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "Valid")
    protected boolean valid;

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean value) {
        this.valid = value;
    }

}
