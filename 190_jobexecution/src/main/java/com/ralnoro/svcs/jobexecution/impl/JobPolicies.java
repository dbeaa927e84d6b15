/*
 * Picks an execution queue for a task, and runs a job's tasks one at a time on logical servers.
 * The two queue choosers filter a list of ExecQueue objects by required resources. One then picks
 * by lowest thread load, the other by a rotating flag stored on the queues themselves.
 * RunTasksSequentially walks a job's submitted tasks in order. For each task it substitutes
 * references to earlier tasks' outputs and resolves a LogicalServerEnum from task controls,
 * configuration and stored process metadata. It then hands the task to a TaskSupplier column
 * chosen by that server type and blocks until the task completes. An abnormal outcome turns on a
 * cancel flag that completes each later task as CANCELED without running it, and the job's shared
 * resources are released when the walk ends.
 */
package com.ralnoro.svcs.jobexecution.impl;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.OMIRepository;
import com.ralnoro.services.information.metadata.LogicalServerInterface;
import com.ralnoro.services.storedprocess.metadata.StoredProcessInterface;
import com.ralnoro.svcs.jobexecution.SubmittedJobInterface;
import com.ralnoro.svcs.jobexecution.SubmittedTaskInterface;
import com.ralnoro.svcs.jobexecution.TaskEvent;
import com.ralnoro.svcs.jobexecution.client.CompletionCode;
import com.ralnoro.svcs.jobexecution.client.ExecutionState;
import com.ralnoro.svcs.jobexecution.client.JobException;
import com.ralnoro.svcs.jobexecution.client.LogicalServerEnum;
import com.ralnoro.svcs.jobexecution.client.StoredProcessTaskInterface;
import com.ralnoro.svcs.jobexecution.client.TaskExecutionException;
import com.ralnoro.svcs.jobexecution.client.TaskInterface;
import com.ralnoro.svcs.jobexecution.client.TaskStatus;
import com.ralnoro.svcs.jobexecution.client.TaskType;
import com.ralnoro.svcs.jobexecution.dao.JobExecQueueConfigEntry;
import com.ralnoro.svcs.jobexecution.dao.JobQueueConfigInterface;
import com.ralnoro.svcs.jobexecution.impl.i18n.RB;

import java.rmi.RemoteException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Holds only static nested policy classes, plus one private static helper at its end that formats
 * the selection controls for the sequential runner's logging and errors.
 */
public class JobPolicies {

    public static final class ChooseExecQUsingCost {
        /*
         * This class implements the ChooseExecQUsingCost policy where
         * the cost is computed as activeCount/maxThreads of the queue's
         * configuration entry.
         */
        private ChooseExecQUsingCost() {
        }

        /**
         * Returns the qualifying queue with the lowest active-to-maximum thread ratio, or null
         * when the list is empty or no queue holds every required resource. A null
         * requiredResources list lets every queue qualify. Because the comparison is strictly
         * less-than, the earliest queue in list order wins a tie. Example: A at 2 of 4 threads
         * costs 0.5 and B at 1 of 4 costs 0.25, so B is returned; if B were also at 2 of 4, A
         * would stay chosen.
         */
        public static ExecQueue choose(List<ExecQueue> execQs,
                List<String> requiredResources) {

            ExecQueue execQ = null;
            ExecQueue testExecQ = null;
            double cost = 0;
            Iterator<ExecQueue> iter = execQs.iterator();
            while (iter.hasNext()) {
                testExecQ = iter.next();
                // A queue qualifies only if its configured resources contain each required name;
                // the first missing name disqualifies it by nulling testExecQ.
                if (requiredResources != null) {
                    // First determine if this queue has all our required
                    // resource.

                    Iterator<String> riter = requiredResources.iterator();
                    while (riter.hasNext()) {
                        String requiredResource = riter.next();
                        if (!testExecQ.getConfigEntry().getResources().contains(
                                requiredResource)) {
                            testExecQ = null;
                            break;
                        }
                    }
                }
                // The first qualifying queue seeds the running minimum; later ones replace it only
                // when strictly cheaper.
                if (testExecQ != null) {
                    if (execQ == null) {
                        execQ = testExecQ;
                        // The cost is the fraction of threads in use, computed in floating
                        // point, so 3 active on 4 threads costs more than an idle queue.
                        // maxThreads must be nonzero.
                        cost = (double) execQ.getActiveCount()
                                / execQ.getConfigEntry().getMaxThreads();
                    } else {
                        double newcost = (double) testExecQ.getActiveCount()
                                / testExecQ.getConfigEntry().getMaxThreads();
                        if (newcost < cost) {
                            execQ = testExecQ;
                            cost = newcost;
                        }
                    }
                }
            }
            return execQ;
        }
    }

