package com.ralnoro.svcs.content.lookup.dao.omr;

import com.ralnoro.svcs.content.framework.client.ContentComponent;
import com.ralnoro.svcs.content.framework.client.EmbeddedContentComponent;

/**
 * Lookup DAO for retrieving embedded objects
 *
 */
public abstract class EmbeddedObjectOMRLookupDAO extends DefaultOMRLookupDAO {
	protected Class<? extends ContentComponent> getContentObjectType() {
		return EmbeddedContentComponent.class;
	}
}
