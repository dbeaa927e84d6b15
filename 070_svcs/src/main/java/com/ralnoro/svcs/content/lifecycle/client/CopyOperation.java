package com.ralnoro.svcs.content.lifecycle.client;

/**
 * The copy of content objects into a target folder.
 */
public class CopyOperation extends TargetTransportOperation<CopyNode>
{
	private static final long serialVersionUID = 1L;


	private boolean abortOnFailure;

	/** @return whether the copy ends at the first object that fails */
	public boolean isAbortOnFailure()
	{
		return abortOnFailure;
	}

	public void setAbortOnFailure(final boolean abortOnFailure)
	{
		this.abortOnFailure = abortOnFailure;
	}
}
