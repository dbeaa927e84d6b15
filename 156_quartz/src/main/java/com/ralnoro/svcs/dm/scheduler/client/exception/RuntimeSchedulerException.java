/*
 * Unchecked scheduler exception that wraps a cause, with or without its own message, so callers
 * need not declare it.
 */
package com.ralnoro.svcs.dm.scheduler.client.exception;

public class RuntimeSchedulerException extends RuntimeException
{
    private static final long serialVersionUID = 1L;

    public RuntimeSchedulerException(Throwable cause)
    {
        super(cause);
    }

    public RuntimeSchedulerException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
