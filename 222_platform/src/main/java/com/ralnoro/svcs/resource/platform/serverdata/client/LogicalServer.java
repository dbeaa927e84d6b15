/*
 * Holds the links of one logical server on top of what ServerBase provides: a single reference to
 * its ServerContext, plus reference lists of ServerComponent objects and ContentObject compute
 * tasks. ServerContext keeps the reverse list of logical servers, and nothing here keeps the two
 * sides in step.
 */
package com.ralnoro.svcs.resource.platform.serverdata.client;

import com.ralnoro.svcs.common.client.Reference;
import com.ralnoro.svcs.common.client.ReferenceList;
import com.ralnoro.svcs.content.framework.client.ContentObject;

import java.io.Serializable;

public class LogicalServer extends ServerBase implements Serializable {

	private static final long serialVersionUID = 0x1L;
	protected Reference<ServerContext> serverContext;
	protected ReferenceList<ServerComponent> serverComponents;
	protected ReferenceList<ContentObject> computeTasks;

	/**
	 * All three links start non-null, but the setters store whatever they are given, null
	 * included, and the getters return it without a check.
	 */
	public LogicalServer() {
		serverContext = new Reference<ServerContext>();
		serverComponents = new ReferenceList<ServerComponent>();
		computeTasks = new ReferenceList<ContentObject>();
	}

	public Reference<ServerContext> getServerContext() {
		return serverContext;
	}

	public void setServerContext(Reference<ServerContext> value) {
		serverContext = value;
	}

	public ReferenceList<ContentObject> getComputeTasks() {
		return computeTasks;
	}

	public void setComputeTasks(ReferenceList<ContentObject> computeTasks) {
		this.computeTasks = computeTasks;
	}

	public ReferenceList<ServerComponent> getServerComponents() {
		return serverComponents;
	}

	public void setServerComponents(ReferenceList<ServerComponent> serverComponents) {
		this.serverComponents = serverComponents;
	}

}
