package com.ralnoro.svcs.resource.platform.server.mapping.processors;

import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.ConfiguredComponent;
import com.ralnoro.metadata.remote.Machine;
import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.services.information.browse.BrowseMetadata;
import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ResultMapEntry;
import com.ralnoro.svcs.common.client.dao.omr.mapping.processors.AttributeProcessor;
import com.ralnoro.svcs.commons.ObjectIdentity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Presents the machines a configured component may use: the members of its MachineGroup tree, or
 * else its single associated machine.
 */
public class ServerMachineProcessor implements AttributeProcessor {
	public static final String TYPE_STRING = "ServerMachineProcessor";

	// Returns a list of ObjectIdentity objects, each encoded as "id/type".
	public Object getBrowseObject(AttributeMapping mapping, BrowseMetadata bmi, Map<String, ResultMapEntry> result) {
		List<ObjectIdentity> value = new ArrayList<ObjectIdentity>();

		/*
		 * If there IS a machine group, then we don't look for the
		 * "AssociatedMachine". Instead, we provide the MachineGroup as the set
		 * of linkable machines...
		 */

		BrowseMetadata machineTree = null;

		List<BrowseMetadata> softwareTrees = (List<BrowseMetadata>) bmi.get("SoftwareTrees");
		if (softwareTrees != null) {
			// There is no break, so if several trees are named MachineGroup, the last one is used
			// here, while getMachineTree uses the first.
			for (BrowseMetadata nextTree : softwareTrees) {
				if ("MachineGroup".equals(nextTree.getName())) {
					machineTree = nextTree;
				}
			}
		}


		if (machineTree != null) {
			List<BrowseMetadata> machineList = machineTree.getMembers();
			for (BrowseMetadata nextMachine : machineList) {
				// Each id is "reposId/nativeType", and setAttribute splits it back at the first
				// '/'.
				ObjectIdentity identity = new ObjectIdentity(50L,
						nextMachine.getReposId() + "/" + nextMachine.getNativeType());
				value.add(identity);
			}
		}

		// The associated machine is a fallback, used only when the group is absent or has no
		// members.
		if (value.size() == 0) {
			BrowseMetadata machine = (BrowseMetadata) bmi.get("AssociatedMachine");
			if (machine != null) {
				ObjectIdentity identity = new ObjectIdentity(50L,
						machine.getReposId() + "/" + machine.getNativeType());
				value.add(identity);
			}

		}
		return value;

	}

	public Object getResultingObject(AttributeMapping mapping, CMetadata metadata, Map<String, ResultMapEntry> result) {
		List<ObjectIdentity> value = new ArrayList<ObjectIdentity>();

		try {

			// Metadata must be a ConfiguredComponent. A mismatch, like any other failure, is
			// rethrown as a RuntimeException.
			ConfiguredComponent cc = (ConfiguredComponent) metadata;

			/**
			 * If there IS a machine group, then we don't look for the
			 * "AssociatedMachine". Instead, we provide the MachineGroup as the
			 * set of linkable machines...
			 */

			Tree machineTree = getMachineTree(cc, false);

			if (machineTree != null) {
				List<Machine> machineList = machineTree.getMembers();
				for (Machine nextMachine : machineList) {
					ObjectIdentity identity = new ObjectIdentity(50L,
							nextMachine.getFQID() + "/" + nextMachine.getCMetadataType());
					value.add(identity);
				}
			}

			if (value.size() == 0) {
				Machine machine = cc.getAssociatedMachine();
				if (machine != null) {
					ObjectIdentity identity = new ObjectIdentity(50L,
							machine.getFQID() + "/" + machine.getCMetadataType());
					value.add(identity);
				}

			}
		} catch (Exception ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		}

		return value;
	}

	public boolean prepareCall(Class[] args, Object[] parms, String argType, Object value) {
		List<ObjectIdentity> realvalue = (List<ObjectIdentity>) value;

		args[0] = List.class;
		parms[0] = realvalue;

		return true;
	}

	@SuppressWarnings("unchecked")
	public void setAttribute(Object o, AttributeMapping map, CMetadata metadata, Map<String, ResultMapEntry> updateMap) {
		// A null value leaves the metadata unchanged.
		if (o == null) {
			return;
		}
		List<ObjectIdentity> value = (List<ObjectIdentity>) o;

		// Look up each machine referenced in the list.

		List<Machine> candidateList = new ArrayList<Machine>();

		try {
			ConfiguredComponent cc = (ConfiguredComponent) metadata;
			MdObjectStore mds = metadata.getObjectStore();
			MdFactory factory = mds.getFactory();

			for (ObjectIdentity nextIdentity : value) {
				String id = nextIdentity.getId();
				// Each id must contain '/'. Without one, indexOf returns -1 and substring(0, -1)
				// throws.
				int index = id.indexOf('/');
				String type = id.substring(index + 1);
				id = id.substring(0, index);

				// Metadata retrieval flags for the machine lookup
				int flags = 2056;
				Machine cm = (Machine) factory.getOMIUtil().getMetadataAllDepths(mds, type, id, Collections.EMPTY_LIST, Collections.EMPTY_LIST, "",
						flags);
				candidateList.add(cm);
			}

			/**
			 * Find or create the MachineGroup tree.
			 */
			Tree machineTree = getMachineTree(cc, true);

			// The first machine in the list, if any, should be the current
			// machine for this configured component
			// add all the objects from the updateResult into the machineTree.

			List<Machine> currentMachines = machineTree.getMembers();
			// Group membership is replaced outright by the candidates, in list order.
			currentMachines.clear();
			currentMachines.addAll(candidateList);
			// Get the current associated machine...
			boolean isMachineInList = false;
			// The associated machine is kept when its FQID is among the candidates. Otherwise, or
			// when none is set, it becomes the first candidate.
			Machine tokenMachine = cc.getAssociatedMachine();
			if (tokenMachine == null) {
				// An empty list leaves the associated machine unset.
				if (!candidateList.isEmpty()) {
					cc.setAssociatedMachine(candidateList.get(0));
				}
			} else {
				for (Machine nextMachine : candidateList) {
					if (nextMachine.getFQID().equals(tokenMachine.getFQID())) {
						isMachineInList = true;
					}
				}
			}

			if (!isMachineInList && !candidateList.isEmpty()) {
				cc.setAssociatedMachine(candidateList.get(0));
			}
		} catch (Exception ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		}
	}

	/**
	 * Returns the first tree named MachineGroup. When none exists, it creates and links one only
	 * if create is true, and otherwise returns null.
	 */
	private Tree getMachineTree(ConfiguredComponent cc, boolean create) {
		try {

			List<Tree> softwareTrees = cc.getSoftwareTrees();

			Iterator<Tree> treeIterator = softwareTrees.iterator();

			while (treeIterator.hasNext()) {
				Tree nextTree = treeIterator.next();
				if ("MachineGroup".equals(nextTree.getName())) {
					return nextTree;
				}
			}

			// Create the machine tree and link it to the ConfiguredComponent
			if (create) {
				MdObjectStore mds = cc.getObjectStore();
				MdFactory factory = mds.getFactory();
				Tree machineTree = (Tree) factory.createComplexMetadataObject(mds, null, "MachineGroup", "Tree", cc.getRepositoryID());

				machineTree.setTreeType("MachineGroup");

				// The new tree joins cc's software trees, where this method looks for it by name.
				cc.getSoftwareTrees().add(machineTree);

				return machineTree;
			}

		} catch (Exception ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		}

		return null;

	}

}
