/*
 * Spring repository for the "Server.TableServer" content type that creates, reads and updates
 * SasTableServer objects on the shared server DAO base, configured with a SasTableServerMapping.
 * Creating runs the base createObject, fetches the new entry again by id through the caller's auth
 * server, sets the usage version on the repository entity and pushes it with update(). Reading
 * builds a server from metadata and fills references only for full objects; updates go to the base
 * updateServer.
 */
package com.ralnoro.svcs.resource.platform.server.dao.table;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.metadata.remote.ConfiguredComponent;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.resource.platform.server.client.SasTableServer;
import com.ralnoro.svcs.resource.platform.server.dao.SasServerDAO;
import com.ralnoro.svcs.resource.platform.server.dao.ServerDAO;
import com.ralnoro.svcs.resource.platform.server.mapping.SasTableServerMapping;

import java.rmi.RemoteException;

import org.springframework.stereotype.Repository;

@Content
(
    objectTypes =
    {
        "Server.TableServer"
    }
)

@Repository
public class TableServerDAO
    extends SasServerDAO<SasTableServer>
    implements ServerDAO<SasTableServer>
{
    public TableServerDAO()
    {
        super(new SasTableServerMapping());
    }

    // for creating new server we need to add the flags
    public SasTableServer create(SasTableServer resource, UserContextInterface userContext)
        throws ValidationException
    {
        SasTableServer obj = createObject(resource);

        String key = obj.getId();

        try 
        {
            // get an ISFetch'ed server
            ServerInterface isServer = userContext.getAuthServer();
            // The key is the id createObject returned, so this fetch depends on creation having
            // finished; the cast below throws ClassCastException if the entity is not a
            // ConfiguredComponent.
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
            // kept, so only ValidationException is declared.
            throw new RuntimeException(ex.getMessage(), ex);
        }
        catch (RemoteException ex) 
        {
            throw new RuntimeException(ex.getMessage(), ex);
        }
    }

    @Override
    public SasTableServer makeServerFromMetadata(MetadataInterface mi, boolean doDescriptor) 
    {
        SasTableServer server = makeServer(mi);
        if (!doDescriptor) {
            // A descriptor is returned without references; a full read has them filled here.
            populateRefs(server, mi);
        }

        return server;
    }

    @Override
    public SasTableServer update(SasTableServer resource, MetadataInterface metadata) 
        throws ObjectModifiedException
    {
        // Updates go straight to the base updateServer, with ObjectModifiedException passed on to
        // the caller.
        return updateServer(resource, metadata);
    }
}
