package com.ralnoro.svcs.jobexecution.impl;

import com.ralnoro.svcs.jobexecution.JobEvent;
import com.ralnoro.svcs.jobexecution.SubmittedTaskInterface;
import com.ralnoro.svcs.jobexecution.client.ExecutionState;
import com.ralnoro.svcs.jobexecution.client.TaskStatus;

import java.util.concurrent.locks.Condition;

/**
 * Lets a thread block until the task reaches one execution state. Waiting and signalling both use
 * the task's own lock, so an event cannot slip in between the status check and the wait.
 */
public class TaskStatusObserver extends AbstractJobObserver
{
    /**
     * Creates an instance of this class.
     * 
     * @param submittedTask
     *   A task whose status can be queried.
     * @param stateToWaitFor
     *   The state of the task to wait for.
     */
    public TaskStatusObserver(
        SubmittedTaskInterface submittedTask,
        ExecutionState stateToWaitFor)
    {
        //----
        // Validate parameters.
        //----
        if (null == submittedTask)
        {
            throw(new IllegalArgumentException("A submitted task must be specified."));
        }
        if (null == stateToWaitFor)
        {
            throw(new IllegalArgumentException("An execution state must be specified."));
        }
        
        //----
        // Initialize member variables.
        //----
        _submittedTask = submittedTask;
        _stateToWaitFor = stateToWaitFor;
        
        //----
        // Create a condition on the task's lock that is signalled when an event occurs.
        //----
        _wait_for_event = _submittedTask.getLock().newCondition();
    }

    /* (non-Javadoc)
     * @see com.ralnoro.svcs.jobexecution.impl.AbstractJobObserver#handleEvent(com.ralnoro.svcs.jobexecution.impl.JobObservable, com.ralnoro.svcs.jobexecution.JobEvent)
     */
    @Override
    public void handleEvent(
        JobObservable jobObservable, 
        JobEvent jobEvent)
    {
        //----
        // Signal to any waiters that an event has occurred. If this observer is
        // waiting for the task to enter a particular state, the waiter will reevaluate
        // the task status to see if it is now in the state desired.
        //----
        _submittedTask.getLock().lock();
        // signal wakes only one thread waiting on this observer's condition. Each observer creates
        // its own condition on the shared lock.
        _wait_for_event.signal();
        _submittedTask.getLock().unlock();
    }

    /**
     * Waits for an event that is important to the submitted task and the state that this observer is watching for.
     * 
     * @throws InterruptedException
     *   If this thread is interrupted, throw this exception.
     */
    public void waitForEvent()
        throws InterruptedException
    {
        //----
        // Get the status of the submitted task. If the task is not in the state that 
        // this observer is waiting for, wait for an event that will cause the task status to change.
        //----
        try
        {
            //----
            // Get the lock, at the start each iteration the lock is held. In order to avoid
            // synchronization holes, the lock must be held prior to getting the status.
            //----
            _submittedTask.getLock().lock();
            
            //----
            // Loop while the task is not in the desired state.
            //----
            TaskStatus taskStatus = _submittedTask.getStatus();
            // The state is re-checked after every wakeup, because an event need not move the task
            // to the awaited state and await may return spuriously.
            while (!taskStatus.getExecutionState().equals(_stateToWaitFor))
            {
                //----
                // Wait for an event that causes the status of the task to change and re-examine.
                //----
                _wait_for_event.await();
                // await releases the lock while blocked and reacquires it before returning, so
                // this read is also made under the lock.
                taskStatus = _submittedTask.getStatus();
            }
        }
        finally
        {
            //----
            // Ensure that the lock is released, also when this thread is interrupted.
            //----
            _submittedTask.getLock().unlock();
        }
    }

    //---------------------------------------------------------------------------------------------
    //Member Variables
    //---------------------------------------------------------------------------------------------
    //The state to wait for.
    private final ExecutionState _stateToWaitFor;
    
    //A signal for the state.
    private final Condition _wait_for_event;
    
    // A handle to the observed task.
    private final SubmittedTaskInterface _submittedTask;
}
