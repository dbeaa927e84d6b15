package com.ralnoro.svcs.resource.platform.resourcebase.client;

import com.ralnoro.svcs.content.framework.client.ContentObject;

import java.io.Serializable;

/**
 * <p>Java class for Email complex type.
 * 
 * <pre>
 * &lt;complexType name="Email">
 *   &lt;complexContent>
 *     &lt;extension base="ContentObject">
 *       &lt;sequence>
 *       &lt;/sequence>
 *       &lt;attribute name="role" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="emailAddress" type="emailAddressType" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * 
 * </pre>
 */
public class Email extends ContentObject implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Both fields are plain Strings.
	 */
	protected String role;
	/**
	 * The schema's emailAddressType is not checked here, so setEmailAddress stores any text,
	 * including null.
	 */
	protected String emailAddress;

	/**
	 * Role and address start as null until their setters run.
	 */
	public Email() {
		super();
	}

	/**
	 * Gets the value of the role property. Gets the role
	 * for this email address.
	 * 
	 * @return email role
	 */
	public String getRole() {
		return role;
	}

	/**
	 * Sets the value of the role property.
	 * 
	 * @param value email role
	 */
	public void setRole(String value) {
		this.role = value;
	}

	/**
	 * Gets the value of the emailAddress property.
	 * 
	 * @return string email address
	 */
	public String getEmailAddress() {
		return emailAddress;
	}

	/**
	 * Sets the value of the emailAddress property.
	 * 
	 * @param value Email address
	 */
	public void setEmailAddress(String value) {
		this.emailAddress = value;
	}
}
