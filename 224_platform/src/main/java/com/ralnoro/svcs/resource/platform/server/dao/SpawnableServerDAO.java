/*
 * Keeps a spawnable server's links to its object spawners and logical server in step with the
 * repository. updateSpawnableServerMetadata writes the base server fields, then the spawners as
 * using components and the logical server as a used-by component. populateRefs does the reverse:
 * it reads those same component lists from the repository entity and fills the references through
 * mainDao descriptor lookups.
 */
package com.ralnoro.svcs.resource.platform.server.dao;

import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.ServerComponent;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.ServerInterface;
import com.ralnoro.svcs.common.client.Reference;
import com.ralnoro.svcs.common.client.ReferenceList;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ContentMappingDefinition;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.resource.platform.server.client.LogicalServer;
import com.ralnoro.svcs.resource.platform.server.client.SASObjectSpawner;
import com.ralnoro.svcs.resource.platform.server.client.SpawnableServer;
import com.ralnoro.svcs.resource.platform.server.impl.ServerDaoUtil;
import com.ralnoro.svcs.resource.platform.server.mapping.SpawnableServerMapping;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * Base DAO for SAS Spawnable Server.
 * 
 * @param <T> The runtime type of the managed SAS Server content type.
 * 
 * @see SpawnableServer
 */
@Repository
public class SpawnableServerDAO<T extends SpawnableServer> extends
		SasServerDAO<T> {

	public SpawnableServerDAO() {
		super(new SpawnableServerMapping());
	}
	
	/**
	 * Subclasses pass their own mapping; the public constructor uses SpawnableServerMapping.
	 */
	protected SpawnableServerDAO(ContentMappingDefinition mappingDefinition)
	{
		super(mappingDefinition);
	}

	/**
	 * Applies SAS Spawnable Server metadata to the provided repository entity.
	 * 
	 * @param server
	 *            The <code>SpawnableServer</code> that is to be persisted in the
	 *            OMR.
	 * 
	 * @param metadata
	 *            The repository entity metadata object that is the target of
	 *            updates.
	 */
	protected void updateSpawnableServerMetadata(T server,
			MetadataInterface metadata) {

		// Base server fields are written first, so the spawner and logical server links go on top
		// of them.
		updateSasServerMetadata(server, metadata);

		try {
			
			// --- First handle objectSpawners.
			List<ObjectIdentity> identityList = new ArrayList<ObjectIdentity>();

			@SuppressWarnings("unchecked")
			ArrayList<SASObjectSpawner> spawnerDescriptorList = (ArrayList<SASObjectSpawner>) server.getObjectSpawners().getTargetList();

			// A null spawner list skips setUsingComponents entirely, so stored using components
			// stay as they are; an empty list still calls it.
			if (spawnerDescriptorList != null) {

				for (SASObjectSpawner spawnerDescriptor : spawnerDescriptorList) {

					ObjectIdentity od = new ObjectIdentity();
					od.setId(spawnerDescriptor.getId());
					od.setObjectType(spawnerDescriptor.getObjectType());

					identityList.add(od);
				}

				ServerDaoUtil.setUsingComponents(identityList, metadata);
			}

			// The list is reused for the logical server, so the spawner identities must be cleared
			// first or they would be written as used-by components too.
			identityList.clear();

        	LogicalServer logicalServerDescriptor = server.getLogicalServer().getTarget();

			// A null logical server target leaves the used-by components untouched.
			if (logicalServerDescriptor != null) {

				ObjectIdentity od = new ObjectIdentity();
				od.setId(logicalServerDescriptor.getId());
				od.setObjectType(logicalServerDescriptor.getObjectType());

				identityList.add(od);
				
				ServerDaoUtil.setUsedByComponents(identityList, metadata);
			}

		} catch (Exception e) {
			// Any failure, checked or not, is rethrown unchecked with its message kept.
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	@Override
	public void populateRefs(T resource, MetadataInterface mi) {
		// Superclass references are filled before the spawnable-specific ones.
		super.populateRefs(resource, mi);
		
		ServerInterface miServer = (ServerInterface)mi;
		SpawnableServer server = (SpawnableServer)resource;
		
		try {
			
			// --- First populate the Logical Server reference.
			Reference<LogicalServer> lsRef = server.getLogicalServer();
			ServerComponent jomaServer = (ServerComponent)mi.getRepositoryEntity();
			
			List<Root> servedList = jomaServer.getUsedByComponents(true);
			
			if(servedList != null && servedList.size() > 0)
			{
				// Only the first used-by component is taken as the logical server; with two
				// entries, index 0 wins and the other is ignored.
				Root lsmi = servedList.get(0);
				// The identity id is the FQID, a slash and the metadata type.
				ObjectIdentity ident = new ObjectIdentity(94L, lsmi.getFQID() + "/" + lsmi.getCMetadataType());
				lsRef.setTarget((LogicalServer)mainDao.getServerDescriptor(ident));
			}
			else
			{
				// Clears the target when nothing uses this server, so an earlier value does not
				// linger.
				lsRef.setTarget(null);
			}
			
			
			// --- Now populate the Object Spawners reference.
			ReferenceList<SASObjectSpawner> osRef = server.getObjectSpawners();
			
			ArrayList<SASObjectSpawner> spawnerList = new ArrayList<SASObjectSpawner>();
			
			// The empty list is attached first, so the reference holds every spawner the loop
			// adds.
			osRef.setTargetList(spawnerList);
			
			List<Root> osList = jomaServer.getUsingComponents(true);
			
			boolean isFirst = true;
			
			if(osList != null && osList.size() > 0)
			{
				for(Root osmi : osList)
				{
					ObjectIdentity ident = new ObjectIdentity(38L, osmi.getFQID() + "/" + osmi.getCMetadataType());
					
					spawnerList.add((SASObjectSpawner)mainDao.getServerDescriptor(ident));
					
					// The first using component also becomes the single objectSpawner target,
					// found by a second descriptor lookup.
					if(isFirst) {
						Reference<SASObjectSpawner> spref = server.getObjectSpawner();
						spref.setTarget((SASObjectSpawner)mainDao.getServerDescriptor(ident));
						isFirst = false;
					}
				}
			}
			
		} catch(MdException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		} catch(RemoteException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		} 
	}
}