    /*
     * This class implements the ChooseExecQUsingRoundRobin policy where
     * the exec queues are taken in turn.
     */
    public static final class ChooseExecQUsingRoundRobin {
        private ChooseExecQUsingRoundRobin() {
        }

        /**
         * Static synchronized, so calls are serialized on the class object. This matters because
         * the rotation state is the isRoundRobinNext flag kept on the shared ExecQueue instances,
         * which is read and rewritten here. Returns the first queue whose configuration holds
         * every required resource, searching from the flagged index toward the end of the list.
         * Returns null if none there qualifies or the list is empty. A null requiredResources list
         * accepts the flagged queue itself.
         */
        public static synchronized ExecQueue choose(List<ExecQueue> execQs,
                List<String> requiredResources) {
            // Use the isRoundRobinNext flag in the exec queue
            // to pick the next queue.
            ExecQueue execQ = null;
            // Copying into an array gives index access for the flag search and for the flag
            // hand-off below.
            ExecQueue[] execQArray = new ExecQueue[execQs.size()];
            execQArray = execQs.toArray(execQArray);

            // Stays 0 when no queue is flagged, as on a first call, so the search then starts at
            // the front of the list.
            int next = 0;

            for (int i = 0; i < execQArray.length; i++) {
                if (execQArray[i].isRoundRobinNext()) {
                    next = i;
                    break;
                }
            }

            for (int i = next; i < execQArray.length; i++) {
                // execQ is reset for each candidate, so after the loop it holds the accepted
                // queue, or null if the last one examined failed the resource check.
                execQ = execQArray[i];
                if (requiredResources != null) {
                    // First determine if this queue has all our required
                    // resource.

                    Iterator<String> riter = requiredResources.iterator();
                    while (riter.hasNext()) {
                        String requiredResource = riter.next();
                        if (!execQArray[i].getConfigEntry().getResources()
                                .contains(requiredResource)) {
                            execQ = null;
                            break;
                        }
                    }
                }
                if (execQ != null) {
                    break;
                }
            }

            // The flag moves on from the index that was flagged, not from the queue returned.
            // Example with three queues flagged at index 1: the flag goes to index 2. When index
            // 2, the last, is flagged, it wraps to index 0. On an empty list no flag is touched
            // and null is returned.
            if (next < execQArray.length) {
                execQArray[next].setIsRoundRobinNext(false);
            }

            if (next < execQArray.length - 1) {
                execQArray[next + 1].setIsRoundRobinNext(true);
            } else {
                // Choose the 1st exec queue found for round robin
                if (execQArray.length > 0) {
                    execQArray[0].setIsRoundRobinNext(true);
                }
            }
            return execQ;
        }
    }

    /**
     * Run tasks sequentially. That is, run task 2 after task 1 completes,
     * run task 3 after task 2 completes, et cetera. As each task completes,
     * an event occurs. TaskStatusObserver instances are used by this method
     * to respond to those events.
     */
	public static final class RunTasksSequentially {

	    /**
	     * Logger for the sequential runner; execute reads its info level once per call.
	     */
	    private static final Logger LOGGER = Logger.getLogger(
	            RunTasksSequentially.class);

        private RunTasksSequentially() {
            // All done by static methods, no ctor
	    }

