/*
 * Label and value pair written as XML attributes; toString gives label=value.
 */
package com.ralnoro.svcs.dm.businessdata.server.rest.model;

import javax.xml.bind.annotation.XmlAttribute;

public class Attribute {

	@XmlAttribute
	public String label;

	@XmlAttribute
	public String value;

	public String toString() {
		return label + '=' + value;
	}
}
