package com.ralnoro.svcs.dm.fsadmin.server.util;

import java.io.Serializable;

/**
 * The URI through which a federation server is reached: the URI, its protocol, host and port.
 */
public class FedServerUriInfo implements IFedServerUriInfo, Serializable {

	private static final long serialVersionUID = 1L;

	private final String uri;

	private final String protocol;

	private final String host;

	private final int port;

	public FedServerUriInfo(String uri, String protocol, String host, int port) {
		this.uri = uri;
		this.protocol = protocol;
		this.host = host;
		this.port = port;
	}

	@Override
	public String getUri() {
		return uri;
	}

	@Override
	public String getProtocol() {
		return protocol;
	}

	@Override
	public String getHost() {
		return host;
	}

	@Override
	public int getPort() {
		return port;
	}
}
