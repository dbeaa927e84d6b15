package com.ralnoro.svcs.scheduling.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java class for GetStandardOutputResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetStandardOutputResponse", propOrder = {
    "standardOutput"
})
public class GetStandardOutputResponse implements Serializable {

    private static final long serialVersionUID = 1L;
    // The getter returns this very StringBuffer, so appends by a caller alter the response itself.
    @XmlElement(name = "StandardOutput")
    protected StringBuffer standardOutput;

    /**
     * Gets the value of the standardOutput property.
     * 
     */
    public StringBuffer getStandardOutput() {
        return standardOutput;
    }

    /**
     * Sets the value of the standardOutput property.
     * 
     */
    public void setStandardOutput(StringBuffer value) {
        // Stores the caller's buffer by reference, and a null value leaves StandardOutput out.
        this.standardOutput = value;
    }

}
