/*
 * Creates, loads and updates share server objects through SasServerDAO's shared logic. create
 * stores the object, refetches it by id, stamps a usage version and the "SHARE" class identifier,
 * clears the public type and pushes all values with updateMetadataAll. update and
 * makeServerFromMetadata use the inherited server update and machine references.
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
import com.ralnoro.svcs.resource.platform.server.client.SasShareServer;
import com.ralnoro.svcs.resource.platform.server.mapping.SasShareServerMapping;

import java.rmi.RemoteException;

import org.springframework.stereotype.Repository;

/**
 * Registered under the "Server.Share" object type, although create writes an empty public type to
 * the entry.
 */
@Content(objectTypes = "Server.Share")
@Repository
public class SasShareServerDAO extends SasServerDAO<SasShareServer> implements ServerDAO<SasShareServer> {

	public SasShareServerDAO() {
		super(new SasShareServerMapping());
	}

	@Override
	public SasShareServer create(SasShareServer contentObject,
			UserContextInterface user) throws ValidationException {
		// The fetch below uses the id of the object that createObject returns, so the store has to
		// run first.
		contentObject = super.createObject(contentObject);
		String key = contentObject.getId();
		try {
			ServerInterface isServer = user.getAuthServer();
			MetadataInterface metadata = isServer.fetch(key);

			ConfiguredComponent concom = (ConfiguredComponent) metadata
					.getRepositoryEntity();

			concom.setUsageVersion(1000000d);
			concom.setClassIdentifier("SHARE");
			// The object type number is set only on the returned object, while the class
			// identifier and cleared public type go to the metadata component.
			contentObject.setObjectType(63);
			
			//clear the public type.
			concom.setPublicType("");

			// push all values from our object to metadata.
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
	public SasShareServer update(SasShareServer resource, MetadataInterface metadata)
			throws ObjectModifiedException {
		
		return updateServer(resource, metadata);
		
	}

	@Override
	public SasShareServer makeServerFromMetadata(MetadataInterface mi, boolean doDescriptor) {
		// References are filled through SasServerDAO.populateRefs only when a full object, not a
		// descriptor, is asked for.
		SasShareServer server = makeServer(mi);
		
		if(!doDescriptor) {
			super.populateRefs(server, mi);
		}
		return server;
	}
	
}
