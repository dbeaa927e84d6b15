/*
 * Presents a PhoneNumber through the ContentObjectData base as a phone element. The type property
 * maps onto the phone number's role, and the number passes straight through.
 */
package com.ralnoro.svcs.web.data.identity;

import com.ralnoro.svcs.resource.platform.resourcebase.client.PhoneNumber;
import com.ralnoro.svcs.web.data.content.ContentObjectData;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="phone")
public class PhoneData extends ContentObjectData {

	public PhoneData() {
		this(new PhoneNumber());
	}
	
	public PhoneData(PhoneNumber phoneNumber) {
		super(phoneNumber);
	}

	public String getType() {
		return this.toPhoneNumber().getRole();
	}

	public void setType(String value) {
		this.toPhoneNumber().setRole(value);
	}

	public String getNumber() {
		return this.toPhoneNumber().getNumber();
	}

	public void setNumber(String value) {
		this.toPhoneNumber().setNumber(value);
	}

	@Override
	public long getInternalVersion() {
		return this.toPhoneNumber().getInternalVersion();
	}

	public PhoneNumber toPhoneNumber() {
		// Throws ClassCastException when the base component is not a PhoneNumber, and every
		// accessor here depends on this cast.
		return (PhoneNumber) this.toContentComponent();
	}

}
