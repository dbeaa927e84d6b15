/*
 * Builds pooled workspace server model objects and maps them to resource paths. Every creation
 * method ends in createPooledWorkspaceServer(id), which sets only the id, and the host overload
 * adds host, port and auth domain. The createNew methods, createObject and getObject assign a
 * random UUID as the id. getObject replaces that id with the path's id when the path's id is not
 * null.
 */
package com.ralnoro.svcs.dm.sasworkspace.service;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ResourcePath;
import com.ralnoro.svcs.dm.sasworkspace.spi.model.ISASPooledWorkspaceServer;
import com.ralnoro.svcs.dm.sasworkspace.spi.model.SASPooledWorkspaceServer;
import com.ralnoro.svcs.dm.sasworkspace.spi.service.ISASPooledWorkspaceServerFactory;

import java.util.UUID;

public class SASPooledWorkspaceServerFactory implements ISASPooledWorkspaceServerFactory
{

	public ISASPooledWorkspaceServer createNewPooledWorkspaceServer(String host, int port, String domain)
	{
		return createPooledWorkspaceServer(UUID.randomUUID().toString(), host, port, domain);
	}
	
	public ISASPooledWorkspaceServer createNewPooledWorkspaceServer()
	{
		return createPooledWorkspaceServer(UUID.randomUUID().toString());
	}

	public ISASPooledWorkspaceServer createPooledWorkspaceServer(String id, String host, int port,
			String domain)
	{
		ISASPooledWorkspaceServer sp = this.createPooledWorkspaceServer(id);
		sp.setHostName(host);
		sp.setPort(port);
		sp.setAuthDomain(domain);
		return sp;
	}

	public ISASPooledWorkspaceServer createPooledWorkspaceServer(String id) 
	{
		ISASPooledWorkspaceServer sp = new SASPooledWorkspaceServer();
		sp.setId(id);
		return sp;
	}

	/**
	 * The type argument is ignored.
	 */
	@Override
	public ISASPooledWorkspaceServer createObject(String type) 
	{
		return createNewPooledWorkspaceServer();
	}

	@Override
	public ISASPooledWorkspaceServer getObject(IResourcePath path) 
	{
		final String id = path.getId();
		ISASPooledWorkspaceServer server = createNewPooledWorkspaceServer();
		if ( id != null )
			server.setId(id);
		// Only the id and name come from the path; host, port and domain stay unset.
		server.setName(path.getName());
		return server;
	}

	public IResourcePath getResourcePath(Object value) 
	{
		if (value instanceof ISASPooledWorkspaceServer)
		{
			ISASPooledWorkspaceServer server = (ISASPooledWorkspaceServer)value;
			return new ResourcePath(server.getId(), server.getName(), server.getObjectType());
		}
		// Any object that is not a pooled workspace server, including null, yields null.
		return null;  
	}

	public IResourcePath getResourcePath(IResourcePath parentPath, Object object) 
	{
		// The parent path is ignored.
		return getResourcePath(object);
	}
	
}
