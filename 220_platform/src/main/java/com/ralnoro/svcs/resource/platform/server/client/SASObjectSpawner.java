package com.ralnoro.svcs.resource.platform.server.client;

import com.ralnoro.svcs.common.client.ReferenceList;

import java.io.Serializable;

/**
 * Keeps a list typed to SpawnableServer, the parent of SASPooledWorkspaceServer; the list starts
 * empty and the setter stores any value given, null included.
 */
public class SASObjectSpawner
    extends SasServer
    implements Serializable {

    private static final long serialVersionUID = 1L;
    protected ReferenceList<SpawnableServer> spawnedServers = new ReferenceList<SpawnableServer>();

    public ReferenceList<SpawnableServer> getSpawnedServers() {
        return spawnedServers;
    }

    public void setSpawnedServers(ReferenceList<SpawnableServer> spawnedServers) {
        this.spawnedServers = spawnedServers;
    }

}
