/*
 * Creates and reads logical operating system server entries in the metadata repository; update is
 * not overridden here, so the inherited logical server version applies. create stores the object
 * with createObject, fetches the entry back by id, sets the usage version, class identifier and an
 * empty public type on it, and writes them with updateMetadataAll.
 */
package com.ralnoro.svcs.resource.platform.server.dao.operatingsystem;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.metadata.remote.ConfiguredComponent;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.resource.platform.server.client.LogicalOperatingSystemServer;
import com.ralnoro.svcs.resource.platform.server.dao.LogicalServerDAO;
import com.ralnoro.svcs.resource.platform.server.dao.ServerDAO;

import java.rmi.RemoteException;

import org.springframework.stereotype.Repository;

@Content(objectTypes = "LogicalServer.OperatingSystem")
@Repository
public class LogicalOperatingSystemServerDAO extends LogicalServerDAO<LogicalOperatingSystemServer> implements ServerDAO<LogicalOperatingSystemServer> {

  public LogicalOperatingSystemServerDAO() {
    super(new LogicalOperatingSystemServerMapping());
  }

  @Override
  public LogicalOperatingSystemServer create(LogicalOperatingSystemServer contentObject, UserContextInterface user) throws ValidationException {
    contentObject = createObject(contentObject);
    String key = contentObject.getId();
    try {
      ServerInterface isServer = user.getAuthServer();
      MetadataInterface metadata = isServer.fetch(key);
      ConfiguredComponent concom = (ConfiguredComponent) metadata.getRepositoryEntity();
      concom.setUsageVersion(1E06);
      // Set on the returned object only, not on the repository entry.
      contentObject.setObjectType(65L);
      // Same class identifier as the mapping's ClassIdentifier default, set again on the stored
      // entry.
      concom.setClassIdentifier("b379c9c1-89e0-4e72-ba43-6a416899b5dd");
      concom.setPublicType("");
      concom.updateMetadataAll();
    } catch (MdException ex) {
      // Each checked failure from the fetch or write is rethrown as a RuntimeException carrying
      // the original message and cause.
      throw new RuntimeException(ex.getMessage(), ex);
    } catch (ServiceException ex) {
      throw new RuntimeException(ex.getMessage(), ex);
    } catch (RemoteException ex) {
      throw new RuntimeException(ex.getMessage(), ex);
    }
    return contentObject;
  }

  @Override
  public LogicalOperatingSystemServer makeServerFromMetadata(MetadataInterface mi, boolean doDescriptor) {
    LogicalOperatingSystemServer result = makeServer(mi);
    // Descriptor requests skip populateRefs.
    if (!doDescriptor) {
      populateRefs(result, mi);
    }
    return result;
  }

}
