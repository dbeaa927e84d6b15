/*
 * Declares lookups of server objects by ObjectIdentity, list queries for logical servers, contexts
 * and components in plain and Full forms, and deletion by id.
 */
package com.ralnoro.svcs.resource.platform.serverdata.client;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.resource.platform.software.client.SoftwareResourceBase;

import java.util.List;

public interface ServerDataService {

	SoftwareResourceBase getServerById(ObjectIdentity id);

	SoftwareResourceBase getServerDescriptor(ObjectIdentity id);

	List<LogicalServer> getLogicalServers();

	List<LogicalServer> getLogicalServersFull();

	List<ServerContext> getServerContexts();

	List<ServerContext> getServerContextsFull();

	List<ServerComponent> getServerComponents();

	List<ServerComponent> getServerComponentsFull();

	ServerContext getServerContextDescriptor(ObjectIdentity id);

	/**
	 * The only method here with a checked exception, so every caller must catch or declare
	 * ObjectNotFoundException.
	 */
	void deleteSoftwareResourceBase(ObjectIdentity id) throws ObjectNotFoundException;
}
