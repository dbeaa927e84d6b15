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
 * Provides the implementation for generic CRUD operations on the Cube metadata object
 *
 *
 */
@Repository
public class CubeDAO extends AbstractMetadataDAO {

    private static final Logger log = Logger.getLogger(CubeDAO.class);

    /**
     * Delete a Cube metadata object specified by the identity
     *
     * @param identity Object identity of the metadata object to be deleted
     *
     */
    @Override
    public void delete(ObjectIdentity identity) throws ObjectNotFoundException {
        // A null identity and an id that finds no object both return quietly.
        // ObjectNotFoundException is never thrown here.
        if (identity == null) {
            return;
        }

        String id = identity.getId();
        try {
            MetadataInterface mi = getMetadataTemplate().searchMetadataObjectById(id);
            if (mi != null) {
                mi.delete();
            }
        }
        catch (ServiceException e) {
            // Both checked failures are logged and rethrown as an unchecked RuntimeException whose
            // message holds the id and the cause's message.
            log.error("Deleting " + id, e);
            throw new RuntimeException("Deleting " + id + ": " + e.getMessage());
        }
        catch (RemoteException e) {
            log.error("Deleting " + id, e);
            throw new RuntimeException("Deleting " + id + ": " + e.getMessage());
        }
    }
}
