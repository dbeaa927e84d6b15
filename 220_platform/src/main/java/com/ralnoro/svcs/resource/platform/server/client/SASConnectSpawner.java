/*
 * Holds a list of SasConnectServer entries and a script flag; the list starts empty and is
 * returned as the live instance, and the flag defaults to false.
 */
package com.ralnoro.svcs.resource.platform.server.client;

import com.ralnoro.svcs.common.client.ReferenceList;

import java.io.Serializable;

/**
 * Defines a SASConnectSpawner. Extends SasServer.
 */
public class SASConnectSpawner
    extends SasServer
    implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Typed to SasConnectServer, whose own connectSpawner field can point back to this class.
     */
    protected ReferenceList<SasConnectServer> spawnedServers = new ReferenceList<SasConnectServer>();
    protected boolean scriptAllowed;

    public ReferenceList<SasConnectServer> getSpawnedServers() {
        return spawnedServers;
    }

    public boolean isScriptAllowed() {
        return scriptAllowed;
    }

    public void setScriptAllowed(boolean value) {
        this.scriptAllowed = value;
    }

    public void setSpawnedServers(ReferenceList<SasConnectServer> spawnedServers) {
        this.spawnedServers = spawnedServers;
    }

}
