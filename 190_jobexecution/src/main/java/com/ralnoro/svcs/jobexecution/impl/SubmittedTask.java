/*
 * Runs one task of a submitted job on an execution queue's workspace server and records the
 * outcome. execute drives each run: it checks for cancellation and the queued-time limit, marks
 * the task RUNNING, then calls run, which submits the task's parameters as %let statements
 * followed by the lines from getProgram and reads back the log. Whatever happens, execute then
 * sets the completion code, stores results, marks the task COMPLETED, adds a history entry for
 * scheduled jobs and notifies observers. cancel can be called from another thread; it shares
 * _isCanceled, _languageService and _thread with execute through volatile fields. Writes to the
 * persistent store happen only while isPersisting holds.
 */
package com.ralnoro.svcs.jobexecution.impl;

import com.ralnoro.iom.SAS.ILanguageService;
import com.ralnoro.iom.SAS.IWorkspaceHelper;
import com.ralnoro.services.connection.ConnectionInterface;
import com.ralnoro.services.information.metadata.LogicalServerInterface;
import com.ralnoro.svcs.cluster.httpinvoker.stateful.DropBox;
import com.ralnoro.svcs.cluster.httpinvoker.stateful.DropBoxItem;
import com.ralnoro.svcs.jobexecution.SubmittedJobInterface;
import com.ralnoro.svcs.jobexecution.SubmittedTaskInterface;
import com.ralnoro.svcs.jobexecution.TaskEvent;
import com.ralnoro.svcs.jobexecution.client.CompletionCode;
import com.ralnoro.svcs.jobexecution.client.ExecutionState;
import com.ralnoro.svcs.jobexecution.client.JobException;
import com.ralnoro.svcs.jobexecution.client.SASTaskInterface;
import com.ralnoro.svcs.jobexecution.client.TaskExecutionException;
import com.ralnoro.svcs.jobexecution.client.TaskInterface;
import com.ralnoro.svcs.jobexecution.client.TaskResults;
import com.ralnoro.svcs.jobexecution.client.TaskStatus;
import com.ralnoro.svcs.jobexecution.dao.JobExecQueueConfigEntry;
import com.ralnoro.svcs.jobexecution.dao.JobQueueConfigInterface;
import com.ralnoro.svcs.jobexecution.persistence.JobExecutionServicePersistenceInterface;
import com.ralnoro.svcs.jobexecution.persistence.TaskHistoryResult;
import com.ralnoro.svcs.jobexecution.persistence.TaskResult;
import com.ralnoro.svcs.jobexecution.persistence.TaskResultList;
import com.ralnoro.svcs.saslog.client.types.LogLineItem;
import com.ralnoro.svcs.saslog.client.types.SASLogSummary;
import com.ralnoro.svcs.saslog.client.types.TaskLogLineItem;
import com.ralnoro.svcs.saslog.impl.iom.LanguageServiceSASLogReader;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.log4j.Logger;

/**
 * A task of a submitted job that runs code on a workspace server of an execution queue: its input
 * parameters are set as macro variables before its code, its log and listing are read into the
 * persistent store and summarized in its results, which also name the server context and logical
 * server that ran it. A task of a scheduled job keeps the results of its runs as its history.
 */
public class SubmittedTask extends JobObservable implements SubmittedTaskInterface
{
    private static final Logger LOGGER = Logger.getLogger(SubmittedTask.class);

    /** The name of the result set a task's output parameter values are stored under. */
    static final String RESULT_SET_NAME = "results";

