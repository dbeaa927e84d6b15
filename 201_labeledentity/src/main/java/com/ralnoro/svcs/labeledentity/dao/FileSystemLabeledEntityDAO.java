/*
 * Stores labeled entities through the generic file-system DAO base class, which it binds to the
 * LabeledEntity type and constructs with a fixed long argument; the create, find, update and
 * delete methods that LabeledEntityDAO requires are inherited from that base. Both owning-object
 * methods throw a RuntimeException on every call and touch no storage.
 */
package com.ralnoro.svcs.labeledentity.dao;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.data.dao.filesystem.FileSystemGenericDAO;
import com.ralnoro.svcs.labeledentity.client.LabeledEntity;

import java.util.Collection;

/**
 * File-system based DAO implementation for labeled entities.
 */
public class FileSystemLabeledEntityDAO extends
		FileSystemGenericDAO<LabeledEntity> implements LabeledEntityDAO
{
	/**
	 * Constructor
	 */
	public FileSystemLabeledEntityDAO()
	{
		super( 38L );
	}

    /* (non-Javadoc)
	 * @see com.ralnoro.svcs.labeledentity.dao.LabeledEntityDAO#findByOwningObject(com.ralnoro.svcs.commons.ObjectIdentity)
	 */
	@Override
	public Collection<LabeledEntity> findByOwningObject(ObjectIdentity owningObject)
	{
		throw new RuntimeException("NOT YET IMPLEMENTED");
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.labeledentity.dao.LabeledEntityDAO#deleteByOwningObject(com.ralnoro.svcs.commons.ObjectIdentity)
	 */
	@Override
	public int deleteByOwningObject(ObjectIdentity owningObject)
	{
		throw new RuntimeException("NOT YET IMPLEMENTED: LabeledEntityDAO.deleteByOwningObject");
	}
}
