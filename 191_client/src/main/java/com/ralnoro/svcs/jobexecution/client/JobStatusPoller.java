package com.ralnoro.svcs.jobexecution.client;

import java.util.concurrent.TimeUnit;

/**
 * This class is for obtaining the status of a submitted job. The status can be
 * retrieved by periodically polling a {@link JobExecutionServiceInterface} for
 * the status of the specified job. The interval between polling can be
 * configured and the polling thread can be stopped.
 */
public class JobStatusPoller {

    /** The default polling interval, 30 seconds. */
    private static final long DEFAULT_POLL_INTERVAL_MSEC = TimeUnit.SECONDS
            .toMillis(30L);

    /** The job execution service that is polled for the job status. */
    private JobExecutionServiceInterface _jobExecutionService;

    /** The ID of the job that is polled. */
    private final String _jobID;

    /** The most recently obtained job status. */
    private JobStatus _jobStatus;

    /** The interval at which the Job Execution service will be polled. */
    private long _pollIntervalMsec = DEFAULT_POLL_INTERVAL_MSEC;

    /** Boolean value indicating whether this JobStatusPoller has been stopped. */
    private volatile boolean _isStopped;

    /**
     * Constructs a JobStatusPoller for obtaining the status of the identified
     * job that has been submitted to the specified Job Execution service.
     * 
     * @param jobExecutionService
     *            The job execution service that is polled for the job status.
     * @param jobID
     *            The ID of the job that is polled.
     */
    public JobStatusPoller(
            final JobExecutionServiceInterface jobExecutionService,
            final String jobID) {
        // A null job ID is rejected before any field is set, so every poller has an ID to pass to
        // getJobStatus on each poll.
        if (jobID == null) {
            throw new IllegalArgumentException("A job ID must be specified.");
        }
        _jobID = jobID;
        setJobExecutionService(jobExecutionService);
    }

    /**
     * Sets the job execution service that is polled for the job status.
     * 
     * @param jobExecutionService
     *            The job execution service that is polled for the job status.
     */
    private void setJobExecutionService(
            final JobExecutionServiceInterface jobExecutionService) {
        _jobExecutionService = jobExecutionService;
    }

    /**
     * Sets the poll interval value. This is the interval that the
     * JobStatusPoller uses to obtain the job status. The JobStatusPoller will
     * pause for the poll interval between polling requests to the Job Execution
     * service.
     * 
     * @param pollIntervalMsec
     *            The poll interval value in milliseconds. The value must be
     *            greater than zero and must be large enough to prevent
     *            excessive polling.
     * @see JobExecutionServiceInterface#getJobStatus(String)
     */
    public void setPollInterval(final long pollIntervalMsec) {
        // Zero and negative values are rejected, so 1 ms is the smallest accepted interval; until
        // this is called the 30 000 ms default applies.
        if (pollIntervalMsec < 1) {
            throw new IllegalArgumentException(
                    "The polling interval must be greater than 0 milliseconds.");
        }
        _pollIntervalMsec = pollIntervalMsec;
    }

    /**
     * Polls the Job Execution service until the job has completed, a poll
     * attempt fails with an exception, or the JobStatusPoller is stopped.
     * Before each poll attempt, the calling thread sleeps for the interval
     * specified by {@link #setPollInterval(long)}. If the JobStatusPoller has
     * not been stopped and the job has not completed, the caller thread will be
     * blocked.
     * 
     * @return The most recent job status returned by the Job Execution service.
     * @throws JobException
     *             An exception occurred during a poll attempt.
     */
    public JobStatus waitForJobToComplete() throws JobException {
        JobException failure = null;
        // The loop ends only when _isStopped becomes true, set below on completion, failure or
        // interrupt or by stop() from another thread; the field is volatile so such a stop is seen at the next
        // check.
        while (!_isStopped) {
            /*
             * Go to sleep between polls.
             */
            try {
                // The sleep comes before each poll, so even the first status arrives one full
                // interval after the call. An interrupt keeps the thread's interrupt flag set and
                // ends polling, returning the last status.
                Thread.sleep(_pollIntervalMsec);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                stop();
                break;
            }

            try {
                _jobStatus = _jobExecutionService.getJobStatus(_jobID);
            } catch (JobExecutionException e) {
                /*
                 * Save exception and stop polling.
                 */
                failure = e;
            } finally {
                // This check sits in finally so it runs both after a successful poll and after a
                // caught JobExecutionException. On failure _jobStatus keeps the value from the
                // previous poll.
                if ((failure != null) || hasJobCompleted()) {
                    /*
                     * Stop polling for job status.
                     */
                    stop();
                }
            }
        }
        // After a stop from another thread, failure is still null and the last status is returned;
        // it is null if no poll had finished.
        if (failure != null) {
            /*
             * A job polling exception occurred; throw it.
             */
            throw failure;
        }
        return _jobStatus;
    }

    /**
     * Stops polling for job status.
     */
    public void stop() {
        _isStopped = true;
    }

    /**
     * Obtains the last job status returned by a poll request.
     * 
     * @return The job status from the most recent poll request, or
     *         <code>null</code> if it is called before the first poll request.
     */
    public JobStatus getJobStatus() {
        return _jobStatus;
    }

    /**
     * Determines whether the job has finished execution, meaning the status of
     * the job itself and any tasks of the job is {@code completed}.
     * 
     * @return {@code true} if the job status is {@code completed} and all the
     *         task statuses are {@code completed}; otherwise, {@code false}.
     */
    private boolean hasJobCompleted() {
        // A null status, as before the first poll, counts as not completed.
        boolean hasCompleted = (_jobStatus != null)
                && _jobStatus.isCompleted();
        if (hasCompleted) {
            // The job counts as completed only when every task status is completed too; with no
            // tasks the job's own state decides.
            for (TaskStatus taskStatus : _jobStatus.getTaskStatus()) {
                if (!taskStatus.isCompleted()) {
                    hasCompleted = false;
                    break;
                }
            }
        }
        return hasCompleted;
    }
}
