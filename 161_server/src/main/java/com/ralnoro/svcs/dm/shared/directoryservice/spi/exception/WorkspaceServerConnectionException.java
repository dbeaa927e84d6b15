package com.ralnoro.svcs.dm.shared.directoryservice.spi.exception;

/**
 * The workspace server that holds the user's files can't be reached: there is no connection to it,
 * or the user has no credentials for its authentication domain (the cause tells which).
 */
public class WorkspaceServerConnectionException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public WorkspaceServerConnectionException(Throwable cause) {
		super(cause);
	}
}
