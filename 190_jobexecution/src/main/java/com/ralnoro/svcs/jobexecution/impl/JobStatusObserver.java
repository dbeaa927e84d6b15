package com.ralnoro.svcs.jobexecution.impl;

import com.ralnoro.svcs.jobexecution.JobEvent;
import com.ralnoro.svcs.jobexecution.SubmittedJobInterface;
import com.ralnoro.svcs.jobexecution.client.ExecutionState;
import com.ralnoro.svcs.jobexecution.client.JobStatus;

import java.util.concurrent.locks.Condition;

/**
 * Lets a thread block until the job reaches one execution state. Waiting and signalling both use
 * the job's own lock, so an event cannot slip in between the status check and the wait.
 */
public class JobStatusObserver extends AbstractJobObserver
{
    /**
     * Creates an instance of this class.
     * 
     * @param submittedJob
     *   A job whose status can be queried.
     * @param stateToWaitFor
     *   The state of the job to wait for.
     */
    public JobStatusObserver(
        SubmittedJobInterface submittedJob,
        ExecutionState stateToWaitFor)
    {
        //----
        // Validate parameters.
        //----
        if (null == submittedJob)
        {
            throw(new IllegalArgumentException("A submitted job must be specified."));
        }
        if (null == stateToWaitFor)
        {
            throw(new IllegalArgumentException("An execution state must be specified."));
        }
        
        //----
        // Initialize member variables.
        //----
        _submittedJob = submittedJob;
        _stateToWaitFor = stateToWaitFor;
        
        //----
        // Create a condition on the job's lock that is signalled when an event occurs.
        //----
        _wait_for_event = _submittedJob.getLock().newCondition();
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
        // waiting for the job to enter a particular state, the waiter will reevaluate
        // the job status to see if it is now in the state desired.
        //----
        _submittedJob.getLock().lock();
        // signal wakes only one thread waiting on this observer's condition. Each observer creates
        // its own condition on the shared lock.
        _wait_for_event.signal();
        _submittedJob.getLock().unlock();
    }

    /**
     * Waits for an event that is important to the submitted job and the state that this observer is watching for.
     * 
     * @throws InterruptedException
     *   If this thread is interrupted, throw this exception.
     */
    public void waitForEvent()
        throws InterruptedException
    {
        //----
        // Get the status of the submitted job. If the job is not in the state that 
        // this observer is waiting for, wait for an event that will cause the job status to change.
        //----
        try
        {
            //----
            // Get the lock, at the start each iteration the lock is held. In order to avoid
            // synchronization holes, the lock must be held prior to getting the status.
            //----
            _submittedJob.getLock().lock();
            
            //----
            // Loop while the job is not in the desired state.
            //----
            JobStatus jobStatus = _submittedJob.getStatus();
            // The state is re-checked after every wakeup, because an event need not move the job
            // to the awaited state and await may return spuriously.
            while (!jobStatus.getExecutionState().equals(_stateToWaitFor))
            {
                //----
                // Wait for an event that causes the status of the job to change and re-examine.
                //----
                _wait_for_event.await();
                // await releases the lock while blocked and reacquires it before returning, so
                // this read is also made under the lock.
                jobStatus = _submittedJob.getStatus();
            }
        }
        finally
        {
            //----
            // Ensure that the lock is released, also when this thread is interrupted.
            //----
            _submittedJob.getLock().unlock();
        }
    }

    //---------------------------------------------------------------------------------------------
    //Member Variables
    //---------------------------------------------------------------------------------------------
    //The state to wait for.
    private final ExecutionState _stateToWaitFor;
    
    //A signal for the state.
    private final Condition _wait_for_event;
    
    // A handle to the job submitted by this invocation.
    private final SubmittedJobInterface _submittedJob;
}
