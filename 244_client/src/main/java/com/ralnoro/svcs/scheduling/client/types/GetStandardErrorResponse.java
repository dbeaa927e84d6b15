package com.ralnoro.svcs.scheduling.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java class for GetStandardErrorResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetStandardErrorResponse", propOrder = {
    "standardError"
})
public class GetStandardErrorResponse implements Serializable {

    private static final long serialVersionUID = 1L;
    // Bound to a StringBuffer. The getter hands out this same buffer, so appending to it changes
    // the response.
    @XmlElement(name = "StandardError")
    protected StringBuffer standardError;

    /**
     * Gets the value of the standardError property.
     * 
     */
    public StringBuffer getStandardError() {
        return standardError;
    }

    /**
     * Sets the value of the standardError property.
     * 
     */
    public void setStandardError(StringBuffer value) {
        // Keeps the caller's buffer, not a copy.
        this.standardError = value;
    }

}
