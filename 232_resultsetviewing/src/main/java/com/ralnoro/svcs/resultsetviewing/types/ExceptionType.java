/*
 * Carries the text of a failure as a single Message element in the service's XML, and JAXB reads
 * and writes the field directly.
 */
package com.ralnoro.svcs.resultsetviewing.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The message of a failure of the result-set viewing service.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExceptionType", propOrder = {"message"})
public class ExceptionType implements Serializable
{
    private static final long serialVersionUID = 1L;

    // newResultSetViewingServiceException sets this to the throwable's message, or to its toString
    // when the message is null.
    @XmlElement(name = "Message")
    protected String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String value) {
        this.message = value;
    }
}
