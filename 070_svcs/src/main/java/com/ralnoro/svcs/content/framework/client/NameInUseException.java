package com.ralnoro.svcs.content.framework.client;

/**
 * An object of the container already has the name.
 */
public class NameInUseException extends ValidationException
{
	private static final long serialVersionUID = 1L;

	public NameInUseException(final String name, final long objectType, final long parentObjectType)
	{
		super("The name \"" + name + "\" is in use in the container (object type " + objectType + ", container type "
			+ parentObjectType + ")", name, null);
	}
}
