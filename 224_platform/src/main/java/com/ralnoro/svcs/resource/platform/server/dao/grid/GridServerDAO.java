/*
 * Data access object for grid servers, registered for "Server.Grid" and built on
 * GridServerMapping. create first runs the inherited createObject. It then fetches the new entry
 * by id through the user's authentication server, stamps a usage version on its
 * ConfiguredComponent and persists it with metadata.update(). Reads go through makeServer and
 * populateRefs, and update delegates to the inherited updateServer.
 */
package com.ralnoro.svcs.resource.platform.server.dao.grid;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.metadata.remote.ConfiguredComponent;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.resource.platform.server.client.GridServer;
import com.ralnoro.svcs.resource.platform.server.dao.SasServerDAO;
import com.ralnoro.svcs.resource.platform.server.dao.ServerDAO;

import java.rmi.RemoteException;

import org.springframework.stereotype.Repository;

@Content(objectTypes={"Server.Grid"})
@Repository
public class GridServerDAO extends SasServerDAO<GridServer>
		implements ServerDAO<GridServer> {
	
	public GridServerDAO() {
		super(new GridServerMapping());
	}

	@Override
	public GridServer create(GridServer contentObject, final UserContextInterface user)
			throws ValidationException {
		// The argument is replaced by createObject's result, so the fetch below uses that object's
		// id. A ValidationException from this step propagates unchanged.
		contentObject = createObject(contentObject);
		final String key = contentObject.getId();

		try {
		    final ServerInterface isServer = user.getAuthServer();
		    final MetadataInterface metadata = isServer.fetch(key);
		    // This step fails with a ClassCastException, which is not caught, if the repository
		    // entity is not a ConfiguredComponent.
		    final ConfiguredComponent concom = (ConfiguredComponent) metadata.getRepositoryEntity();

		    concom.setUsageVersion(1000000.00);

		    metadata.update();

		    return contentObject;
		    
		} catch (ServiceException ex)
		{
		    // Both checked failures leave as a RuntimeException with the original message and
		    // cause attached.
		    throw new RuntimeException(ex.getMessage(),ex);
		}
		catch (RemoteException ex)
		{
		    throw new RuntimeException(ex.getMessage(),ex);
		}
	}

	@Override
	public GridServer makeServerFromMetadata(MetadataInterface mi,
			boolean doDescriptor) {
		GridServer server = makeServer(mi);
		// A true doDescriptor skips populateRefs, leaving references unset on the returned server.
		if (!doDescriptor)
		{
			populateRefs(server,mi);
			
		}
		return server;
	}

    @Override
    public GridServer update(final GridServer resource, final MetadataInterface metadata) 
        throws ObjectModifiedException
    {
        return updateServer (resource,metadata);
        
    }

}
