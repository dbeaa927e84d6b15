package com.ralnoro.svcs.jobexecution.impl;

import com.ralnoro.svcs.jobexecution.client.ExecutionState;
import com.ralnoro.svcs.jobexecution.client.JobExecutionType;
import com.ralnoro.svcs.jobexecution.client.JobQueryOptions;
import com.ralnoro.svcs.jobexecution.client.JobSubmissionException;
import com.ralnoro.svcs.jobexecution.persistence.Job;
import com.ralnoro.svcs.jobexecution.persistence.JobExecutionServicePersistenceInterface;
import com.ralnoro.svcs.jobexecution.persistence.Task;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.log4j.Logger;

/**
 * The job supplier uses a pluggable persistent store and job manager to pick up persisted jobs
 * and submit them for execution.
 *
 */
public class JobSupplier extends Thread
{
    //---------------------------------------------------------------------------------------------
    //Statics
    //---------------------------------------------------------------------------------------------
    //The logger to be used for logging messages to a log file.
    private static final Logger LOGGER = Logger.getLogger(JobSupplier.class);

    //A globablly unique integer value.  This value is used to set the name of the polling thread.
    private static final AtomicInteger ID = new AtomicInteger();
    
    //---------------------------------------------------------------------------------------------
    //Member Variables    
    //---------------------------------------------------------------------------------------------
    //A handle to the job manager that can be used to execute persisted jobs.
    private JobManager _jobManager;
    
    //The persistent store that is used to queue up jobs for asynchronous execution.
    private JobExecutionServicePersistenceInterface _persistentStore;
    
    //In order to determine if the job polling thread should remain alive.
    private volatile boolean _isDisabled;
    
    //The query options used to select persisted jobs.
    private final JobQueryOptions _jobQueryOptions;
    
    //The interval, in milli-seconds, at which the polling thread checks the persistent store.
    private long _pollIntervalMsec;
    
    //---------------------------------------------------------------------------------------------
    /**
     * Creates an instance of this class.
     */
    //---------------------------------------------------------------------------------------------
    public JobSupplier()
    {
        //Set the thread name and mark it as a daemon.
        super(JobSupplier.class.getName() + '-' + JobSupplier.ID.incrementAndGet());
        // A daemon thread, so the polling loop does not keep the JVM alive. The name is like
        // 'com.ralnoro.svcs.jobexecution.impl.JobSupplier-1', and the counter is shared by all
        // instances.
        setDaemon(true);
        
        //Initialize the query options and default them to using JobExecutionType.IMMEDIATE.
        _jobQueryOptions = new JobQueryOptions();
        _jobQueryOptions.setExecutionState(ExecutionState.SUBMITTED);
        // The defaults select SUBMITTED jobs with IMMEDIATE execution. The setters below change
        // these same options, which every poll reuses.
        _jobQueryOptions.setExecutionType(JobExecutionType.IMMEDIATE);

        //Default the amount of time in between polling intervals to 20 seconds.
        _pollIntervalMsec = TimeUnit.SECONDS.toMillis(20);
    }

    //---------------------------------------------------------------------------------------------
    /**
     * Sets a persistence store allowing jobs to be persisted and retrieved from the persistence
     * layer. A persistent store is not required for this model of job execution it simply provides
     * support for immediate execution of persisted jobs and tasks.
     */
    //---------------------------------------------------------------------------------------------
    public void setPersistentStore(JobExecutionServicePersistenceInterface persistentStore)
    {
        _persistentStore = persistentStore;
    }
    
    //---------------------------------------------------------------------------------------------
    /**
     * Sets the job manager to be used by the polling thread to execute persisted jobs.
     */
    //---------------------------------------------------------------------------------------------
    public void setJobManager(JobManager jobManager)
    {
        _jobManager = jobManager;
    }

    //---------------------------------------------------------------------------------------------
    /**
     * Gets the execution state to be used to query for jobs.
     * 
     * @return The execution state to query for.
     */
    //---------------------------------------------------------------------------------------------
    public ExecutionState getExecutionState()
    {
        return(_jobQueryOptions.getExecutionState());
    }
    
