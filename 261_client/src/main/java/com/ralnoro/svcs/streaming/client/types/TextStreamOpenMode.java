/*
 * Carries how a text stream is opened: the open mode and a maximum line length.
 */
package com.ralnoro.svcs.streaming.client.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The mode a text stream is opened in.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TextStreamOpenMode")
@XmlRootElement(name = "TextStreamOpenMode")
public class TextStreamOpenMode implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * These fields have no annotations, so field access marshals them under their own names,
	 * openMode and maxLineLength.
	 */
	private StreamOpenModeType openMode;

	/**
	 * As a primitive int, this is 0 until it is set.
	 */
	private int maxLineLength;

	public StreamOpenModeType getOpenMode() {
		return openMode;
	}

	public void setOpenMode(StreamOpenModeType value) {
		this.openMode = value;
	}

	public int getMaxLineLength() {
		return maxLineLength;
	}

	public void setMaxLineLength(int value) {
		this.maxLineLength = value;
	}
}
