/*
 * Checked scheduler exception that can be built only from a cause, with no message-only
 * constructor.
 */
package com.ralnoro.svcs.dm.scheduler.client.exception;

public class GenericSchedulerException extends Exception
{
    private static final long serialVersionUID = 1L;

    public GenericSchedulerException(Throwable cause)
    {
        super(cause);
    }
}