    //---------------------------------------------------------------------------------------------
    /**
     * Sets the execution state to be used to query for jobs.
     * 
     * @param executionState
     *   An enumerated value indicating the execution state.
     */
    //---------------------------------------------------------------------------------------------
    public void setExecutionState(ExecutionState executionState)
    {
        //----
        // The execution state cannot be null.
        //----
        if (null == executionState)
        {
            throw(new IllegalArgumentException("An ExecutionState must be specified."));
        }
        
        _jobQueryOptions.setExecutionState(executionState);
    }
    
    //---------------------------------------------------------------------------------------------
    /**
     * Gets the jobExecutionType to be used to query for jobs.
     * 
     * @return A flag indicating what type of execution to query for.
     */
    //---------------------------------------------------------------------------------------------
    public JobExecutionType getJobExecutionType()
    {
        return(_jobQueryOptions.getExecutionType());
    }
    
    //---------------------------------------------------------------------------------------------
    /**
     * Sets the job execution type (i.e. immediately or scheduled).
     * 
     * @param jobExecutionType
     *   An enumerated value indicating the job execution type.
     */
    //---------------------------------------------------------------------------------------------
    public void setJobExecutionType(JobExecutionType jobExecutionType)
    {
        //----
        // The JobExecutionType cannot be null.
        //----
        if (null == jobExecutionType)
        {
            throw(new IllegalArgumentException("A JobExecutionType must be specified."));
        }
        
        _jobQueryOptions.setExecutionType(jobExecutionType);
    }
    
    //---------------------------------------------------------------------------------------------
    /**
     * The time to block, in between polls of the job persistence store, in milli-seconds.  
     * The minimum setting is one milli-second.
     * 
     * @param pollIntervalMsec
     *   The polling interval, in milliseconds, greater than 0.
     */
    //---------------------------------------------------------------------------------------------
    public void setPollInterval(long pollIntervalMsec)
    {
        //----
        // The polling interval must be positive.
        //----
        if (1 > pollIntervalMsec)
        {
            // Zero and negative values are rejected, so 1 ms is the smallest accepted interval.
            // The default is 20 seconds, that is 20000 ms.
            throw(new IllegalArgumentException("The polling interval (msec) must be greater than 0."));
         }
        _pollIntervalMsec = pollIntervalMsec;
    }
    
    //---------------------------------------------------------------------------------------------
    /**
     * @return The inter-poll interval, in milliseconds, the supplier will use.
     */
    //---------------------------------------------------------------------------------------------
    public long getPollInterval()
    {
        return(_pollIntervalMsec);
    }

    //---------------------------------------------------------------------------------------------
    /**
     * Disable the job supplier such that it will stop polling and submitting jobs.
     */
    //---------------------------------------------------------------------------------------------
    public void destroy()
    {
        //----
        // Flag the job polling thread for shutdown.
        //----
        _isDisabled = true;
    }

