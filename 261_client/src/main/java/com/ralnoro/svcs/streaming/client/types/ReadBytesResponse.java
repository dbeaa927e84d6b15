package com.ralnoro.svcs.streaming.client.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The bytes a read from a binary stream gave; none at the end of the stream.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReadBytesResponse")
@XmlRootElement(name = "ReadBytesResponse")
public class ReadBytesResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	@XmlElement(name = "BinaryData")
	protected byte[] binaryData;

	public byte[] getBinaryData() {
		return binaryData;
	}

	public void setBinaryData(byte[] value) {
		this.binaryData = value;
	}
}
