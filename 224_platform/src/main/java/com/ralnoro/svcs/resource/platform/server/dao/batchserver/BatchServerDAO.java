/*
 * Creates and reads batch data-step server definitions, with BatchServerMapping deciding which
 * attributes move between SasDataStepBatchServer objects and metadata. create lets the inherited
 * createObject store the object and assign its id. It then fetches that entry through the user's
 * authentication server, sets component values the mapping does not carry, and saves them in one
 * call. update hands straight to the inherited updateServer. makeServerFromMetadata builds an
 * object from metadata and adds references only when a full object is asked for.
 */
package com.ralnoro.svcs.resource.platform.server.dao.batchserver;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.metadata.remote.ConfiguredComponent;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.resource.platform.server.client.SasDataStepBatchServer;
import com.ralnoro.svcs.resource.platform.server.dao.SasServerDAO;
import com.ralnoro.svcs.resource.platform.server.dao.ServerDAO;

import java.rmi.RemoteException;

import org.springframework.stereotype.Repository;

@Content(objectTypes = "Server.DataStepBatch")
@Repository
public class BatchServerDAO extends SasServerDAO<SasDataStepBatchServer>
                implements ServerDAO<SasDataStepBatchServer>
{
        /**
         * The mapping passed here decides which attributes the inherited create, read and update
         * code copies.
         */
        public BatchServerDAO() {
                super(new BatchServerMapping());
        }

        @Override
        public SasDataStepBatchServer create(SasDataStepBatchServer contentObject,
                        UserContextInterface user) throws ValidationException {

                // This must run first, because the id of the stored object is the key for the
                // fetch below.
                contentObject = createObject(contentObject);
                String key = contentObject.getId();

                try {
                        ServerInterface isServer = user.getAuthServer();

                        MetadataInterface metadata = isServer.fetch(key);
                        ConfiguredComponent concom = (ConfiguredComponent) metadata
                                        .getRepositoryEntity();

                        // The object type is set only on the returned Java object. The usage
                        // version and public type go onto the repository component, which
                        // updateMetadataAll saves.
                        contentObject.setObjectType(70L);
                        concom.setUsageVersion(1000000.0D);
                        concom.setPublicType("");

                        concom.updateMetadataAll();
                        return contentObject;
                } catch (MdException ex) {
                        // Each of the three checked failures becomes an unchecked RuntimeException
                        // that keeps the message and the cause.
                        throw new RuntimeException(ex.getMessage(), ex);
                } catch (ServiceException ex) {
                        throw new RuntimeException(ex.getMessage(), ex);
                } catch (RemoteException ex) {
                        throw new RuntimeException(ex.getMessage(), ex);
                }
        }

        @Override
        public SasDataStepBatchServer update(SasDataStepBatchServer resource,
                        MetadataInterface metadata) throws ObjectModifiedException {
                return updateServer(resource, metadata);
        }

        @Override
        public SasDataStepBatchServer makeServerFromMetadata(MetadataInterface mi,
                        boolean doDescriptor) {
                SasDataStepBatchServer server = makeServer(mi);
                // When doDescriptor is true, only what makeServer reads is filled in; when false,
                // populateRefs also loads references.
                if (!doDescriptor) {
                        populateRefs(server, mi);
                }
                return server;
        }
}
