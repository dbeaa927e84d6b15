package com.ralnoro.svcs.jobexecution.ws.impl;

/**
 * A web-service type that can't be converted to its client type, or back.
 */
public class ConversionException extends Exception
{
    private static final long serialVersionUID = 1L;

    public ConversionException(String message)
    {
        super(message);
    }

    public ConversionException(Throwable cause)
    {
        super(cause);
    }
}
