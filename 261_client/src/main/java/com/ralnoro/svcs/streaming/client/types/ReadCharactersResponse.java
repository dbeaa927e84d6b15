package com.ralnoro.svcs.streaming.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The characters a read from a text stream gave.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReadCharactersResponse")
@XmlRootElement(name = "ReadCharactersResponse")
public class ReadCharactersResponse {

	private String text;

	public String getText() {
		return text;
	}

	public void setText(String value) {
		this.text = value;
	}
}
