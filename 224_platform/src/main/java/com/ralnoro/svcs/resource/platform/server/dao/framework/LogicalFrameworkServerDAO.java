/*
 * Data access object for logical framework servers, registered for "LogicalServer.Framework" and
 * built on LogicalFrameworkServerMapping. Creation runs the inherited createObject, then fetches
 * the new entry by id through the user's authentication server. It sets the usage version, object
 * type and class identifier, then saves with metadata.update(). Reads come from makeServer,
 * followed by populateRefs when doDescriptor is false.
 */
package com.ralnoro.svcs.resource.platform.server.dao.framework;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.metadata.remote.ConfiguredComponent;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.resource.platform.server.client.LogicalFrameworkServer;
import com.ralnoro.svcs.resource.platform.server.dao.LogicalServerDAO;
import com.ralnoro.svcs.resource.platform.server.dao.ServerDAO;

import java.rmi.RemoteException;

import org.springframework.stereotype.Repository;

@Content(objectTypes={"LogicalServer.Framework"})
@Repository
public class LogicalFrameworkServerDAO extends LogicalServerDAO<LogicalFrameworkServer>
		implements ServerDAO<LogicalFrameworkServer> {

	public LogicalFrameworkServerDAO() {
		super(new LogicalFrameworkServerMapping());
	}

	@Override
    public LogicalFrameworkServer create(LogicalFrameworkServer contentObject, final UserContextInterface user)
			throws ValidationException {
		contentObject = createObject(contentObject);
		final String key = contentObject.getId();

		try {
		    final ServerInterface isServer = user.getAuthServer();
		    final MetadataInterface metadata = isServer.fetch(key);
		    final ConfiguredComponent concom = (ConfiguredComponent) metadata.getRepositoryEntity();

		    concom.setUsageVersion(1000000.00);
		    // The object type is set on the returned content object, not on the fetched component,
		    // and only after createObject has already run.
		    contentObject.setObjectType(91L);
		    // This is the same identifier string that LogicalFrameworkServerMapping puts under
		    // ClassIdentifier in its defaults.
		    concom.setClassIdentifier("E803E04B-AAF0-4C74-86A6-F7008AA702DC");

		    metadata.update();

		    return contentObject;
		    
		} catch (ServiceException ex)
		{
		    // Checked service and remote failures become an unchecked RuntimeException that
		    // carries the original message and cause.
		    throw new RuntimeException(ex.getMessage(),ex);
		}
		catch (RemoteException ex)
		{
		    throw new RuntimeException(ex.getMessage(),ex);
		}
	}

	@Override
	public LogicalFrameworkServer makeServerFromMetadata(MetadataInterface mi,boolean doDescriptor) {
		LogicalFrameworkServer result;

		result = makeServer(mi);
		// References are filled in only when doDescriptor is false.
		if (!doDescriptor) {
			populateRefs(result, mi);
		}
		return result;
	}

}
