/*
 * Checked exception that carries only a message, which it hands straight to Exception.
 */
package com.ralnoro.svcs.dm.businessdata.transport.client.exception;

public class InvalidOrMissingResourceException extends Exception
{
	private static final long serialVersionUID = 1L;

	public InvalidOrMissingResourceException(String string)
	{
		super(string);
	}

}
