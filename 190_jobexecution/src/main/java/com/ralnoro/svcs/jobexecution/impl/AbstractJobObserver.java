package com.ralnoro.svcs.jobexecution.impl;

import com.ralnoro.svcs.jobexecution.JobEvent;

/**
 * Observes the events of a submitted job or task.
 */
public abstract class AbstractJobObserver
{
    /**
     * Handles an event of the observed job or task.
     * 
     * @param jobObservable
     *   The job or task that raised the event.
     * @param jobEvent
     *   The event.
     */
    public abstract void handleEvent(
        JobObservable jobObservable,
        JobEvent jobEvent);
}
