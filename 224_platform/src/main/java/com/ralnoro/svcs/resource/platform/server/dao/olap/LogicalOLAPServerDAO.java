/*
 * Creates, updates and reads logical OLAP server entries in the metadata repository, with the
 * generic logical server work done by inherited methods. create stores the object through
 * createObject, fetches the stored entry by id and sets the usage version, public type and class
 * identifier on it before calling metadata.update. update delegates to the parent update and then,
 * when the object has no balancing algorithm, deletes the load balancing init process from the
 * logical server.
 */
package com.ralnoro.svcs.resource.platform.server.dao.olap;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.metadata.remote.ConfiguredComponent;
import com.ralnoro.metadata.remote.LogicalServer;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.Transformation;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.resource.platform.server.client.LogicalOLAPServer;
import com.ralnoro.svcs.resource.platform.server.dao.LogicalServerDAO;
import com.ralnoro.svcs.resource.platform.server.dao.ServerDAO;
import com.ralnoro.svcs.resource.platform.server.mapping.LogicalOLAPServerMapping;

import java.rmi.RemoteException;
import java.util.List;

import org.springframework.stereotype.Repository;

@Content(objectTypes = "LogicalServer.OLAP")
@Repository
public class LogicalOLAPServerDAO extends LogicalServerDAO<LogicalOLAPServer> implements ServerDAO<LogicalOLAPServer> {

  public LogicalOLAPServerDAO() {
    super(new LogicalOLAPServerMapping());
  }

  @Override
  public LogicalOLAPServer create(LogicalOLAPServer contentObject, UserContextInterface user) throws ValidationException {
    // The returned object carries the id used for the fetch below.
    contentObject = createObject(contentObject);
    String key = contentObject.getId();
    try {
      ServerInterface isServer = user.getAuthServer();
      MetadataInterface metadata = isServer.fetch(key);
      ConfiguredComponent concom = (ConfiguredComponent) metadata.getRepositoryEntity();
      concom.setUsageVersion(1E06);
      concom.setPublicType("LogicalServer.OLAP");
      // Only the returned Java object gets this type; the other settings here are made on the
      // repository entity fetched above.
      contentObject.setObjectType(53L);
      concom.setClassIdentifier("f3f46472-1e31-11d5-87c2-00c04f38f9f6");
      metadata.update();
    } catch (ServiceException ex) {
      throw new RuntimeException(ex.getMessage(), ex);
    } catch (RemoteException ex) {
      throw new RuntimeException(ex.getMessage(), ex);
    }

    return contentObject;
  }

  @Override
  public LogicalOLAPServer update(LogicalOLAPServer contentObject, MetadataInterface metadata) throws ObjectModifiedException {

    // first call generic logical server update method
    LogicalOLAPServer result = super.update(contentObject, metadata);

    // without a balancing algorithm, the load balancing init process is removed
    if ((contentObject.getBalancingAlgorithm() == null) || (contentObject.getBalancingAlgorithm().length() == 0)) {
      // Reached when the balancing algorithm is null or an empty string; both count as none.
      Transformation lbTransform = null;

      try {
        LogicalServer omaServer = (LogicalServer) metadata.getRepositoryEntity();
        List<Transformation> transformList = omaServer.getInitProcesses();

        // Scans every init process; if several have the role "Load Balancing", compared without
        // case, the last one found is the one kept and deleted.
        for (Transformation transform : transformList) {
          if (transform.getTransformRole().equalsIgnoreCase("Load Balancing")) {
            lbTransform = transform;
          }
        }

        // A server with no such process is left unchanged.
        if (lbTransform != null) {
          lbTransform.delete();
        }

      } catch (MdException ex) {
        throw new RuntimeException(ex.getMessage(), ex);
      } catch (RemoteException ex) {
        throw new RuntimeException(ex.getMessage(), ex);
      }
    }

    return result;
  }

  @Override
  public LogicalOLAPServer makeServerFromMetadata(MetadataInterface mi, boolean doDescriptor) {
    // With doDescriptor false the references are also populated on the result.
    LogicalOLAPServer result = makeServer(mi);
    if (!doDescriptor) {
      populateRefs(result, mi);
    }
    return result;
  }

}
