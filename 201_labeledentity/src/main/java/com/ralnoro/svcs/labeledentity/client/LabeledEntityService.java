package com.ralnoro.svcs.labeledentity.client;

import com.ralnoro.svcs.commons.ObjectIdentity;

import java.util.Collection;

/**
 * Creates, reads, changes and deletes labeled entities.
 */
public interface LabeledEntityService
{
	/** @return the stored entity, with the identifiers it was given */
	LabeledEntity createLabeledEntity(LabeledEntity labeledEntity);

	/** @return the entity, or null if there is none with the identifier */
	LabeledEntity getLabeledEntity(String id);

	LabeledEntity updateLabeledEntity(LabeledEntity labeledEntity) throws LabeledEntityNotFoundException;

	void deleteLabeledEntity(LabeledEntity entity) throws LabeledEntityNotFoundException;

	void deleteLabeledEntityById(String id) throws LabeledEntityNotFoundException;

	void deleteLabeledEntities(Collection<LabeledEntity> entities) throws LabeledEntityNotFoundException;

	void deleteLabeledEntitiesById(Collection<String> entityIds) throws LabeledEntityNotFoundException;

	Collection<LabeledEntity> getLabeledEntitiesByOwningObject(ObjectIdentity owningObject);

	/** @return the number of entities deleted */
	int deleteLabeledEntitiesByOwningObject(ObjectIdentity owningObject);
}
