package com.ralnoro.svcs.streaming.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The request of a read of characters from a text stream.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReadCharacters")
@XmlRootElement(name = "ReadCharacters")
public class ReadCharacters {

	private int numCharsRequested;

	public int getNumCharsRequested() {
		return numCharsRequested;
	}

	public void setNumCharsRequested(int value) {
		this.numCharsRequested = value;
	}
}
