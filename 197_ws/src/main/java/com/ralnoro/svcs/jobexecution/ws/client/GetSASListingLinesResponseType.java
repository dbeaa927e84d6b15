package com.ralnoro.svcs.jobexecution.ws.client;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * List of lines
 * <p/>
 * <p>Java class for GetSASListingLinesResponseType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetSASListingLinesResponseType", propOrder = {
		"listLines"
})
public class GetSASListingLinesResponseType implements Serializable {
	// Fixed serialization version; it must change if the field set changes incompatibly.
	private final static long serialVersionUID = 1L;

	// A response without ListLines unmarshals with this left null, so check before use.
	@XmlElement(name = "ListLines", required = true)
	protected ArrayOfLineType listLines;

	/**
	 * Gets the value of the listLines property.
	 * 
	 * @return possible object is {@link ArrayOfLineType }
	 * 
	 */
	public ArrayOfLineType getListLines() {
		return listLines;
	}

	/**
	 * Sets the value of the listLines property.
	 * 
	 * @param value allowed object is {@link ArrayOfLineType }
	 * 
	 */
	public void setListLines(ArrayOfLineType value) {
		this.listLines = value;
	}

}
