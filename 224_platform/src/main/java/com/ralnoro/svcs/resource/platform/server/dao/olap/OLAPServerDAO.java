/*
 * Creates, reads and updates OLAP server entries in the metadata repository through the inherited
 * spawnable server methods. create stores the object, fetches it back by id through the user's
 * auth server and sets its usage version; update is left entirely to updateServer.
 */
package com.ralnoro.svcs.resource.platform.server.dao.olap;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.metadata.remote.ConfiguredComponent;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.resource.platform.server.client.SasOLAPServer;
import com.ralnoro.svcs.resource.platform.server.dao.ServerDAO;
import com.ralnoro.svcs.resource.platform.server.dao.SpawnableServerDAO;
import com.ralnoro.svcs.resource.platform.server.mapping.SASOLAPServerMapping;

import java.rmi.RemoteException;

import org.springframework.stereotype.Repository;

/**
 * Provides create and update operations on OLAP Server objects in SAS Metadata
 */

@Content(objectTypes = "Server.OLAP")
@Repository
public class OLAPServerDAO extends SpawnableServerDAO<SasOLAPServer> implements ServerDAO<SasOLAPServer> {

  public OLAPServerDAO() {
    super(new SASOLAPServerMapping());
  }

  @Override
  public SasOLAPServer create(SasOLAPServer contentObject, UserContextInterface user) throws ValidationException {

    // The id used for the fetch below comes from the object createObject returns.
    contentObject = createObject(contentObject);

    String key = contentObject.getId();
    try {
      ServerInterface isServer = user.getAuthServer();
      MetadataInterface metadata = isServer.fetch(key);
      ConfiguredComponent concom = (ConfiguredComponent) metadata.getRepositoryEntity();

      concom.setUsageVersion(1E06);

      // Only the usage version is changed here: unlike create in the other server DAOs, no public
      // type or class identifier is set and the returned object's type is untouched.
      metadata.update();
    } catch (ServiceException ex) {
      // Service and remote failures during the fetch or save are rethrown unchecked, keeping the
      // message and cause.
      throw new RuntimeException(ex.getMessage(), ex);
    } catch (RemoteException ex) {
      throw new RuntimeException(ex.getMessage(), ex);
    }

    return contentObject;
  }

  @Override
  public SasOLAPServer makeServerFromMetadata(MetadataInterface mi, boolean doDescriptor) {
    SasOLAPServer server = makeServer(mi);
    // References are filled in only when doDescriptor is false.
    if (!doDescriptor) {
      populateRefs(server, mi);
    }
    return server;
  }

  @Override
  public SasOLAPServer update(SasOLAPServer resource, MetadataInterface metadata) throws ObjectModifiedException {
    return updateServer(resource, metadata);
  }
}
