package com.ralnoro.svcs.streaming.client.types;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.Marshaller;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

/**
 * The request of a write of lines to a text stream.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WriteLines")
@XmlRootElement(name = "WriteLines")
public class WriteLines implements Serializable {

	private static final long serialVersionUID = 1L;

	@XmlElement(name = "Lines")
	protected List<String> lines;

	/** The lines as the stored process DAO hands them: an array whose list it fills before each write. */
	@XmlTransient
	private ArrayOfStringsType textLines;

	public List<String> getLines() {
		if (textLines != null && textLines.getItem() != null) {
			return textLines.getItem();
		}
		if (lines == null) {
			lines = new ArrayList<String>();
		}
		return lines;
	}

	public ArrayOfStringsType getTextLines() {
		return textLines;
	}

	public void setTextLines(ArrayOfStringsType value) {
		this.textLines = value;
	}

	private void beforeMarshal(Marshaller marshaller) {
		if (textLines != null && textLines.getItem() != null) {
			lines = textLines.getItem();
		}
	}
}
