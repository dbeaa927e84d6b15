package com.ralnoro.svcs.dm.sasworkspace.spi.exception;

import com.ralnoro.dm.services.common.exception.util.AbstractLocalizableException;

/**
 * Class that describes the static final keys for WorkspaceServer Exceptions.
 *
 * @see com.ralnoro.dm.services.common.exception.util.AbstractLocalizableException
 */
public class WorkspaceServerLocalizableException extends AbstractLocalizableException
{
    /**
     * Key usable as the errorCode constructor argument; its value is the same as its own name.
     */
    public static final String INVALID_CONFIGURATION = "INVALID_CONFIGURATION";

    public WorkspaceServerLocalizableException(String message, Throwable causedBy, String errorCode)
    {
        super(message, causedBy, errorCode);
    }
}
