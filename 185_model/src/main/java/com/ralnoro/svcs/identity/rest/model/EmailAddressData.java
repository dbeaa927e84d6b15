package com.ralnoro.svcs.identity.rest.model;

import com.ralnoro.svcs.identity.client.EmailAddress;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

/**
 * This class is the data model for {@link EmailAddress} elements. 
 */
public class EmailAddressData
{
	/**
	 * Underlying email address.
	 */
	private EmailAddress emailAddress;

	/**
	 * Constructs an empty data model.
	 */
	public EmailAddressData()
	{
		// Delegating keeps the assignment of the field in a single constructor.
		this(new EmailAddress());
	}

	/**
	 * Constructs a data model for the specified email address.
	 * 
	 * @param emailAddress
	 *          specified email address
	 */
	public EmailAddressData(EmailAddress emailAddress)
	{
		// The email address must not be null, because every accessor dereferences it.
		this.emailAddress = emailAddress;
	}

	/**
	 * Returns the textual representation of the email address.
	 * 
	 * @return email address
	 */
	@XmlElement
	public String getValue()
	{
		return emailAddress.getValue();
	}

	/**
	 * Sets the textual representation of the email address.
	 * 
	 * @param value
	 *          email address
	 */
	public void setValue(String value)
	{
		emailAddress.setValue(value);
	}

	/**
	 * Returns the type of this email address.
	 * 
	 * @return address type, null if no type is set
	 */
	@XmlAttribute(name = "type")
	public String getType()
	{
		// A null type leaves the type attribute out of the output.
		return emailAddress.getType() == null ? null : emailAddress.getType().value();
	}

	/**
	 * Sets the type of this email address.
	 * 
	 * @param type
	 *          address type
	 */
	public void setType(String type)
	{
		// Turning the text into an enum is left to EmailAddress.Type.fromString.
		emailAddress.setType(EmailAddress.Type.fromString(type));
	}

	/**
	 * Returns the human-readable type label.
	 * 
	 * @return human-readable type label
	 */
	@XmlElement(name = "label")
	public String getLabel()
	{
		return emailAddress.getTypeLabel();
	}

	/**
	 * Sets the human-readable type label.
	 * 
	 * @param typeLabel
	 *          human-readable type label
	 */
	public void setLabel(String typeLabel)
	{
		emailAddress.setTypeLabel(typeLabel);
	}

	/**
	 * Returns the underlying email address represented by this data model.
	 * 
	 * @return email address represented by this data model
	 */
	public EmailAddress toEmailAddress()
	{
		// This returns the live wrapped instance, not a copy.
		return emailAddress;
	}

}
