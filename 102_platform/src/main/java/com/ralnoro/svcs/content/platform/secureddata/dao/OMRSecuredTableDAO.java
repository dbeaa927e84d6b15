/*
 * Deletes a secured table's metadata object by finding it by id through the inherited metadata
 * template and deleting it when present. Service and remote failures become unchecked exceptions
 * after logging.
 */
package com.ralnoro.svcs.content.platform.secureddata.dao;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.svcs.common.client.dao.omr.AbstractMetadataDAO;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;

import java.rmi.RemoteException;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

/**
 * 
 * Implementation of the {@link SecuredTableDAO} interface that operates against the OMR.
 *
 */
@Repository
public class OMRSecuredTableDAO extends AbstractMetadataDAO implements
		SecuredTableDAO {
	
	private static final Logger log = Logger.getLogger(OMRSecuredTableDAO.class);

	
	@Override
	public void delete(ObjectIdentity identity) throws ObjectNotFoundException {
		// With no identity there is nothing to delete, so the call just returns.
		if (identity == null) {
			return;
		}
		String id = identity.getId();
		try {
			MetadataInterface mi = getMetadataTemplate().searchMetadataObjectById(id);
			// A null search result means no such object, and the method returns without deleting
			// anything or raising an error.
			if(mi != null)
				mi.delete();
		} catch (ServiceException e) {
			// The full exception goes to the log, while the thrown RuntimeException keeps only the
			// id and message text and drops the original exception as cause.
			log.error("Deleting " + id, e);
			throw new RuntimeException("Deleting " + id +": " + e.getMessage());
		} catch (RemoteException e) {
			log.error("Deleting " + id, e);
			throw new RuntimeException("Deleting " + id +": " + e.getMessage());
		}
	}

}
