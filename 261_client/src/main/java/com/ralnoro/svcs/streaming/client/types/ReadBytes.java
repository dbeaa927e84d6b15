/*
 * Carries the byte count of a binary read and marshals as a ReadBytes root element.
 */
package com.ralnoro.svcs.streaming.client.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The request of a read from a binary stream: how many bytes to read.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReadBytes")
@XmlRootElement(name = "ReadBytes")
public class ReadBytes implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * As a primitive int, a request whose length was never set carries 0, and it is still
	 * marshalled as a RequestedLength element.
	 */
	@XmlElement(name = "RequestedLength")
	protected int requestedLength;

	public int getRequestedLength() {
		return requestedLength;
	}

	public void setRequestedLength(int value) {
		this.requestedLength = value;
	}
}
