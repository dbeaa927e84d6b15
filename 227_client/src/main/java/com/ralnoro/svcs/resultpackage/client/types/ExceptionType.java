package com.ralnoro.svcs.resultpackage.client.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/** <p>The ExceptionType is the base type for the other types of possible exceptions. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExceptionType")
@XmlSeeAlso({ EntryTypeMismatchException.class})
public class ExceptionType implements Serializable {
	// Base for the error types. EntryTypeMismatchException is listed in XmlSeeAlso so that JAXB
	// can bind it through this type.
	private static final long serialVersionUID = 1L;
    // Written as an XML attribute, not an element. A null message leaves the attribute off.
    @XmlAttribute(name = "Message")
    protected String message;

    /**
     * Gets the value of the message property.
     * @return possible object is {@link String }
     */
    public String getMessage() {
        return message;
    }

    /**
     * Sets the value of the message property.
     * @param value allowed object is {@link String }
     */
    public void setMessage(String value) {
        this.message = value;
    }
}
