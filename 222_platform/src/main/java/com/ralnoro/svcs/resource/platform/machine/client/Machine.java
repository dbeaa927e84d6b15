/*
 * Machine record: a content object carrying a memory size plus two reference lists, the deprecated
 * servers list and the serverData list of server components. The constructor fills every field, so
 * a fresh instance never returns null from a getter. Setters swap whole values, so a null passed
 * in is stored and returned as is.
 */
package com.ralnoro.svcs.resource.platform.machine.client;

import com.ralnoro.svcs.common.client.ReferenceList;
import com.ralnoro.svcs.content.framework.client.ContentObject;
import com.ralnoro.svcs.resource.platform.server.client.SasServer;
import com.ralnoro.svcs.resource.platform.serverdata.client.ServerComponent;

import java.io.Serializable;

public class Machine extends ContentObject implements Serializable {
	private static final long serialVersionUID = 1;

	//== ATTRIBUTES ========
	@Deprecated
	protected ReferenceList<SasServer>	servers;
	protected ReferenceList<ServerComponent> serverData;
	protected Long						memorySize;

	//== CONSTRUCTORS ========
	public Machine() {
		super();
		servers = new ReferenceList<>();
		serverData = new ReferenceList<>();
		// Starts as boxed zero rather than null, so callers can unbox a new Machine's size without
		// a check.
		memorySize = new Long(0);
	}

	//== PUBLIC METHODS ========

	public ReferenceList<SasServer> getServers() {
		return servers;
	}

	public Long getMemorySize() {
		return memorySize;
	}

	public void setMemorySize( Long anMemorySize ){
		memorySize = anMemorySize;
	}

	public void setServers(ReferenceList<SasServer> aServers) {
		servers = aServers;
	}

	public ReferenceList<ServerComponent> getServerData() {
		return serverData;
	}

	public void setServerData( ReferenceList<ServerComponent> aServerData) {
		serverData = aServerData;
	}

}
