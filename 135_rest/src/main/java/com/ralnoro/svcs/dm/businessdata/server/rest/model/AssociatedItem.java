package com.ralnoro.svcs.dm.businessdata.server.rest.model;

import com.ralnoro.svcs.dm.businessdata.client.model.TermItem;
import com.ralnoro.svcs.dm.businessdata.client.model.TermItemAttribute;

import javax.xml.bind.annotation.XmlAttribute;

/**
 * Flat view of a term item. Each field is filled from the item's attribute with the matching name.
 */
public class AssociatedItem {

	@XmlAttribute
	public int    id;

	@XmlAttribute
	public String itemId;

	@XmlAttribute
	public String type;

	@XmlAttribute
	public String name;

	@XmlAttribute
	public String description;

	@XmlAttribute
	public String note;

	/**
	 * Attributes with other names are ignored. If a name repeats, the last value wins. Fields with
	 * no matching attribute stay null.
	 */
	public static AssociatedItem from(TermItem item) {
		// id, itemId, type, name, description, note
		AssociatedItem associatedItem = new AssociatedItem();

		associatedItem.id = item.id;

		for (TermItemAttribute attribute : item.getAttributes()) {
			if ("TYPE".equals(attribute.name)) {
				associatedItem.type = attribute.value;
			}
			else if ("ITEM_NAME".equals(attribute.name)) {
				associatedItem.name = attribute.value;
			}
			else if ("ITEM_GUID".equals(attribute.name)) {
				associatedItem.itemId = attribute.value;
			}
			else if ("ITEM_DESCRIPTION".equals(attribute.name)) {
				associatedItem.description = attribute.value;
			}
			else if ("ITEM_NOTE".equals(attribute.name)) {
				associatedItem.note = attribute.value;
			}
		}
		return associatedItem;
	}

	/**
	 * Returns true if the context is that of an associated item.
	 * <p/>
	 * There are special contexts which have been used for various term related items and that are not merely associated items.
	 * These special contexts include those such as DF_STATUS, DF_IMPORTANCE, DF_DESCRIPTION, DF_REQUIREMENTS, etc.
	 *
	 * @param context the context to be checked.
	 * @return true if the context is that of an associated item, false if it is one of the special contexts.
	 */
	public static boolean isAssociatedItemContext(String context) {
		// A null context counts as an associated item, because equals on a constant returns false
		// for null.
		return ! ("DF_STATUS".equals(context)
					 	|| "DF_IMPORTANCE".equals(context)
					 	|| "DF_DESCRIPTION".equals(context)
					 	|| "DF_REQUIREMENTS".equals(context)
					 	|| "DF_LINKS".equals(context)
					 	|| "DF_COMMON_ATTRIBUTES".equals(context)
					 	|| "DF_CUSTOM".equals(context));
	}


	public String toString() {
		return new StringBuilder().append(id).append(':').append(name).append(':').append(itemId).append(':').append(type).toString();
	}
}
