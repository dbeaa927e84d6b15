/*
 * JAXB holder that writes EmailData entries as email elements under emails. The no-argument form
 * starts empty; the other keeps the given collection by reference.
 */
package com.ralnoro.svcs.web.data.identity;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.Collection;

@XmlRootElement(name="emails")
public class Emails {

	Collection<EmailData> emails;
	
	public Emails() {
		this.emails = new ArrayList<EmailData>();
	}
	
	public Emails(Collection<EmailData> emails) {
		this.emails = emails;
	}

	@XmlElement(name="email")
	public Collection<EmailData> getEmails() {
		return emails;
	}
	
	
}
