/*
 * Holds a job from submission, or from its stored record, through its runs: the definition, one
 * submitted task per task and the job status. The job status is built over the tasks' own status
 * objects, so it shares them. updateExecutionState stamps times and counts completed runs on the
 * status. Unless updates are being ignored, it also writes the status to the store and sends an
 * execution event. A scheduled job starts each new run through reinitializeForScheduling, which
 * keeps the ID, task IDs, run counts and histories. destroy releases the security context and the
 * stored job.
 */
package com.ralnoro.svcs.jobexecution.impl;

import com.ralnoro.svcs.cluster.httpinvoker.stateful.DropBox;
import com.ralnoro.svcs.events.client.senders.EventSenderInterface;
import com.ralnoro.svcs.jobexecution.SubmittedJobInterface;
import com.ralnoro.svcs.jobexecution.SubmittedTaskInterface;
import com.ralnoro.svcs.jobexecution.client.Event;
import com.ralnoro.svcs.jobexecution.client.ExecutionState;
import com.ralnoro.svcs.jobexecution.client.JobException;
import com.ralnoro.svcs.jobexecution.client.JobExecutionType;
import com.ralnoro.svcs.jobexecution.client.JobInterface;
import com.ralnoro.svcs.jobexecution.client.JobPriorityType;
import com.ralnoro.svcs.jobexecution.client.JobResults;
import com.ralnoro.svcs.jobexecution.client.JobStatus;
import com.ralnoro.svcs.jobexecution.client.JobSubmissionException;
import com.ralnoro.svcs.jobexecution.client.TaskInterface;
import com.ralnoro.svcs.jobexecution.client.TaskResults;
import com.ralnoro.svcs.jobexecution.client.TaskStatus;
import com.ralnoro.svcs.jobexecution.client.TaskType;
import com.ralnoro.svcs.jobexecution.dao.JobQueueConfigInterface;
import com.ralnoro.svcs.jobexecution.impl.i18n.RB;
import com.ralnoro.svcs.jobexecution.persistence.Job;
import com.ralnoro.svcs.jobexecution.persistence.JobExecutionServicePersistenceInterface;
import com.ralnoro.svcs.jobexecution.persistence.Task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.log4j.Logger;

/**
 * A job submitted for execution: the job as submitted, a submitted task for each of its tasks, its
 * status, and the security context it runs in. Each change of its execution state is recorded in
 * the persistent store (when job persistence is enabled) and sent as an event.
 */
public class SubmittedJob extends JobObservable implements SubmittedJobInterface
{
    /**
     * Used only to report a failed event send.
     */
    private static final Logger LOGGER = Logger.getLogger(SubmittedJob.class);

    /**
     * A random UUID for a new submission, or the record's ID when restored. A rescheduled run
     * keeps it, and equals and hashCode depend only on it.
     */
    private final String _id;
    private final JobInterface _job;
    private final JobExecutionServicePersistenceInterface _persistentStore;
    private final JobQueueConfigInterface _jobQueueConfig;
    /**
     * Unmodifiable and in the order of the job's tasks; reinitializeForScheduling pairs old and
     * new runs by this index.
     */
    private final List<SubmittedTaskInterface> _submittedTasks;
    /**
     * Built over the submitted tasks' status objects, so a task's status change is visible through
     * the job status.
     */
    private final JobStatus _status;
    /**
     * Handed out through getLock; this class itself never acquires it.
     */
    private final Lock _lock = new ReentrantLock();
    private final String _submitterIdentity;
    private final String _submitterPrincipal;
    private final String _submitterDomain;
    /**
     * Stays null for a job restored from the store until setSecurityContextHelper is called, so
     * destroy checks for null.
     */
    private SecurityContextHelper _securityContextHelper;
    private JobPriorityType _jobPriority;
    private DropBox _dropBox;
    private EventSenderInterface _jmsEventSender;
    private int _logBufferSize;
    private volatile Thread _thread;
    /**
     * Volatile, so a cancel made by one thread is seen by others without taking the lock.
     */
    private volatile boolean _isCanceled;
    /**
     * Volatile like the cancel flag; while set, state changes update only the in-memory status.
     */
    private volatile boolean _isIgnoringUpdates;

