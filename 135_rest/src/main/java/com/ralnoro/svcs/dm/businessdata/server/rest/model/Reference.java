/*
 * Link shown on a term, serialized with id, label and url as XML attributes. from copies the item
 * id and reads the url and label from the item's attributes.
 */
package com.ralnoro.svcs.dm.businessdata.server.rest.model;

import com.ralnoro.svcs.dm.businessdata.client.model.TermItem;
import com.ralnoro.svcs.dm.businessdata.client.model.TermItemAttribute;

import javax.xml.bind.annotation.XmlAttribute;

public class Reference {
	@XmlAttribute
	public int id;

	@XmlAttribute
	public String label;

	@XmlAttribute
	public String url;

	public static Reference from(TermItem item) {
		Reference reference = new Reference();

		reference.id = item.id;
		// Attributes other than ITEM_GUID and ITEM_NAME are ignored. A repeated name keeps its
		// last value, and a missing one leaves its field null.
		for (TermItemAttribute attribute : item.getAttributes()) {
			if ("ITEM_GUID".equals(attribute.name)) {
				reference.url = attribute.value;
			} else if ("ITEM_NAME".equals(attribute.name)) {
				reference.label = attribute.value;
			}
		}

		return reference;
	}

	public String toString() {
		return new StringBuilder().append(id).append(':').append(label).append(':').append(url).toString();
	}

}
