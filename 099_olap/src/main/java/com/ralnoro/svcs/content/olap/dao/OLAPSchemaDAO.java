/*
 * Deletes one OLAP schema's metadata object, found by the identity's id through the metadata
 * template. A null identity or an unknown id is a quiet no-op. Service and remote failures are
 * logged and turned into unchecked exceptions.
 */
package com.ralnoro.svcs.content.olap.dao;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.svcs.common.client.dao.omr.AbstractMetadataDAO;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;

import java.rmi.RemoteException;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

/**
 * This is the basic DAO for OLAP schemas which deletes the Metadata from the repository
 */
@Repository
public class OLAPSchemaDAO extends AbstractMetadataDAO
{
	private static final Logger log = Logger.getLogger(OLAPSchemaDAO.class);

	@Override
	public void delete(ObjectIdentity identity) throws ObjectNotFoundException
	{
		// Null identity returns at once without touching the repository.
		if (identity == null)
        {
            return;
        }

        String id = identity.getId();

        try
        {
            MetadataInterface objecti = getMetadataTemplate().searchMetadataObjectById(id);
            // A lookup that finds nothing skips the delete, so the call is idempotent per id.
            if (objecti != null)
            {
                objecti.delete();
            }
        }
        catch (ServiceException e)
        {
        	log.error("Deleting " + id, e);
            // Only the cause's message text goes into the RuntimeException; the logged entry keeps
            // the original exception.
            throw new RuntimeException("Deleting " + id + ": " + e.getMessage());
        }
        catch (RemoteException e)
        {
            log.error("Deleting " + id, e);
            throw new RuntimeException("Deleting " + id + ": " + e.getMessage());
        }
	}
}