    protected final SubmittedJobInterface _submittedJob;
    protected final TaskInterface _task;
    private final String _id;
    private final TaskStatus _status;
    private final TaskResults _results;
    /**
     * Handed out to callers through getLock.
     */
    private final Lock _lock = new ReentrantLock();
    private final boolean _isCreatedFromStorage;
    private JobResources _sharedResources;
    /**
     * Ordered oldest first: addTaskHistory appends each new run at the end and trims from index 0.
     */
    private List<TaskHistory> _taskHistory = new ArrayList<TaskHistory>();
    /**
     * Set by execute for the length of a run and cleared at its end, so cancel can interrupt only
     * a thread that is running this task.
     */
    private volatile Thread _thread;
    /**
     * Published by run once the workspace's language service is reached, and cleared in execute's
     * finally block, so cancel reaches the server only while code may be running there.
     */
    private volatile ILanguageService _languageService;
    /**
     * Set by cancel and never reset; execute checks it both before and after the run.
     */
    private volatile boolean _isCanceled;

    /**
     * @param submittedJob the job of the task
     * @param task the task
     * @param id the ID of the task
     * @param isCreatedFromStorage true if the task was read back from the persistent store
     */
    public SubmittedTask(
        SubmittedJobInterface submittedJob,
        TaskInterface task,
        String id,
        boolean isCreatedFromStorage)
    {
        _submittedJob = submittedJob;
        _task = task;
        _id = id;
        _isCreatedFromStorage = isCreatedFromStorage;
        _status = new TaskStatus(id, task.getName());
        _results = new TaskResults(id, task.getName());
    }

    public String getID()
    {
        return _id;
    }

    public String getName()
    {
        return _task.getName();
    }

    public TaskInterface getTask()
    {
        return _task;
    }

    public SubmittedJobInterface getSubmittedJob()
    {
        return _submittedJob;
    }

    public TaskStatus getStatus()
    {
        return _status;
    }

    public TaskResults getResults()
    {
        return _results;
    }

    public Lock getLock()
    {
        return _lock;
    }

    public Thread getThread()
    {
        return _thread;
    }

    public void setThread(
        Thread thread)
    {
        _thread = thread;
    }

    public boolean isCreatedFromStorage()
    {
        return _isCreatedFromStorage;
    }

    public JobResources getSharedResources()
    {
        return _sharedResources;
    }

    public void setSharedResources(
        JobResources sharedResources)
    {
        _sharedResources = sharedResources;
    }

    public List<TaskHistory> getTaskHistory()
    {
        return _taskHistory;
    }

    public void setTaskHistory(
        List<TaskHistory> taskHistory)
    {
        // A null list becomes an empty one, so addTaskHistory can always append to it.
        _taskHistory = (null == taskHistory) ? new ArrayList<TaskHistory>() : taskHistory;
    }

    /**
     * The task's own limit applies, else the job's limit for its tasks (milliseconds, 0 for none).
     */
    public boolean hasQueuedTimeoutOccurred()
    {
        long limit = _task.getMaxQueuedTime();
        // A task limit of 0 or less means the task has none of its own, so the job's limit is
        // used. For example, task limit 0 and job limit 60000 pass 60000 to
        // SubmittedJob.hasTimedOut along with the queued time.
        if (0 >= limit)
        {
            limit = _submittedJob.getJob().getMaxQueuedTimeForTasks();
        }
        return SubmittedJob.hasTimedOut(limit, _status.getQueuedTime());
    }

    public void updateExecutionState(
        ExecutionState executionState)
    {
        // One timestamp is taken, so the state change and its time agree.
        Date now = new Date();
        _status.setExecutionState(executionState);
        // Only these four states get a timestamp; any other state only changes the state.
        // COMPLETED also counts the execution, so a scheduled task's counter grows with each run.
        switch (executionState)
        {
            case SUBMITTED:
                _status.setSubmittedTime(now);
                break;
            case QUEUED:
                _status.setQueuedTime(now);
                break;
            case RUNNING:
                _status.setStartedTime(now);
                break;
            case COMPLETED:
                _status.setCompletedTime(now);
                _status.incrementCompletedExecutions();
                break;
        }
        // Every state change is written to the store when persisting, so the stored status follows
        // the in-memory one.
        if (isPersisting())
        {
            _submittedJob.getPersistentStore().updateTaskStatus(PersistenceUtility.newPersistedTaskStatus(this));
        }
    }

