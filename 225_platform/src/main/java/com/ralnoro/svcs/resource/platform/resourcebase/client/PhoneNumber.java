package com.ralnoro.svcs.resource.platform.resourcebase.client;

import com.ralnoro.svcs.content.framework.client.ContentObject;

import java.io.Serializable;

/**
 * <p>
 * Java class for PhoneNumber complex type.
 * 
 * <pre>
 * &lt;complexType name="PhoneNumber">
 *   &lt;complexContent>
 *     &lt;extension base="ContentObject">
 *       &lt;sequence>
 *       &lt;/sequence>
 *       &lt;attribute name="role" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="number" type="telephoneNumberType" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
public class PhoneNumber extends ContentObject implements Serializable {

	private static final long serialVersionUID = 1L;
	protected String role;
	/**
	 * The number is held as a String, so formatting characters and leading zeros are kept. The
	 * schema's telephoneNumberType is not checked when it is set.
	 */
	protected String number;

	/**
	 * Role and number both start as null.
	 */
	public PhoneNumber() {
		super();
	}

	/**
	 * Gets the value of the role property. Gets the fax or phone role
	 * for this phone number.
	 * 
	 * @return the ownership role of the phone, such as home.
	 * 
	 */
	public String getRole() {
		return role;
	}

	/**
	 * Sets the value of the role property.
	 * 
	 * @param value New value of the phone role.
	 */
	public void setRole(String value) {
		// Any string or null is stored. No particular set of role values is enforced here.
		this.role = value;
	}

	/**
	 * Gets the value of the number property.
	 * 
	 * @return the value of the number property.
	 */
	public String getNumber() {
		return number;
	}

	/**
	 * Sets the value of the number property.
	 * 
	 * @param value
	 *            New value for the number.
	 */
	public void setNumber(String value) {
		this.number = value;
	}
}
