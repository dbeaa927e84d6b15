/*
 * Creates and reads logical batch data-step servers. Unlike the other create methods here, create
 * builds the repository entry itself: it asks the user's foundation repository for a new
 * LogicalServer metadata object named after the server, then refreshes it. It uses the entry's
 * modify time as the internal version, sets component values, and copies the mapped attributes
 * with the inherited updateServer. Finally it saves everything with updateMetadataAll.
 * makeServerFromMetadata builds the object and adds references unless only a descriptor is wanted.
 */
package com.ralnoro.svcs.resource.platform.server.dao.batchserver;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.metadata.remote.ConfiguredComponent;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.resource.platform.server.client.LogicalDataStepBatchServer;
import com.ralnoro.svcs.resource.platform.server.dao.LogicalServerDAO;
import com.ralnoro.svcs.resource.platform.server.dao.ServerDAO;

import java.rmi.RemoteException;
import java.util.Date;

import org.springframework.stereotype.Repository;

@Content(objectTypes = "LogicalServer.DataStepBatch")
@Repository
public class LogicalBatchServerDAO extends
                LogicalServerDAO<LogicalDataStepBatchServer> implements
                ServerDAO<LogicalDataStepBatchServer>
{
        public LogicalBatchServerDAO() {
                super(new LogicalBatchServerMapping());
        }

        @Override
        public LogicalDataStepBatchServer create(
                        LogicalDataStepBatchServer contentObject, UserContextInterface user) {

                // server and contentObject are the same reference, so anything set through either
                // one appears in the returned object.
                LogicalDataStepBatchServer server = contentObject;

                try {
                        ServerInterface isServer = user.getAuthServer();

                        RepositoryInterface repository = isServer
                                        .getFoundationRepository();

                        // The entry's name is taken from the content object, and its type is the
                        // same LogicalServer string that LogicalBatchServerMapping.getMetadataType
                        // returns.
                        MetadataInterface metadata = repository.newMetadata(null,
                                        server.getName(), "LogicalServer");

                        // The refresh runs before the modify date is read. getModifyDate must
                        // return a non-null date here, because getTime is called on it directly.
                        metadata.refresh();

                        Date modifyDate = metadata.getModifyDate();
                        // The date's milliseconds become the internal version; for example, a date
                        // 5000 ms after the epoch gives 5000.
                        contentObject.setInternalVersion(modifyDate.getTime());

                        ConfiguredComponent concom = (ConfiguredComponent) metadata
                                        .getRepositoryEntity();

                        concom.setUsageVersion(1000000.0D);
                        server.setObjectType(67L);
                        concom.setClassIdentifier("e20e54b3-e5f4-47ed-b21d-03109bf9a4b8");

                        try {
                                // updateServer copies the mapped attributes before
                                // updateMetadataAll runs. If it reports ObjectModifiedException,
                                // the remaining steps still run and create returns normally.
                                updateServer(server, metadata);
                        } catch (ObjectModifiedException e) {
                                // Ignore
                        }

                        concom.setPublicType("");

                        concom.updateMetadataAll();

                        return contentObject;
                } catch (MdException ex) {
                        throw new RuntimeException(ex.getMessage(), ex);
                } catch (ServiceException ex) {
                        throw new RuntimeException(ex.getMessage(), ex);
                } catch (RemoteException ex) {
                        throw new RuntimeException(ex.getMessage(), ex);
                }
        }

        @Override
        public LogicalDataStepBatchServer makeServerFromMetadata(
                        MetadataInterface mi, boolean doDescriptor) {
                LogicalDataStepBatchServer result = makeServer(mi);
                if (!doDescriptor) {
                        populateRefs(result, mi);
                }

                return result;
        }
}
