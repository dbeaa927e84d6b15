package com.ralnoro.svcs.jobexecution;

import com.ralnoro.svcs.jobexecution.client.ExecutionState;
import com.ralnoro.svcs.jobexecution.client.TaskInterface;
import com.ralnoro.svcs.jobexecution.client.TaskResults;
import com.ralnoro.svcs.jobexecution.client.TaskStatus;
import com.ralnoro.svcs.jobexecution.impl.AbstractJobObserver;
import com.ralnoro.svcs.jobexecution.impl.ExecQueue;
import com.ralnoro.svcs.jobexecution.impl.JobResources;
import com.ralnoro.svcs.jobexecution.impl.TaskHistory;

import java.util.List;
import java.util.concurrent.locks.Lock;

/**
 * A task of a submitted job: its definition, status, results, earlier runs, and the thread that
 * runs it on an execution queue.
 */
public interface SubmittedTaskInterface {

    String getID();

    String getName();

    TaskInterface getTask();

    SubmittedJobInterface getSubmittedJob();

    TaskStatus getStatus();

    TaskResults getResults();

    Lock getLock();

    Thread getThread();

    void setThread(Thread thread);

    /**
     * @return true if the task was read back from the persistent store
     */
    boolean isCreatedFromStorage();

    JobResources getSharedResources();

    void setSharedResources(JobResources sharedResources);

    List<TaskHistory> getTaskHistory();

    void setTaskHistory(List<TaskHistory> taskHistory);

    boolean hasQueuedTimeoutOccurred();

    /**
     * Moves the task to the state, with its time, and records the change in the persistent store.
     */
    void updateExecutionState(ExecutionState executionState);

    /**
     * Runs the task on a server of the execution queue, to its completion.
     */
    void execute(ExecQueue execQueue);

    /**
     * Stops a running task.
     */
    void cancel();

    void addObserver(AbstractJobObserver observer);

    void removeObserver(AbstractJobObserver observer);

    void notifyObservers(JobEvent jobEvent);
}
