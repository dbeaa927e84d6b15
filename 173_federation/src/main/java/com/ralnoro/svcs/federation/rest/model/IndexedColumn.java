/*
 * Bean that pairs a value of any type with the position it came from; JAXB writes it as index and
 * value elements.
 */
package com.ralnoro.svcs.federation.rest.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlElement;

/**
 * A column value that carries its position.
 */
public class IndexedColumn implements Serializable {

	/**
	 * An int, so it is always written and reads 0 when never set.
	 */
	private int _index;
	private Object _value;

	@XmlElement(name = "index", required = false)
	public int getIndex() {
		return _index;
	}

	public void setIndex(int index) {
		_index = index;
	}

	@XmlElement(name = "value", required = false)
	public Object getValue() {
		return _value;
	}

	public void setValue(Object value) {
		_value = value;
	}

}
