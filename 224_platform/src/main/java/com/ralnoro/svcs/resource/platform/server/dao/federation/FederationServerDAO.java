/*
 * Data access for "Server.Federation" objects on the server base DAO, using
 * FederationServerMapping for attribute mapping. Creation stores the object, re-reads it by its
 * new id, sets the usage version on the repository entity and commits through the metadata handle.
 * Reading adds references unless only a descriptor is wanted. Updating is left wholly to
 * updateServer.
 */
package com.ralnoro.svcs.resource.platform.server.dao.federation;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.metadata.remote.ConfiguredComponent;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.resource.platform.server.client.FederationServer;
import com.ralnoro.svcs.resource.platform.server.dao.SasServerDAO;
import com.ralnoro.svcs.resource.platform.server.dao.ServerDAO;

import java.rmi.RemoteException;

import org.springframework.stereotype.Repository;

@Content(objectTypes="Server.Federation")
@Repository
public class FederationServerDAO
    extends SasServerDAO<FederationServer>
    implements ServerDAO<FederationServer>
{

    public FederationServerDAO()
    {
        super(new FederationServerMapping());
    }

    @Override
    public FederationServer create(FederationServer contentObject
                                , UserContextInterface user)
        throws ValidationException
    {
        // The id needed for the fetch exists only after createObject has stored the object.
        contentObject = createObject(contentObject);

        String key = contentObject.getId();

        try
        {
            ServerInterface isServer = user.getAuthServer();

            MetadataInterface metadata = isServer.fetch(key);

            ConfiguredComponent concom =
                (ConfiguredComponent) metadata.getRepositoryEntity();
            
            // Unlike the content server DAO, no public type or object type is set here, and the
            // commit goes through metadata.update().
            concom.setUsageVersion(1000000.0);

            // Commit changes
            metadata.update();

            return contentObject;
        }
        catch (ServiceException ex)
        {
            // Both branches keep the original exception as the cause of the unchecked wrapper.
            throw new RuntimeException(ex.getMessage(),ex);
        }
        catch (RemoteException ex)
        {
            throw new RuntimeException(ex.getMessage(), ex);
        }

    }

    @Override
    public FederationServer makeServerFromMetadata(
        MetadataInterface mi
        , boolean doDescriptor)
    {
          FederationServer server = makeServer(mi);

          // A descriptor request (doDescriptor true) skips references and returns the bare server.
          if (!doDescriptor)
          {
               // Add references
               populateRefs(server, mi);
          }

          return server;
     }

     @Override
     public FederationServer update
         (FederationServer resource,
          MetadataInterface metadata)
         throws ObjectModifiedException
     {
         // No repository refresh or rebuild happens here; the result is whatever updateServer
         // returns.
         return updateServer(resource, metadata);
     }
}