	    /**
	        Execute the tasks by placing them on the task supplier's exec queue.

	        @param jobManager the job manager.
	        @param submittedJob the job whose tasks are run.
	        @param taskSuppliers task suppliers, indexed by alternative and
	               by logical server type.
	     */
	    public static void execute(JobManager jobManager,
	            SubmittedJobInterface submittedJob,
	            JobRequestQueue.TaskSupplier[][] taskSuppliers) throws JobException {
	        // Runs each submitted task of the job in list order and returns once every task has
	        // been run, skipped or marked completed. A failing task is recorded in its own status
	        // and reported to its observers rather than thrown. The two stop flags only go from
	        // false to true, so after the first cancel, timeout or abnormal completion every
	        // remaining task is completed without running. taskSuppliers is indexed by alternative
	        // row and then by server type minus one.
	        boolean isInfoLogEnabled = LOGGER.isInfoEnabled();
	        boolean stopProcessingCancel = false;
	        boolean stopProcessingTimeout = false;
	        TaskStatus status = null;
	        TaskEvent taskEvent = null;

	        // One JobResources instance is shared by every task of the job, and the outer finally
	        // releases it whether the loop ends normally or by an exception.
	        JobResources sharedResources = new JobResources(submittedJob);
	        try {
	            Iterator<SubmittedTaskInterface> taskIterator =
	                    submittedJob.getSubmittedTasks().iterator();
	            while (taskIterator.hasNext()) {
	                SubmittedTaskInterface submittedTask = taskIterator.next();
	                // This is set before any other step, including the skip of completed tasks, so
	                // the logical server lookup can reach the session context through
	                // getSharedResources().
	                submittedTask.setSharedResources(sharedResources);

	                if (submittedTask.isCreatedFromStorage()) {
	                    // This is an existing task that may already have
	                    // completed and been read in from storage. A completed
	                    // task is not run again.
	                    submittedTask.getLock().lock();
	                    try {
	                        // The status is read under the task's lock; the continue below still
	                        // runs the finally, so the lock is released on both paths.
	                        if (submittedTask.getStatus().isCompleted()) {
	                            if (!CompletionCode.NORMAL.equals(
	                                    submittedTask.getStatus().getCompletionCode())) {
	                                // The job is over the moment this task has
	                                // an abnormal completion. Set stopProcessingCancel
	                                // to true so the remaining tasks are canceled.
	                                stopProcessingCancel = true;
	                            }
	                            // Either way the completed task is not touched again; a later task
	                            // sees any cancel flag set here at the top of its own iteration.
	                            continue;
	                        }
	                    } finally {
	                        submittedTask.getLock().unlock();
	                    }
	                }

	                // First, check whether we have been canceled,
	                // or if we have a timeout occurrence.
	                if (submittedJob.isCanceled()) {
	                    stopProcessingCancel = true;
	                }
	                // Cancellation and timeout are polled only here, between tasks; a task already
	                // handed off is waited on by the blocking wait below, not stopped by this
	                // check.
	                if (submittedJob.hasExecutionTimeoutOccurred()) {
	                    stopProcessingTimeout = true;
	                }
	                if (stopProcessingCancel || stopProcessingTimeout) {
	                    // Cancellation or a timeout occurrence.  We have to finish
	                    // this loop without executing further code; because we
	                    // could be on any task, we will not execute further tasks.
	                    status = submittedTask.getStatus();
	                    // Cancel wins over timeout when both flags are set, so such a task gets
	                    // CANCELED.
	                    if (stopProcessingCancel) {
	                        status.setCompletionCode(CompletionCode.CANCELED);
	                    } else {
	                        status.setCompletionCode(CompletionCode.TIMEOUT);
	                    }
	                    // Updating the state first makes the event below carry COMPLETED, since
	                    // the event is built from the status after this call.
	                    submittedTask.updateExecutionState(ExecutionState.COMPLETED);
	                    // Now send a TaskEvent that we are completed.
	                    taskEvent = new TaskEvent(submittedTask.getID(),
	                            status.getExecutionState());
	                    submittedTask.notifyObservers(taskEvent);
	                    continue;
	                }
	                // Now, do we need to queue the task?
	                try {
	                    // Handle the Job Parameter substitutions
	                    // for the task being queued to intertask
	                    // or parent submitted jobs.
	                    setInterTaskResults(submittedJob, submittedTask);

	                } catch (JobException je) {
	                    // A failed parameter substitution marks this task EXCEPTION and cancels
	                    // the remaining tasks.
	                    canNotRunTask(submittedTask, je.getMessage());
	                    stopProcessingCancel = true;
	                    continue;
	                }

	                LogicalServerEnum lse;
	                try {
	                    // A JobException here means conflicting controls, a server name missing
	                    // from configuration, or stored process metadata that could not be read;
	                    // its message becomes the task's exception text.
	                    lse = getLogicalServerEnumForSubmittedTask(
	                            submittedTask, jobManager);
                    } catch (JobException je) {
                        canNotRunTask(submittedTask, je.getMessage());
                        stopProcessingCancel = true;
                        continue;
	                }
	                // Null comes back when no selection rule yields a type, or when the stored
	                // process path names an unconfigured server.
	                if (null == lse) {
	                    canNotRunTask(submittedTask,
	                            "Unable to determine the logical server on "
	                            + "which to run the task.");
	                    stopProcessingCancel = true;
	                    continue;
	                }
	                // Server types are numbered from 1 while supplier columns start at 0, so type
	                // 2 uses column 1 of every alternative row.
	                int taskSupplierIndex = lse.getType() - 1;
	                int taskSuppliersIndex = 0;
	                // Rows are alternatives tried in order. A TaskExecutionException moves on to
	                // the next row (a batch job has none), and only a failure in the last row marks
	                // the task EXCEPTION.
	                // The loop always exits after the first put that does not throw.
	                while (taskSuppliersIndex < taskSuppliers.length) {
	                    JobRequestQueue.TaskSupplier nextTaskSupplier =
	                            taskSuppliers[taskSuppliersIndex][taskSupplierIndex];
	                    // A missing supplier in the current row ends the attempt for this task at
	                    // once; later rows are not tried.
	                    if (null == nextTaskSupplier) {
	                        canNotRunTask(submittedTask, "Unable to find a task "
	                                + "supplier.");
	                        stopProcessingCancel = true;
	                        break;
	                    }
	                    Exception e = null;
	                    try {
	                        nextTaskSupplier.putTaskOnExecQ(submittedTask);
	                    } catch (TaskExecutionException tee) {
	                        // Failure handling runs when this was the last row or the next row is
	                        // null; only the row itself is checked here, and its cell is checked
	                        // at the top of the next pass.
	                        if ((taskSuppliersIndex + 1 < taskSuppliers.length)
	                                && (null != taskSuppliers[taskSuppliersIndex + 1])) {
	                            // Try the next task supplier.
	                            taskSuppliersIndex++;
	                            continue;
	                        }
	                        e = tee;
	                        LOGGER.error("Exception occurred while placing task on the"
	                                + " execution queue feeder.", e);
	                        status = submittedTask.getStatus();
	                        status.setException(e);
	                        status.setCompletionCode(CompletionCode.EXCEPTION);
	                        submittedTask.updateExecutionState(
	                                ExecutionState.COMPLETED);
	                    } catch (InterruptedException ie) {
	                        // An interrupt during hand-off ends the task as CANCELED with no
	                        // exception stored, and later rows are not tried.
	                        e = ie;
	                        if (isInfoLogEnabled) {
	                            LOGGER.info("Interrupted while placing task on the"
	                                    + " execution queue feeder.");
	                        }
	                        status = submittedTask.getStatus();
	                        status.setCompletionCode(CompletionCode.CANCELED);
	                        submittedTask.updateExecutionState(
	                                ExecutionState.COMPLETED);
	                    }
	                    // Only a failure reaches here with e set; after a successful put e stays
	                    // null and the task goes on to be observed.
	                    if (e != null) {
	                        taskEvent = new TaskEvent(submittedTask.getID(),
	                                ExecutionState.COMPLETED);
	                        submittedTask.notifyObservers(taskEvent);
	                        stopProcessingCancel = true;
	                    }
	                    break;
	                }
	                // A failure above has already completed and notified this task, so there is
	                // nothing to wait for.
	                if (stopProcessingCancel) {
	                    continue;
	                }
	                // Now observe this task and, if successful,
	                // continue with the next task. Otherwise the
	                // remaining tasks are canceled.
	                TaskStatusObserver statusObs = new TaskStatusObserver(
	                        submittedTask, ExecutionState.COMPLETED);
	                // The observer is registered only after a successful put, and the finally
	                // removes it, so it lives exactly as long as this task's wait.
	                submittedTask.addObserver(statusObs);
	                try {
	                    try {
	                        // Blocks the job's thread until the observer sees the event for the
	                        // state passed to its constructor; only then is the final completion
	                        // code read.
	                        statusObs.waitForEvent();
	                        status = submittedTask.getStatus();
	                        if (!CompletionCode.NORMAL.equals(
	                                status.getCompletionCode())) {
	                            // The job is over the moment this task has
	                            // an abnormal completion. Set
	                            // stopProcessingCancel to true so the
	                            // remaining tasks are canceled.
	                            stopProcessingCancel = true;
	                        }
	                    } catch (InterruptedException ie) {
	                        if (isInfoLogEnabled) {
	                            LOGGER.info("Interrupted while waiting for task "
	                                    + "to complete.");
	                        }
	                        // Thread interrupted. The job is over!  Interrupt
	                        // the task, but wait for the task status observer
	                        // to get the event that the task COMPLETED.
	                        Thread taskRunnerThread =
	                            submittedTask.getThread();
	                        // With no runner thread there is nothing to interrupt, so there is no
	                        // second wait; a second interrupt during that wait is swallowed, and
	                        // the job stops either way.
	                        if (taskRunnerThread != null) {
	                            taskRunnerThread.interrupt();
	                            try {
	                                statusObs.waitForEvent();
	                            } catch (InterruptedException ie2) {}
	                        }
	                        stopProcessingCancel = true;
	                    }
	                } finally {
	                    submittedTask.removeObserver(statusObs);
	                }
	            }
            } finally {
                sharedResources.releaseResources();
            }
	    }