    /**
     * Runs the task on the execution queue's server, then completes it: its completion code is
     * NORMAL, CANCELED (canceled or interrupted), TIMEOUT (queued too long) or EXCEPTION; its
     * results are stored and its observers told.
     */
    public void execute(
        ExecQueue execQueue)
    {
        // Recorded before any check, so cancel can interrupt this thread from the very start of
        // execute.
        _thread = Thread.currentThread();
        Exception exception = null;
        CompletionCode completionCode = CompletionCode.NORMAL;
        try
        {
            // A canceled task or job, or a queued timeout, skips the run entirely. The finally
            // block still runs, so the task is completed, stored and announced like any other.
            if (_isCanceled || _submittedJob.isCanceled())
            {
                completionCode = CompletionCode.CANCELED;
            }
            else if (hasQueuedTimeoutOccurred())
            {
                completionCode = CompletionCode.TIMEOUT;
            }
            else
            {
                // The state is recorded (and persisted) before observers hear of it.
                updateExecutionState(ExecutionState.RUNNING);
                notifyObservers(new TaskEvent(_id, ExecutionState.RUNNING));
                run(execQueue);
                // cancel can stop the server code without an exception reaching this thread, so
                // the flag is checked again after a normal return.
                if (_isCanceled)
                {
                    completionCode = CompletionCode.CANCELED;
                }
            }
        }
        catch (InterruptedException e)
        {
            completionCode = CompletionCode.CANCELED;
        }
        catch (Exception e)
        {
            LOGGER.error("Task " + getName() + " of job " + _submittedJob.getID() + " failed.", e);
            exception = e;
            // An exception thrown after cancel was called is reported as CANCELED rather than
            // EXCEPTION; the exception is still kept on the status.
            completionCode = _isCanceled ? CompletionCode.CANCELED : CompletionCode.EXCEPTION;
        }
        finally
        {
            // Cleared first, so a later cancel no longer calls Cancel on a language service this
            // task has finished with.
            _languageService = null;
            _status.setCompletionCode(completionCode);
            if (null != exception)
            {
                _status.setException(exception);
            }
            // Results are stored before COMPLETED is recorded. addTaskHistory comes after
            // updateExecutionState because it copies the completed time that call sets.
            storeResults();
            updateExecutionState(ExecutionState.COMPLETED);
            if (_submittedJob.isScheduled())
            {
                addTaskHistory();
            }
            // From here on, cancel no longer interrupts this thread.
            _thread = null;
            notifyObservers(new TaskEvent(_id, ExecutionState.COMPLETED));
        }
    }

    /**
     * Stops the task: the code running on the server is canceled and the thread running it
     * interrupted.
     */
    public void cancel()
    {
        _isCanceled = true;
        ILanguageService languageService = _languageService;
        if (null != languageService)
        {
            languageService.Cancel();
        }
        Thread thread = _thread;
        if (null != thread)
        {
            thread.interrupt();
        }
    }

    /**
     * @return the lines of code the task runs
     * @throws Exception if the code cannot be found
     */
    protected List<String> getProgram()
        throws Exception
    {
        // Only a SASTaskInterface task supplies code here; any other task, or one whose code is
        // null, gets a TaskExecutionException with a localized message naming the task.
        List<String> code = (_task instanceof SASTaskInterface) ? ((SASTaskInterface) _task).getSASCode() : null;
        if (null == code)
        {
            throw new TaskExecutionException(java.text.MessageFormat.format(
                com.ralnoro.svcs.jobexecution.impl.i18n.RB.getStringResource("SubmittedTask.no.code.ex.fmt.txt"), getName()));
        }
        return code;
    }

