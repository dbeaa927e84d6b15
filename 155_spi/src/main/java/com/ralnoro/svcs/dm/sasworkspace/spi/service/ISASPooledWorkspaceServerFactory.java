/*
 * Factory for pooled workspace servers: createNew overloads take no id, while create overloads
 * take an existing serverId.
 */
package com.ralnoro.svcs.dm.sasworkspace.spi.service;

import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IObjectFactory;
import com.ralnoro.svcs.dm.sasworkspace.spi.model.ISASPooledWorkspaceServer;

public interface ISASPooledWorkspaceServerFactory extends IObjectFactory
{
	public ISASPooledWorkspaceServer createNewPooledWorkspaceServer();

	public ISASPooledWorkspaceServer createPooledWorkspaceServer(String serverId);

	/**
	 * Port comes before host here, unlike ISASWorkspaceServerFactory.
	 */
	public ISASPooledWorkspaceServer createNewPooledWorkspaceServer(String name, int port, String host);

	public ISASPooledWorkspaceServer createPooledWorkspaceServer(String serverId, String name, int port, String host);
}
