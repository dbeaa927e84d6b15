/*
 * Holds the one value a GetService SOAP request carries, the service name; because access is
 * FIELD, JAXB reads and writes the field directly, and the accessors serve Java callers only.
 */
package com.ralnoro.svcs.registry.ws.client;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The request of GetService: the name of the SOAP service.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetService", propOrder = { "name" })
public class GetService implements Serializable {

	private static final long serialVersionUID = 1L;

	// Bound to the Name element and marked required in the schema JAXB derives; nothing here
	// checks that, so the field stays null until setName or unmarshalling fills it.
	@XmlElement(name = "Name", required = true)
	protected String name;

	public String getName() {
		return name;
	}

	public void setName(String value) {
		this.name = value;
	}

}
