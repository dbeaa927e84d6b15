package com.ralnoro.svcs.dm.fsadmin.client.exception;

import com.ralnoro.svcs.dm.fsadmin.client.model.IFedServer;

/**
 * A failure to reach a federation server, or a connection of it: the server (or its URL) and why.
 */
public class FedServerConnectionException extends FedServerException {

	private static final long serialVersionUID = 1L;

	private FedServerExceptionCode code = FedServerExceptionCode.Connection_Other;

	private String server;

	public FedServerConnectionException() {
		super((String) null);
	}

	public FedServerConnectionException(String message) {
		super(message);
	}

	public FedServerConnectionException(Throwable cause) {
		super(cause);
	}

	public FedServerConnectionException(IFedServer server, FedServerExceptionCode code) {
		this(server, code, null);
	}

	public FedServerConnectionException(IFedServer server, FedServerExceptionCode code, Throwable cause) {
		this(server == null ? null : server.getName(), code, cause);
	}

	public FedServerConnectionException(String server, FedServerExceptionCode code, Throwable cause) {
		super(code + (server == null ? "" : " (" + server + ")") + (cause == null ? "" : ": " + cause.getMessage()), cause);
		this.code = code;
		this.server = server;
	}

	/**
	 * A failure on the connection of the given id.
	 */
	public FedServerConnectionException(String message, Throwable cause, String serverConnId) {
		super(message, cause, serverConnId, null);
	}

	public FedServerExceptionCode getCode() {
		return code;
	}

	public String getServer() {
		return server;
	}
}