	    /**
	     * Marks a task that could not be queued as completed with code EXCEPTION and notifies the
	     * task's observers. The stored TaskExecutionException is built from errorMsg, or from a
	     * localized default text when errorMsg is null. Callers set their own cancel flag
	     * afterwards; this method does not touch job state.
	     */
	    private static void canNotRunTask(SubmittedTaskInterface submittedTask,
	            String errorMsg) {
            String msg = (null == errorMsg)
                    ? RB.getStringResource("JobPolicies.cannot.run.task.ex.txt")
                    : errorMsg;

            TaskStatus status = submittedTask.getStatus();
            status.setException(new TaskExecutionException(msg));
            status.setCompletionCode(CompletionCode.EXCEPTION);
            submittedTask.updateExecutionState(ExecutionState.COMPLETED);
            TaskEvent taskEvent = new TaskEvent(submittedTask.getID(),
                    status.getExecutionState());
            submittedTask.notifyObservers(taskEvent);
	    }

	    /**
	     * Resolves the logical server for a task in stages: first the LOGICAL_SERVER_TYPE control,
	     * then the LOGICAL_SERVER_NAME control checked against the job queue configuration, then
	     * rules by task type. It throws JobException for a named server missing from
	     * configuration, a name whose configured type differs from the type control, or a
	     * run-as-client setting that disagrees with the type. Task types other than SAS code and
	     * stored process get whatever the controls gave, which may be null.
	     */
	    private static LogicalServerEnum getLogicalServerEnumForSubmittedTask(
	            SubmittedTaskInterface submittedTask,
	            JobManager jobManager)
	            throws JobException {
	        LogicalServerEnum logicalServerEnum = null;
            TaskInterface task = submittedTask.getTask();
	        TaskType taskType = task.getType();
	        String requestedLogicalServerType =
	            task.getControlValue("LOGICAL_SERVER_TYPE");
	        String requestedLogicalServerName =
	            task.getControlValue("LOGICAL_SERVER_NAME");
	        Boolean isRunAsClientIdentity = task.isRunAsClientIdentity();
            String lineSeparator = System.getProperty("line.separator");

	        // A null type control leaves the type unset, so later stages may fill it.
	        logicalServerEnum =
	            (null == requestedLogicalServerType)
	            ? null
	            : LogicalServerEnum.fromName(requestedLogicalServerType);

            // Built once and reused both for the debug log and as the tail of every conflict
            // message.
            String requestedServerContextMsg =
                getLogicalServerSelectionControlMessage(task);
	        if (LOGGER.isDebugEnabled()) {
	            LOGGER.debug(requestedServerContextMsg);
	        }

	        // Is there any conflict between the LogicalServerName
	        // and other logical server type controls?
	        if (null != requestedLogicalServerName) {
	            JobQueueConfigInterface jobQueueConfig =
	                jobManager.getJobQueueConfig();
	            JobExecQueueConfigEntry jobExecQueueConfigEntry =
	                jobQueueConfig.getJobExecQueueConfigEntry(
	                        requestedLogicalServerName);
	            if (null == jobExecQueueConfigEntry) {
                    StringBuilder errorMsg = new StringBuilder(512);
	                errorMsg.append("Unable to choose a logical server by name "
	                        + "since there is no configured logical server named '");
	                errorMsg.append(requestedLogicalServerName);
	                errorMsg.append('\'');
	                errorMsg.append(lineSeparator);
	                errorMsg.append(requestedServerContextMsg);
	                String msg = errorMsg.toString();
	                LOGGER.warn(msg);
	                throw new JobException(msg);
	            }
	            int serverType = jobExecQueueConfigEntry.getServerType();
	            LogicalServerEnum logicalServerEnumForName =
	                LogicalServerEnum.fromType(serverType);
	            // Example: a type control resolving to WORKSPACE with a name whose configuration
	            // entry has the POOLED_WORKSPACE type throws; with no type control, the configured
	            // type is simply adopted.
	            if (null == logicalServerEnum) {
	                logicalServerEnum = logicalServerEnumForName;
	            } else if (!logicalServerEnum.equals(logicalServerEnumForName)) {
                    StringBuilder errorMsg = new StringBuilder(512);
	                errorMsg.append("Unable to choose a logical server due "
	                        + "to conflicting controls[logicalServerName=");
	                errorMsg.append(requestedLogicalServerName);
	                errorMsg.append("][logicalServerType=");
	                errorMsg.append(requestedLogicalServerType);
	                errorMsg.append(']');
	                errorMsg.append(lineSeparator);
	                errorMsg.append(requestedServerContextMsg);
	                String msg = errorMsg.toString();
	                LOGGER.warn(msg);
	                throw new JobException(msg);
	            }
	        }

            // For SAS code, run-as-client TRUE demands WORKSPACE and FALSE demands
            // POOLED_WORKSPACE, and an already resolved type that differs throws. When the flag is
            // null, a resolved type is kept as it is.
            if (TaskType.SAS_CODE == taskType) {
                if (Boolean.TRUE.equals(isRunAsClientIdentity)) {
                    if (null == logicalServerEnum) {
                        logicalServerEnum = LogicalServerEnum.WORKSPACE;
                    } else if (LogicalServerEnum.WORKSPACE !=
                            logicalServerEnum) {
                        StringBuilder errorMsg = new StringBuilder(512);
                        errorMsg.append("Unable to choose a logical server due "
                                + "to conflicting controls. Running a SAS code "
                                + "task as the client identity requires a logical "
                                + "workspace server, but another control specifies "
                                + "to use a pooled workspace server.");
                        errorMsg.append(lineSeparator);
                        errorMsg.append(requestedServerContextMsg);
                        String msg = errorMsg.toString();
                        LOGGER.warn(msg);
                        throw new JobException(msg);
                    }
                } else if (Boolean.FALSE.equals(isRunAsClientIdentity)) {
                    if (null == logicalServerEnum) {
                        logicalServerEnum = LogicalServerEnum.POOLED_WORKSPACE;
                    } else if (LogicalServerEnum.POOLED_WORKSPACE !=
                            logicalServerEnum) {
                        StringBuilder errorMsg = new StringBuilder(512);
                        errorMsg.append("Unable to choose a logical server due "
                                + "to conflicting controls. Running a SAS code "
                                + "task not using the client identity requires "
                                + "a pooled workspace server, but another "
                                + "control specifies to use a workspace server.");
                        errorMsg.append(lineSeparator);
                        errorMsg.append(requestedServerContextMsg);
                        String msg = errorMsg.toString();
                        LOGGER.warn(msg);
                        throw new JobException(msg);
                    }
                }
                // This is reached with null only when neither the controls nor the run-as-client
                // flag chose a type, so SAS code falls back to the pooled workspace server.
                if (null == logicalServerEnum) {
                    logicalServerEnum = LogicalServerEnum.POOLED_WORKSPACE;
                }
            } else if (TaskType.STORED_PROCESS == taskType) {
                // For a stored process, running as the client identity sets WORKSPACE
                // unconditionally and replaces any type from controls, without the conflict check
                // made for SAS code.
                if (Boolean.TRUE.equals(isRunAsClientIdentity)) {
                    logicalServerEnum = LogicalServerEnum.WORKSPACE;
                } else if (   (submittedTask instanceof SubmittedTaskForSTPS)
                           && (task instanceof StoredProcessTaskInterface)) {
                    // The metadata path applies only when both the submitted task and its task
                    // carry stored process types; otherwise the result from the controls is
                    // returned.
                    StoredProcessTaskInterface spTask = (StoredProcessTaskInterface)task;
                    StoredProcessInterface spm = null;
                    String spPath = spTask.getStoredProcessPath();
                    // When a name is given, its configured server type replaces whatever the type
                    // control resolved.
                    if (null != requestedLogicalServerName) {
                        JobQueueConfigInterface jobQueueConfig =
                            jobManager.getJobQueueConfig();
                        JobExecQueueConfigEntry jobExecQueueConfigEntry =
                            jobQueueConfig.getJobExecQueueConfigEntry(
                                    requestedLogicalServerName);
                        if (null == jobExecQueueConfigEntry) {
                            if (LOGGER.isDebugEnabled()) {
                                LOGGER.debug(
                                        "Logical server '"
                                        + requestedLogicalServerName
                                        + "' requested for task "
                                        + task.getName()
                                        + " is not configured.");
                            }
                            // Returning null makes the caller fail the task with its generic
                            // logical server message.
                            return null;
                        }
                        logicalServerEnum = LogicalServerEnum.fromType(
                                jobExecQueueConfigEntry.getServerType());
                        if (LOGGER.isDebugEnabled()) {
                            LOGGER.debug(
                                    "Task '"
                                    + task.getName()
                                    + "' will use a "
                                    + logicalServerEnum.getName()
                                    + " for requested logical server '"
                                    + requestedLogicalServerName
                                    + '\'');
                        }
                    }
                    // Metadata is queried only when neither a usable name nor a usable type
                    // control exists.
                    if (null == logicalServerEnum) {
                        if (null != requestedLogicalServerType) {
                            logicalServerEnum = LogicalServerEnum.fromName(
                                    requestedLogicalServerType);
                            if (LOGGER.isDebugEnabled()) {
                                LOGGER.debug("Stored process logical server "
                                        + "type: "
                                        + requestedLogicalServerType);
                            }
                        }
                        if (null == logicalServerEnum) {
                            Exception exception = null;
                            try {
                                // Looks up the stored process by path in the information service,
                                // using the user context from the shared resources set on the task
                                // at the start of its iteration.
                                spm = SubmittedTaskForSTPS.getStoredProcess(
                                        OMIRepository.getInformationService(),
                                        submittedTask.getSharedResources()
                                            .getSessionCtx().getUserContext(),
                                        spPath);
                                // A missing stored process is turned into
                                // IllegalArgumentException, so the catch blocks below handle it
                                // like any other lookup failure.
                                if (null == spm) {
                                    throw new IllegalArgumentException(
                                            "Stored process '" + spPath
                                            + "' could not be found.");
                                }
                                logicalServerEnum =
                                    getLogicalServerEnumForStoredProcessLogicalServerType(
                                            spm.getLogicalServerType());

                                // Since the logical server details were
                                // not available, set the stored process's
                                // logical server on the task.
                                LogicalServerInterface logicalServer = spm.getServer();
                                String logicalServerTypeName =
                                    JobExecQueueConfigEntry.getServerTypeName(
                                            logicalServerEnum.getType());
                                // Writing the resolved type and the stored process's server name
                                // back as controls records the choice on the task itself, so later
                                // readers of these controls see the server actually selected.
                                task.setControl("LOGICAL_SERVER_TYPE",
                                    logicalServerTypeName);
                                String logicalServerName = logicalServer.getName();
                                task.setControl(
                                    "LOGICAL_SERVER_NAME",
                                    logicalServerName);
                            } catch (IllegalArgumentException e) {
                                exception = e;
                            } catch (IllegalStateException e) {
                                exception = e;
                            } catch (RemoteException e) {
                                exception = e;
                            } catch (TaskExecutionException e) {
                                exception = e;
                            } catch (ServiceException e) {
                                exception = e;
                            } finally {
                                // Every caught exception is handled the same way: it is logged
                                // with its cause and rethrown as a JobException whose message
                                // carries only the path, which the caller stores on the task.
                                if (null != exception) {
                                    // Not able to rationalize the stored process
                                    String errMsg = "Unable to query metadata for stored process " + spPath;
                                    LOGGER.error(errMsg, exception);
                                    throw new JobException(errMsg);
                                }
                            }
                        }
                    }
                }
            }
            return logicalServerEnum;
	    }

