/*
 * Related term id and label, serialized as relatedTermInfo with both values as XML attributes.
 * toString gives id:label.
 */
package com.ralnoro.svcs.dm.businessdata.server.rest.model;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="relatedTermInfo")
public class RelatedTermInfo {

	@XmlAttribute
	public int id;

	@XmlAttribute
	public String label;


	public String toString() {
		return new StringBuilder().append(id).append(':').append(label).toString();
	}
}
