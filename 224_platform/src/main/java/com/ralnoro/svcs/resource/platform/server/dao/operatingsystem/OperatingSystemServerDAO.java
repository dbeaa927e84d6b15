/*
 * Creates, reads and updates operating system scheduler server entries in the metadata repository,
 * on top of the inherited spawnable server methods. create stores the object, fetches the entry by
 * id, sets its usage version and an empty public type and writes them. update runs updateServer,
 * writes the empty public type again, then refreshes the metadata and rebuilds the returned server
 * from it. Checked metadata, service and remote exceptions are rethrown as RuntimeException.
 */
package com.ralnoro.svcs.resource.platform.server.dao.operatingsystem;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.metadata.remote.ConfiguredComponent;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.resource.platform.server.client.SasOperatingSystemServer;
import com.ralnoro.svcs.resource.platform.server.dao.ServerDAO;
import com.ralnoro.svcs.resource.platform.server.dao.SpawnableServerDAO;

import java.rmi.RemoteException;

import org.springframework.stereotype.Repository;

/**
 * Methods to create and update Operating System Scheduler Server Objects
 */
@Content(objectTypes = "Server.OSScheduler")
@Repository
public class OperatingSystemServerDAO extends SpawnableServerDAO<SasOperatingSystemServer> implements ServerDAO<SasOperatingSystemServer> {

  public OperatingSystemServerDAO() {
    super(new OperatingSystemServerMapping());
  }

  @Override
  public SasOperatingSystemServer create(SasOperatingSystemServer contentObject, UserContextInterface user) throws ValidationException {
    // Its returned object supplies the id for the fetch.
    contentObject = createObject(contentObject);
    String key = contentObject.getId();
    try {
      ServerInterface isServer = user.getAuthServer();
      MetadataInterface metadata = isServer.fetch(key);
      ConfiguredComponent concom = (ConfiguredComponent) metadata.getRepositoryEntity();
      concom.setUsageVersion(1E06);
      concom.setPublicType("");
      // limit the update to the metadata persistent store only
      concom.updateMetadataAll();

      // Applied after the write, and only to the returned Java object.
      contentObject.setObjectType(68L);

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
  public SasOperatingSystemServer makeServerFromMetadata(MetadataInterface mi, boolean doDescriptor) {
    // populateRefs runs only for non-descriptor requests.
    SasOperatingSystemServer server = makeServer(mi);
    if (!doDescriptor) {
      populateRefs(server, mi);
    }
    return server;
  }

  @Override
  public SasOperatingSystemServer update(SasOperatingSystemServer resource, MetadataInterface metadata) throws ObjectModifiedException {
    // The return value of updateServer is not used; the result comes from the rebuild below.
    updateServer(resource, metadata);
    try {
      ConfiguredComponent concom = (ConfiguredComponent) metadata.getRepositoryEntity();
      // Applied to the entry after updateServer has processed the resource.
      concom.setPublicType("");
      concom.updateMetadataAll();
      try {
        metadata.refresh();
      } catch (Exception ex) {
        // a failed refresh is ignored; the server is rebuilt from the current metadata
      }
      // The caller gets a new object built with references (doDescriptor false), not the resource
      // it passed in; an exception thrown here is outside the empty catch above and propagates.
      resource = makeServerFromMetadata(metadata, false);
    } catch (MdException ex) {
      throw new RuntimeException(ex.getMessage(), ex);
    } catch (RemoteException ex) {
      throw new RuntimeException(ex.getMessage(), ex);
    }
    return resource;
  }

}