	    /**
	     * Maps the stored process metadata server type to a LogicalServerEnum. WORKSPACE maps to
	     * WORKSPACE; STORED_PROCESS, ANY, any other value, or null keep the initial
	     * STORED_PROCESS.
	     */
	    private static LogicalServerEnum getLogicalServerEnumForStoredProcessLogicalServerType(
	            StoredProcessInterface.LogicalServerType logicalServerTypeStoredProcessMetadata) {
	        LogicalServerEnum logicalServerEnum = LogicalServerEnum.STORED_PROCESS;
            if (StoredProcessInterface.LogicalServerType.WORKSPACE ==
                    logicalServerTypeStoredProcessMetadata) {
                logicalServerEnum = LogicalServerEnum.WORKSPACE;
            } else if (StoredProcessInterface.LogicalServerType.STORED_PROCESS ==
                    logicalServerTypeStoredProcessMetadata) {
                logicalServerEnum = LogicalServerEnum.STORED_PROCESS;
            } else if (StoredProcessInterface.LogicalServerType.ANY ==
                logicalServerTypeStoredProcessMetadata) {
                logicalServerEnum = LogicalServerEnum.STORED_PROCESS;
            }
	        return logicalServerEnum;
	    }

        private static void setInterTaskResults(SubmittedJobInterface submittedJob,
                SubmittedTaskInterface curTask) throws JobException {

            Map<String, List<String>> inputParametersMap =
                    curTask.getTask().getParameters();

            for (String inputParameterName : inputParametersMap.keySet()) {
                List<String> inputParameterValues =
                        inputParametersMap.get(inputParameterName);
                // Parameters with zero values or several values are never substituted.
                if (inputParameterValues.size() != 1) {
                    // We support only one value for each parameter.
                    continue;
                }

                String inputParameterValue = inputParameterValues.get(0);
                if (null == inputParameterValue ||
                        !inputParameterValue.startsWith("@")) {
                    continue;
                }

                // Only the first colon splits, so @a:b:c names task a and output b:c.
                int index = inputParameterValue.indexOf(':');
                if (index == -1) {
                    // This is an invalid inter-task reference
                    continue;
                }

                String taskName = inputParameterValue.substring(1, index);
                String outputName = inputParameterValue.substring(index + 1);

                // Iterate until we find the submitted task whose name matches
                // the task referred to by the reference
                for (SubmittedTaskInterface nextTask :
                        submittedJob.getSubmittedTasks()) {
                    // Only tasks before the current one in job order are searched; the scan stops
                    // at the first task carrying the current task's name.
                    if (curTask.getName().equals(nextTask.getName())) {
                        // Reached the current task. exit the loop
                        break;
                    }
                    if (taskName.equals(nextTask.getName())) {
                        Map<String, String> outputParametersMap =
                                nextTask.getResults().getOutputParameters();
                        for (String nextOutputName : outputParametersMap.keySet()) {
                            if (outputName.equalsIgnoreCase(nextOutputName)) {
                                curTask.getTask().setParameter(inputParameterName,
                                        outputParametersMap.get(nextOutputName));
                                break;
                            }
                        }
                        // Only the first earlier task with the referenced name is used, even when
                        // its outputs lack the requested name.
                        break;
                    }
                }
            }
        }
	}

