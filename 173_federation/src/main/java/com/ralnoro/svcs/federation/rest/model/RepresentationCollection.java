package com.ralnoro.svcs.federation.rest.model;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A collection of representations: its name and the media types of the items it holds.
 */
@XmlRootElement(name = "collection")
public class RepresentationCollection {

	private String _name;
	private String _accept;

	public RepresentationCollection() {
	}

	public RepresentationCollection(String name, String accept) {
		_name = name;
		_accept = accept;
	}

	/**
	 * The media types given, separated by spaces, as the accept attribute of a collection.
	 */
	public static String accepts(String... mediaTypes) {
		return Constants.accepts(mediaTypes);
	}

	@XmlAttribute(name = "name", required = false)
	public String getName() {
		return _name;
	}

	public void setName(String name) {
		_name = name;
	}

	@XmlAttribute(name = "accept", required = false)
	public String getAccept() {
		return _accept;
	}

	public void setAccept(String accept) {
		_accept = accept;
	}

}
