/*
 * Creates, loads and updates workspace server objects, built on the SpawnableServerDAO helpers
 * with a SasWorkspaceServerMapping handed to the superclass. create stores the object via
 * createObject, fetches the stored entity by its new id through the user's auth server, sets a
 * fixed usage version on it and saves it. Reads add references only when a full object is asked
 * for, and update is a plain call to updateServer.
 */
package com.ralnoro.svcs.resource.platform.server.dao.workspace;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.metadata.remote.ConfiguredComponent;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.resource.platform.server.client.SasWorkspaceServer;
import com.ralnoro.svcs.resource.platform.server.dao.ServerDAO;
import com.ralnoro.svcs.resource.platform.server.dao.SpawnableServerDAO;
import com.ralnoro.svcs.resource.platform.server.mapping.SasWorkspaceServerMapping;

import java.rmi.RemoteException;

import org.springframework.stereotype.Repository;

@Content(objectTypes = "Server.Workspace")
@Repository
public class WorkspaceServerDAO extends SpawnableServerDAO<SasWorkspaceServer>
		implements ServerDAO<SasWorkspaceServer> {

	public WorkspaceServerDAO() {
		super(new SasWorkspaceServerMapping());
	}

	@Override
	public SasWorkspaceServer create(SasWorkspaceServer contentObject,
			UserContextInterface user) throws ValidationException {
		// The object returned by createObject carries the id used for the fetch below, so this
		// call must come first.
		contentObject = createObject(contentObject);
		String key = contentObject.getId();

		try {
			ServerInterface isServer = user.getAuthServer();
			MetadataInterface mi = isServer.fetch(key);

			ConfiguredComponent cc = (ConfiguredComponent) mi
					.getRepositoryEntity();

			// Only the usage version is written to the repository entity here; mi.update() saves
			// it.
			cc.setUsageVersion(1000000.0D);

			mi.update();

			// The object type is set only on the returned Java object, after the repository
			// update, so it is not part of what was saved.
			contentObject.setObjectType(41L);

			return contentObject;
		} catch (ServiceException ex) {
			// Service and remote failures become unchecked exceptions that keep the original
			// cause.
			throw new RuntimeException(ex.getMessage(), ex);
		} catch (RemoteException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		}
	}

	@Override
	public SasWorkspaceServer makeServerFromMetadata(MetadataInterface mi,
			boolean doDescriptor) {
		SasWorkspaceServer server = makeServer(mi);

		// References are filled only when doDescriptor is false, so a descriptor read stays
		// limited to the base fields.
		if (!doDescriptor)
			populateRefs(server, mi);

		return server;
	}
	
	@Override
	public SasWorkspaceServer update(SasWorkspaceServer resource,
			MetadataInterface metadata) throws ObjectModifiedException {
		return updateServer(resource, metadata);
	}
	
}
