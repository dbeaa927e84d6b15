/*
 * Creates, loads and updates in-process SAS server objects in the metadata repository through the
 * shared logic of SasServerDAO. create stores the object through createObject, then fetches the
 * new entry by id. It stamps a usage version and class identifier, clears the public type and
 * pushes all values with updateMetadataAll. update runs the generic server update and then clears
 * the public type again, so the entry ends each update with an empty public type.
 */
package com.ralnoro.svcs.resource.platform.server.dao;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.metadata.remote.ConfiguredComponent;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.resource.platform.server.client.SasInProcessServer;
import com.ralnoro.svcs.resource.platform.server.mapping.SasInProcessServerMapping;

import java.rmi.RemoteException;

import org.springframework.stereotype.Repository;

@Content(objectTypes = "Server.SasInProcess")
@Repository
public class SasInProcessServerDAO extends SasServerDAO<SasInProcessServer>	implements ServerDAO<SasInProcessServer> {

	public SasInProcessServerDAO() {
		super(new SasInProcessServerMapping());
	}

	@Override
	public SasInProcessServer create(SasInProcessServer contentObject,
			UserContextInterface user) throws ValidationException {
		// The id for the fetch comes from the object that createObject returns, so the store must
		// come first.
		contentObject = super.createObject(contentObject);
		String key = contentObject.getId();
		try {
			ServerInterface isServer = user.getAuthServer();
			MetadataInterface metadata = isServer.fetch(key);

			ConfiguredComponent concom = (ConfiguredComponent) metadata.getRepositoryEntity();

			concom.setUsageVersion(1000000d);
			concom.setClassIdentifier("c8b4baf0-5f9f-471e-ba76-1201e1e81aef");
			contentObject.setObjectType(64);
			// The public type is set to an empty string, unlike the spawner and application-server
			// creates, which write a type name.
			concom.setPublicType("");
			
			// updateMetadataAll pushes every value held on the component and can throw
			// MdException, hence the extra catch clause.
			concom.updateMetadataAll();

			return contentObject;
		} catch (MdException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		} catch (ServiceException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		} catch (RemoteException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		}
	}

	@Override
	public SasInProcessServer makeServerFromMetadata(MetadataInterface mi, boolean doDescriptor) {
		// Calls SasServerDAO.populateRefs directly, so machine references are filled only when a
		// full object is asked for.
		SasInProcessServer server = makeServer(mi);
		
		if(!doDescriptor) {
			super.populateRefs(server, mi);
		}
		return server;
	}
	
	@Override
	public SasInProcessServer update(SasInProcessServer resource, MetadataInterface metadata)
			throws ObjectModifiedException {
		
		//after the generic update, clear the public type again
		//and push all values to metadata.
		updateServer(resource, metadata);
		// This step runs after updateServer, so the cleared public type is the last value written
		// to the entry.
		try {
			ConfiguredComponent concom = (ConfiguredComponent) metadata.getRepositoryEntity();
			concom.setPublicType("");
			concom.updateMetadataAll();
		} catch (MdException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		} catch (RemoteException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		}

		return resource;
	}

}
