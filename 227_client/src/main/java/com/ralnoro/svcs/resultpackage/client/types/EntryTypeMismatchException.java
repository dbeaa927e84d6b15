package com.ralnoro.svcs.resultpackage.client.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/** <p>The EntryTypeMismatchException is a possible response type that details that an entry was not of the expected type. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "",
         propOrder = { "requestedEntryType", "actualEntryType" })
@XmlRootElement(name = "EntryTypeMismatchException")
public class EntryTypeMismatchException extends ExceptionType implements Serializable{
	// This extends ExceptionType, not Throwable, so it cannot be thrown. It carries the mismatch
	// as data.
	private static final long serialVersionUID = 1L;
    // The requested type comes first and the actual type second, per propOrder. The inherited
    // Message is an attribute on the same element.
    @XmlElement(name = "RequestedEntryType", required = true)
    protected EntryType requestedEntryType;
    @XmlElement(name = "ActualEntryType", required = true)
    protected EntryType actualEntryType;

    /**
     * Gets the value of the requestedEntryType property.
     * @return possible object is {@link EntryType }
     */
    public EntryType getRequestedEntryType() {
        return requestedEntryType;
    }

    /**
     * Sets the value of the requestedEntryType property.
     * @param value allowed object is {@link EntryType }
     */
    public void setRequestedEntryType(EntryType value) {
        this.requestedEntryType = value;
    }

    /**
     * Gets the value of the actualEntryType property.
     * @return possible object is {@link EntryType }
     */
    public EntryType getActualEntryType() {
        return actualEntryType;
    }

    /**
     * Sets the value of the actualEntryType property.
     * @param value allowed object is {@link EntryType }
     */
    public void setActualEntryType(EntryType value) {
        this.actualEntryType = value;
    }
}
