package com.ralnoro.svcs.jobexecution.ws.client;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Input definition
 * <p/>
 * <p>Java class for GetTaskPathsType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetTaskPathsType", propOrder = {
		"taskName",
		"keywords"
})
public class GetTaskPathsType implements Serializable {
	// Fixed serialization version; it must change if the field set changes incompatibly.
	private final static long serialVersionUID = 1L;

	// Both required fields stay null until set; nothing here checks them before the request is
	// marshalled.
	@XmlElement(name = "TaskName", required = true)
	protected String taskName;

	// A null keyword list is omitted from the XML, not sent as an empty element.
	@XmlElement(name = "Keywords", required = true)
	protected ArrayOfKeywordType keywords;

	/**
	 * Gets the value of the taskName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTaskName() {
		return taskName;
	}

	/**
	 * Sets the value of the taskName property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setTaskName(String value) {
		this.taskName = value;
	}

	/**
	 * Gets the value of the keywords property.
	 * 
	 * @return possible object is {@link ArrayOfKeywordType }
	 * 
	 */
	public ArrayOfKeywordType getKeywords() {
		return keywords;
	}

	/**
	 * Sets the value of the keywords property.
	 * 
	 * @param value allowed object is {@link ArrayOfKeywordType }
	 * 
	 */
	public void setKeywords(ArrayOfKeywordType value) {
		this.keywords = value;
	}

}
