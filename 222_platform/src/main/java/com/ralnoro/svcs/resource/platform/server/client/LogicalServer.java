/*
 * Logical server resource that links to one server context, a list of concrete server components
 * and a list of service type strings. The two reference fields are built empty in the constructor,
 * while serviceTypes is created only on first read.
 */
package com.ralnoro.svcs.resource.platform.server.client;

import com.ralnoro.svcs.common.client.Reference;
import com.ralnoro.svcs.common.client.ReferenceList;
import com.ralnoro.svcs.resource.platform.software.client.SoftwareResourceBase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LogicalServer extends SoftwareResourceBase implements Serializable {
	private static final long serialVersionUID   = 1;

	//== ATTRIBUTES ========

	protected Reference<ServerContext> serverContext;
	protected ReferenceList<SasServer> serverComponents;
	protected List<String> serviceTypes;

	//== CONSTRUCTORS ========
	public LogicalServer() {
		super();

		serverContext = new Reference<>();
		serverComponents = new ReferenceList<>();
	}

	//== PUBLIC METHODS ========
	public Reference<ServerContext> getServerContext() {
		return serverContext;
	}

	/**
	 * ServerContext also keeps a logicalServers list, and nothing here updates that list when this
	 * reference changes.
	 */
	public void setServerContext(Reference<ServerContext> aServerContext) {
		serverContext = aServerContext;
	}

	public ReferenceList<SasServer> getServerComponents() {
		return serverComponents;
	}

	public List<String> getServiceTypes() {
		// Lazy creation means getServiceTypes never returns null, even after
		// setServiceTypes(null); the next read then installs a fresh empty list.
		if ( serviceTypes == null ) {
			serviceTypes = new ArrayList<>();
		}
		return serviceTypes;
	}

	public void setServerComponents(ReferenceList<SasServer> aServerComponents) {
		serverComponents = aServerComponents;
	}

	public void setServiceTypes( List<String> serviceTypes ) {
		this. serviceTypes = serviceTypes;
	}
}
