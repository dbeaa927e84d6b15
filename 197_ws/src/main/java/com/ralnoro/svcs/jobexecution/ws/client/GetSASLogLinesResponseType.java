package com.ralnoro.svcs.jobexecution.ws.client;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * List of lines
 * <p/>
 * <p>Java class for GetSASLogLinesResponseType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetSASLogLinesResponseType", propOrder = {
		"logLines"
})
public class GetSASLogLinesResponseType implements Serializable {
	// Fixed serialization version; it must change if the field set changes incompatibly.
	private final static long serialVersionUID = 1L;

	// A response without LogLines unmarshals with this left null, so check before use.
	@XmlElement(name = "LogLines", required = true)
	protected ArrayOfLineType logLines;

	/**
	 * Gets the value of the logLines property.
	 * 
	 * @return possible object is {@link ArrayOfLineType }
	 * 
	 */
	public ArrayOfLineType getLogLines() {
		return logLines;
	}

	/**
	 * Sets the value of the logLines property.
	 * 
	 * @param value allowed object is {@link ArrayOfLineType }
	 * 
	 */
	public void setLogLines(ArrayOfLineType value) {
		this.logLines = value;
	}

}