    /**
     * Creates a job that a caller submits.
     *
     * @param job the job
     * @param securityContextHelper the caller's security context, in which the job runs
     * @param persistentStore the persistent store
     * @param jobQueueConfig the configuration
     * @throws JobSubmissionException if the job has no tasks or two tasks of one name
     */
    public SubmittedJob(
        JobInterface job,
        SecurityContextHelper securityContextHelper,
        JobExecutionServicePersistenceInterface persistentStore,
        JobQueueConfigInterface jobQueueConfig)
        throws JobSubmissionException
    {
        // Passing null task IDs makes every task get a fresh UUID. The submitter's identity,
        // principal and domain are taken from the caller's security context.
        this(job, UUID.randomUUID().toString(), null, persistentStore, jobQueueConfig, false,
             securityContextHelper.getPersonIdentity(), securityContextHelper.getPrincipal(),
             securityContextHelper.getDomain());
        // Assigned after the delegating constructor, which has no parameter for it.
        _securityContextHelper = securityContextHelper;
        // One time stamp is shared by the job and every task, so all of them report the same
        // submitted time.
        _status.setSubmittedTime(new Date());
        for (SubmittedTaskInterface submittedTask : _submittedTasks)
        {
            submittedTask.getStatus().setSubmittedTime(_status.getSubmittedTime());
        }
    }

    /**
     * Creates a job from its record in the persistent store: it keeps the record's ID, its tasks'
     * IDs and its submitter. The status is the caller's to restore.
     *
     * @param job the job, as read from the record
     * @param persistentStore the persistent store
     * @param persistedJob the record
     * @param jobQueueConfig the configuration
     * @param isCreatedFromStorage true if the job (and its tasks) come from the store
     * @throws JobSubmissionException if the job has no tasks or two tasks of one name
     */
    public SubmittedJob(
        JobInterface job,
        JobExecutionServicePersistenceInterface persistentStore,
        Job persistedJob,
        JobQueueConfigInterface jobQueueConfig,
        boolean isCreatedFromStorage)
        throws JobSubmissionException
    {
        // The record's task IDs are matched by task name. A task whose name the record lacks gets
        // a new UUID.
        this(job, persistedJob.getId(), taskIDs(persistedJob), persistentStore, jobQueueConfig, isCreatedFromStorage,
             persistedJob.getClientIdentity(), persistedJob.getClientPrincipal(), persistedJob.getClientDomain());
        // Only the submitted time is restored here; the other times are left for the caller to
        // restore.
        _status.setSubmittedTime(persistedJob.getSubmittedTime());
    }

    private SubmittedJob(
        JobInterface job,
        String id,
        Map<String, String> taskIDs,
        JobExecutionServicePersistenceInterface persistentStore,
        JobQueueConfigInterface jobQueueConfig,
        boolean isCreatedFromStorage,
        String submitterIdentity,
        String submitterPrincipal,
        String submitterDomain)
        throws JobSubmissionException
    {
        List<TaskInterface> tasks = job.getTasks();
        // A job without tasks is rejected before any field is set.
        if (tasks.isEmpty())
        {
            throw new JobSubmissionException(RB.getStringResource("SubmittedJob.no.tasks.ex.txt"));
        }
        _id = id;
        _job = job;
        _persistentStore = persistentStore;
        _jobQueueConfig = jobQueueConfig;
        _submitterIdentity = submitterIdentity;
        _submitterPrincipal = submitterPrincipal;
        _submitterDomain = submitterDomain;
        // Starts at the definition's priority; resolvePriority sets it again.
        _jobPriority = job.getPriorityType();

        Set<String> taskNames = new HashSet<String>();
        List<SubmittedTaskInterface> submittedTasks = new ArrayList<SubmittedTaskInterface>(tasks.size());
        List<TaskStatus> taskStatuses = new ArrayList<TaskStatus>(tasks.size());
        for (TaskInterface task : tasks)
        {
            // Tasks are found by name (results, logs, histories, inter-task references).
            if (!taskNames.add(task.getName()))
            {
                throw new JobSubmissionException(java.text.MessageFormat.format(
                    RB.getStringResource("SubmittedJob.duplicate.task.ex.fmt.txt"), task.getName()));
            }
            // A name missing from the map, or no map at all, falls through to a fresh UUID.
            String taskId = (null == taskIDs) ? null : taskIDs.get(task.getName());
            if (null == taskId)
            {
                taskId = UUID.randomUUID().toString();
            }
            // Stored-process tasks get SubmittedTaskForSTPS and all other types get SubmittedTask;
            // each is given this job as its owner.
            SubmittedTaskInterface submittedTask = (TaskType.STORED_PROCESS == task.getType())
                ? new SubmittedTaskForSTPS(this, task, taskId, isCreatedFromStorage)
                : new SubmittedTask(this, task, taskId, isCreatedFromStorage);
            submittedTasks.add(submittedTask);
            // The same status object is kept by the task and listed in the job status, so the two
            // cannot drift apart.
            taskStatuses.add(submittedTask.getStatus());
        }
        _submittedTasks = Collections.unmodifiableList(submittedTasks);
        _status = new JobStatus(_id, job.getName(), taskStatuses);
    }

