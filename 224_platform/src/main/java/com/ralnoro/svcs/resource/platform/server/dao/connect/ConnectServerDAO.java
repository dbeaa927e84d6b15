/*
 * Creates, reads and updates connect server definitions using SasConnectServerMapping. create lets
 * the inherited createObject store the object, then fetches the stored entry by its id to set the
 * usage version and public type on the component. update writes the mapped attributes, clears the
 * public type, saves, refreshes and rebuilds the object from metadata. The caller therefore gets
 * back what is stored, not what it sent.
 */
package com.ralnoro.svcs.resource.platform.server.dao.connect;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.metadata.remote.ConfiguredComponent;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.resource.platform.server.client.SasConnectServer;
import com.ralnoro.svcs.resource.platform.server.dao.SasServerDAO;
import com.ralnoro.svcs.resource.platform.server.dao.ServerDAO;
import com.ralnoro.svcs.resource.platform.server.mapping.SasConnectServerMapping;

import java.rmi.RemoteException;

import org.springframework.stereotype.Repository;

@Content(objectTypes = "Server.Connect")
@Repository
public class ConnectServerDAO extends SasServerDAO<SasConnectServer>
  implements ServerDAO<SasConnectServer>
{
  public ConnectServerDAO()
  {
    super(new SasConnectServerMapping());
  }

  @Override
  public SasConnectServer create(SasConnectServer contentObject, UserContextInterface user)
    throws ValidationException
  {
    // The id assigned here is the key for the fetch that follows, so this call must come first.
    contentObject = createObject(contentObject);
    String key = contentObject.getId();
    try
    {
      ServerInterface isServer = user.getAuthServer();
      MetadataInterface metadata = isServer.fetch(key);
      ConfiguredComponent concom = (ConfiguredComponent)metadata.getRepositoryEntity();

      concom.setUsageVersion(1000000.0D);
      concom.setPublicType("");

      concom.updateMetadataAll();
      return contentObject;
    } catch (MdException ex) {
      // Metadata, service and remote failures all leave as an unchecked RuntimeException with the
      // original message.
      throw new RuntimeException(ex.getMessage());
    } catch (ServiceException ex) {
      throw new RuntimeException(ex.getMessage());
    } catch (RemoteException ex) {
      throw new RuntimeException(ex.getMessage());
    }
  }

  @Override
  public SasConnectServer makeServerFromMetadata(MetadataInterface mi, boolean doDescriptor)
  {
    SasConnectServer server = makeServer(mi);
    if (!doDescriptor) {
      populateRefs(server, mi);
    }
    return server;
  }

  @Override
  public SasConnectServer update(SasConnectServer resource, MetadataInterface metadata)
    throws ObjectModifiedException
  {
    // An ObjectModifiedException from updateServer leaves the method before any of the later steps
    // run.
    updateServer(resource, metadata);
    try
    {
      ConfiguredComponent concom = (ConfiguredComponent)metadata.getRepositoryEntity();

      concom.setPublicType("");
      concom.updateMetadataAll();
      // The refresh comes first so that makeServerFromMetadata reads the state just saved. Passing
      // false asks for a full object with references.
      metadata.refresh();
      resource = makeServerFromMetadata(metadata, false);
    } catch (ServiceException ex) {
      throw new RuntimeException(ex.getMessage());
    } catch (MdException ex) {
      throw new RuntimeException(ex.getMessage(), ex);
    } catch (RemoteException ex) {
      throw new RuntimeException(ex.getMessage(), ex);
    }
    return resource;
  }
}
