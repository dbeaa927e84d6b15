/*
 * Wraps a PhoneNumber for XML binding, passing value, type and label through to it; type crosses
 * as a string through value() and fromString, and toPhoneNumber returns the wrapped object itself.
 */
package com.ralnoro.svcs.identity.rest.model;

import com.ralnoro.svcs.identity.client.PhoneNumber;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

public class PhoneNumberData {

	private PhoneNumber phoneNumber;
	
	public PhoneNumberData() {
		// The binder builds an empty instance and fills a fresh PhoneNumber through the setters.
		this(new PhoneNumber());
	}
	
	public PhoneNumberData(PhoneNumber phoneNumber){
		this.phoneNumber = phoneNumber;
	}
	
	@XmlElement
	public String getValue() {
		return phoneNumber.getValue();
	}

	public void setValue(String value) {
		phoneNumber.setValue(value);
	}

	@XmlAttribute(name="type")
	public String getType() {
		// A null type gives null, so the type attribute is left out.
		return phoneNumber.getType() == null ? null : phoneNumber.getType().value();
	}

	public void setType(String typeValue) {
		// How null or unrecognised text maps to a type is decided by fromString.
		phoneNumber.setType(PhoneNumber.Type.fromString(typeValue));
	}
	
	@XmlElement(name = "label")
	public String getLabel() {
		return phoneNumber.getTypeLabel();
	}

	public void setLabel(String typeLabel) {
		phoneNumber.setTypeLabel(typeLabel);
	}

	public PhoneNumber toPhoneNumber() {
		return phoneNumber;
	}
	
}
