package com.ralnoro.svcs.workspace.impl;

import com.ralnoro.svcs.workspace.client.GeneralServiceExceptionHolder;
import com.ralnoro.svcs.workspace.client.types.ExceptionType;

/**
 * Helpers of the workspace services.
 */
public final class Utilities
{
    private Utilities()
    {
    }

    /**
     * The failure of a workspace server call as the services' exception.
     *
     * @param message what the caller is told; the exception's own message when null
     */
    public static GeneralServiceExceptionHolder exceptionToGSEH(Throwable e, String message)
    {
        ExceptionType type = new ExceptionType();
        type.setMessage(message != null ? message : (e.getMessage() != null ? e.getMessage() : e.toString()));
        return new GeneralServiceExceptionHolder(type, e);
    }
}