    /**
     * Keys are task names. If two records share a name, the later ID wins: [(x,1),(x,2)] maps x to
     * 2.
     */
    private static Map<String, String> taskIDs(
        Job persistedJob)
    {
        Map<String, String> taskIDs = new HashMap<String, String>();
        for (Task persistedTask : persistedJob.getTasks())
        {
            taskIDs.put(persistedTask.getName(), persistedTask.getId());
        }
        return taskIDs;
    }

    public String getID()
    {
        return _id;
    }

    public String getName()
    {
        return _job.getName();
    }

    public Set<String> getKeywords()
    {
        // A null keyword set becomes a new empty set, so callers such as the persistence builder
        // and event code need not check for null.
        Set<String> keywords = _job.getKeywords();
        return (null == keywords) ? new HashSet<String>(0) : keywords;
    }

    public JobInterface getJob()
    {
        return _job;
    }

    public JobExecutionType getJobExecutionType()
    {
        return _job.getExecutionType();
    }

    public JobPriorityType getJobPriority()
    {
        return _jobPriority;
    }

    /**
     * The job runs at the priority its definition asks for.
     */
    public void resolvePriority(
        SecurityContextHelper securityContextHelper)
    {
        _jobPriority = _job.getPriorityType();
    }

    public boolean isInteractive()
    {
        // Only IMMEDIATE counts as interactive, so isBatch is true for every other type, scheduled
        // jobs included.
        return JobExecutionType.IMMEDIATE == getJobExecutionType();
    }

    public boolean isBatch()
    {
        return !isInteractive();
    }

    public boolean isScheduled()
    {
        return JobExecutionType.SCHEDULED == getJobExecutionType();
    }

    public boolean isKeepAlive()
    {
        // Returns at the first task that persists its connection; a job where none does is not
        // keep-alive.
        for (TaskInterface task : _job.getTasks())
        {
            if (task.isPersistingConnection())
            {
                return true;
            }
        }
        return false;
    }

    public boolean isReusingConnections()
    {
        return _job.isReusingConnections();
    }

    public String getConnectionKey()
    {
        return _job.getConnectionKey();
    }

    public DropBox getDropBox()
    {
        return _dropBox;
    }

    public void setDropBox(
        DropBox dropBox)
    {
        _dropBox = dropBox;
    }

    public void setJmsEventSender(
        EventSenderInterface jmsEventSender)
    {
        _jmsEventSender = jmsEventSender;
    }

    public int getLogBufferSize()
    {
        return _logBufferSize;
    }

    public void setLogBufferSize(
        int logBufferSize)
    {
        _logBufferSize = logBufferSize;
    }

    public JobStatus getStatus()
    {
        return _status;
    }

    public JobResults getResults()
    {
        // The results follow task order, one entry per submitted task.
        List<TaskResults> taskResults = new ArrayList<TaskResults>(_submittedTasks.size());
        for (SubmittedTaskInterface submittedTask : _submittedTasks)
        {
            taskResults.add(submittedTask.getResults());
        }
        return new JobResults(_id, getName(), taskResults);
    }

