/*
 * JAXB-bound reply of a content-cache read. It holds the bytes read, which JAXB maps through the
 * field and writes as one base64 content element.
 */
package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * The response carries the content that was read.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetContentCacheItemServiceInterfaceResponseType", propOrder = { "content" })
public class GetContentCacheItemServiceInterfaceResponseType implements Serializable {

	private final static long serialVersionUID = 1L;
	@XmlElement(required = true)
	protected byte[] content;

	// The getter returns the stored array itself and the setter keeps the caller's array, so later
	// changes to that array show in this reply.
	public byte[] getContent() {
		return content;
	}

	public void setContent(byte[] value) {
		this.content = value;
	}

}
