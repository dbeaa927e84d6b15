package com.ralnoro.svcs.jobexecution;

import com.ralnoro.svcs.cluster.httpinvoker.stateful.DropBox;
import com.ralnoro.svcs.events.client.senders.EventSenderInterface;
import com.ralnoro.svcs.jobexecution.client.ExecutionState;
import com.ralnoro.svcs.jobexecution.client.JobException;
import com.ralnoro.svcs.jobexecution.client.JobExecutionType;
import com.ralnoro.svcs.jobexecution.client.JobInterface;
import com.ralnoro.svcs.jobexecution.client.JobPriorityType;
import com.ralnoro.svcs.jobexecution.client.JobResults;
import com.ralnoro.svcs.jobexecution.client.JobStatus;
import com.ralnoro.svcs.jobexecution.impl.AbstractJobObserver;
import com.ralnoro.svcs.jobexecution.impl.SecurityContextHelper;
import com.ralnoro.svcs.jobexecution.persistence.JobExecutionServicePersistenceInterface;

import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.Lock;

/**
 * A job that has been submitted for execution: its definition, its tasks, its status and results,
 * the security context it runs in, and its place in the job queue.
 */
public interface SubmittedJobInterface {

    String getID();

    String getName();

    Set<String> getKeywords();

    /**
     * @return the job as it was submitted
     */
    JobInterface getJob();

    JobExecutionType getJobExecutionType();

    JobPriorityType getJobPriority();

    /**
     * Sets the job's priority from its definition, for the given security context.
     */
    void resolvePriority(SecurityContextHelper securityContextHelper);

    boolean isInteractive();

    boolean isBatch();

    boolean isScheduled();

    /**
     * @return true if a task keeps its connection for the client, so the job's resources outlive it
     */
    boolean isKeepAlive();

    boolean isReusingConnections();

    String getConnectionKey();

    DropBox getDropBox();

    void setDropBox(DropBox dropBox);

    void setJmsEventSender(EventSenderInterface jmsEventSender);

    int getLogBufferSize();

    void setLogBufferSize(int logBufferSize);

    JobStatus getStatus();

    JobResults getResults();

    List<SubmittedTaskInterface> getSubmittedTasks();

    String getSubmitterIdentity();

    String getSubmitterPrincipal();

    String getSubmitterDomain();

    SecurityContextHelper getSecurityContextHelper();

    void setSecurityContextHelper(SecurityContextHelper securityContextHelper);

    JobExecutionServicePersistenceInterface getPersistentStore();

    /**
     * @return the lock that guards the job's state
     */
    Lock getLock();

    void setThread(Thread thread);

    void cancel();

    boolean isCanceled();

    boolean hasQueuedTimeoutOccurred();

    boolean hasExecutionTimeoutOccurred();

    /**
     * Moves the job to the state, with its time, and records the change in the persistent store.
     */
    void updateExecutionState(ExecutionState executionState);

    /**
     * @param ignoreUpdates true if the job's changes are no longer recorded
     */
    void setIgnoreUpdates(boolean ignoreUpdates);

    boolean isIgnoringUpdates();

    /**
     * Makes a new run of a scheduled job, under the same ID, with the histories of its tasks.
     */
    SubmittedJobInterface reinitializeForScheduling(SecurityContextHelper securityContextHelper) throws JobException;

    /**
     * Releases the job's security context and removes the job from the persistent store.
     */
    void destroy() throws JobException;

    void addObserver(AbstractJobObserver observer);

    void removeObserver(AbstractJobObserver observer);

    void notifyObservers(JobEvent jobEvent);
}
