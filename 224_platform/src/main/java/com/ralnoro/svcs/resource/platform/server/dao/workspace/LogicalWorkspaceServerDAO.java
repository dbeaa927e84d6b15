/*
 * Creates, loads and updates workspace logical-server objects in the metadata repository. It
 * builds on helpers inherited from LogicalServerDAO (createObject, makeServer, populateRefs,
 * updateServer), with a LogicalWorkspaceServerMapping handed to the superclass. create first
 * stores the object through createObject, then fetches the stored entity by the new id, stamps
 * fixed type attributes on it and saves them. update delegates to updateServer and, when no
 * balancing algorithm is given, removes the "Load Balancing" init process from the stored server.
 * Service and remote failures are rethrown as unchecked RuntimeException.
 */
package com.ralnoro.svcs.resource.platform.server.dao.workspace;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.metadata.remote.ConfiguredComponent;
import com.ralnoro.metadata.remote.LogicalServer;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.Transformation;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.resource.platform.server.client.LogicalWorkspaceServer;
import com.ralnoro.svcs.resource.platform.server.dao.LogicalServerDAO;
import com.ralnoro.svcs.resource.platform.server.dao.ServerDAO;
import com.ralnoro.svcs.resource.platform.server.mapping.LogicalWorkspaceServerMapping;

import java.rmi.RemoteException;
import java.util.List;

import org.springframework.stereotype.Repository;

@Content(objectTypes = "LogicalServer.Workspace")
@Repository
public class LogicalWorkspaceServerDAO extends
		LogicalServerDAO<LogicalWorkspaceServer> implements
		ServerDAO<LogicalWorkspaceServer> {

	public LogicalWorkspaceServerDAO() {
		super(new LogicalWorkspaceServerMapping());
	}

	@Override
	public LogicalWorkspaceServer create(LogicalWorkspaceServer contentObject,
			UserContextInterface user) throws ValidationException {
		// createObject has to run first, because the id of the object it returns is the key used
		// to fetch the stored entity; the returned reference replaces the argument.
		contentObject = createObject(contentObject);
		String key = contentObject.getId();

		try {
			ServerInterface isServer = user.getAuthServer();
			// The lookup goes through the auth server taken from the caller's user context, so the
			// entity is read over that user's connection.
			MetadataInterface mi = isServer.fetch(key);

			ConfiguredComponent cc = (ConfiguredComponent) mi
					.getRepositoryEntity();

			// These fixed values are set on the repository entity and saved by mi.update() below;
			// setObjectType changes only the returned Java object.
			cc.setUsageVersion(1000000.0D);
			cc.setPublicType("LogicalServer.Workspace");
			contentObject.setObjectType(37L);
			cc.setClassIdentifier("440196D4-90F0-11D0-9F41-00A024BB830C");

			// Without this call the attribute changes made on cc stay on the fetched entity and
			// are never written back.
			mi.update();

			return contentObject;
		} catch (ServiceException ex) {
			// Both checked failures are wrapped with their original message and cause, so
			// ValidationException stays the only checked exception callers see.
			throw new RuntimeException(ex.getMessage(), ex);
		} catch (RemoteException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		}
	}

	@Override
	public LogicalWorkspaceServer makeServerFromMetadata(MetadataInterface mi,
			boolean doDescriptor) {
		LogicalWorkspaceServer result = makeServer(mi);

		// With doDescriptor true only the fields filled by makeServer are set; references are
		// added only for a full load.
		if (!doDescriptor)
			populateRefs(result, mi);

		return result;
	}

	@Override
	public LogicalWorkspaceServer update(LogicalWorkspaceServer resource,
			MetadataInterface metadata) throws ObjectModifiedException {
		LogicalWorkspaceServer result = updateServer(
				resource, metadata);

		// A null and an empty balancing algorithm are handled the same way: both mean the
		// load-balancing step is removed.
		if (resource.getBalancingAlgorithm() == null
				|| resource.getBalancingAlgorithm().length() == 0) {
			Transformation lbTransform = null;
			try {
				LogicalServer omaServer = (LogicalServer) metadata
						.getRepositoryEntity();
				List<Transformation> transformList = omaServer
						.getInitProcesses();

				// The role match ignores case, and the variable is overwritten on each match, so
				// with two matching transformations only the later one is deleted.
				for (Transformation transform : transformList)
					if (transform.getTransformRole().equalsIgnoreCase(
							"Load Balancing"))
						lbTransform = transform;
				// If no transformation matches, nothing is deleted and the result from
				// updateServer is returned unchanged.
				if (lbTransform != null)
					lbTransform.delete();
			} catch (MdException ex) {
				throw new RuntimeException(ex.getMessage(), ex);
			} catch (RemoteException ex) {
				throw new RuntimeException(ex.getMessage(), ex);
			}
		}

		return result;
	}

}
