/*
 * Stores and reads pooled workspace logical server definitions in the metadata repository. create
 * stores the object through the inherited createObject, then reopens its metadata to set the usage
 * version, public type and class identifier before saving. Reads build the server with makeServer.
 * Unless only a descriptor is wanted, they also run populateRefs, which adds the inherited
 * references and then the login credentials attached to the server's Initialization process.
 */
package com.ralnoro.svcs.resource.platform.server.dao.pooledworkspace;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.metadata.remote.ConfiguredComponent;
import com.ralnoro.metadata.remote.LogicalServer;
import com.ralnoro.metadata.remote.Login;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.PrimaryType;
import com.ralnoro.metadata.remote.Transformation;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.common.client.Reference;
import com.ralnoro.svcs.content.framework.client.ContentObject;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.resource.platform.server.client.LogicalPooledWorkspaceServer;
import com.ralnoro.svcs.resource.platform.server.dao.LogicalServerDAO;
import com.ralnoro.svcs.resource.platform.server.dao.ServerDAO;
import com.ralnoro.svcs.resource.platform.server.mapping.LogicalPooledWorkspaceServerMapping;

import java.rmi.RemoteException;
import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * DAO for PooledWorkspace logical server.
 */
@Content(objectTypes = {"LogicalServer.PooledWorkspace"})
@Repository
public class LogicalPooledWorkspaceServerDAO extends LogicalServerDAO<LogicalPooledWorkspaceServer> implements ServerDAO<LogicalPooledWorkspaceServer> {

	/**
	 * Create a LogicalPooledWorkspaceServerDAO.
	 */
	public LogicalPooledWorkspaceServerDAO() {
		super(new LogicalPooledWorkspaceServerMapping());
	}

	/**
	 * Create a LogicalPooledWorkspaceServer instance in the repository.
	 */
	@Override
	public LogicalPooledWorkspaceServer create(LogicalPooledWorkspaceServer contentObject, UserContextInterface user) throws ValidationException {
		// createObject runs first so that the returned object carries the id used by the fetch
		// below.
		contentObject = super.createObject(contentObject);
		String key = contentObject.getId();
		try {
			ServerInterface isServer = user.getAuthServer();
			MetadataInterface mi = isServer.fetch(key);
			ConfiguredComponent concom = (ConfiguredComponent) mi.getRepositoryEntity();
			// These setters change only the fetched repository entity; mi.update() is what writes
			// them back, so any new setter must come before that call.
			concom.setUsageVersion(1000000.0);
			concom.setPublicType("LogicalServer.PooledWorkspace");
			contentObject.setObjectType(35L);
			concom.setClassIdentifier("620963ee-32bf-4128-bf5f-4b0df8ff90eb");
			mi.update();
			return contentObject;
		} catch (ServiceException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		} catch (RemoteException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		}
	}

	/**
	 * Create a new LogicalPooledWorkspaceServer based on a MetadataInterface to
	 * the associated metadata object.
	 * 
	 * @param mi
	 *            the metadata information.
	 * @return the LogicalPooledWorkspaceServer built from the metadata.
	 */
	@Override
	public LogicalPooledWorkspaceServer makeServerFromMetadata(MetadataInterface mi, boolean doDescriptor) {
		LogicalPooledWorkspaceServer result = makeServer(mi);
		if (!doDescriptor) {
			populateRefs(result, mi);
		}
		return result;
	}

	/**
	 * Update a LogicalPooledWorkspaceServer in the repository.
	 */
	@Override
	public LogicalPooledWorkspaceServer update(LogicalPooledWorkspaceServer contentObject, MetadataInterface mi) throws com.ralnoro.svcs.content.framework.client.ObjectModifiedException {
		return updateServer(contentObject, mi);
	}

	/**
	 * Populate the references for the LogicalPooledWorkspaceServer instance.
	 * 
	 * @param resource
	 *            the LogicalPooledWorkspaceServer instance to populate.
	 * @param mi
	 *            the MetadataInterface metadata for the server.
	 */
	@Override
	public void populateRefs(LogicalPooledWorkspaceServer resource, MetadataInterface mi) {
		super.populateRefs(resource, mi);
		LogicalPooledWorkspaceServer server = resource;
		Reference<ContentObject> credRef = server.getLogicalServerCredentials();
		// Clearing the target first means a server whose Initialization process has no Login
		// source ends with an empty credentials reference instead of keeping an earlier value.
		credRef.setTarget(null);
		try {
			// The cast assumes the repository entity is a LogicalServer; any other entity type
			// raises ClassCastException, which is not caught here.
			LogicalServer sc = (LogicalServer) mi.getRepositoryEntity();
			List<Transformation> initList = sc.getInitProcesses(true);
			if ((initList != null) && (initList.size() > 0)) {
				for (Transformation nextTrans : initList) {
					// The name match ignores case, so a process named INITIALIZATION is searched
					// as well.
					if (nextTrans.getName().equalsIgnoreCase("Initialization")) {
						List<PrimaryType> sources = nextTrans.getTransformationSources(true);
						if ((sources != null) && (sources.size() > 0)) {
							for (PrimaryType nextSource : sources) {
								if (nextSource instanceof Login) {
									// The lookup id joins the source's FQID and metadata type with
									// a slash; for example, an FQID of A1 and a type of Login give
									// A1/Login.
									MetadataInterface sourceMi = getMetadataObjectById(nextSource.getFQID() + "/" + nextSource.getCMetadataType());
									ContentObject cod = makeContentObjectFromMetadata(sourceMi);
									// Each Login found overwrites the target, so when several
									// Login sources exist the last one in list order is kept.
									credRef.setTarget(cod);
								}
							}
						}
					}
				}
			}
		} catch (MdException ex) {
			// Metadata and remote failures are rethrown as unchecked exceptions with the original
			// kept as cause.
			throw new RuntimeException(ex.getMessage(), ex);
		} catch (RemoteException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		}
	}

}
