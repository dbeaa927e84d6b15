/*
 * Deletes a message queue metadata object by looking up the identity's id through the inherited
 * metadata template and calling delete on the object found. A null identity, or an id for which
 * the lookup returns null, ends the call normally with nothing deleted and no error.
 */
package com.ralnoro.svcs.resource.platform.messagequeue.dao;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.svcs.common.client.dao.omr.AbstractMetadataDAO;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;

import java.rmi.RemoteException;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

/**
 * Metadata DAO operations for MessageQueue
 */
@Repository
public class MessageQueueDAO extends AbstractMetadataDAO {
    private static final Logger log = Logger.getLogger(MessageQueueDAO.class);
    
    public void delete(ObjectIdentity identity) throws ObjectNotFoundException {
        if (identity == null)
            return;
        String id = identity.getId();
        // Currently we delete the object directly via metadata interface
        try {
            MetadataInterface mi = getMetadataTemplate().searchMetadataObjectById(id);
            if (mi != null) {
                mi.delete();
                return;
            }
        } catch (ServiceException e) {
            log.error("Deleting "+ id, e);
            // The RuntimeException carries only the message text and not the cause, so the error
            // log just above is the only place the full stack trace is kept.
            throw new RuntimeException("Deleting "+ id + ": " + e.getMessage());
        } catch (RemoteException e) {
            log.error("Deleting "+ id, e);
            throw new RuntimeException("Deleting "+ id + ": " + e.getMessage());
        }
    }
}
