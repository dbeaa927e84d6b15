package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * Java class for RenameToProjectContentServiceInterfaceRequestType complex type
 * 
The request carries the project path URL, the project name and the new name.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RenameToProjectContentServiceInterfaceRequestType", propOrder = { "projectPathUrl", "projectName",
		"newName" })
public class RenameToProjectContentServiceInterfaceRequestType implements Serializable {

	// serialVersionUID stays fixed at 1, so Java serialization treats instances as compatible even
	// after fields are added or removed. Fields missing from an older stream read back as null.
	private final static long serialVersionUID = 1L;
	// FIELD access binds these fields directly, so each field name is its element name and must
	// appear in propOrder. Renaming one without updating propOrder makes JAXB context creation
	// fail.
	@XmlElement(required = true)
	protected String projectPathUrl;
	@XmlElement(required = true)
	protected String projectName;
	@XmlElement(required = true)
	protected String newName;

	/**
	 * Gets the value of the projectPathUrl property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getProjectPathUrl() {
		return projectPathUrl;
	}

	/**
	 * Sets the value of the projectPathUrl property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setProjectPathUrl(String value) {
		this.projectPathUrl = value;
	}

	/**
	 * Gets the value of the projectName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getProjectName() {
		return projectName;
	}

	/**
	 * Sets the value of the projectName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setProjectName(String value) {
		this.projectName = value;
	}

	/**
	 * Gets the value of the newName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNewName() {
		return newName;
	}

	/**
	 * Sets the value of the newName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setNewName(String value) {
		this.newName = value;
	}

}
