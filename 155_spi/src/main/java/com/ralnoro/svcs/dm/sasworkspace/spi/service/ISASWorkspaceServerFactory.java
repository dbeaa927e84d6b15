/*
 * Factory for workspace servers that is also a library factory; it builds new servers, rebuilds
 * them from a server id, lists them and returns the configured one.
 */
package com.ralnoro.svcs.dm.sasworkspace.spi.service;

import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IObjectFactory;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.ISASLibraryFactory;
import com.ralnoro.svcs.dm.sasworkspace.spi.model.ISASWorkspaceServer;

import java.util.List;

public interface ISASWorkspaceServerFactory extends IObjectFactory, ISASLibraryFactory
{
	public ISASWorkspaceServer createNewWorkspaceServer(String name);

	/**
	 * Host comes before port here, the reverse of the pooled server factory.
	 */
	public ISASWorkspaceServer createNewWorkspaceServer(String name, String host, int port, String description);

	public ISASWorkspaceServer createWorkspaceServer(String name, String host);

	public ISASWorkspaceServer createWorkspaceServer(String serverId, String name, String host, int port, String description);
	
    public List<ISASWorkspaceServer> getWorkspaceServers();

    ISASWorkspaceServer getConfiguredServer();

}
