/*
 * Creates, reads back and updates message queue polling server objects in the metadata repository,
 * leaving the generic work to the inherited methods and the mapping passed to the parent. create
 * lets createObject store the object, fetches the stored entry again by its id through the user's
 * auth server, and adjusts it as a ConfiguredComponent. update runs updateServer first and then
 * applies the same empty public type. Checked metadata, service and remote exceptions are rethrown
 * unchecked with their message and cause.
 */
package com.ralnoro.svcs.resource.platform.server.dao.mqpolling;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.metadata.remote.ConfiguredComponent;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.resource.platform.server.client.SasMessageQueuePollingServer;
import com.ralnoro.svcs.resource.platform.server.dao.ServerDAO;
import com.ralnoro.svcs.resource.platform.server.dao.SpawnableServerDAO;

import java.rmi.RemoteException;

import org.springframework.stereotype.Repository;

/**
 * Provides create and update operations on SasMessageQueuePollingServer objects in SAS metadata.
 */
@Content(objectTypes = "Server.MQPolling")
@Repository
public class MQPollingServerDAO extends SpawnableServerDAO<SasMessageQueuePollingServer> implements ServerDAO<SasMessageQueuePollingServer> {

  public MQPollingServerDAO() {
    super(new MQPollingServerMapping());
  }

  @Override
  public SasMessageQueuePollingServer create(SasMessageQueuePollingServer contentObject, UserContextInterface user) throws ValidationException {
    // The object returned by createObject replaces the argument because its id is what the fetch
    // below looks up.
    contentObject = createObject(contentObject);
    String key = contentObject.getId();
    try {
      ServerInterface isServer = user.getAuthServer();
      MetadataInterface metadata = isServer.fetch(key);
      ConfiguredComponent concom = (ConfiguredComponent) metadata.getRepositoryEntity();
      concom.setUsageVersion(1E06);
      concom.setPublicType("");
      concom.updateMetadataAll();
      // Set after updateMetadataAll and only on the returned Java object, so it is not part of
      // that write.
      contentObject.setObjectType(69L);
    } catch (MdException ex) {
      throw new RuntimeException(ex.getMessage(), ex);
    } catch (ServiceException ex) {
      throw new RuntimeException(ex.getMessage(), ex);
    } catch (RemoteException ex) {
      throw new RuntimeException(ex.getMessage(), ex);
    }

    return contentObject;
  }

  @Override
  public SasMessageQueuePollingServer makeServerFromMetadata(MetadataInterface mi, boolean doDescriptor) {
    // With doDescriptor false the references are filled in as well; with true only the result of
    // makeServer is returned.
    SasMessageQueuePollingServer server = makeServer(mi);
    if (!doDescriptor) {
      populateRefs(server, mi);
    }
    return server;
  }

  @Override
  public SasMessageQueuePollingServer update(SasMessageQueuePollingServer resource, MetadataInterface metadata) throws ObjectModifiedException {
    updateServer(resource, metadata);
    try {
      ConfiguredComponent concom = (ConfiguredComponent) metadata.getRepositoryEntity();
      // Applied to the same entry after updateServer, then written with updateMetadataAll; the
      // resource argument is returned, not an object rebuilt from metadata.
      concom.setPublicType("");
      concom.updateMetadataAll();
    } catch (MdException ex) {
      throw new RuntimeException(ex.getMessage(), ex);
    } catch (RemoteException ex) {
      throw new RuntimeException(ex.getMessage(), ex);
    }

    return resource;
  }

}
