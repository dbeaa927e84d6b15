/*
 * Adds a position to the row fields that come from BaseRow, written as an index element.
 */
package com.ralnoro.svcs.federation.rest.model;

import javax.xml.bind.annotation.XmlElement;

/**
 * A row that carries its position.
 */
public class IndexedRow extends BaseRow {

	/**
	 * Stays 0 unless set.
	 */
	private int _index;

	@XmlElement(name = "index", required = false)
	public int getIndex() {
		return _index;
	}

	public void setIndex(int index) {
		_index = index;
	}

}
