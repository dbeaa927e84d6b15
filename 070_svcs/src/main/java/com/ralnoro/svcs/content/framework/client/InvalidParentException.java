package com.ralnoro.svcs.content.framework.client;

/**
 * An object of the type can't be made in a container of the type.
 */
public class InvalidParentException extends ValidationException
{
	private static final long serialVersionUID = 1L;

	public InvalidParentException(final String name, final long objectType, final long parentObjectType)
	{
		super("\"" + name + "\" (object type " + objectType + ") can't be made in a container of type " + parentObjectType,
			name, null);
	}
}