    public List<SubmittedTaskInterface> getSubmittedTasks()
    {
        return _submittedTasks;
    }

    public String getSubmitterIdentity()
    {
        return _submitterIdentity;
    }

    public String getSubmitterPrincipal()
    {
        return _submitterPrincipal;
    }

    public String getSubmitterDomain()
    {
        return _submitterDomain;
    }

    public SecurityContextHelper getSecurityContextHelper()
    {
        return _securityContextHelper;
    }

    public void setSecurityContextHelper(
        SecurityContextHelper securityContextHelper)
    {
        _securityContextHelper = securityContextHelper;
    }

    public JobExecutionServicePersistenceInterface getPersistentStore()
    {
        return _persistentStore;
    }

    /**
     * @return the configuration the job runs under
     */
    public JobQueueConfigInterface getJobQueueConfig()
    {
        return _jobQueueConfig;
    }

    public Lock getLock()
    {
        return _lock;
    }

    public void setThread(
        Thread thread)
    {
        _thread = thread;
    }

    /**
     * Marks the job canceled and stops the task that is running; the tasks not yet run are
     * canceled by the job's policy.
     */
    public void cancel()
    {
        // The flag is set before any task is canceled, so the canceled state is already visible
        // while tasks are being stopped.
        _isCanceled = true;
        for (SubmittedTaskInterface submittedTask : _submittedTasks)
        {
            // Only queued or running tasks are canceled here; tasks that have finished, or are not
            // yet queued, are left alone.
            if (submittedTask.getStatus().isRunning() || submittedTask.getStatus().isQueued())
            {
                submittedTask.cancel();
            }
        }
    }

    public boolean isCanceled()
    {
        return _isCanceled;
    }

    public boolean hasQueuedTimeoutOccurred()
    {
        // The queued time is null until the job is queued, and hasTimedOut treats null as no
        // timeout.
        return hasTimedOut(_job.getMaxQueuedTime(), _status.getQueuedTime());
    }

    public boolean hasExecutionTimeoutOccurred()
    {
        return hasTimedOut(_job.getMaxExecutionTime(), _status.getStartedTime());
    }

    /**
     * @return true if a limit (in milliseconds, 0 for none) is set and has passed since the time
     */
    static boolean hasTimedOut(
        long limit,
        Date since)
    {
        // For a limit of 5000 ms and a start 6000 ms ago, 6000 > 5000 gives true. At exactly 5000
        // ms, or with a limit of 0, it gives false.
        return (0 < limit) && (null != since) && (System.currentTimeMillis() - since.getTime() > limit);
    }

    public void updateExecutionState(
        ExecutionState executionState)
    {
        // One Date is used for both the status time and the event time, so the two always match.
        Date now = new Date();
        // The state is set before the switch, so a state the switch does not list still changes
        // without stamping a time.
        _status.setExecutionState(executionState);
        String action = null;
        switch (executionState)
        {
            case SUBMITTED:
                _status.setSubmittedTime(now);
                break;
            case QUEUED:
                _status.setQueuedTime(now);
                action = Event.EVENT_ACTION_QUEUED;
                break;
            case RUNNING:
                _status.setStartedTime(now);
                action = Event.EVENT_ACTION_STARTED;
                break;
            // Each completion adds one to the run count, which reinitializeForScheduling carries
            // into the next run.
            case COMPLETED:
                _status.setCompletedTime(now);
                _status.incrementCompletedExecutions();
                action = Event.EVENT_ACTION_COMPLETED;
                break;
        }
        // The in-memory status has already changed by this point; ignoring updates skips only the
        // store write and the event.
        if (_isIgnoringUpdates)
        {
            return;
        }
        // Both a store and job persistence enabled in the configuration are required. Only the
        // status record is written, not the job's settings or tasks.
        if ((null != _persistentStore) && _jobQueueConfig.isJobPersistenceEnabled())
        {
            _persistentStore.updateJobStatus(PersistenceUtility.newPersistedJobStatus(this));
        }
        // SUBMITTED, like any state the switch does not list, leaves action null and sends no
        // event.
        if ((null != action) && (null != _jmsEventSender))
        {
            Event event = new Event();
            event.setName(Event.EVENT_NAME_EXECUTION);
            event.setAction(action);
            event.setTime(now);
            event.setJobId(_id);
            event.setJobName(getName());
            event.setJobKeywords(getKeywords());
            try
            {
                _jmsEventSender.send(event);
            }
            catch (RuntimeException e)
            {
                LOGGER.warn("Unable to send the " + action + " event of job " + _id + '.', e);
            }
        }
    }

