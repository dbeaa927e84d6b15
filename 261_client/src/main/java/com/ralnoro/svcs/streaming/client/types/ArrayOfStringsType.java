/*
 * Wraps a list of strings so it can travel as one schema type, which is set and read through its
 * item property.
 */
package com.ralnoro.svcs.streaming.client.types;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * An array of strings of the streaming schema.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfStringsType")
public class ArrayOfStringsType implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Holds exactly the list that setItem received, without copying it, and stays null until it is
	 * set.
	 */
	private List<String> item;

	public List<String> getItem() {
		return item;
	}

	public void setItem(List<String> value) {
		this.item = value;
	}
}
