/*
 * Spring repository for the "Server.SPDS" content type that creates, reads and updates SPDSServer
 * objects on the shared server DAO base, which it configures with an SPDSServerMapping. Creating
 * runs the base createObject, fetches the new entry again by its id through the caller's auth
 * server, sets the usage version on the repository entity and pushes it with update(). Reading
 * builds a server from metadata and fills its references only when a full object, not a
 * descriptor, is asked for.
 */
package com.ralnoro.svcs.resource.platform.server.dao.spds;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.metadata.remote.ConfiguredComponent;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.resource.platform.server.client.SPDSServer;
import com.ralnoro.svcs.resource.platform.server.dao.SasServerDAO;
import com.ralnoro.svcs.resource.platform.server.dao.ServerDAO;

import java.rmi.RemoteException;

import org.springframework.stereotype.Repository;

@Content
(
    objectTypes =
    {
        "Server.SPDS"
    }
)

@Repository
public class SPDSServerDAO
    extends SasServerDAO<SPDSServer>
    implements ServerDAO<SPDSServer>
{
    public SPDSServerDAO()
    {
        // The mapping gives the base class the attribute list, defaults and metadata type it works
        // from.
        super(new SPDSServerMapping());
    }

    public SPDSServer create(SPDSServer resource, UserContextInterface userContext)
        throws ValidationException
    {
        SPDSServer obj = createObject(resource);

        String key = obj.getId();

        try 
        {
            // get an ISFetch'ed server
            ServerInterface isServer = userContext.getAuthServer();
            // The key is the id that createObject returned, so this fetch only works after the
            // base has created the entry; the cast below throws ClassCastException if the entity
            // is not a ConfiguredComponent.
            MetadataInterface metadata = isServer.fetch(key);

            // call compute service update flag
            ConfiguredComponent concom = (ConfiguredComponent) metadata.getRepositoryEntity();
            concom.setUsageVersion(1000000);

            // push the changes (updateFlag)
            metadata.update();
            return obj;
        }
        catch (ServiceException ex) 
        {
            // Checked service and remote failures are rethrown unchecked with message and cause
            // kept, so ValidationException is the only checked exception create declares.
            throw new RuntimeException(ex.getMessage(), ex);
        }
        catch (RemoteException ex) 
        {
            throw new RuntimeException(ex.getMessage(), ex);
        }
    }

    @Override
    public SPDSServer makeServerFromMetadata(MetadataInterface mi, boolean doDescriptor) 
    {
        SPDSServer server = makeServer(mi);
        if (!doDescriptor) {
            // A descriptor stays shallow; only a full read gets its references filled from the
            // metadata.
            populateRefs(server, mi);
        }

        return server;
    }

    @Override
    public SPDSServer update(SPDSServer resource, MetadataInterface metadata) 
        throws ObjectModifiedException
    {
        // Updates go straight to the base updateServer, which may throw ObjectModifiedException to
        // the caller.
        return updateServer(resource, metadata);
    }
}
