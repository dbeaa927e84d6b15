package com.ralnoro.svcs.streaming.client.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The request of a read of characters from a text stream.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReadCharacters")
@XmlRootElement(name = "ReadCharacters")
public class ReadCharacters implements Serializable {

	private static final long serialVersionUID = 1L;

	@XmlElement(name = "RequestedLength")
	protected int requestedLength;

	public int getRequestedLength() {
		return requestedLength;
	}

	public void setRequestedLength(int value) {
		this.requestedLength = value;
	}

	/** The requested length, as the stored process DAO names it. */
	public int getNumCharsRequested() {
		return requestedLength;
	}

	public void setNumCharsRequested(int value) {
		this.requestedLength = value;
	}
}