    /**
     * Runs the task's code on a connection to the queue's server (the job's drop box connection,
     * a connection the job already holds for the server, or a new one), and reads its log and
     * listing.
     */
    protected void run(
        ExecQueue execQueue)
        throws Exception
    {
        JobExecQueueConfigEntry configEntry = execQueue.getConfigEntry();
        LogicalServerInterface logicalServer = configEntry.getLogicalServer();
        JobResources sharedResources = getSharedResources();
        // Connections are taken in this order: the job's drop box connection, then one already
        // held for this logical server, then a new one from the queue.
        ConnectionInterface connection = (ConnectionInterface) sharedResources.getDropBoxConnection();
        // Remembers that the drop box owns this connection, so the finally block neither stores it
        // in the drop box again nor closes it.
        boolean isDropBoxConnection = (null != connection);
        if (null == connection)
        {
            connection = (ConnectionInterface) sharedResources.getConnection(logicalServer);
            if (null == connection)
            {
                connection = execQueue.connect(_submittedJob.getSecurityContextHelper());
                // Registered with the shared resources, so later tasks of the job on the same
                // logical server can reuse it.
                sharedResources.setConnection(logicalServer, connection);
            }
        }
        try
        {
            // If anything in the try fails, the finally block still records the server names and
            // disposes of the connection.
            ILanguageService languageService = IWorkspaceHelper.narrow(connection.getObject()).LanguageService();
            // Published for cancel, which calls Cancel on it from another thread.
            _languageService = languageService;

            StringBuilder program = new StringBuilder(1024);
            String lineSeparator = System.getProperty("line.separator");
            // Each parameter becomes one line, values joined by spaces: name "region" with values
            // "a" and "b" gives "%let region=a b;", while a null or empty list gives "%let
            // region=;". The lines come before the code so the code can use the variables.
            for (Map.Entry<String, List<String>> parameter : _task.getParameters().entrySet())
            {
                List<String> values = parameter.getValue();
                program.append("%let ").append(parameter.getKey()).append('=')
                       .append((null == values || values.isEmpty()) ? "" : String.join(" ", values))
                       .append(';').append(lineSeparator);
            }
            for (String line : getProgram())
            {
                program.append(line).append(lineSeparator);
            }
            languageService.Submit(program.toString());
            // Thread.interrupted also clears the flag; an interrupt that arrived during Submit
            // becomes an InterruptedException, which execute reports as CANCELED.
            if (Thread.interrupted())
            {
                throw new InterruptedException();
            }

            SASLogSummary logSummary = new SASLogSummary();
            // The reader fills logSummary from the language service. It writes log lines to the
            // store only when persisting, uses the job's buffer size only when it is positive, and
            // reads the listing only if the task asks for it.
            LanguageServiceSASLogReader reader = new LanguageServiceSASLogReader(logSummary, languageService, getName());
            if (isPersisting())
            {
                reader.setPersistence(_submittedJob.getPersistentStore());
            }
            if (0 < _submittedJob.getLogBufferSize())
            {
                reader.setBufferSize(_submittedJob.getLogBufferSize());
            }
            reader.setReadSASLogListing(_task.getReadSASLogListingFromServer());
            reader.read(_id);
            // The summary is tagged with the task ID and reaches the results only if reading
            // finished without an exception.
            logSummary.setTaskID(_id);
            _results.setSASLogSummary(logSummary);
        }
        finally
        {
            // Runs whenever a connection was obtained, so even a failed run names the server
            // context and logical server it used.
            _results.setOutputParameter(TaskResults.EXEC_SERVERCONTEXT_NAME, configEntry.getServerContextName());
            _results.setOutputParameter(TaskResults.EXEC_LOGICALSERVER_NAME, configEntry.getLogicalServerName());
            // A task that keeps its connection hands it to the drop box, and the returned key
            // becomes an output parameter. The item closes the connection when the drop box
            // destroys it.
            if (_task.isPersistingConnection() && !isDropBoxConnection)
            {
                // The connection goes to the client through the drop box, and the job keeps it open.
                DropBox dropBox = _submittedJob.getDropBox();
                String key = new DropBoxItem<ConnectionInterface>(connection)
                {
                    @Override
                    protected void doDestroy(ConnectionInterface item)
                    {
                        item.close();
                    }
                }.storeIn(dropBox);
                _results.setOutputParameter(TaskResults.CONNECTION_DROPBOX_KEY_NAME, key);
            }
            else if (!isDropBoxConnection)
            {
                // Otherwise the shared resources decide whether to close the connection or keep it
                // for reuse.
                sharedResources.closeConnectionIfNotReusing(logicalServer);
            }
        }
    }