    //---------------------------------------------------------------------------------------------
    /**
     * Repeatedly polls the job persistence store for jobs that need to be submitted for execution.
     */
    //---------------------------------------------------------------------------------------------
    @Override
    public void run()
    {
        //----
        // Loop while there is not a shutdown event.
        //----
        while (!_isDisabled)
        {
            //----
            // If a persistence store has been provided, attempt to handle any jobs needing
            // asynchronous submission.
            //----
            if ((null != _persistentStore) &&
                (null != _jobManager))
            {
                //----
                // Get a persistent job stored in the persistent store that needs to be executed.
                //----
                if (LOGGER.isTraceEnabled())
                {
                    LOGGER.trace("Polling persistent storage for a job that needs to be executed.");
                }
                // At most one job is taken per poll. Store and manager are both optional, and
                // without either of them the loop only sleeps.
                Job persistedJob = _persistentStore.getJobForQueryOptions(_jobQueryOptions);
                //----
                // If a job was found, an attempt to execute it should be made.
                //----
                if ((null != persistedJob) &&
                    (!persistedJob.getTasks().isEmpty()))
                {
                    // A job whose task list is empty is not submitted and is left unchanged in the
                    // store.
                    try
                    {
                        //----
                        // Submit the job for immediate asynchronous execution.
                        //----
                        if (LOGGER.isInfoEnabled())
                        {
                            LOGGER.info("Submitting persisted job[ID=" + persistedJob.getId() +
                                        "][name=" + persistedJob.getName() + 
                                        "][clientIdentity=" + persistedJob.getClientIdentity() +
                                        "][clientDomain=" + persistedJob.getClientDomain() +
                                        "][clientPrinicipal=" + persistedJob.getClientPrincipal() +
                                        ']');
                        }
                        _jobManager.submitPersistedJob(persistedJob);
                    }
                    catch (JobSubmissionException jsex)
                    {
                        //----
                        // An exception was encountered submitting the job, log the problem
                        // and update the status of the job in persistent storage.
                        //----
                        LOGGER.error("An exception was encountered attempting to submit " +
                                "a job that was queried from persistent storage.",
                                jsex);
                        
                        //----
                        // Mark the job and all of its tasks as completed.
                        //----
                        List<Task> persistedTasks = persistedJob.getTasks();
                        if (persistedTasks.isEmpty())
                        {
                            LOGGER.warn("Persisted job[ID=" + persistedJob.getId() + 
                                    "][name=" + persistedJob.getName() + "] does not have any tasks.");
                        }
                        else
                        {
                            for (Task persistedTask : persistedTasks)
                            {
                                //----
                                // Get the state the task.
                                //----
                                ExecutionState executionState = ExecutionState.fromValue(
                                        persistedTask.getExecutionState());
                                
                                //----
                                // Only task that have not completed are altered. 
                                //----
                                if (!ExecutionState.COMPLETED.equals(executionState))
                                {
                                    //----
                                    // Set the exception message stating the job could not be started.
                                    //----
                                    persistedTask.setExceptionMsg(jsex.getMessage());
                                    
                                    //----
                                    // Set the completed time to now.
                                    //----
                                    persistedTask.setCompletedTime(new Date());
                                    
                                    //----
                                    // Update the persisted task to show that a 
                                    // submit was attempted and that this otherwise 
                                    // can be interpreted to be an error executing the job.
                                    //----
                                    persistedTask.setExecutionState(ExecutionState.COMPLETED.getState());
                                    // Tasks that are already COMPLETED keep their own state, time
                                    // and message. Every other task is stored as COMPLETED, with
                                    // the submission error as its message.
                                    _persistentStore.updateTaskStatus(persistedTask);
                                }
                            }
                        }
                        
                        //----
                        // Mark the job as a completed execution, update the execution state and
                        // updated the job status in metadata as well. If the job has already
                        // completed, we must not jeopardize the state.
                        //----
                        ExecutionState executionState = ExecutionState.fromValue(persistedJob.getExecutionState());
                        if (!ExecutionState.COMPLETED.equals(executionState))
                        {
                            persistedJob.setCompletedTime(new Date());
                            // The completed-executions count rises by one, for example from 0 to
                            // 1, so a failed submission counts as an execution.
                            persistedJob.setCompletedExecutions(1 + persistedJob.getCompletedExecutions());
                            persistedJob.setExecutionState(ExecutionState.COMPLETED.getState());
                            // A job that is already COMPLETED is not written back, so it keeps its
                            // earlier completion time and count.
                            _persistentStore.updateJobStatus(persistedJob);
                        }
                    }
                }
            }
            
            // The sleep also runs after a successful submission and when the store or manager is
            // missing.
            try
            {
                //----
                // Sleep for the amount of time specified in between polling operations.
                //----
                Thread.sleep(_pollIntervalMsec);
            }
            catch (InterruptedException iex)
            {
                //----
                // The thread has been interrupted; polling continues until the supplier is disabled.
                //----
                if (LOGGER.isTraceEnabled())
                {
                    // An interrupt only cuts the current sleep short. Polling continues until
                    // destroy sets the disabled flag, which is checked once per iteration.
                    LOGGER.trace("Job poller has been interrupted.");
                }
            }
        }
    }
}
