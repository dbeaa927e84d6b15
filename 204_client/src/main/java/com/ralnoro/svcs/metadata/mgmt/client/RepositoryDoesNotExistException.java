package com.ralnoro.svcs.metadata.mgmt.client;

/**
 * 
 * 
 * Repository Does Not Exist exception class for the Metadata Management Service
 * 
 * 
 */
public class RepositoryDoesNotExistException extends MetadataMgmtException {

	/**
	 * Adds no fields. All three constructors pass straight to MetadataMgmtException.
	 */
	private static final long serialVersionUID = 1L;

	public RepositoryDoesNotExistException() {
		super();
	}

	public RepositoryDoesNotExistException(String message) {
		super( message );
	}

	public RepositoryDoesNotExistException(String message, Throwable cause) {
		super( message, cause );
	}

}
