package com.ralnoro.svcs.saslog.client.types;

import com.ralnoro.codepolicy.SASScope;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * Exception message corresponding to the exception that occurred in the underlying Retrieve Log Listing service. 
 */
@SASScope
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExceptionType")
public class ExceptionType implements Serializable {

    /**
     *  Serial version unique identifier. 
     */
    private static final long serialVersionUID = 1L;

    /**
     * The message is carried as an XML attribute rather than an element and may be null.
     */
    @XmlAttribute(name = "Message")
    private String message;

    /**
     * Retrieves the exception message.
     * 
     * @return the Exception message
     */
    public String getMessage() {
        return message;
    }

    /**
     * Sets the exception message in this <code>ExceptionType</code>.
     * 
     * @param value the Exception message to set
     */
    public void setMessage(final String value) {
        this.message = value;
    }

}
