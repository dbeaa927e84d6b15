/*
 * Data access object for logical grid servers, registered for "LogicalServer.Grid" and built on
 * LogicalGridServerMapping. Creation runs the inherited createObject, then fetches the new entry
 * by id through the user's authentication server. It sets the usage version, object type and class
 * identifier, and saves through metadata.update(). Reads come from makeServer, plus populateRefs
 * unless doDescriptor is true.
 */
package com.ralnoro.svcs.resource.platform.server.dao.grid;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.metadata.remote.ConfiguredComponent;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.resource.platform.server.client.LogicalGridServer;
import com.ralnoro.svcs.resource.platform.server.dao.LogicalServerDAO;
import com.ralnoro.svcs.resource.platform.server.dao.ServerDAO;

import java.rmi.RemoteException;

import org.springframework.stereotype.Repository;

@Content(objectTypes={"LogicalServer.Grid"})
@Repository
public class LogicalGridServerDAO extends LogicalServerDAO<LogicalGridServer>
		implements ServerDAO<LogicalGridServer> {

	public LogicalGridServerDAO() {
		super(new LogicalGridServerMapping());
	}

	@Override
    public LogicalGridServer create(LogicalGridServer contentObject, final UserContextInterface user)
			throws ValidationException {
		contentObject = createObject(contentObject);
		final String key = contentObject.getId();

		try {
		    final ServerInterface isServer = user.getAuthServer();
		    final MetadataInterface metadata = isServer.fetch(key);
		    final ConfiguredComponent concom = (ConfiguredComponent) metadata.getRepositoryEntity();

		    concom.setUsageVersion(1000000.00);
		    // The object type goes onto the returned content object, after createObject has
		    // already run.
		    contentObject.setObjectType(66L);
		    // This identifier differs from the ClassIdentifier default in
		    // LogicalGridServerMapping, so the value set here is the one on the component when
		    // metadata.update() runs.
		    concom.setClassIdentifier("0069e914-b58c-4094-a686-a87df433ec4b");

		    metadata.update();

		    return contentObject;
		    
		} catch (ServiceException ex)
		{
		    // Service and remote failures are rethrown unchecked, keeping their message and cause.
		    throw new RuntimeException(ex.getMessage(),ex);
		}
		catch (RemoteException ex)
		{
		    throw new RuntimeException(ex.getMessage(),ex);
		}
	}

	@Override
	public LogicalGridServer makeServerFromMetadata(MetadataInterface mi,boolean doDescriptor) {
		LogicalGridServer result;

		result = makeServer(mi);
		// Only a false doDescriptor fills in references.
		if (!doDescriptor) {
			populateRefs(result, mi);
		}
		return result;
	}

    
}
