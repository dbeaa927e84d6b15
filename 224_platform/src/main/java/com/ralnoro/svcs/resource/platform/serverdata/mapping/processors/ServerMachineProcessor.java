/*
 * Links a configured component to its machines through lists of identities. Reading, from browse
 * data or from live metadata, takes the members of the component's software tree named
 * "MachineGroup". When that yields none, it falls back to the associated machine. Writing resolves
 * each identity back to a Machine and replaces the group's members with them, creating the group
 * if needed, then keeps the associated machine in step with the new list. Every identity built
 * here uses type code 50 and an id of the form "<id>/<type>".
 */
package com.ralnoro.svcs.resource.platform.serverdata.mapping.processors;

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
import java.util.List;
import java.util.Map;

public class ServerMachineProcessor implements AttributeProcessor {

    public static final String TYPE_STRING = "ServerMachineProcessor";

    @Override
    public Object getBrowseObject(AttributeMapping mapping, BrowseMetadata browseMetadata,
                                  Map<String, ResultMapEntry> result) {
        List<ObjectIdentity> value = new ArrayList<>();

        // The loop does not stop at a match, so if several trees are named MachineGroup the last
        // one is used.
        BrowseMetadata machineTree = null;
        List<BrowseMetadata> softwareTrees = (List<BrowseMetadata>) browseMetadata.get("SoftwareTrees");
        if (softwareTrees != null) {
            for (BrowseMetadata nextTree : softwareTrees) {
                if ("MachineGroup".equals(nextTree.getName())) {
                    machineTree = nextTree;
                }
            }
        }
        if (machineTree != null) {
            List<BrowseMetadata> machineList = machineTree.getMembers();
            for (BrowseMetadata nextMachine : machineList) {
                // For example, a member with repository id A5 and native type Machine gives the id
                // "A5/Machine".
                ObjectIdentity identity = new ObjectIdentity(50L,
                        nextMachine.getReposId() + "/" + nextMachine.getNativeType());
                value.add(identity);
            }
        }
        // Fall back to the associated machine when no machine group is present
        if (value.size() == 0) {
            BrowseMetadata machine = (BrowseMetadata) browseMetadata.get("AssociatedMachine");
            if (machine != null) {
                ObjectIdentity identity = new ObjectIdentity(50L,
                        machine.getReposId() + "/" + machine.getNativeType());
                value.add(identity);
            }
        }

        // The list is never null; it is empty when neither a group member nor an associated
        // machine is found.
        return value;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object getResultingObject(AttributeMapping mapping, CMetadata metadata,
                                     Map<String, ResultMapEntry> result) {

        List<ObjectIdentity> value = new ArrayList<>();
        try {
            ConfiguredComponent configuredComponent = (ConfiguredComponent) metadata;
            // Passing false means a missing group is not created while reading; unlike the browse
            // path, getMachineTree returns the first tree named MachineGroup.
            Tree machineTree = getMachineTree(configuredComponent, false);
            if (machineTree != null) {
                List<Machine> machineList = machineTree.getMembers();
                for (Machine nextMachine : machineList) {
                    ObjectIdentity identity = new ObjectIdentity(50L,
                            nextMachine.getFQID() + "/" + nextMachine.getCMetadataType());
                    value.add(identity);
                }
            }
            // Same fallback as in browsing: the associated machine is used only when the group
            // gave no members.
            if (value.size() == 0) {
                Machine machine = configuredComponent.getAssociatedMachine();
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

    /**
     * Passes the identity list as a List argument in the first slot; the value must be a list or
     * the cast fails.
     */
    public boolean prepareCall(Class[] args, Object[] parms, String argType, Object value) {
        List<ObjectIdentity> realvalue = (List<ObjectIdentity>) value;
        args[0] = List.class;
        parms[0] = realvalue;
        return true;
    }

    @Override
    public void setAttribute(Object object, AttributeMapping mapping, CMetadata metadata,
                             Map<String, ResultMapEntry> updateMap) {
        // A null value leaves the component unchanged, while an empty list clears the group's
        // members and keeps the associated machine.
        if (object == null) {
            return;
        }
        List<ObjectIdentity> value = (List<ObjectIdentity>) object;
        List<Machine> candidateList = new ArrayList<>();

        try {
            ConfiguredComponent configuredComponent = (ConfiguredComponent) metadata;
            MdObjectStore store = metadata.getObjectStore();
            MdFactory factory = store.getFactory();

            for (ObjectIdentity nextIdentity : value) {
                String id = nextIdentity.getId();
                // Each id is split at its first slash into object id and type, matching the form
                // built by the read methods: "A5/Machine" gives id A5 and type Machine.
                int index = id.indexOf('/');
                String type = id.substring(index + 1);
                id = id.substring(0, index);

                int flags = 2056;

                // Every identity is fetched from the store and cast to Machine before the group is
                // touched, so a failed lookup aborts with the membership unchanged.
                Machine cm = (Machine) factory.getOMIUtil()
                        .getMetadataAllDepths( store, type, id, Collections.EMPTY_LIST,
                                Collections.EMPTY_LIST, "", flags);
                candidateList.add(cm);
            }

            // Passing true creates the MachineGroup tree when it is absent, so a member list is
            // always available below.
            Tree machineTree = getMachineTree(configuredComponent, true);
            List<Machine> currentMachines = machineTree.getMembers();
            // Clearing and refilling the live member list replaces the group's membership in
            // place, in the order of the identities.
            currentMachines.clear();
            currentMachines.addAll(candidateList);

            //Look to resolve the associated machine
            boolean isMachineInList = false;
            // The associated machine is kept only if its FQID is among the new machines.
            // Otherwise, or when none is set, the first new machine becomes the associated one. An
            // empty list leaves the associated machine as it is.
            Machine tokenMachine = configuredComponent.getAssociatedMachine();
            if (tokenMachine == null) {
                if (!candidateList.isEmpty()) {
                    configuredComponent.setAssociatedMachine(candidateList.get(0));
                }
            } else {
                for (Machine nextMachine : candidateList) {
                    if (nextMachine.getFQID().equals(tokenMachine.getFQID())) {
                        isMachineInList = true;
                    }
                }
            }
            // isMachineInList is still false both when no machine was associated and when the old
            // one was not found, so the first candidate is set in either case; in the null case it
            // is set twice to the same value.
            if (!isMachineInList && !candidateList.isEmpty()) {
                configuredComponent.setAssociatedMachine(candidateList.get(0));
            }
        } catch (Exception ex) {
            throw new RuntimeException(ex.getMessage(), ex);
        }
    }

    /**
     * Returns the first software tree named MachineGroup. When none exists it returns null, or,
     * with create set, builds a new Tree of that name and tree type in the component's repository
     * and adds it to the component's software trees.
     */
    private Tree getMachineTree(ConfiguredComponent configuredComponent, boolean create) {
        try {
            List<Tree> softwareTrees = configuredComponent.getSoftwareTrees();
            for (Tree nextTree : softwareTrees) {
                if ("MachineGroup".equals(nextTree.getName())) {
                    return nextTree;
                }
            }

            if (create) {
                MdObjectStore store = configuredComponent.getObjectStore();
                MdFactory factory = store.getFactory();

                Tree machineTree = (Tree) factory.createComplexMetadataObject(store, null, "MachineGroup", "Tree",
                        configuredComponent.getRepositoryID());

                machineTree.setTreeType("MachineGroup");
                configuredComponent.getSoftwareTrees().add(machineTree);

                return machineTree;
            }
        } catch (Exception ex) {
            throw new RuntimeException(ex.getMessage(), ex);
        }
        return null;
    }
}
