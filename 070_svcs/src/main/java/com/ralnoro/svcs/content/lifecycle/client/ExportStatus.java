package com.ralnoro.svcs.content.lifecycle.client;

/**
 * The state of an export request, with its outcome once it completed.
 */
public class ExportStatus extends OperationStatus
{
	private static final long serialVersionUID = 1L;

	private ExportDescriptor descriptor;

	public ExportDescriptor getDescriptor()
	{
		return descriptor;
	}

	public void setDescriptor(final ExportDescriptor descriptor)
	{
		this.descriptor = descriptor;
	}
}
