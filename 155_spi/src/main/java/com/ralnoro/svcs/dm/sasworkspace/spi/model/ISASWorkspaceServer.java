package com.ralnoro.svcs.dm.sasworkspace.spi.model;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.DataServiceServerInterface;

import org.codehaus.jackson.map.annotate.JsonDeserialize;

/**
 * An abstract representation of a Workspace Server.  This interface
 * includes getters/setters for a workspace's spawner name only.
 */
@JsonDeserialize(as=SASWorkspaceServer.class)
public interface ISASWorkspaceServer extends ISASServer, DataServiceServerInterface
{
    /**
     * SASWorkspaceServer keeps this as a server property under SPAWNER_NAME, not in a field.
     */
    public void setSpawnerName(String spawnerName);
    public String getSpawnerName();
}
