package com.ralnoro.svcs.jobexecution.impl;

import com.ralnoro.svcs.jobexecution.JobEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A job or task whose events its observers receive, in the order they were added.
 */
public class JobObservable
{
    private final List<AbstractJobObserver> _observers = new CopyOnWriteArrayList<AbstractJobObserver>();

    public void addObserver(
        AbstractJobObserver observer)
    {
        _observers.add(observer);
    }

    public void removeObserver(
        AbstractJobObserver observer)
    {
        _observers.remove(observer);
    }

    public void notifyObservers(
        JobEvent jobEvent)
    {
        for (AbstractJobObserver observer : _observers)
        {
            observer.handleEvent(this, jobEvent);
        }
    }
}
