package com.ralnoro.svcs.common.client.dao.omr;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;

/**
 * The base of the data access objects of metadata objects that a content service only deletes (by
 * identity) beside what it reads through the metadata template.
 */
public abstract class AbstractMetadataDAO extends AbstractOmrDAO
{
	public abstract void delete(ObjectIdentity identity) throws ObjectNotFoundException;
}
