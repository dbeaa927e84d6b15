package com.ralnoro.svcs.content.lifecycle.client;

/**
 * The outcome of an export: the package that the objects went into.
 */
public class ExportDescriptor extends ResultDescriptor
{
	private static final long serialVersionUID = 1L;

	private String packageId;

	public String getPackageId()
	{
		return packageId;
	}

	public void setPackageId(final String packageId)
	{
		this.packageId = packageId;
	}
}
