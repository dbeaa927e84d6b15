package com.ralnoro.svcs.comments.manager.model;

/**
 * A class implementing this interface can be serialized to an xml
 * string.
 *
 */
public interface XMLizable {
	/**
	 * Serialize this class to an XML string.
	 * @return The XML representation of this object.
	 */
	public String toXMLString();
}
