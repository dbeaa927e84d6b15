/*
 * Serializes related terms as relatedTermList, with each relatedTerm element inside an items
 * wrapper. Iteration and toString both go through items, so items must be set first.
 */
package com.ralnoro.svcs.dm.businessdata.server.rest.model;

import java.util.ArrayList;
import java.util.Iterator;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="relatedTermList")
public class RelatedTermInfoList implements Iterable<RelatedTermInfo> {

	@XmlElementWrapper(name="items")
	@XmlElement(name="relatedTerm")
	public ArrayList<RelatedTermInfo> items;

	@Override
	public Iterator<RelatedTermInfo> iterator() {
		return items.iterator();
	}

	public String toString() {
		return items.toString();
	}
}
