/*
 * A ServerBase that lists the LogicalServer objects grouped under it and keeps its service types
 * in its own field.
 */
package com.ralnoro.svcs.resource.platform.serverdata.client;

import com.ralnoro.svcs.common.client.ReferenceList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ServerContext extends ServerBase implements Serializable  {

	private static final long serialVersionUID = 0x1L;
	protected ReferenceList<LogicalServer> logicalServers;
	/**
	 * Hides the private serviceTypes of ServerBase; both overrides below use this field, so for a
	 * context the base copy is never read or written through these methods.
	 */
	protected List<String> serviceTypes;

	public ServerContext() {
		logicalServers = new ReferenceList<LogicalServer>();
	}
	

	public ReferenceList<LogicalServer> getLogicalServers() {
		return logicalServers;
	}


	@Override
	public List<String> getServiceTypes() {
		if(serviceTypes == null)
		{
			serviceTypes = new ArrayList<String>();
		}
		return serviceTypes;
	}

	public void setLogicalServers(ReferenceList<LogicalServer> value) {
		logicalServers = value;
	}

	@Override
	public void setServiceTypes(List<String> serviceTypes) {
		this.serviceTypes = serviceTypes;
	}
}
