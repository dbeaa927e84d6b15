/*
 * Data access object for grid monitoring servers, registered for "Server.GridMonitor" and built on
 * GridMonitoringServerMapping. create runs the inherited createObject first. It then fetches the
 * stored entry by the returned id through the user's authentication server, sets its usage version
 * and saves it. Reading passes through makeServer and, unless only a descriptor is wanted,
 * populateRefs; update delegates to updateServer.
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
import com.ralnoro.svcs.resource.platform.server.client.GridMonitoringServer;
import com.ralnoro.svcs.resource.platform.server.dao.SasServerDAO;
import com.ralnoro.svcs.resource.platform.server.dao.ServerDAO;

import java.rmi.RemoteException;

import org.springframework.stereotype.Repository;

@Content(objectTypes={"Server.GridMonitor"})
@Repository
public class GridMonitoringServerDAO extends SasServerDAO<GridMonitoringServer>
		implements ServerDAO<GridMonitoringServer> {
	
	public GridMonitoringServerDAO() {
		super(new GridMonitoringServerMapping());
	}

	@Override
	public GridMonitoringServer create(GridMonitoringServer contentObject, final UserContextInterface user)
			throws ValidationException {
		// The reassignment matters: the id read next comes from the object that createObject
		// returned, not from the argument.
		contentObject = createObject(contentObject);
		final String key = contentObject.getId();

		try {
		    final ServerInterface isServer = user.getAuthServer();
		    final MetadataInterface metadata = isServer.fetch(key);
		    // A non-ConfiguredComponent entity throws a ClassCastException here, which neither
		    // catch block handles.
		    final ConfiguredComponent concom = (ConfiguredComponent) metadata.getRepositoryEntity();

		    concom.setUsageVersion(1000000.00);

		    // Nothing fetched above is written back until this call runs. A ServiceException or
		    // RemoteException from it is wrapped in a RuntimeException.
		    metadata.update();

		    return contentObject;
		    
		} catch (ServiceException ex)
		{
		    throw new RuntimeException(ex.getMessage(),ex);
		}
		catch (RemoteException ex)
		{
		    throw new RuntimeException(ex.getMessage(),ex);
		}
	}

	@Override
	public GridMonitoringServer makeServerFromMetadata(MetadataInterface mi,
			boolean doDescriptor) {
		// makeServer always runs. populateRefs runs only when doDescriptor is false, so
		// descriptor-only reads skip reference lookups.
		GridMonitoringServer server = makeServer(mi);
		if (!doDescriptor)
		{
			populateRefs(server,mi);
			
		}
		return server;
	}

    @Override
    public GridMonitoringServer update(final GridMonitoringServer resource, final MetadataInterface metadata) 
        throws ObjectModifiedException
    {
        return updateServer (resource,metadata);
        
    }

}
