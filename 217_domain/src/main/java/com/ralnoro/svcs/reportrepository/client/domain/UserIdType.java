package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * Java class for UserIdType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UserIdType", propOrder = { "name", "loginId" })
public class UserIdType implements Serializable {

	// Fixed at 1. Instances are held in the list of UserIdListType, which is also Serializable, so
	// this class must stay serializable for that list to serialize.
	private final static long serialVersionUID = 1L;
	// name and loginId are marked required in the schema but may still be null here. They marshal
	// in propOrder order, name first.
	@XmlElement(required = true)
	protected String name;
	@XmlElement(required = true)
	protected String loginId;

	/**
	 * Gets the value of the name property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the value of the name property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setName(String value) {
		this.name = value;
	}

	/**
	 * Gets the value of the loginId property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getLoginId() {
		return loginId;
	}

	/**
	 * Sets the value of the loginId property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setLoginId(String value) {
		this.loginId = value;
	}

}
