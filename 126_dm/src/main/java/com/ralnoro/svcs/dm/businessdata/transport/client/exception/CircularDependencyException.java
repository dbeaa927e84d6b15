package com.ralnoro.svcs.dm.businessdata.transport.client.exception;

/**
 * An exception thrown when a circular dependency is found in a term
 * hierarchy; e.g. Term A is a child of Term B which is a child
 * of Term A. 
 *
 */
public class CircularDependencyException extends Exception
{
	private static final long serialVersionUID = -7342701440799808804L;
	private String offendingTermIdentity;
	/**
	 * Keeps the identity of the term where the cycle was found apart from the message, so callers
	 * can report it directly.
	 */
	public CircularDependencyException(String message, String termIdentity)
	{
		super(message);
		this.offendingTermIdentity = termIdentity;
	}
	
	public String getTermIdentity()
	{
		return offendingTermIdentity; 
	}
}
