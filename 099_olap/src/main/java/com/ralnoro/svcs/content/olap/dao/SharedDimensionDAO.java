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
 * Dimension Data Access Object to handle various dimension operations.
 */
@Repository
public class SharedDimensionDAO extends AbstractMetadataDAO {

    private static final Logger log = Logger.getLogger(SharedDimensionDAO.class);

    /**
     * Deletes the metadata object with the given identity, if it exists.
     *
     * @param identity the identity of the object to delete
     * @throws ObjectNotFoundException if the object cannot be found
     */
    public void delete(ObjectIdentity identity) throws ObjectNotFoundException {
        // A null identity is a no-op.
        if (identity == null) {
            return;
        }
        String id = identity.getId(); // this would be reposId/nativeType
        try {
            MetadataInterface mi = getMetadataTemplate().searchMetadataObjectById(id);
            // A missing object is ignored rather than reported.
            if (mi != null) {
                mi.delete();
            }
        } catch (ServiceException e) {
            // Both failure types are logged and rethrown unchecked with the id. Only the cause's
            // message is kept, not the cause itself.
            log.error("Deleting " + id, e);
            throw new RuntimeException("Deleting " + id + ": " + e.getMessage());
        } catch (RemoteException e) {
            log.error("Deleting " + id, e);
            throw new RuntimeException("Deleting " + id + ": " + e.getMessage());
        }
    }
}
