/*
 * Signals that a repository already exists. Each constructor only passes its message and cause,
 * when given, up to MetadataMgmtException.
 */
package com.ralnoro.svcs.metadata.mgmt.client;

/**
 * 
 * 
 * Repository Exists exception class for the Metadata Management Service
 * 
 * 
 */

public class RepositoryExistsException extends MetadataMgmtException {
	
	private static final long serialVersionUID = 1L;

	public RepositoryExistsException() {
		super();
	}

	public RepositoryExistsException(String message) {
		super( message );
	}

	public RepositoryExistsException(String message, Throwable cause) {
		super( message, cause );
	}

}
