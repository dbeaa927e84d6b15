/*
 * Creates, loads and updates spawner content objects in the metadata repository, on top of the
 * shared SAS server data access in SasServerDAO. create first stores the object through the
 * inherited createObject. It then refetches the new entry by id through the user's authentication
 * server, stamps fixed usage-version, class and public-type values and writes them back with
 * update. makeServerFromMetadata builds the object from metadata and, for a full object,
 * populateRefs adds the servers that use this spawner to the machine references the base class
 * fills.
 */
package com.ralnoro.svcs.resource.platform.server.dao;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.metadata.remote.ConfiguredComponent;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.PrimaryType;
import com.ralnoro.metadata.remote.ServerComponent;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.common.client.ReferenceList;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.resource.platform.server.client.SASObjectSpawner;
import com.ralnoro.svcs.resource.platform.server.client.SpawnableServer;
import com.ralnoro.svcs.resource.platform.server.mapping.SASObjectSpawnerMapping;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * Registered for the "Spawner.IOM" object type, the same public type that create writes onto new
 * entries.
 */
@Content(objectTypes = "Spawner.IOM")
@Repository
public class ObjectSpawnerDAO extends SasServerDAO<SASObjectSpawner> implements ServerDAO<SASObjectSpawner> {

	/**
	 * Hands the spawner mapping to SasServerDAO, so the inherited object building and storing use
	 * spawner fields.
	 */
	public ObjectSpawnerDAO() {
		super(new SASObjectSpawnerMapping());
	}
	
	@Override
	public SASObjectSpawner create(SASObjectSpawner contentObject,
			UserContextInterface user) throws ValidationException {
		// The id read next belongs to the object that createObject returns, so the store must
		// happen before the fetch.
		contentObject = super.createObject(contentObject);
		String key = contentObject.getId();
		try {
			ServerInterface isServer = user.getAuthServer();
			MetadataInterface metadata = isServer.fetch(key);

			ConfiguredComponent concom = (ConfiguredComponent) metadata
					.getRepositoryEntity();

			// Every new spawner entry gets the same usage version, class identifier and public
			// type; metadata.update below writes them to the repository.
			concom.setUsageVersion(1000000d);
			concom.setClassIdentifier("IOM Spawner");
			concom.setPublicType("Spawner.IOM");
			contentObject.setObjectType(38);

			metadata.update();

			return contentObject;
		} catch (ServiceException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		} catch (RemoteException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		}
	}

	@Override
	public SASObjectSpawner makeServerFromMetadata(MetadataInterface mi,
			boolean doDescriptor) {

		// The descriptor flag is recorded on the result, and reference lists are filled only for a
		// full object, which skips the extra repository lookups for descriptors.
		SASObjectSpawner spawner = (SASObjectSpawner)makeObject(mi);
		spawner.setDescriptor(doDescriptor);
		if(!doDescriptor) {
			populateRefs(spawner, mi);
		}
		return spawner;
	}
	
	@Override
	public SASObjectSpawner update(SASObjectSpawner resource, MetadataInterface metadata)
			throws ObjectModifiedException {
		
		// Delegates to SasServerDAO.updateServer, which writes connection metadata for
		// non-descriptor objects before the base update.
		return updateServer(resource, metadata);
		
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void populateRefs (SASObjectSpawner resource, MetadataInterface mi) {
		// Base references, including machines, are filled first; this method then adds the spawned
		// servers.
		super.populateRefs(resource, mi);
		try {
			ServerComponent spawner = (ServerComponent) mi.getRepositoryEntity();
			SASObjectSpawner server = resource;
			
			ReferenceList<SpawnableServer> clientList = server.getSpawnedServers();
			// Each component returned by getUsedByComponents(true) becomes a spawnable-server
			// descriptor fetched through mainDao; a null or empty result sets the target list to
			// null rather than to an empty list.
			List<PrimaryType> spawnedList = spawner.getUsedByComponents(true);
			if(spawnedList != null && spawnedList.size() > 0) {
				(clientList).setTargetList(new ArrayList<SpawnableServer>());
				for(PrimaryType pt : spawnedList) {
					// The id joins FQID and metadata type with a slash, e.g. FQID A5X.B1 and type
					// ServerComponent give "A5X.B1/ServerComponent"; the type number 93 is passed
					// as is.
					ObjectIdentity od = new ObjectIdentity(93, pt.getFQID() + "/" + pt.getCMetadataType());
					((ArrayList<SpawnableServer>)clientList.getTargetList()).add((SpawnableServer)mainDao.getServerDescriptor(od));
				}
			} else {
				(clientList).setTargetList(null);
			}
		} catch (MdException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		} catch (RemoteException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		}
	}
}
