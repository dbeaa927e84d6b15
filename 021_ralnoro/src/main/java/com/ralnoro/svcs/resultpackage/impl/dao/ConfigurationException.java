package com.ralnoro.svcs.resultpackage.impl.dao;

/**
 * The configuration of the workspace servers could not be read.
 */
public class ConfigurationException extends Exception
{
    private static final long serialVersionUID = 1L;

    public ConfigurationException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
