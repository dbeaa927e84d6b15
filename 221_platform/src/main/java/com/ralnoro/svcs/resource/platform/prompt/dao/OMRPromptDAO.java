/*
 * Deletes a prompt metadata object from OMR by looking it up by id through the inherited metadata
 * template and calling delete on it, logging any lookup or delete failure and rethrowing it
 * unchecked.
 */
package com.ralnoro.svcs.resource.platform.prompt.dao;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.svcs.common.client.dao.omr.AbstractOmrDAO;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;

import java.rmi.RemoteException;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

/**
 * <p>DAO that performs operations on a prompt definition stored in OMR.  Currently,
 * the only supported operation is delete.</p>
 *
 */

@Repository
public class OMRPromptDAO extends AbstractOmrDAO implements PromptDAO {

    private static final Logger log = Logger.getLogger(OMRPromptDAO.class);

    @Override
    public void delete(ObjectIdentity identity) throws ObjectNotFoundException {

        // A null identity is a no-op, not an error.
        if (null == identity) {
            return;
        }

        String id = identity.getId();

        try {

            MetadataInterface mi = getMetadataTemplate().searchMetadataObjectById(id);

            // If no object matches the id, there is nothing to delete and the method returns
            // normally without throwing.
            if (null != mi) {
                mi.delete();
            }

        } catch (ServiceException se) {
            // The stack trace is logged here because the RuntimeException thrown below carries
            // only the message text and not the cause.
            log.error("Deleting "+id, se);
            throw new RuntimeException("Deleting " + id +": " + se.getMessage());
        } catch (RemoteException se) {
            log.error("Deleting "+id, se);
            throw new RuntimeException("Deleting " + id +": " + se.getMessage());
        }

    }

}
