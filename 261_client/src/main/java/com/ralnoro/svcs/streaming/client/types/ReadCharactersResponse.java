package com.ralnoro.svcs.streaming.client.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The characters a read from a text stream gave.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReadCharactersResponse")
@XmlRootElement(name = "ReadCharactersResponse")
public class ReadCharactersResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	@XmlElement(name = "Characters")
	protected String characters;

	public String getCharacters() {
		return characters;
	}

	public void setCharacters(String value) {
		this.characters = value;
	}

	/** The characters read, as the stored process DAO names them. */
	public String getText() {
		return characters;
	}

	public void setText(String value) {
		this.characters = value;
	}
}