    /**
     * @return true if the task's changes are recorded in the persistent store
     */
    protected boolean isPersisting()
    {
        JobExecutionServicePersistenceInterface store = _submittedJob.getPersistentStore();
        // Only a SubmittedJob has a queue configuration, so tasks of any other job implementation
        // never persist.
        JobQueueConfigInterface jobQueueConfig = (_submittedJob instanceof SubmittedJob)
            ? ((SubmittedJob) _submittedJob).getJobQueueConfig() : null;
        return (null != store) && (null != jobQueueConfig) && jobQueueConfig.isJobPersistenceEnabled()
            && !_submittedJob.isIgnoringUpdates();
    }

    private void storeResults()
    {
        // Called from execute's finally block, so it runs for every completion code.
        if (!isPersisting())
        {
            return;
        }
        TaskResultList taskResultList = new TaskResultList();
        taskResultList.setID(_id);
        // Each output parameter becomes one row under the "results" result set; with no outputs an
        // empty list is inserted.
        for (Map.Entry<String, String> output : _results.getOutputParameters().entrySet())
        {
            TaskResult taskResult = new TaskResult();
            taskResult.setTaskId(_id);
            taskResult.setResultSetName(RESULT_SET_NAME);
            taskResult.setOutputName(output.getKey());
            taskResult.setOutputValue(output.getValue());
            taskResultList.getItems().add(taskResult);
        }
        JobExecutionServicePersistenceInterface store = _submittedJob.getPersistentStore();
        // The old rows are deleted before inserting, so a rerun of a scheduled task replaces its
        // earlier outputs rather than adding to them.
        store.deleteTaskResults(_id);
        store.insertTaskResultList(_id, RESULT_SET_NAME, taskResultList);
    }

    /**
     * Keeps this run as the newest entry of the task's history, and drops the oldest entries
     * beyond the number the job keeps (the service's default, at most its maximum).
     */
    private void addTaskHistory()
    {
        // Each run gets a new random ID, and its status and results are keyed by that ID rather
        // than the task ID.
        TaskHistory taskHistory = new TaskHistory(UUID.randomUUID().toString());
        taskHistory.setTask(this);
        // A new status object is filled from the current values, so later runs that update _status
        // leave this entry's state and times unchanged.
        TaskStatus status = new TaskStatus(taskHistory.getId(), getName(), ExecutionState.COMPLETED, _status.getCompletionCode());
        status.setException(_status.getException());
        status.setSubmittedTime(_status.getSubmittedTime());
        status.setQueuedTime(_status.getQueuedTime());
        status.setStartedTime(_status.getStartedTime());
        status.setCompletedTime(_status.getCompletedTime());
        taskHistory.setStatus(status);
        TaskResults results = new TaskResults(taskHistory.getId(), getName());
        results.setOutputParameters(_results.getOutputParameters());
        results.setSASLogSummary(_results.getSASLogSummary());
        taskHistory.setResults(results);
        _taskHistory.add(taskHistory);

        JobQueueConfigInterface jobQueueConfig = ((SubmittedJob) _submittedJob).getJobQueueConfig();
        int numRecords = _submittedJob.getJob().getNumHistoryRecordsForScheduledTasks();
        if (0 >= numRecords)
        {
            numRecords = jobQueueConfig.getDefaultHistoryRecordsForScheduledTasks();
        }
        // The requested count is capped by the maximum and raised to at least 1. For example, job
        // 0, default 10 and max 5 gives min(10, 5) = 5; job 20 and max 50 gives 20; a result of -3
        // gives 1.
        numRecords = Math.max(1, Math.min(numRecords, jobQueueConfig.getMaxHistoryRecordsForScheduledTasks()));

        List<TaskHistory> dropped = new ArrayList<TaskHistory>();
        // The oldest entries are at the front, so they are removed first; trimming happens in
        // memory even when nothing is persisted.
        while (_taskHistory.size() > numRecords)
        {
            dropped.add(_taskHistory.remove(0));
        }
        // Only the dropped entries are deleted from the store, and only the new entry is inserted.
        if (isPersisting())
        {
            JobExecutionServicePersistenceInterface store = _submittedJob.getPersistentStore();
            for (TaskHistory old : dropped)
            {
                com.ralnoro.svcs.jobexecution.persistence.TaskHistory persistedOld =
                    new com.ralnoro.svcs.jobexecution.persistence.TaskHistory();
                persistedOld.setId(old.getId());
                persistedOld.setTaskId(_id);
                store.deleteTaskHistory(persistedOld, _id);
            }
            store.insertTaskHistory(newPersistedTaskHistory(taskHistory), _id);
        }
    }

