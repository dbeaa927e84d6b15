package com.ralnoro.svcs.labeledentity.dao;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.data.dao.GenericDAO;
import com.ralnoro.svcs.labeledentity.client.LabeledEntity;

import java.util.Collection;

/**
 * DAO interface for labeled entities (name value pairs) metadata.
 */
public interface LabeledEntityDAO extends GenericDAO<LabeledEntity>
{
	/**
	 * Find all labeled entities which reference the given objectId
	 * @param owningObject object to look up
	 * @return collection of matching entities, which could be an empty collection, never
	 * null.
	 */
    public Collection<LabeledEntity> findByOwningObject( ObjectIdentity owningObject );

    /**
     * Deletes any labeled entities associated with the owning object
     * @param owningObject owning object of an entity.
     * @return count of the number of labeled entities deleted.
     */
    public int deleteByOwningObject( ObjectIdentity owningObject );
}
