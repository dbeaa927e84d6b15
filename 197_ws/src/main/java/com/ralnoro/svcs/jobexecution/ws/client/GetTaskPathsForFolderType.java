package com.ralnoro.svcs.jobexecution.ws.client;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Input definition
 * <p/>
 * <p>Java class for GetTaskPathsForFolderType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetTaskPathsForFolderType", propOrder = {
		"taskName",
		"keywords",
		"jobFolder",
		"searchingSubfolders"
})
public class GetTaskPathsForFolderType implements Serializable {
	// Fixed serialization version; it must change if the field set changes incompatibly.
	private final static long serialVersionUID = 1L;

	// The three required fields stay null until set; nothing here checks them before marshalling.
	@XmlElement(name = "TaskName", required = true)
	protected String taskName;

	// A null keyword list is omitted from the XML, not sent as an empty element.
	@XmlElement(name = "Keywords", required = true)
	protected ArrayOfKeywordType keywords;

	@XmlElement(name = "JobFolder", required = true)
	protected String jobFolder;

	// Primitive, so the element is always marshalled; an absent element leaves false, the same as
	// the declared default.
	@XmlElement(name = "SearchingSubfolders", defaultValue = "false")
	protected boolean searchingSubfolders;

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

	/**
	 * Gets the value of the jobFolder property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getJobFolder() {
		return jobFolder;
	}

	/**
	 * Sets the value of the jobFolder property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setJobFolder(String value) {
		this.jobFolder = value;
	}

	/**
	 * Gets the value of the searchingSubfolders property.
	 * 
	 */
	public boolean isSearchingSubfolders() {
		// Never null; false when the element was absent or never set.
		return searchingSubfolders;
	}

	/**
	 * Sets the value of the searchingSubfolders property.
	 * 
	 */
	public void setSearchingSubfolders(boolean value) {
		this.searchingSubfolders = value;
	}

}