    private com.ralnoro.svcs.jobexecution.persistence.TaskHistory newPersistedTaskHistory(
        TaskHistory taskHistory)
    {
        // Builds the stored form: the completion code as its value, the exception as its message
        // only (null if there is none), the outputs as history results and the log summary lines.
        com.ralnoro.svcs.jobexecution.persistence.TaskHistory persisted =
            new com.ralnoro.svcs.jobexecution.persistence.TaskHistory();
        TaskStatus status = taskHistory.getStatus();
        persisted.setId(taskHistory.getId());
        persisted.setTaskId(_id);
        persisted.setCompletionCode(status.getCompletionCode().getCompletionCodeValue());
        persisted.setExceptionMsg((null == status.getException()) ? null : status.getException().getMessage());
        persisted.setSubmittedTime(status.getSubmittedTime());
        persisted.setQueuedTime(status.getQueuedTime());
        persisted.setStartedTime(status.getStartedTime());
        persisted.setCompletedTime(status.getCompletedTime());
        for (Map.Entry<String, String> output : taskHistory.getResults().getOutputParameters().entrySet())
        {
            TaskHistoryResult result = new TaskHistoryResult();
            result.setHistoryId(taskHistory.getId());
            result.setOutputName(output.getKey());
            result.setOutputValue(output.getValue());
            persisted.getTaskHistoryResults().add(result);
        }
        SASLogSummary logSummary = taskHistory.getResults().getSASLogSummary();
        // The summary is null when the run never finished reading the log, for example after a
        // cancel, a timeout or a failure.
        if (null != logSummary)
        {
            addSummaryEntries(persisted, logSummary.getSASErrors().getItems(), taskHistory.getId());
            addSummaryEntries(persisted, logSummary.getSASWarnings().getItems(), taskHistory.getId());
            addSummaryEntries(persisted, logSummary.getApplicationErrors().getItems(), taskHistory.getId());
            addSummaryEntries(persisted, logSummary.getApplicationMessages().getItems(), taskHistory.getId());
        }
        return persisted;
    }

    private static void addSummaryEntries(
        com.ralnoro.svcs.jobexecution.persistence.TaskHistory persisted,
        List<LogLineItem> items,
        String historyId)
    {
        // Each log line is copied and tagged with the history ID rather than the task ID, so the
        // stored lines belong to that run. Lines are added in the order errors, warnings,
        // application errors, application messages.
        for (LogLineItem item : items)
        {
            TaskLogLineItem entry = new TaskLogLineItem();
            entry.setTaskID(historyId);
            entry.setLine(item.getLine());
            entry.setLineNumber(item.getLineNumber());
            entry.setLineType(item.getLineType());
            entry.setCarriageControl(item.getCarriageControl());
            entry.setMessageType(item.getMessageType());
            entry.setApplicationName(item.getApplicationName());
            persisted.getSummaryLogEntries().add(entry);
        }
    }
}
