/*
 * JAXB holder that writes PhoneData entries as phone elements under phones. The no-argument form
 * starts empty; the other keeps the given collection by reference.
 */
package com.ralnoro.svcs.web.data.identity;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.Collection;

@XmlRootElement(name="phones")
public class Phones {
	
	Collection<PhoneData> phones;

	public Phones() {
		this.phones = new ArrayList<PhoneData>();
	}
	
	public Phones(Collection<PhoneData> phones) {
		this.phones = phones;
	}

	@XmlElement(name="phone")
	public Collection<PhoneData> getPhones() {
		return phones;
	}

}
