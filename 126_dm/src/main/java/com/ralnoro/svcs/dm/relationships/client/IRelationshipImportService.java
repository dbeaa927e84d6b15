/*
 * Contract for importing relationships from XML for a user, optionally by type, and for resetting
 * all lineage.
 */
package com.ralnoro.svcs.dm.relationships.client;

import com.ralnoro.dm.services.session.spi.model.User;

public interface IRelationshipImportService {

	void importRelationships(User user, String type, String xmlFile);

	void resetAllLineage(User user);

	void importRelationships(User user, String xmlFile);
}
