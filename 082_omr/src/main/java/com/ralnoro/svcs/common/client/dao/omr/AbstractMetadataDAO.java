package com.ralnoro.svcs.common.client.dao.omr;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;

import java.rmi.RemoteException;

/**
 * The base of the data access objects of metadata objects that a content service only deletes (by
 * identity) beside what it reads through the metadata template. An object is deleted by its id (none
 * found: nothing to do); a failure of the metadata server is unchecked.
 */
public abstract class AbstractMetadataDAO extends AbstractOmrDAO
{
	public void delete(ObjectIdentity identity) throws ObjectNotFoundException
	{
		if (identity == null)
		{
			return;
		}
		try
		{
			MetadataInterface mi = getMetadataTemplate().searchMetadataObjectById(identity.getId());
			if (mi != null)
			{
				mi.delete();
			}
		}
		catch (ServiceException | RemoteException e)
		{
			throw new RuntimeException("Deleting " + identity.getId() + ": " + e.getMessage(), e);
		}
	}
}
