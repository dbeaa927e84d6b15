package com.ralnoro.svcs.content.lookup.dao.omr;

import com.ralnoro.svcs.content.framework.client.ContentComponent;
import com.ralnoro.svcs.content.framework.client.EmbeddedContentComponent;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;

/**
 * Lookup DAO for retrieving embedded objects
 *
 */
public abstract class EmbeddedObjectOMRLookupDAO extends DefaultOMRLookupDAO {
	protected Class<? extends ContentComponent> getContentObjectType() {
		return EmbeddedContentComponent.class;
	}

	/** The id of the object type of the name, or -1 when it is unknown. */
	protected long getObjectTypeId(String typeName) {
		ObjectType type = getObjectTypeService().getTypeByName(typeName);
		return type == null ? -1L : type.getId();
	}
}
