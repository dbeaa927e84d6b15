/*
 * Deletes a message queue manager metadata object: the identity's id is resolved through the
 * inherited metadata template, and the object found is told to delete itself. A null identity, or
 * an id the lookup returns null for, ends the call with no change and no error.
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
 * Metadata DAO operations for MessageQueueManager
 */
@Repository
public class MessageQueueManagerDAO extends AbstractMetadataDAO {

    private static final Logger log = Logger.getLogger(MessageQueueManagerDAO.class);
    
    @Override
    public void delete(ObjectIdentity identity) throws ObjectNotFoundException {
        if(identity == null)
            return;
        String id = identity.getId();
        try {
            MetadataInterface mi = getMetadataTemplate().searchMetadataObjectById(id);
            if (mi != null) {
                mi.delete();
                return;
            }
        } catch (ServiceException e) {
            log.error("Deleting "+ id, e);
            // Only the message survives in the RuntimeException, not the cause, so the full
            // exception is written to the error log before throwing.
            throw new RuntimeException("Deleting "+ id + ": " + e.getMessage());
        } catch (RemoteException e) {
            log.error("Deleting "+ id, e);
            throw new RuntimeException("Deleting "+ id + ": " + e.getMessage());
        }
    }
}
