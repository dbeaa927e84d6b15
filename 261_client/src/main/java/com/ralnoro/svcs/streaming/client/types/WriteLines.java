package com.ralnoro.svcs.streaming.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The request of a write of lines to a text stream.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WriteLines")
@XmlRootElement(name = "WriteLines")
public class WriteLines {

	private ArrayOfStringsType textLines;

	public ArrayOfStringsType getTextLines() {
		return textLines;
	}

	public void setTextLines(ArrayOfStringsType value) {
		this.textLines = value;
	}
}
