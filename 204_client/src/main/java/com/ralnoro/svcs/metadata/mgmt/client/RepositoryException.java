package com.ralnoro.svcs.metadata.mgmt.client;

/**
 * 
 * 
 * A failure to read or change a repository, for the metadata management service.
 * 
 * 
 */

public class RepositoryException extends MetadataMgmtException {
	
	/**
	 * Adds no fields. All three constructors pass straight to MetadataMgmtException.
	 */
	private static final long serialVersionUID = 1L;

	public RepositoryException() {
		super();
	}

	public RepositoryException(String message) {
		super( message );
	}

	public RepositoryException(String message, Throwable cause) {
		super( message, cause );
	}

}
