/*
 * Stand-in for the platform's scheduling model: the failure of a scheduling library call.
 */
package com.ralnoro.scheduler.model;

public class SchedulerException extends Exception
{
    private static final long serialVersionUID = 1L;

    public SchedulerException(String message)
    {
        super(message);
    }
}
