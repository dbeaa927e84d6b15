package com.ralnoro.svcs.config.client;

/**
 * Thrown when an application asked for by name is not registered.
 */
public class ApplicationNotFoundException extends RuntimeException
{
    private static final long serialVersionUID = 1L;

    public ApplicationNotFoundException(String message)
    {
        super(message);
    }
}
