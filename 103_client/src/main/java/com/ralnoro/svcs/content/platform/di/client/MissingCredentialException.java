/*
 * Checked exception raised by LibraryService.generateLibname, carrying a message, an optional
 * cause and three strings (object id, domain, libref) so a caller can report which credential was
 * missing.
 */
package com.ralnoro.svcs.content.platform.di.client;

public class MissingCredentialException extends Exception
{
	private static final long serialVersionUID = 1L;
	private String objectId, domain, libref;

	/**
	 * The no-argument and cause-only forms leave all three strings null.
	 */
	public MissingCredentialException()
	{
	}

	public MissingCredentialException(final Throwable cause)
	{
		super(cause);
	}

	public MissingCredentialException(final String msg,
	                                  final String objectId,
	                                  final String domain,
	                                  final String libref)
	{
		// Delegates with a null cause, so getCause returns null here.
		this (msg, objectId, domain, libref, null);
	}

	public MissingCredentialException(final String msg,
	                                  final String objectId,
	                                  final String domain,
	                                  final String libref,
	                                  final Throwable cause)
	{
		super(msg, cause);
		this.objectId = objectId;
		this.domain = domain;
		this.libref = libref;
	}

	public String getObjectId()
	{
		return objectId;
	}

	public String getDomain()
	{
		return domain;
	}

	public String getLibref()
	{
		return libref;
	}

}
