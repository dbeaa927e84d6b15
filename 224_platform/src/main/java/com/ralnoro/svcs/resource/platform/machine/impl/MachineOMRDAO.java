package com.ralnoro.svcs.resource.platform.machine.impl;

import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.PrimaryType;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.common.client.dao.omr.mapping.AbstractOMRMappingDAO;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.resource.platform.machine.client.Machine;
import com.ralnoro.svcs.resource.platform.machine.mapping.MachineMapping;
import com.ralnoro.svcs.resource.platform.server.client.SasServer;
import com.ralnoro.svcs.resource.platform.server.client.ServerService;
import com.ralnoro.svcs.resource.platform.serverdata.client.ServerComponent;
import com.ralnoro.svcs.resource.platform.serverdata.client.ServerDataService;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * The OMR (Open Metadata Repository) based DAO for the Machine implementation
 * class.
 */
@Repository
public class MachineOMRDAO extends AbstractOMRMappingDAO<Machine>
{

	private ServerService serverService = null;
	private ServerDataService serverDataService = null;

	/**
	 * Initialize the MachineOMRDAO by setting the object mapping to an instance
	 * of MachineMapping.
	 */
	public MachineOMRDAO()
	{
		super(new MachineMapping());
	}

	@Autowired
	public void setServerDataService(ServerDataService serverDataService)
	{
		this.serverDataService = serverDataService;
	}

	@Autowired
	public void setServerService(ServerService serverService)
	{
		this.serverService = serverService;
	}

	/**
	 * Calls findById() to get the object, and then sets the machine-specific
	 * type information and, for a full object, its references.
	 * 
	 * @param identity
	 *            ObjectIdentity of the object to retrieve.
	 * @param doDescriptor
	 *            True if the object returned should be a descriptor, false if
	 *            it is a full Machine object.
	 * @return The Machine object.
	 */
	public Machine findById(ObjectIdentity identity, boolean doDescriptor)
	{
		Machine result = this.findById(identity);
		// The numeric type and the type name are set together and replace whatever the mapping
		// produced. Keep them equal to the values getMachines sets.
		result.setObjectType(50L);
		result.setObjectTypeName("Machine");
		result.setDescriptor(doDescriptor);
		// Only full objects get their server references. Descriptors skip the extra metadata
		// lookup.
		if (!doDescriptor)
			populateRefs(result);
		return result;
	}

	/**
	 * Returns a list of all Machines in the OMR repository.
	 * 
	 * @return The Machine descriptors found.
	 */
	public List<Machine> getMachines()
	{
		List<Machine> result = new ArrayList<Machine>();
		try
		{
			// Setup the filter ahead of time.
			UserContextInterface user = this.getUserContext();
			Filter filter = new Filter();
			filter.setType("Machine");

			// Search for all machines.
			ServerInterface server = user.getAuthServer();
			// An empty search gives an empty list, not an error.
			List<MetadataInterface> machineList = server.search(filter);
			for (MetadataInterface nextMachine : machineList)
			{

				// Get the next machine.
				Machine nextResult = (Machine) this.makeObject(nextMachine);

				// Do some common things.
				nextResult.setDescriptor(true);
				// These are the same type id and name that findById sets, so descriptors from
				// either path look alike.
				nextResult.setObjectType(50L);
				nextResult.setObjectTypeName("Machine");

				// Store the next Machine.
				result.add(nextResult);
			}
			return result;
		}
		catch (Exception ex)
		{
			// Any failure, including a search error or a failed cast, is rethrown unchecked with
			// the original as the cause.
			throw new RuntimeException(ex.getMessage(), ex);
		}
	}

	/**
	 * This is called by findById() to populate the references in the machine
	 * object.
	 * 
	 * @param machine
	 */
	@SuppressWarnings("unchecked")
	protected void populateRefs(Machine machine)
	{

		// Initialize the list of SasServers.
		ArrayList<SasServer> serverList = new ArrayList<SasServer>();
		// Both target lists are replaced before the lookup, so a machine with no deployed
		// components ends up with two empty lists.
		machine.getServers().setTargetList(serverList);

		// Initialize the list of ServerComponents.
		ArrayList<ServerComponent> serverDataList = new ArrayList<ServerComponent>();
		machine.getServerData().setTargetList(serverDataList);

		// Search the machine for its deployed components.
		String machineId = machine.getId();
		try
		{
			// Get the descriptor of the machine.
			MetadataInterface miMachine = getMetadataObjectById(machineId);
			com.ralnoro.metadata.remote.Machine jomaMachine = (com.ralnoro.metadata.remote.Machine) miMachine
					.getRepositoryEntity();

			// Get all of the deployed components then loop through them.
			List<PrimaryType> dcList = (List<PrimaryType>) jomaMachine
					.getDeployedComponents();
			for (PrimaryType nextComponent : dcList)
			{

				// Build the object identity.
				String id = nextComponent.getFQID() + "/"
						+ nextComponent.getCMetadataType();
				// The id joins FQID and metadata type with a slash. For example, FQID "f" and type
				// "ServerComponent" give "f/ServerComponent". LogicalServerDAO builds identities
				// the same way.
				ObjectIdentity identity = new ObjectIdentity(
						93L, id);

				// The next component is a SasServer.
				SasServer server = (SasServer) serverService
						.getServerDescriptor(identity);
				// Each deployed component is fetched from both services with the same identity, so
				// the two lists stay in the same order, one entry per component.
				serverList.add(server);

				// The next component is also a ServerComponent.
				ServerComponent serverData = (ServerComponent) serverDataService
						.getServerDescriptor(identity);
				serverDataList.add(serverData);
			}
		}
		catch (MdException ex)
		{
			// Metadata and remote failures are both rethrown unchecked with the original as the
			// cause.
			throw new RuntimeException(ex.getMessage(), ex);
		}
		catch (RemoteException ex)
		{
			throw new RuntimeException(ex.getMessage(), ex);
		}
	}
}
