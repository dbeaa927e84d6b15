package com.ralnoro.dm.services.common.exception;

import com.ralnoro.dm.services.common.exception.util.AbstractLocalizableException;

/**
 * The current user lacks the capability (application action) that a call needs.
 */
public class ServiceCapabilityException extends AbstractLocalizableException
{
	private static final long serialVersionUID = 1L;

	private final String capability;
	private final String context;

	public ServiceCapabilityException(String capability, String context)
	{
		super("Capability " + capability + " is required: " + context);
		this.capability = capability;
		this.context = context;
	}

	public String getCapability()
	{
		return capability;
	}

	public String getContext()
	{
		return context;
	}
}
