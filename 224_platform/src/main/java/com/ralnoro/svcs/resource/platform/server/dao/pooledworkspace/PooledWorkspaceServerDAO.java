/*
 * Stores and reads pooled workspace server definitions in the metadata repository. create stores
 * the object through the inherited createObject, then reopens its metadata entry to set the usage
 * version, class identifier and public type before saving. Reads build the server with makeServer.
 * Unless only a descriptor is requested, populateRefs then fills the inherited references and the
 * multiuser credentials, which come from a Login attached to the server's Initialization process.
 */
package com.ralnoro.svcs.resource.platform.server.dao.pooledworkspace;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.metadata.remote.ConfiguredComponent;
import com.ralnoro.metadata.remote.Login;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.PrimaryType;
import com.ralnoro.metadata.remote.ServerComponent;
import com.ralnoro.metadata.remote.Transformation;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.common.client.Reference;
import com.ralnoro.svcs.content.framework.client.ContentObject;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.resource.platform.server.client.SASPooledWorkspaceServer;
import com.ralnoro.svcs.resource.platform.server.dao.ServerDAO;
import com.ralnoro.svcs.resource.platform.server.dao.SpawnableServerDAO;
import com.ralnoro.svcs.resource.platform.server.mapping.SASPooledWorkspaceServerMapping;

import java.rmi.RemoteException;
import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * DAO for PooledWorkspace server.
 */
@Content(objectTypes = {"Server.PooledWorkspace"})
@Repository
public class PooledWorkspaceServerDAO extends SpawnableServerDAO<SASPooledWorkspaceServer> implements ServerDAO<SASPooledWorkspaceServer> {

	/**
	 * Create a PooledWorkspaceServerDAO.
	 */
	public PooledWorkspaceServerDAO() {
		super(new SASPooledWorkspaceServerMapping());
	}

	/**
	 * Create a SASPooledWorkspaceServer instance in the repository.
	 */
	@Override
	public SASPooledWorkspaceServer create(SASPooledWorkspaceServer contentObject, UserContextInterface user) throws ValidationException {
		// The id of the object returned by createObject is the key for the fetch that follows.
		contentObject = createObject(contentObject);
		String key = contentObject.getId();
		try {
			ServerInterface isServer = user.getAuthServer();
			MetadataInterface metadata = isServer.fetch(key);
			ConfiguredComponent concom = (ConfiguredComponent) metadata.getRepositoryEntity();
			concom.setUsageVersion(1000000.0);
			concom.setClassIdentifier("620963ee-32bf-4128-bf5f-4b0df8ff90eb");
			concom.setPublicType("Server.PooledWorkspace");
			contentObject.setObjectType(39L);
			// The usage version, class identifier and public type set above reach the repository
			// only through this update call.
			metadata.update();
			return contentObject;
		} catch (ServiceException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		} catch (RemoteException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		}
	}

	/**
	 * Create a new SASPooledWorkspaceServer based on a MetadataInterface to the
	 * associated metadata object.
	 * 
	 * @param mi
	 *            the metadata information.
	 * @return the SASPooledWorkspaceServer built from the metadata.
	 */
	@Override
	public SASPooledWorkspaceServer makeServerFromMetadata(MetadataInterface mi, boolean doDescriptor) {
		SASPooledWorkspaceServer server = makeServer(mi);
		// Passing doDescriptor true skips populateRefs, so references such as the multiuser
		// credentials stay as makeServer left them.
		if (!doDescriptor) {
			populateRefs(server, mi);
		}
		return server;
	}

	/**
	 * Update a SASPooledWorkspaceServer in the repository.
	 */
	@Override
	public SASPooledWorkspaceServer update(SASPooledWorkspaceServer contentObject, MetadataInterface mi) throws com.ralnoro.svcs.content.framework.client.ObjectModifiedException {
		return updateServer(contentObject, mi);
	}

	/**
	 * Populate the references for the SASPooledWorkspaceServer instance.
	 * 
	 * @param resource
	 *            the SASPooledWorkspaceServer instance to populate.
	 * @param mi
	 *            the MetadataInterface metadata for the server.
	 */
	@Override
	public void populateRefs(SASPooledWorkspaceServer resource, MetadataInterface mi) {
		super.populateRefs(resource, mi);
		SASPooledWorkspaceServer server = resource;
		Reference<ContentObject> credRef = server.getMultiuserCredentials();
		// The reference is reset before searching so that, when no Login source is found, the
		// credentials reference is empty rather than stale.
		credRef.setTarget(null);
		try {
			// The entity must be a ServerComponent here, whereas the logical server DAO casts to
			// LogicalServer; a mismatch ends in ClassCastException.
			ServerComponent sc = (ServerComponent) mi.getRepositoryEntity();
			List<Transformation> initList = sc.getInitProcesses(true);
			// A null or empty list of initialization processes leaves the credentials unset
			// without error.
			if ((initList != null) && (initList.size() > 0)) {
				for (Transformation nextTrans : initList) {
					if (nextTrans.getName().equalsIgnoreCase("Initialization")) {
						List<PrimaryType> sources = nextTrans.getTransformationSources(true);
						if ((sources != null) && (sources.size() > 0)) {
							for (PrimaryType nextSource : sources) {
								if (nextSource instanceof Login) {
									// The metadata id is the FQID, a slash, then the metadata
									// type; for example, B2 with type Login becomes B2/Login,
									// which is then turned into a content object.
									MetadataInterface sourceMi = getMetadataObjectById(nextSource.getFQID() + "/" + nextSource.getCMetadataType());
									ContentObject cod = makeContentObjectFromMetadata(sourceMi);
									// Later Login sources replace earlier ones, so only the last
									// match remains.
									credRef.setTarget(cod);
								}
							}
						}
					}
				}
			}
		} catch (MdException ex) {
			// Both checked failures become RuntimeException with the message and cause preserved.
			throw new RuntimeException(ex.getMessage(), ex);
		} catch (RemoteException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		}
	}

}
