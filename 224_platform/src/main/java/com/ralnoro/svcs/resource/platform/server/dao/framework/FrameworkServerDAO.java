/*
 * Data access object for framework server content objects, registered for the "Server.Framework"
 * object type and built on a FrameworkServerMapping. Creation first runs the inherited
 * createObject. It then fetches the new entry by its id through the caller's authentication
 * server, sets a usage version and saves it with metadata.update(). Reads and updates are handed
 * to the inherited makeServer, populateRefs and updateServer helpers.
 */
package com.ralnoro.svcs.resource.platform.server.dao.framework;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.metadata.remote.ConfiguredComponent;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.resource.platform.server.client.FrameworkServer;
import com.ralnoro.svcs.resource.platform.server.dao.SasServerDAO;
import com.ralnoro.svcs.resource.platform.server.dao.ServerDAO;

import java.rmi.RemoteException;

import org.springframework.stereotype.Repository;

@Content(objectTypes={"Server.Framework"})
@Repository
public class FrameworkServerDAO extends SasServerDAO<FrameworkServer>
		implements ServerDAO<FrameworkServer> {

	public FrameworkServerDAO() {
		// The inherited helpers take their attribute list, defaults and metadata type from the
		// mapping passed here.
		super(new FrameworkServerMapping());
	}

	@Override
	public FrameworkServer create(FrameworkServer contentObject, final UserContextInterface user)
			throws ValidationException {
		// The argument is replaced by the object that createObject returns, so the key fetched
		// next is that object's id. A ValidationException from this step propagates before any
		// remote call is made.
		contentObject = createObject(contentObject);
		final String key = contentObject.getId();

		try {
		    final ServerInterface isServer = user.getAuthServer();
		    final MetadataInterface metadata = isServer.fetch(key);
		    // The cast requires the fetched entity to be a ConfiguredComponent. Any other type
		    // throws a ClassCastException, which the catch blocks below do not handle.
		    final ConfiguredComponent concom = (ConfiguredComponent) metadata.getRepositoryEntity();

		    concom.setUsageVersion(1000000.00);

		    metadata.update();

		    return contentObject;
		    
		} catch (ServiceException ex)
		{
		    // Service and remote failures are both rethrown as unchecked RuntimeException, keeping
		    // the original message and cause.
		    throw new RuntimeException(ex.getMessage(),ex);
		}
		catch (RemoteException ex)
		{
		    throw new RuntimeException(ex.getMessage(),ex);
		}
	}

	@Override
	public FrameworkServer makeServerFromMetadata(MetadataInterface mi,boolean doDescriptor) {
		FrameworkServer server = makeServer(mi);
		// If doDescriptor is true, populateRefs is skipped and the server is returned as
		// makeServer built it.
		if (!doDescriptor)
		{

			populateRefs(server,mi);
		}
		return server;
	}

    @Override
    public FrameworkServer update(final FrameworkServer resource, final MetadataInterface metadata) 
        throws ObjectModifiedException
    {
        return updateServer (resource,metadata);
        
    }

}
