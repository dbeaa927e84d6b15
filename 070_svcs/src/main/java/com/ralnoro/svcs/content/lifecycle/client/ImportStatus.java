package com.ralnoro.svcs.content.lifecycle.client;

/**
 * The state of an import request, with its outcome once it completed.
 */
public class ImportStatus extends OperationStatus
{
	private static final long serialVersionUID = 1L;

	private ImportDescriptor descriptor;

	public ImportDescriptor getDescriptor()
	{
		return descriptor;
	}

	public void setDescriptor(final ImportDescriptor descriptor)
	{
		this.descriptor = descriptor;
	}
}
