/*
 * Exposes an Email through the ContentObjectData base as an email element. The XML type property
 * maps onto the Email's role, and every accessor reaches the Email through toEmail.
 */
package com.ralnoro.svcs.web.data.identity;

import com.ralnoro.svcs.resource.platform.resourcebase.client.Email;
import com.ralnoro.svcs.web.data.content.ContentObjectData;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="email")
public class EmailData extends ContentObjectData {

	public EmailData() {
		this(new Email());
	}
	
	public EmailData(Email email) {
		super(email);
	}

	public String getType() {
		return this.toEmail().getRole();
	}

	public void setType(String value) {
		this.toEmail().setRole(value);
	}

	public String getEmailAddress() {
		return this.toEmail().getEmailAddress();
	}

	public void setEmailAddress(String value) {
		this.toEmail().setEmailAddress(value);
	}

	@Override
	public long getInternalVersion() {
		return this.toEmail().getInternalVersion();
	}
	
	public Email toEmail() {
		// Throws ClassCastException if the base component is not an Email, and every accessor here
		// depends on this cast.
		return (Email) this.toContentComponent();
	}
}
