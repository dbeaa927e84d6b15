/*
 * Serializes contacts as contactList, with each contact element inside an items wrapper. Iteration
 * and toString both go through items, so items must be set before either is called.
 */
package com.ralnoro.svcs.dm.businessdata.server.rest.model;

import java.util.ArrayList;
import java.util.Iterator;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="contactList")
public class ContactInfoList implements Iterable<ContactInfo> {

	@XmlElementWrapper(name="items")
	@XmlElement(name="contact")
	public ArrayList<ContactInfo> items;

	@Override
	public Iterator<ContactInfo> iterator() {
		return items.iterator();
	}

	public String toString() {
		return items.toString();
	}
}
