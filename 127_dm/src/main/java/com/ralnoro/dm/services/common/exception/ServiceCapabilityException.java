package com.ralnoro.dm.services.common.exception;

import com.ralnoro.dm.services.common.exception.util.AbstractLocalizableException;

/**
 * A service call refused because the caller lacks a capability (or the product lacks a valid
 * licence): the message names what is missing, followed by the caller's context when one is given.
 */
public class ServiceCapabilityException extends AbstractLocalizableException
{
    private static final long serialVersionUID = 1L;

    public ServiceCapabilityException(String capability, String context)
    {
        super(context == null || context.isEmpty() ? capability : capability + ": " + context);
    }
}
