package com.ralnoro.svcs.streaming.client.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The request of a write of lines to a text stream.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WriteLines")
@XmlRootElement(name = "WriteLines")
public class WriteLines {

	@XmlElement(name = "Lines")
	protected List<String> lines;

	public List<String> getLines() {
		if (lines == null) {
			lines = new ArrayList<String>();
		}
		return lines;
	}
}