    /*
     * Run the tasks one after the other in order. This policy is not
     * implemented and always throws.
     */
    public static final class RunTasksOrdered {
        private RunTasksOrdered() {
        }

        /**
         * Takes a one-dimensional supplier array, unlike RunTasksSequentially, and uses neither
         * argument.
         */
        static public void execute(SubmittedJobInterface submittedJob,
                        JobRequestQueue.TaskSupplier[] taskSuppliers)
                        throws TaskExecutionException {
            throw new TaskExecutionException(
                "RunTasksOrdered Policy is not implemented.");
        }
    }

    /**
     * Writes a header, then the serverContextName, logicalServerName, logicalServerType and
     * run-as-client controls one per line. An unset control appears as the text null, which is
     * what StringBuilder.append writes for a null reference. SERVERCONTEXTNAME is only reported
     * here and plays no part in the server selection above.
     */
    private static String getLogicalServerSelectionControlMessage(
            TaskInterface task) {

        String requestedLogicalServerType =
            task.getControlValue("LOGICAL_SERVER_TYPE");
        String requestedServerContextName =
            task.getControlValue("SERVERCONTEXTNAME");
        String requestedLogicalServerName =
            task.getControlValue("LOGICAL_SERVER_NAME");
        Boolean isRunAsClientIdentity = task.isRunAsClientIdentity();
        String lineSeparator = System.getProperty("line.separator");
        StringBuilder stringBuilder = new StringBuilder(128);

        stringBuilder.append("The following logical server selection controls");
        stringBuilder.append(" were specified:");
        stringBuilder.append(lineSeparator);
        stringBuilder.append("serverContextName=");
        stringBuilder.append(requestedServerContextName);
        stringBuilder.append(lineSeparator);
        stringBuilder.append("logicalServerName=");
        stringBuilder.append(requestedLogicalServerName);
        stringBuilder.append(lineSeparator);
        stringBuilder.append("logicalServerType=");
        stringBuilder.append(requestedLogicalServerType);
        stringBuilder.append(lineSeparator);
        stringBuilder.append("isRunAsClientIdentity=");
        stringBuilder.append(isRunAsClientIdentity);

        return stringBuilder.toString();
    }

}