    public void setIgnoreUpdates(
        boolean ignoreUpdates)
    {
        _isIgnoringUpdates = ignoreUpdates;
    }

    public boolean isIgnoringUpdates()
    {
        return _isIgnoringUpdates;
    }

    /**
     * A new run of this scheduled job: the same ID, tasks and submitter, a fresh status that keeps
     * the count of completed runs, and the histories of the tasks.
     */
    public SubmittedJobInterface reinitializeForScheduling(
        SecurityContextHelper securityContextHelper)
        throws JobException
    {
        // Maps task names to the current IDs, so the new run's tasks keep the same IDs as this
        // run's.
        Map<String, String> taskIDs = new HashMap<String, String>();
        for (SubmittedTaskInterface submittedTask : _submittedTasks)
        {
            taskIDs.put(submittedTask.getName(), submittedTask.getID());
        }
        // The new run uses the same definition, ID and submitter. Passing false for storage marks
        // its tasks as new submissions.
        SubmittedJob run = new SubmittedJob(_job, _id, taskIDs, _persistentStore, _jobQueueConfig, false,
                                            _submitterIdentity, _submitterPrincipal, _submitterDomain);
        // Fields the private constructor does not set are copied over, so the new run sends events
        // and uses the drop box as this run did.
        run._securityContextHelper = securityContextHelper;
        run._dropBox = _dropBox;
        run._jmsEventSender = _jmsEventSender;
        run._logBufferSize = _logBufferSize;
        run._status.setSubmittedTime(new Date());
        // The completed-run count carries over; the new run's queued, started and completed times
        // start empty.
        run._status.setCompletedExecutions(_status.getCompletedExecutions());
        // Old and new tasks are paired by index. Both lists are built from the same
        // _job.getTasks(), so index i names the same task in each.
        for (int i = 0; i < _submittedTasks.size(); i++)
        {
            SubmittedTaskInterface previous = _submittedTasks.get(i);
            SubmittedTaskInterface next = run._submittedTasks.get(i);
            next.getStatus().setSubmittedTime(run._status.getSubmittedTime());
            next.getStatus().setCompletedExecutions(previous.getStatus().getCompletedExecutions());
            // The new run is given the previous run's history object.
            next.setTaskHistory(previous.getTaskHistory());
        }
        // The new run is enqueued only when job persistence is enabled; otherwise the caller must
        // queue it.
        if ((null != _persistentStore) && _jobQueueConfig.isJobPersistenceEnabled())
        {
            _persistentStore.enqueue(run);
        }
        return run;
    }

    /**
     * Releases the job's security context, and removes the job from the persistent store.
     */
    public void destroy()
        throws JobException
    {
        // Null for a restored job that never received a security context.
        if (null != _securityContextHelper)
        {
            _securityContextHelper.destroy();
        }
        // releaseJob is called whenever a store exists, even when job persistence is disabled in
        // the configuration.
        if (null != _persistentStore)
        {
            _persistentStore.releaseJob(this);
        }
    }

    /**
     * Jobs are equal when their IDs are.
     */
    @Override
    public boolean equals(
        Object object)
    {
        // Any SubmittedJobInterface with the same ID is equal, so a rescheduled run equals the run
        // it came from.
        return (object instanceof SubmittedJobInterface) && _id.equals(((SubmittedJobInterface) object).getID());
    }

    /**
     * Hashes the ID only, matching equals, so the runs of a scheduled job fall in the same hash
     * bucket.
     */
    @Override
    public int hashCode()
    {
        return _id.hashCode();
    }
}
