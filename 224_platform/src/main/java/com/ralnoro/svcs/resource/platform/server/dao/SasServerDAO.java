/*
 * Shared data access for SAS server types, layered on BaseServerOMRDAO and parameterised by the
 * concrete server class. Subclasses pass their own mapping to the protected constructor and reuse
 * two methods. updateServer writes connection metadata before the base update, and populateRefs
 * adds machine references. getMachines resolves machines from a software tree named "MachineGroup"
 * on the component and falls back to the component's single associated machine when that tree
 * yields none.
 */
package com.ralnoro.svcs.resource.platform.server.dao;

import com.ralnoro.metadata.remote.ConfiguredComponent;
import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.svcs.common.client.ReferenceList;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ContentMappingDefinition;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.resource.platform.machine.client.Machine;
import com.ralnoro.svcs.resource.platform.server.client.SasServer;
import com.ralnoro.svcs.resource.platform.server.impl.ServerDaoUtil;
import com.ralnoro.svcs.resource.platform.server.mapping.SasServerMapping;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * Generic over T so that subclasses get typed results from updateServer and populateRefs; the
 * no-argument constructor uses the general SAS server mapping.
 */
@Repository
public class SasServerDAO <T extends SasServer> extends BaseServerOMRDAO<T> {

	/**
	 * XML template string naming ServerComponent, Transformation and three connection types, each
	 * with the association elements listed under it.
	 */
	private final static String TEMPLATE = "<Templates>"
		+ "    <ServerComponent>"
		+ "       <AssociatedMachine/>"
		+ "       <DataPackages/>"
		+ "       <ServiceTypes/>"
		+ "       <SoftwareTrees/>"
		+ "       <SourceConnections/>"
		+ "       <InitProcesses/>"
		+ "       <Properties/>"
		+ "       <UsedByComponents/>"
		+ "       <UsingComponents/>"
		+ "    </ServerComponent>"
		+ "    <Transformation>"
		+ "       <TransformationSources/>"
		+ "    </Transformation>"
		+ "    <TCPIPConnection>"
		+ "       <Properties/>"
		+ "       <Domain/>"
		+ "    </TCPIPConnection>"
		+ "    <SASClientConnection>"
		+ "       <Properties/>"
		+ "       <Domain/>"
		+ "    </SASClientConnection>"
		+ "    <COMConnection>"
		+ "       <Properties/>"
		+ "       <Domain/>"
		+ "    </COMConnection>"
		+ "</Templates>";

	public SasServerDAO() {
		super(new SasServerMapping());
	}

	/**
	 * Used by the concrete server DAOs to supply their own mapping definition.
	 */
	protected SasServerDAO(ContentMappingDefinition mappingDefinition) {
		super(mappingDefinition);
	}

	@Override
	protected T updateServer(T contentObject, MetadataInterface mi) throws ObjectModifiedException{
		// Connections are written only for full objects, so updating a descriptor makes no
		// updateServerConnections call; the raw List cast passes the connection targets to
		// ServerDaoUtil without their element type.
		if(!contentObject.isDescriptor()) {
			ServerDaoUtil.updateServerConnections((List) contentObject.getConnections().getTargetList(), mi);
		}
		super.updateServer(contentObject, mi);
		return contentObject;
	}

	/**
	 * Writes component fields, then service types, then connections, in that order; any exception,
	 * checked or unchecked, is rethrown unchecked with its cause.
	 */
	protected void updateSasServerMetadata(T server, MetadataInterface metadata) {
		try {
			super.updateComponent(server, metadata);
			ServerDaoUtil.setServerServiceTypes(server.getServiceTypes(), metadata);
			ServerDaoUtil.updateServerConnections((List) server.getConnections().getTargetList(), metadata);
		} 
		catch (Exception e) {
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void populateRefs (T resource, MetadataInterface mi) {
		super.populateRefs(resource, mi);
		SasServer server = (SasServer)resource;
		try {
			ConfiguredComponent cc = (ConfiguredComponent) mi
					.getRepositoryEntity();
			ReferenceList<Machine> refList = server.getMachines();
			// Each identity is looked up as a machine descriptor, and null results are dropped.
			// The list can therefore end up empty, not null, when every lookup fails, while no
			// identities at all sets it to null.
			List<ObjectIdentity> machineList = getMachines(cc);
			if(machineList.size() > 0) {
				refList.setTargetList(new ArrayList<Machine>());
				for(ObjectIdentity od : machineList) {
					Machine machine = machineService.getMachineDescriptorById(od);
					if(machine!=null)
						((ArrayList<Machine>)refList.getTargetList()).add(machine);
				}
			} else {
				refList.setTargetList(null);
			}
		} catch (RemoteException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		}
	}

	/**
	 * Tree members take priority: the associated machine is used only when the MachineGroup tree
	 * is missing or empty. For example, a tree with two machines gives two identities and the
	 * associated machine is ignored, while no tree and no associated machine gives an empty list.
	 */
	public List<ObjectIdentity> getMachines (ConfiguredComponent metadata) {
		List<ObjectIdentity> value = new ArrayList<ObjectIdentity>();

		try {
			ConfiguredComponent cc = metadata;
			Tree machineTree = getMachineTree(cc, false);
			if (machineTree != null) {
				List<com.ralnoro.metadata.remote.Machine> machineList = machineTree.getMembers(true);
				for (com.ralnoro.metadata.remote.Machine nextMachine : machineList) {
					// Ids join FQID and metadata type with a slash, under type number 50, the same
					// form used for the associated machine below.
					ObjectIdentity identity = new ObjectIdentity(
							50L,
							nextMachine.getFQID() + "/"
							+ nextMachine.getCMetadataType());

					value.add(identity);
				}
			}

			if (value.size() == 0) {
				com.ralnoro.metadata.remote.Machine machine = cc.getAssociatedMachine();
				if (machine != null) {
					ObjectIdentity identity = new ObjectIdentity(50L,
							machine.getFQID() + "/" 
							+ machine.getCMetadataType());

					value.add(identity);
				}
			}

			return value;

		} 
		catch (Exception ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		}
	}

	/**
	 * Returns the first software tree named "MachineGroup". With create false, as getMachines
	 * passes, a missing tree gives null. With create true, a new Tree of that name and tree type
	 * is built in the component's object store and added to its software trees.
	 */
	private Tree getMachineTree(ConfiguredComponent cc, boolean create) {
		try {
			List<Tree> softwareTrees = cc.getSoftwareTrees(true);
			for (Tree nextTree : softwareTrees) {
				// Matching is by name, not by tree type, and the first matching tree wins if
				// several exist.
				if ("MachineGroup".equals(nextTree.getName())) {
					return nextTree;
				}
			}

			if (create) {
				// no machine group tree exists yet, so add one.
				MdObjectStore store = cc.getObjectStore();
				MdFactory factory = store.getFactory();
				Tree machineTree = (Tree)factory
						.createComplexMetadataObject(
								store,
								null,
								"MachineGroup",
								"Tree",
								cc.getRepositoryID());

				machineTree.setTreeType("MachineGroup");
				cc.getSoftwareTrees().add(machineTree);
				return machineTree;
			}
			return null;
		} catch (Exception ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		}

	}
}
