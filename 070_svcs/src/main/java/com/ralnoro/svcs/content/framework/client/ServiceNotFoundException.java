package com.ralnoro.svcs.content.framework.client;

/**
 * No service of the kind serves the object type.
 */
public class ServiceNotFoundException extends ContentRuntimeException
{
	private static final long serialVersionUID = 1L;

	public ServiceNotFoundException(final Class<?> serviceInterface, final long objectType)
	{
		super("No " + serviceInterface.getSimpleName() + " for object type " + objectType);
	}
}
