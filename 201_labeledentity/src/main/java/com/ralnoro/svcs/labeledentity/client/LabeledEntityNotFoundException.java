package com.ralnoro.svcs.labeledentity.client;

/**
 * The labeled entity does not exist.
 */
public class LabeledEntityNotFoundException extends Exception
{
	private static final long serialVersionUID = 1L;

	public LabeledEntityNotFoundException(String message)
	{
		super(message);
	}
}
