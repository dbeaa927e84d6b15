/*
 * Carries the outcome of creating a repository. Alongside the name, status, timestamps and log
 * inherited from Operation, it holds the resulting Repository and an error message string.
 */
package com.ralnoro.svcs.metadata.mgmt.client;

import com.ralnoro.codepolicy.SASScope;

import java.io.Serializable;

/**
 * The information returned from the repository creation operation.
 * 
 * 
 */
@SASScope
public class RepositoryCreationResult extends Operation implements Serializable {

	private static final long serialVersionUID = 1L;
	private Repository repository;
	private String message;

	public Repository getRepository() { return repository; }
	@SASScope
	public void setRepository( Repository repositoryIn ) { repository = repositoryIn; }
	
	/**
	 * Returns null until setErrorMessage is called.
	 */
	public String getErrorMessage() { return message; } 
	@SASScope
	public void setErrorMessage( String messageIn ) { message = messageIn; }

	
}
