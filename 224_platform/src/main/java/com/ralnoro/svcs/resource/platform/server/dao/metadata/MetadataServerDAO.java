/*
 * Creates, rebuilds and updates metadata server objects, building on SpawnableServerDAO with
 * SasMetadataServerMapping. create writes the object through createObject, fetches the stored
 * entity by its id, sets its usage version and saves it with metadata.update. Unlike the other
 * DAOs, create here sets no public type, class identifier or object type code. update is a direct
 * pass-through to updateServer, with no refresh or rebuild.
 */
package com.ralnoro.svcs.resource.platform.server.dao.metadata;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.metadata.remote.ConfiguredComponent;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.resource.platform.server.client.SasMetadataServer;
import com.ralnoro.svcs.resource.platform.server.dao.ServerDAO;
import com.ralnoro.svcs.resource.platform.server.dao.SpawnableServerDAO;
import com.ralnoro.svcs.resource.platform.server.mapping.SasMetadataServerMapping;

import java.rmi.RemoteException;

import org.springframework.stereotype.Repository;

@Content(objectTypes = "Server.Metadata")
@Repository
public class MetadataServerDAO extends SpawnableServerDAO<SasMetadataServer> implements ServerDAO<SasMetadataServer>
{
    public MetadataServerDAO()
    {
        super(new SasMetadataServerMapping());
    }

    @Override
    public SasMetadataServer create(SasMetadataServer po, UserContextInterface user)
        throws ValidationException
    {
        // createObject supplies the id used for the fetch, so it must come first.
        po = createObject(po);

        String key = po.getId();

        try
        {
            ServerInterface isServer = user.getAuthServer();                       
            MetadataInterface metadata = isServer.fetch(key);

            ConfiguredComponent concom = (ConfiguredComponent) metadata.getRepositoryEntity();
            concom.setUsageVersion(1E06);
            // Only the usage version changes before this save; the returned po is the object that
            // createObject produced.
            metadata.update();
            return po;
        }
        catch (ServiceException ex)
        {	
            throw new RuntimeException(ex.getMessage(), ex);
        }
        catch (RemoteException ex)
        {
            throw new RuntimeException(ex.getMessage(), ex);
        }
    }

    @Override
    public SasMetadataServer makeServerFromMetadata(MetadataInterface mi, boolean doDescriptor) 
	{
		SasMetadataServer server = makeServer(mi);
		// With doDescriptor false the references are populated as well.
		if (!doDescriptor)
		{
			populateRefs(server, mi);
		}
		return server;
	}

	@Override
	public SasMetadataServer update(SasMetadataServer resource, MetadataInterface metadata) throws ObjectModifiedException
	{
		// The result of updateServer is returned as is; the metadata handle is not refreshed and
		// the object is not rebuilt, as it is in JavaBatchServerDAO.update.
		return updateServer(resource, metadata);
	}

}
