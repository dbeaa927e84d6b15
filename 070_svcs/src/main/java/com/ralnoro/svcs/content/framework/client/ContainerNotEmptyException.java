package com.ralnoro.svcs.content.framework.client;

/**
 * A container (a folder) that still has children can't be deleted without recursion.
 */
public class ContainerNotEmptyException extends ContentRuntimeException
{
	private static final long serialVersionUID = 1L;

	public ContainerNotEmptyException(final String msg)
	{
		super(msg);
	}
}
