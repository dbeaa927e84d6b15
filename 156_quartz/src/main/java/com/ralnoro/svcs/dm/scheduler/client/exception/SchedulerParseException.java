/*
 * Declared by makeCronTrigger and setCronExpression, and handlers of GenericSchedulerException
 * catch it too.
 */
package com.ralnoro.svcs.dm.scheduler.client.exception;

public class SchedulerParseException extends GenericSchedulerException
{
    private static final long serialVersionUID = 1L;

    public SchedulerParseException(Throwable cause)
    {
        super(cause);
    }
}
