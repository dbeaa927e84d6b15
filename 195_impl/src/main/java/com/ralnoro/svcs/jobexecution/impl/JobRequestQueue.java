package com.ralnoro.svcs.jobexecution.impl;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.user.UserIdentityInterface;
import com.ralnoro.services.user.UserInitializationException;
import com.ralnoro.services.user.UserServiceInterface;
import com.ralnoro.svcs.jobexecution.JobEvent;
import com.ralnoro.svcs.jobexecution.SubmittedJobInterface;
import com.ralnoro.svcs.jobexecution.SubmittedTaskInterface;
import com.ralnoro.svcs.jobexecution.client.CompletionCode;
import com.ralnoro.svcs.jobexecution.client.ExecutionState;
import com.ralnoro.svcs.jobexecution.client.JobException;
import com.ralnoro.svcs.jobexecution.client.JobExecutionType;
import com.ralnoro.svcs.jobexecution.client.JobInterface;
import com.ralnoro.svcs.jobexecution.client.JobPriorityType;
import com.ralnoro.svcs.jobexecution.client.JobQueryOptions;
import com.ralnoro.svcs.jobexecution.client.JobStatus;
import com.ralnoro.svcs.jobexecution.client.JobSubmissionException;
import com.ralnoro.svcs.jobexecution.client.SASTaskInterface;
import com.ralnoro.svcs.jobexecution.client.StoredProcessTaskInterface;
import com.ralnoro.svcs.jobexecution.client.TaskExecutionException;
import com.ralnoro.svcs.jobexecution.client.TaskInterface;
import com.ralnoro.svcs.jobexecution.client.TaskResults;
import com.ralnoro.svcs.jobexecution.client.TaskStatus;
import com.ralnoro.svcs.jobexecution.client.TaskType;
import com.ralnoro.svcs.jobexecution.client.impl.SASTask;
import com.ralnoro.svcs.jobexecution.client.impl.StoredProcessTask;
import com.ralnoro.svcs.jobexecution.dao.JobExecQueueConfigEntry;
import com.ralnoro.svcs.jobexecution.impl.i18n.RB;
import com.ralnoro.svcs.jobexecution.persistence.Job;
import com.ralnoro.svcs.jobexecution.persistence.Task;
import com.ralnoro.svcs.jobexecution.persistence.TaskHistoryResult;
import com.ralnoro.svcs.jobexecution.persistence.TaskResult;
import com.ralnoro.svcs.saslog.client.ApplicationMessage;
import com.ralnoro.svcs.saslog.client.types.LogLineItem;
import com.ralnoro.svcs.saslog.client.types.LogLineItemList;
import com.ralnoro.svcs.saslog.client.types.LogMessageTypeEnum;
import com.ralnoro.svcs.saslog.client.types.SASLogSummary;
import com.ralnoro.svcs.saslog.client.types.TaskLogLineItem;
import com.ralnoro.util.Comparator;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.log4j.Logger;

/**
 * Encapsulates the job request queue and associated processing thread.
 * 
 */
public class JobRequestQueue {

  /**
   * The logger for this class.
   */
  private static final Logger LOGGER = Logger.getLogger(JobRequestQueue.class);

  /**
   * The queue of jobs maintained by the job execution service implementation that are waiting to be processed. The queue is sorted by job
   * priority.
   */
  private static BlockingQueue<SubmittedJobInterface> REQUESTQ;

  /**
   * The list of immediate execution jobs that are currently running or have completed. This queue is used as a reference by the query method
   * getJobIDs that needs to return the ids of all jobs.
   */
  private static final BlockingQueue<SubmittedJobInterface> INTERACTIVE_JOBS =
      new LinkedBlockingQueue<SubmittedJobInterface>();

  /**
   * The list of batch execution jobs that are currently running, waiting to run and scheduled or that have completed. This queue is used as a
   * reference by the query method getJobIDs that needs to return the ids of all jobs.
   */
  private static final BlockingQueue<SubmittedJobInterface> BATCH_JOBS =
      new LinkedBlockingQueue<SubmittedJobInterface>();

  /**
   * The JobManager.
   */
  private JobManager _jobManager;

  /**
   * The minimum number of threads.
   */
  private int _minThreads;

  /**
   * The maximum number of threads.
   */
  private int _maxThreads;

  /**
   * The job queue thread pool.
   */
  private ThreadPoolExecutor _threadPool;

  /**
   * The job queue used to hand jobs off to the worker threads.
   */
  private static final BlockingQueue<Runnable> JOBQ =
      new SynchronousQueue<Runnable>();

  /**
   * The job feeder thread. It takes jobs off the request queue and passes them off to the thread pool for execution.
   */
  private Thread _theFeederThread;

  /**
   * List of task suppliers for interactive mode.
   */
  private static final TaskSupplier[] TASKSUPPLIERS_INTERACTIVE =
      new TaskSupplier[JobExecQueueConfigEntry.getServerTypes().length];

  /**
   * List of task suppliers for batch mode.
   */
  private static final TaskSupplier[] TASKSUPPLIERS_BATCH =
      new TaskSupplier[JobExecQueueConfigEntry.getServerTypes().length];

  /**
   * The shutdown flag.
   */
  private volatile boolean _shutdown;

  /**
   * Constructor.
   * 
   * @param jobManager
   *          The job manager.
   * @param theMinThreads
   *          The minimum number of threads for the thread pool.
   * @param theMaxThreads
   *          The maximum number of threads that can be in the thread pool.
   */
  public JobRequestQueue(JobManager jobManager, int theMinThreads, int theMaxThreads) {
    // Validate the job manager.
    if (jobManager == null) {
      throw new IllegalArgumentException("A JobManager must be specified.");
    }

    // Store parameters.
    _jobManager = jobManager;
    // Thread counts are not checked here. The ThreadPoolExecutor built in init rejects a negative
    // minimum, a maximum of zero or less, or a maximum below the minimum.
    _minThreads = theMinThreads;
    _maxThreads = theMaxThreads;

    // Create the JobRequestQ that has a greater initial capacity and a
    // comparator.
    REQUESTQ = new PriorityBlockingQueue<SubmittedJobInterface>(50, new JobQueueComparator());

  }

  /**
   * Initializes the request queue.
   * 
   * @param theExecQs
   *          The ExecQs to register with the task suppliers.
   * @throws QueuingInitializationException
   */
  public void init(List<ExecQueue> theExecQs) throws QueuingInitializationException {
    // Create the interactive and batch task suppliers for each server type.
    for (int i = 0; i < JobExecQueueConfigEntry.getServerTypes().length; i++) {
      // One interactive and one batch supplier per server type, at the same index as in
      // getServerTypes. Both arrays are static, so each init replaces the suppliers for every
      // instance.
      TASKSUPPLIERS_INTERACTIVE[i] = new TaskSupplier(
          JobExecQueueConfigEntry.getServerTypes()[i], true, _jobManager.getJobQueueConfig()
              .getExecQAlg());
      TASKSUPPLIERS_BATCH[i] = new TaskSupplier(
          JobExecQueueConfigEntry.getServerTypes()[i], false, _jobManager.getJobQueueConfig()
              .getExecQAlg());
    }

    // Register the server-specific execution queues with the
    // serverType task suppliers.
    for (ExecQueue execQ : theExecQs) {
      // Each ExecQ goes to the first supplier of its mode with a matching server type. An ExecQ
      // whose server type has no supplier is registered nowhere.
      for (int i = 0; i < JobExecQueueConfigEntry.getServerTypes().length; i++) {
        if (execQ.getConfigEntry().isInteractive()) {
          if (execQ.getConfigEntry().getServerType() == TASKSUPPLIERS_INTERACTIVE[i]
              .getServerType()) {
            TASKSUPPLIERS_INTERACTIVE[i].registerExecQ(execQ);
            break;
          }
        } else {
          if (execQ.getConfigEntry().getServerType() == TASKSUPPLIERS_BATCH[i].getServerType()) {
            TASKSUPPLIERS_BATCH[i].registerExecQ(execQ);
            break;
          }
        }
      }
    }

    // Create the ThreadPoolExecutor.
    _threadPool = new ThreadPoolExecutor(_minThreads, _maxThreads, 60, TimeUnit.SECONDS, JOBQ,
        new JobQueueThreadFactory(), new JobQueueRejectedExecutionHandler());

    // Start all core threads so they are ready to take jobs from the JobQ.
    _threadPool.prestartAllCoreThreads();

    // Create/start the feeder thread.
    _theFeederThread = createFeederThread();
    // The feeder is started last because it calls execute on _threadPool as soon as a job arrives.
    // The pool and its prestarted core threads, which wait on JOBQ to accept handoffs, must
    // already exist.
    _theFeederThread.start();
  }

  /**
   * Cleans up memory consumed by this JobRequestQueue instance. This should be invoked before its dereferenced (i.e., nulled out).
   */
  public void destroy() {
    // The flag is set before the interrupt. The feeder, once woken from take, then sees it and
    // leaves its loop instead of waiting again.
    _shutdown = true;

    // Interrupt the feeder thread, if needed.
    if (null != _theFeederThread) {
      // The consumer thread is waiting to take a SubmittedJob off the
      // JobRequestQueue. Interrupt it and let it terminate.
      _theFeederThread.interrupt();
    }

    // Clean up the threadpool.
    if (null != _threadPool) {
      // shutdownNow interrupts all pool threads, including those running jobs. Jobs still waiting
      // in the request queue are left there.
      _threadPool.shutdownNow();
    }

  }

  /**
   * Adds the job to the job request queue.
   * 
   * @param theJob
   *          The job definition implementation to create a job instance for.
   * @param theSecurityContextHelper
   *          The security context for the job to be executed.
   * @return The execution instance of the job.
   * @throws JobSubmissionException
   *           if an error occurs during job submission.
   */
  public SubmittedJobInterface addJobToRequestQ(JobInterface theJob,
      SecurityContextHelper theSecurityContextHelper) throws JobSubmissionException {
    SubmittedJob theSubmittedJob = null;
    theSubmittedJob = new SubmittedJob(theJob, theSecurityContextHelper, _jobManager
        .getPersistentStore(), _jobManager.getJobQueueConfig());
    theSubmittedJob.setDropBox(_jobManager.getDropBox());
    theSubmittedJob.setJmsEventSender(_jobManager.getJmsEventSender());
    // The job is fully wired before persistence, tracking and queuing, so no worker can see it
    // half set up.
    theSubmittedJob.setLogBufferSize(_jobManager.getLogBufferSize());

    // First take care of job persistence, if applicable.
    if (_jobManager.getJobQueueConfig().isJobPersistenceEnabled()) {
      // Persist the job and its tasks.
      PersistenceUtility.persistJobAndTasks(_jobManager.getPersistentStore(), theSubmittedJob);
    }

    // Track the job according to type (i.e., immediate or batch).
    if (theSubmittedJob.isInteractive()) {
      // The job is tracked before it is queued, so findJobInTrackingQ and getJobIDs see it as soon
      // as a worker can run it.
      INTERACTIVE_JOBS.offer(theSubmittedJob);
    } else {
      BATCH_JOBS.offer(theSubmittedJob);
    }

    // Scheduled jobs are tracked and returned here but not queued; triggerScheduledJob queues each
    // run.
    if (!theSubmittedJob.isScheduled()) {
      // The job is non-scheduled.
      // Place the job on the request queue for processing. The request
      // queue processor will take care of executing any job enqueued here.
      try {
        // The state becomes QUEUED before the put. If the put came first, the feeder could start
        // the job and this QUEUED update could overwrite RUNNING.
        theSubmittedJob.updateExecutionState(ExecutionState.QUEUED);
        REQUESTQ.put(theSubmittedJob);
      } catch (InterruptedException e) {
        if (LOGGER.isInfoEnabled()) {
          LOGGER.info("Interrupted while placing job on the RequestQ.");
        }
        theSubmittedJob.updateExecutionState(ExecutionState.COMPLETED);
        // We need to cancel any tasks as well.
        TaskStatus theTaskStatus = null;
        for (SubmittedTaskInterface theSubmittedTask : theSubmittedJob.getSubmittedTasks()) {
          // Get the TaskStatus instance for this submitted task.
          theTaskStatus = theSubmittedTask.getStatus();

          // Set the completion code to CANCELED.
          theTaskStatus.setCompletionCode(CompletionCode.CANCELED);
          theSubmittedTask.updateExecutionState(ExecutionState.COMPLETED);
        }

        // Notify observers of the job completion.
        JobEvent jobEvent = new JobEvent(theSubmittedJob.getID(), ExecutionState.COMPLETED);
        theSubmittedJob.notifyObservers(jobEvent);
      }
    }

    // Returned even when the put was interrupted. The caller then sees a COMPLETED job with
    // CANCELED tasks that is still tracked.
    return theSubmittedJob;
  }

  /**
   * Adds a job that was submitted earlier (read from persistent storage) to the job request queue,
   * to run in the specified security context.
   * 
   * @param theSubmittedJob
   *          The job.
   * @param theSecurityContextHelper
   *          The security context for the job to be executed.
   * @return The job.
   * @throws JobSubmissionException
   *           if the job cannot be queued.
   */
  public SubmittedJobInterface addSubmittedJobToRequestQ(SubmittedJobInterface theSubmittedJob,
      SecurityContextHelper theSecurityContextHelper) throws JobSubmissionException {
    theSubmittedJob.setSecurityContextHelper(theSecurityContextHelper);
    theSubmittedJob.setDropBox(_jobManager.getDropBox());
    theSubmittedJob.setJmsEventSender(_jobManager.getJmsEventSender());
    theSubmittedJob.setLogBufferSize(_jobManager.getLogBufferSize());
    theSubmittedJob.resolvePriority(theSecurityContextHelper);
    // The store hands out the job it runs, so reads of the job's ID give this job.
    _jobManager.getPersistentStore().enqueue(theSubmittedJob);

    if (theSubmittedJob.isInteractive()) {
      INTERACTIVE_JOBS.offer(theSubmittedJob);
    } else {
      BATCH_JOBS.offer(theSubmittedJob);
    }

    if (!theSubmittedJob.isScheduled()) {
      try {
        theSubmittedJob.updateExecutionState(ExecutionState.QUEUED);
        REQUESTQ.put(theSubmittedJob);
      } catch (InterruptedException e) {
        throw new JobSubmissionException(e);
      }
    }
    return theSubmittedJob;
  }

  /**
   * Creates a new "run" of a scheduled job and adds the job to the job request queue.
   * 
   * @param theScheduledSubmittedJob
   *          The scheduled submitted job instance to run.
   * @return The job execution instance.
   * @throws JobException
   *           if an exception occurs creating the new job.
   */
  public SubmittedJobInterface triggerScheduledJob(SubmittedJobInterface theScheduledSubmittedJob)
      throws JobException {
    SubmittedJobInterface theSubmittedJob = null;

    try {
      // First, get the security context to use for scheduled job execution.
      SecurityContextHelper theSecurityContextHelper =
          theScheduledSubmittedJob.getSecurityContextHelper();

      // Determine if we're processing a scheduled job that has not run yet.
      if (theScheduledSubmittedJob.getStatus().isSubmitted()) {
        // A scheduled job that has never run is queued as the same instance.
        theSubmittedJob = theScheduledSubmittedJob;
      } else {
        // Create a copy of the scheduled
        // job for this immediate execution.
        theScheduledSubmittedJob.setIgnoreUpdates(true);
        // For later runs the old instance stops taking updates, and a fresh instance is built for
        // this run.
        theSubmittedJob =
            theScheduledSubmittedJob.reinitializeForScheduling(theSecurityContextHelper);
        // The swap makes queries and findJobInTrackingQ return the current run. The tracking queue
        // is unbounded, so put does not wait.
        BATCH_JOBS.remove(theScheduledSubmittedJob);
        BATCH_JOBS.put(theSubmittedJob);
      }

      // Place the job on the request queue for processing.  The request
      // queue processor will take care of executing any job enqueued here.
      theSubmittedJob.updateExecutionState(ExecutionState.QUEUED);
      REQUESTQ.put(theSubmittedJob);
    } catch (Exception e) {
      // If the failure came before a job instance was assigned, nothing is cleaned up and only the
      // exception is passed on.
      if (theSubmittedJob != null) {
        theSubmittedJob.updateExecutionState(ExecutionState.COMPLETED);

        // We need to cancel any tasks as well.
        TaskStatus theTaskStatus = null;
        for (SubmittedTaskInterface theSubmittedTask : theSubmittedJob.getSubmittedTasks()) {
          // Get the TaskStatus instance for this submitted task.
          theTaskStatus = theSubmittedTask.getStatus();

          // Set the completion code to CANCELED.
          theTaskStatus.setCompletionCode(CompletionCode.CANCELED);
          theSubmittedTask.updateExecutionState(ExecutionState.COMPLETED);
        }

        // Notify observers of the job completion.
        JobEvent jobEvent = new JobEvent(theSubmittedJob.getID(), ExecutionState.COMPLETED);
        theSubmittedJob.notifyObservers(jobEvent);
      }
      // JobExceptions are rethrown as they are; any other exception is wrapped in one.
      if (e instanceof JobException) {
        throw (JobException) e;
      }
      throw new JobException(e);
    }

    return theSubmittedJob;
  }

  /**
   * Processes the specified job from persistent storage appropriately based upon its current status.
   * 
   * @param thePersistedJob
   *          The persisted job information.
   */
  public void processPersistedJob(Job thePersistedJob) {
    // Every failure below is collected here instead of thrown, so this method never throws. The
    // failure is logged, and a built job is marked COMPLETED with EXCEPTION at the end.
    Exception processingException = null;
    UserContextInterface jobUserContext = null;
    SecurityContextHelper theSecurityContextHelper = null;
    SubmittedJob theSubmittedJob = null;
    try {
      if (LOGGER.isInfoEnabled()) {
        LOGGER.info("Processing persisted job '" + thePersistedJob.getId()
            + "' for client principal '" + thePersistedJob.getClientPrincipal() + "'.");
      }

      // Create a submitted job instance.

      JobInterface theJobEntry = new com.ralnoro.svcs.jobexecution.client.impl.Job();

      theJobEntry.setDescription(thePersistedJob.getDesc());
      theJobEntry.setName(thePersistedJob.getName());
      theJobEntry.setKeywords(thePersistedJob.getKeywordsSet());
      theJobEntry.setExecutionType(JobExecutionType.fromValue(thePersistedJob.getExecutionType()));
      theJobEntry.setPriorityType(JobPriorityType.fromValue(thePersistedJob.getPriority()));
      theJobEntry.setReusingConnections(thePersistedJob.isReusingConnections());

      // Make sure that the job timeout and job history settings are applied.
      if (thePersistedJob.getMaxQueuedTime() > 0) {
        // Zero or negative persisted limits are skipped by these guards, leaving the defaults of
        // the new Job entry in place.
        theJobEntry.setMaxQueuedTime(thePersistedJob.getMaxQueuedTime());
      }
      if (thePersistedJob.getMaxQueuedTimeForTasks() > 0) {
        theJobEntry.setMaxQueuedTimeForTasks(thePersistedJob.getMaxQueuedTimeForTasks());
      }
      if (thePersistedJob.getMaxExecutionTime() > 0) {
        theJobEntry.setMaxExecutionTime(thePersistedJob.getMaxExecutionTime());
      }
      if (thePersistedJob.getMaxExecutionTimeForTasks() > 0) {
        theJobEntry.setMaxExecutionTimeForTasks(thePersistedJob.getMaxExecutionTimeForTasks());
      }
      if (thePersistedJob.getNumHistoryRecordsForScheduledTasks() > 0) {
        theJobEntry.setNumHistoryRecordsForScheduledTasks(thePersistedJob
            .getNumHistoryRecordsForScheduledTasks());
      }

      // Add the tasks to the job.
      TaskInterface theTaskEntry = null;
      for (Task task : thePersistedJob.getTasks()) {
        // Any task type other than SAS code, including an unknown or null one, is rebuilt as a
        // stored process task.
        if (TaskType.SAS_CODE.getType().equals(task.getType())) {
          theTaskEntry = new SASTask();
        } else {
          theTaskEntry = new StoredProcessTask();
        }
        theTaskEntry.setDescription(task.getDesc());
        theTaskEntry.setName(task.getName());
        theTaskEntry.setKeywords(task.getKeywordsSet());

        if (task.getServerContextName() != null) {
          theTaskEntry.setServerContextName(task.getServerContextName());
        }

        // Make sure that the task timeout settings are applied.
        if (task.getMaxQueuedTime() > 0) {
          theTaskEntry.setMaxQueuedTime(task.getMaxQueuedTime());
        }
        if (task.getMaxExecutionTime() > 0) {
          theTaskEntry.setMaxExecutionTime(task.getMaxExecutionTime());
        }
        // Run attributes are restored only for tasks that may still run: unfinished tasks, or any
        // task of a scheduled job, which can run again. A completed task of another job keeps only
        // its name, description, keywords, context name and timeouts.
        if (!ExecutionState.COMPLETED.getState().equals(task.getExecutionState())
            || JobExecutionType.SCHEDULED.getType().equals(thePersistedJob.getExecutionType())) {
          // Restore the attributes needed to run the task.
          if (theTaskEntry instanceof SASTaskInterface) {
            SASTaskInterface theSASTaskEntry = (SASTaskInterface) theTaskEntry;
            theSASTaskEntry.setSASCode(Arrays.asList(task.getSASCode()));
          } else {
            StoredProcessTaskInterface theStoredProcessEntry =
                (StoredProcessTaskInterface) theTaskEntry;
            theStoredProcessEntry.setStoredProcessPath(task.getStoredProcessPath());
            theStoredProcessEntry.setPersistingResultPackage(task.isPersistingResultPackage());
          }

          theTaskEntry.setRunAsClientIdentityOnServer(task.isRunAsClientIdentityOnServer());

          // Copy the input parameters over.
          Map<String, List<String>> theInputParameters = new HashMap<String, List<String>>();
          // Persisted parameter values are String arrays, while the task API takes lists, so each
          // array is wrapped as a fixed-size list.
          for (Map.Entry<String, String[]> theEntry : task.getInputParameters().entrySet()) {
            theInputParameters.put(theEntry.getKey(), Arrays.asList(theEntry.getValue()));
          }
          theTaskEntry.setParameters(theInputParameters);
          theTaskEntry.setPromptValues(task.getPromptValuesInterface());
          theTaskEntry.setOutputParameters(new HashSet<String>(task.getOutputParameters()));
          theTaskEntry.setResources(Arrays.asList(task.getResources()));
        }

        theJobEntry.addTask(theTaskEntry);
      }

      // Create the job.
      theSubmittedJob =
          new SubmittedJob(theJobEntry, _jobManager.getPersistentStore(), thePersistedJob,
              _jobManager.getJobQueueConfig(), true);
      theSubmittedJob.setDropBox(_jobManager.getDropBox());
      theSubmittedJob.setJmsEventSender(_jobManager.getJmsEventSender());
      theSubmittedJob.setLogBufferSize(_jobManager.getLogBufferSize());

      List<SubmittedTaskInterface> theSubmittedTasks = theSubmittedJob.getSubmittedTasks();
      for (SubmittedTaskInterface submittedTask : theSubmittedTasks) {
        TaskHistory taskHistoryInfo = null;
        TaskStatus taskStatusInfo = null;
        TaskResults taskResultsInfo = null;
        LogLineItem theLogLineItem = null;
        SASLogSummary theLogSummary = null;
        String theApplicationName = null;
        String theApplicationMessage = null;
        // Persisted tasks are matched by name, so task names must be unique within a job. A task
        // with no persisted match keeps its fresh status and gets no completed-execution count.
        Task persistedTask = thePersistedJob.getTaskForName(submittedTask.getName());
        if (persistedTask != null) {
          // Restore the task status entry.
          taskStatusInfo = submittedTask.getStatus();
          
          if (ExecutionState.COMPLETED.getState().equals(persistedTask.getExecutionState())) {
            taskStatusInfo.setExecutionState(ExecutionState.COMPLETED);
            taskStatusInfo.setCompletionCode(CompletionCode.fromValue(persistedTask
                .getCompletionCode()));
            if (persistedTask.getExceptionMsg() != null) {
              taskStatusInfo.setException(new JobException(persistedTask.getExceptionMsg()));
            }

            // Restore the task results.
            taskResultsInfo = submittedTask.getResults();

            // Restore the task output parameters.
            if (null != persistedTask.getTaskResults()) {
              for (TaskResult taskResult : persistedTask.getTaskResults()) {
                taskResultsInfo.setOutputParameter(taskResult.getOutputName(),
                    taskResult.getOutputValue());
              }
            }

            // Extract the log summary information and add it to the task results instance.
            theLogSummary = new SASLogSummary();
            // All four lists are created empty so the adds below never see a missing list, and a
            // task with no recovered lines still has a full summary.
            theLogSummary.setApplicationErrors(new LogLineItemList());
            theLogSummary.setApplicationMessages(new LogLineItemList());
            theLogSummary.setSASErrors(new LogLineItemList());
            theLogSummary.setSASWarnings(new LogLineItemList());
            LogMessageTypeEnum logMsgTypeEnum = null;
            // Log errors, warnings, and messages need to be recoverable.
            for (LogLineItem recoveredLogLineItem : persistedTask.getSummaryLogEntries().getItems()) {
              // Convert the recovered log line item and apply it to the results being recreated.
              logMsgTypeEnum = recoveredLogLineItem.getMessageType();
              // Only these four message types are recovered; lines of any other type are dropped.
              if (LogMessageTypeEnum.SAS_ERROR == logMsgTypeEnum) {
                theLogSummary.getSASErrors().getItems().add(recoveredLogLineItem);
              } else if (LogMessageTypeEnum.SAS_WARN == logMsgTypeEnum) {
                theLogSummary.getSASWarnings().getItems().add(recoveredLogLineItem);
              } else if (LogMessageTypeEnum.APP_ERROR == logMsgTypeEnum) {
                // APP_ERROR and APP_MSG lines hold the application name and message in one raw
                // line, and are split back into separate fields here.
                theApplicationName = ApplicationMessage.getApplicationName(recoveredLogLineItem.getLine());
                theApplicationMessage = ApplicationMessage.getApplicationMessage(recoveredLogLineItem.getLine());
                // Keep the raw log line if the application or its message is not known.
                if (null == theApplicationName || null ==  theApplicationMessage) {
                  theLogSummary.getApplicationErrors().getItems().add(recoveredLogLineItem);
                } else {
                  theLogLineItem = new LogLineItem();
                  theLogLineItem.setLine(theApplicationMessage);
                  theLogLineItem.setApplicationName(theApplicationName);
                  // The original line number is kept so the rebuilt item still points at the same
                  // log line.
                  theLogLineItem.setLineNumber(recoveredLogLineItem.getLineNumber());
                  theLogSummary.getApplicationErrors().getItems().add(theLogLineItem);
                }
              } else if (LogMessageTypeEnum.APP_MSG == logMsgTypeEnum) {
                theApplicationName = ApplicationMessage.getApplicationName(recoveredLogLineItem.getLine());
                theApplicationMessage = ApplicationMessage.getApplicationMessage(recoveredLogLineItem.getLine());
                // Keep the raw log line if the application or its message is not known.
                if (null == theApplicationName || null ==  theApplicationMessage) {
                  theLogSummary.getApplicationMessages().getItems().add(recoveredLogLineItem);
                } else {
                  theLogLineItem = new LogLineItem();
                  theLogLineItem.setLine(theApplicationMessage);
                  theLogLineItem.setApplicationName(theApplicationName);
                  theLogLineItem.setLineNumber(recoveredLogLineItem.getLineNumber());
                  theLogSummary.getApplicationMessages().getItems().add(theLogLineItem);
                }
              }
            }
            taskResultsInfo.setSASLogSummary(theLogSummary);
            
            // Restore the task times.
            taskStatusInfo.setSubmittedTime(persistedTask.getSubmittedTime());
            taskStatusInfo.setQueuedTime(persistedTask.getQueuedTime());
            taskStatusInfo.setStartedTime(persistedTask.getStartedTime());
            taskStatusInfo.setCompletedTime(persistedTask.getCompletedTime());
          } else if (theSubmittedJob.isScheduled()) {
            // If the task execution state is either queued or running, mark it as recovered after restart.
            if (ExecutionState.QUEUED.getState().equals(persistedTask.getExecutionState())
                || ExecutionState.RUNNING.getState().equals(persistedTask.getExecutionState())) {
              // A scheduled task is marked restarted only if it was queued or running when
              // persisted; in any other state it is left unchanged.
              taskStatusInfo.setRestarted(true);
            }
          } else {
            // The task was not completed, so mark it as recovered after restart.
            taskStatusInfo.setRestarted(true);
          }
          
          
          
          // History exists only for scheduled jobs. Each entry is restored as one past run under
          // its own id.
          if (theSubmittedJob.isScheduled() && persistedTask.getTaskHistory() != null) {
            List<TaskHistory> taskHistoryList = new ArrayList<TaskHistory>();
            for (com.ralnoro.svcs.jobexecution.persistence.TaskHistory taskHistory : persistedTask
                .getTaskHistory()) {
              taskHistoryInfo = new TaskHistory(taskHistory.getId());
              taskHistoryInfo.setTask(submittedTask);

              // Restore the task status entries for tasks in scheduled jobs.
              TaskStatus taskHistoryStatus = new TaskStatus(taskHistory.getId(),
                  submittedTask.getName());
              // History entries are always restored as COMPLETED runs, whatever the current task
              // state.
              taskHistoryStatus.setExecutionState(ExecutionState.COMPLETED);
              taskHistoryStatus.setCompletionCode(CompletionCode.fromValue(taskHistory
                  .getCompletionCode()));
              if (taskHistory.getExceptionMsg() != null) {
                taskHistoryStatus.setException(new JobException(taskHistory.getExceptionMsg()));
              }
              taskHistoryStatus.setSubmittedTime(taskHistory.getSubmittedTime());
              taskHistoryStatus.setQueuedTime(taskHistory.getQueuedTime());
              taskHistoryStatus.setStartedTime(taskHistory.getStartedTime());
              taskHistoryStatus.setCompletedTime(taskHistory.getCompletedTime());
              taskHistoryInfo.setStatus(taskHistoryStatus);

              // Restore the task results for tasks in scheduled jobs.
              TaskResults taskHistoryResults = new TaskResults(taskHistory.getId(), submittedTask.getName());
              if (taskHistory.getTaskHistoryResults() != null) {
                for (TaskHistoryResult taskHistoryResult : taskHistory.getTaskHistoryResults()) {
                  taskHistoryResults.setOutputParameter(taskHistoryResult.getOutputName(),
                      taskHistoryResult.getOutputValue());
                }
              }
              theLogSummary = new SASLogSummary();
              theLogSummary.setApplicationErrors(new LogLineItemList());
              theLogSummary.setApplicationMessages(new LogLineItemList());
              theLogSummary.setSASErrors(new LogLineItemList());
              theLogSummary.setSASWarnings(new LogLineItemList());
              // When a history entry has no summary, its four lists stay empty.
              if (taskHistory.getSummaryLogEntries() != null) {
                LogMessageTypeEnum logMsgTypeEnum = null;
                // Log errors, warnings, and messages need to be recoverable.
                for (TaskLogLineItem recoveredTaskHistoryLogLineItem : taskHistory.getSummaryLogEntries()) {
                  // Convert the recovered log line item and apply it to the results being recreated.
                  logMsgTypeEnum = recoveredTaskHistoryLogLineItem.getMessageType();
                  if (LogMessageTypeEnum.SAS_ERROR == logMsgTypeEnum) {
                    theLogSummary.getSASErrors().getItems().add(recoveredTaskHistoryLogLineItem);
                  } else if (LogMessageTypeEnum.SAS_WARN == logMsgTypeEnum) {
                    theLogSummary.getSASWarnings().getItems().add(recoveredTaskHistoryLogLineItem);
                  } else if (LogMessageTypeEnum.APP_ERROR == logMsgTypeEnum) {
                    theApplicationName = ApplicationMessage.getApplicationName(recoveredTaskHistoryLogLineItem.getLine());
                    theApplicationMessage = ApplicationMessage.getApplicationMessage(recoveredTaskHistoryLogLineItem.getLine());
                    // Keep the raw log line if the application or its message is not known.
                    if (null == theApplicationName || null ==  theApplicationMessage) {
                      theLogSummary.getApplicationErrors().getItems().add(recoveredTaskHistoryLogLineItem);
                    } else {
                      theLogLineItem = new LogLineItem();
                      theLogLineItem.setLine(theApplicationMessage);
                      theLogLineItem.setApplicationName(theApplicationName);
                      theLogLineItem.setLineNumber(recoveredTaskHistoryLogLineItem.getLineNumber());
                      theLogSummary.getApplicationErrors().getItems().add(theLogLineItem);
                    }
                  } else if (LogMessageTypeEnum.APP_MSG == logMsgTypeEnum) {
                    theApplicationName = ApplicationMessage.getApplicationName(recoveredTaskHistoryLogLineItem.getLine());
                    theApplicationMessage = ApplicationMessage.getApplicationMessage(recoveredTaskHistoryLogLineItem.getLine());
                    // Keep the raw log line if the application or its message is not known.
                    if (null == theApplicationName || null ==  theApplicationMessage) {
                      theLogSummary.getApplicationMessages().getItems().add(recoveredTaskHistoryLogLineItem);
                    } else {
                      theLogLineItem = new LogLineItem();
                      theLogLineItem.setLine(theApplicationMessage);
                      theLogLineItem.setApplicationName(theApplicationName);
                      theLogLineItem.setLineNumber(recoveredTaskHistoryLogLineItem.getLineNumber());
                      theLogSummary.getApplicationMessages().getItems().add(theLogLineItem);
                    }
                  }
                }
              }
              taskHistoryResults.setSASLogSummary(theLogSummary);
              taskHistoryInfo.setResults(taskHistoryResults);

              taskHistoryList.add(taskHistoryInfo);
            }
            submittedTask.setTaskHistory(taskHistoryList);
          }
          // The completed-execution count is restored for every matched task, whatever its state.
          taskStatusInfo.setCompletedExecutions(persistedTask.getCompletedExecutions());
        }
      }

      // Restore the job status entry.
      JobStatus jobStatusInfo = theSubmittedJob.getStatus();
      jobStatusInfo.setSubmittedTime(thePersistedJob.getSubmittedTime());
      if (ExecutionState.COMPLETED.getState().equals(thePersistedJob.getExecutionState())) {
        jobStatusInfo.setExecutionState(ExecutionState.COMPLETED);
        jobStatusInfo.setQueuedTime(thePersistedJob.getQueuedTime());
        jobStatusInfo.setStartedTime(thePersistedJob.getStartedTime());
        jobStatusInfo.setCompletedTime(thePersistedJob.getCompletedTime());
      } else if (theSubmittedJob.isScheduled()) {
        // If the job execution state is either queued or running, mark it as recovered after
        // restart.
        if (ExecutionState.QUEUED.getState().equals(thePersistedJob.getExecutionState())
            || ExecutionState.RUNNING.getState().equals(thePersistedJob.getExecutionState())) {
          jobStatusInfo.setRestarted(true);
        }
      } else {
        // The job was not completed, so mark it as recovered after restart.
        jobStatusInfo.setRestarted(true);
      }
      jobStatusInfo.setCompletedExecutions(thePersistedJob.getCompletedExecutions());

      // Track the job according to type (i.e., immediate or batch).
      if (theSubmittedJob.isInteractive()) {
        // The job is tracked before its security context is built. If that step fails, the job
        // stays visible to queries, marked COMPLETED with EXCEPTION by the failure path.
        INTERACTIVE_JOBS.offer(theSubmittedJob);
      } else {
        BATCH_JOBS.offer(theSubmittedJob);
      }

      UserServiceInterface jobUserService = _jobManager.getLocalUserService();
      String clientPrincipal = null;
      String clientDomain = null;
      String jobId = null;
      // Only restarted or scheduled jobs get a user context. A completed non-scheduled job is
      // restored for queries only and is never queued again.
      if (theSubmittedJob.getStatus().isRestarted() || theSubmittedJob.isScheduled()) {
        // Need to create a job security context for these jobs.
        // For a scheduled job, this security context will be used
        // when the job is executed.
        clientPrincipal = thePersistedJob.getClientPrincipal();
        clientDomain = thePersistedJob.getClientDomain();
        jobId = thePersistedJob.getId();
        // The first attempt uses the stored client principal alone. Failures other than
        // RemoteException fall through to the one-time password path in the finally block.
        try {
          // First try the simple approach of creating a new user using only the client principal.
          jobUserContext = jobUserService.newUser(clientPrincipal, "", clientDomain);
        } catch (UserInitializationException uie) {
          // An exception occurred while creating the user context.
          // There could be a valid user context, which needs to be cleaned up.

          // Log message as debug and continue on where subsequent attempt to generate a user
          // ID/password pair will be attempted.
          if (LOGGER.isDebugEnabled()) {
            LOGGER.debug(getCreateUserErrorMsg(jobId, clientPrincipal), uie);
          }

          // Get the user context from the exception and destroy it.
          destroyUserContext(uie.getUser());
        } catch (ServiceException se) {
          // Log message as debug and continue on where subsequent attempt to generate a user
          // ID/password pair will be attempted.
          if (LOGGER.isDebugEnabled()) {
            LOGGER.debug(getCreateUserErrorMsg(jobId, clientPrincipal), se);
          }
        } catch (RemoteException re) {
          // A remote exception occurred while creating the user context, so rethrow.
          throw re;
        } finally {
          // This finally block also runs while a RemoteException from the first attempt
          // propagates. If the fallback then succeeds, the RemoteException still escapes and the
          // outer failure path destroys the new context. If the fallback throws, its exception
          // replaces the RemoteException.
          if (null == jobUserContext) {
            // If the user context could not be created, then attempt to
            // generate a user ID/password pair for the specified client principal.
            ServerInterface theTrustServer =
                _jobManager.getSecuredUser().getAuthServer();
            // The generated identity's principal is used for the login, and both it and the client
            // principal appear in the error message.
            UserIdentityInterface theUserIdentity =
                theTrustServer.generatePassword(clientPrincipal);
            String identityPrincipal = (String) theUserIdentity.getPrincipal();

            try {
              jobUserContext =
                  jobUserService.newUser(identityPrincipal,
                      (String) theUserIdentity.getCredential(), clientDomain);
            } catch (UserInitializationException uie) {
              // An exception occurred while creating the user context using the one time
              // credential. There could be a valid user context, which needs to be cleaned up.
              if (LOGGER.isDebugEnabled()) {
                LOGGER.debug(uie.getLocalizedMessage());
              }

              // Get the user context from the exception and destroy it.
              destroyUserContext(uie.getUser());

              // Throw a JobException.
              String errMsg =
                  getCreateUserOneTimePasswordErrorMsg(jobId, clientPrincipal, identityPrincipal);
              // This JobException reaches the outer failure path, which completes the job with
              // EXCEPTION.
              throw new JobException(errMsg);
            } catch (ServiceException se) {
              String errMsg =
                  getCreateUserOneTimePasswordErrorMsg(jobId, clientPrincipal, identityPrincipal);
              if (LOGGER.isDebugEnabled()) {
                LOGGER.debug(errMsg);
              }
              throw se;
            }
          }
        }

        // Create the security context helper with the client user context.
        theSecurityContextHelper =
            new SecurityContextHelper(jobUserContext, _jobManager.getLocalSessionService(),
                _jobManager.getSecuredUser(), _jobManager.getJobQueueConfig().isRoleBasedSecurityEnabled());
        // The helper is attached and the priority recomputed from it before the put below. The
        // request queue orders a job by priority when it is inserted.
        theSubmittedJob.setSecurityContextHelper(theSecurityContextHelper);

        // Reset the priority of the job based on the security credentials.
        theSubmittedJob.resolvePriority(theSecurityContextHelper);

      }

      // Only restarted jobs are queued here; scheduled jobs in any other state are queued by
      // triggerScheduledJob.
      if (theSubmittedJob.getStatus().isRestarted()) {
        // The job has a status of RESTARTED; place the job on the
        // request queue for processing.  The request
        // queue processor will take care of executing any job enqueued here.
        try {
          theSubmittedJob.updateExecutionState(ExecutionState.QUEUED);
          REQUESTQ.put(theSubmittedJob);
        } catch (InterruptedException e) {
          if (LOGGER.isInfoEnabled()) {
            LOGGER.info("Interrupted while placing persisted job on the RequestQ.");
          }
          theSubmittedJob.updateExecutionState(ExecutionState.COMPLETED);

          // We need to cancel any tasks as well.
          TaskStatus theTaskStatus = null;
          for (SubmittedTaskInterface theSubmittedTask : theSubmittedJob.getSubmittedTasks()) {
            // Get the TaskStatus instance for this submitted task.
            theTaskStatus = theSubmittedTask.getStatus();

            // Set the completion code to CANCELED.
            theTaskStatus.setCompletionCode(CompletionCode.CANCELED);
            theSubmittedTask.updateExecutionState(ExecutionState.COMPLETED);
          }

          // If this is not a scheduled job, destroy the security context object(s).
          if (!theSubmittedJob.isScheduled()) {
            // Scheduled jobs keep their security context for later runs, so it is destroyed only
            // for other jobs.
            if (theSecurityContextHelper != null) {
              theSecurityContextHelper.destroy();
            } else if (jobUserContext != null) {
              destroyUserContext(jobUserContext);
            }
          }
        }
      }
    } catch (ServiceException e) {
      // All four catches do the same thing; the narrower ones only list the expected kinds.
      processingException = e;
    } catch (RemoteException e) {
      processingException = e;
    } catch (JobException e) {
      processingException = e;
    } catch (Exception e) {
      processingException = e;
    }

    if (processingException != null) {
      LOGGER.error(MessageFormat.format("Failed to process persisted job, {0}, at startup.",
          thePersistedJob.getId()), processingException);

      // Indicate that the processing of the job has finished as well as any of its tasks that may
      // have been restored before the job failed to process.
      if (theSubmittedJob != null) {
        // Reached only once the job object exists. Tasks get EXCEPTION with the cause, unlike the
        // interrupt paths, which use CANCELED.
        theSubmittedJob.updateExecutionState(ExecutionState.COMPLETED);
        // Update the status of any submitted tasks to indicate the processing failed.
        TaskStatus theTaskStatus = null;
        for (SubmittedTaskInterface theSubmittedTask : theSubmittedJob.getSubmittedTasks()) {
          // Get the TaskStatus instance for this submitted task.
          theTaskStatus = theSubmittedTask.getStatus();

          // Set the completion code to EXCEPTION.
          theTaskStatus.setCompletionCode(CompletionCode.EXCEPTION);
          theTaskStatus.setException(processingException);
          theSubmittedTask.updateExecutionState(ExecutionState.COMPLETED);
        }
      }

      // Destroy the security context object(s).
      if (theSecurityContextHelper != null) {
        // The helper is destroyed when it exists; otherwise the bare user context is, so the
        // context is released once on either path.
        theSecurityContextHelper.destroy();
      } else if (jobUserContext != null) {
        destroyUserContext(jobUserContext);
      }
    }
  }

  /**
   * <p>
   * Finds the specified job in the queuing subsystem.
   * </p>
   * 
   * @param theJobId
   *          The job id.
   * @return The SubmittedJob instance whose identifier matches the value specified by <code>
   *         theJobId</code>.
   * @throws JobException
   *           if an exception occurs finding the job.
   */
  public SubmittedJobInterface findJobInTrackingQ(String theJobId) throws JobException {
    // Find the submitted job in one of the tracking queues.
    SubmittedJobInterface theSubmittedJob = null;
    // Linear scan of both tracking queues, interactive first. If an id appeared in both, the
    // interactive job would be returned.
    for (SubmittedJobInterface theJob : INTERACTIVE_JOBS) {
      if (theJob.getID().equals(theJobId)) {
        theSubmittedJob = theJob;
        break;
      }
    }
    if (theSubmittedJob == null) {
      // Since the job was not found in the interactive jobs queue, look in
      // the batch jobs queue.
      for (SubmittedJobInterface theJob : BATCH_JOBS) {
        if (theJob.getID().equals(theJobId)) {
          theSubmittedJob = theJob;
          break;
        }
      }
    }
    // This method never returns null; a missing id is always an exception.
    if (theSubmittedJob == null) {
      // The job could not be found in any of the tracking collections.
      throw new JobException(MessageFormat.format(RB
          .getStringResource("JobRequestQueue.job.not.found.ex.fmt.txt"), theJobId));
    }

    return theSubmittedJob;
  }

  /**
   * <p>
   * Releases the specified job from the queuing subsystem.
   * </p>
   * <p>
   * If the job is scheduled and is queued or running, it is cancelled.
   * </p>
   * 
   * @param theSubmittedJob
   *          The SubmittedJob instance to release.
   * @throws JobException
   *           if an exception occurs releasing the job.
   */
  public void releaseJob(SubmittedJobInterface theSubmittedJob) throws JobException {
    // Remove the submitted job from its tracking queue.
    if (INTERACTIVE_JOBS.contains(theSubmittedJob)) {
      // Removal from a tracking queue is optional; a job found in neither is still canceled and
      // destroyed below.
      INTERACTIVE_JOBS.remove(theSubmittedJob);
    } else if (BATCH_JOBS.contains(theSubmittedJob)) {
      BATCH_JOBS.remove(theSubmittedJob);
    }

    // If the job is scheduled, cancel it to remove it from the scheduling service.
    if (theSubmittedJob.isScheduled()) {
      // A scheduled job is canceled only while queued or running. After destroy the caller must
      // not use the job again.
      JobStatus theJobStatus = theSubmittedJob.getStatus();
      if (theJobStatus.isQueued() || theJobStatus.isRunning()) {
        theSubmittedJob.cancel();
      }
    }

    // Clean up memory consumed by the submitted job.
    theSubmittedJob.destroy();
  }

  /**
   * Obtains a List of all job identifiers contained in the queuing subsystem.
   * 
   * @return A List of Strings representing the unique job identifiers of all jobs contained in the queuing subsystem.
   */
  public List<String> getJobIDs() {
    // The capacity is only a hint. The tracking queues have weakly consistent iterators, so
    // concurrent changes cause no exception but may or may not appear in the result.
    List<String> jobIDs = new ArrayList<String>(INTERACTIVE_JOBS.size() + BATCH_JOBS.size());

    for (SubmittedJobInterface theJob : INTERACTIVE_JOBS) {
      jobIDs.add(theJob.getID());
    }
    for (SubmittedJobInterface theJob : BATCH_JOBS) {
      jobIDs.add(theJob.getID());
    }

    return jobIDs;
  }

  /**
   * Executes a query against all job identifiers contained in the queuing subsystem.
   * 
   * @param theQueryOptions
   *          The query criteria.
   * @return A List of Strings representing the unique job identifiers of each job that satisfies the specified query.
   */
  public List<String> getJobIDs(JobQueryOptions theQueryOptions) {
    List<String> jobIDs = new ArrayList<String>();

    // A null execution type matches all jobs. Interactive jobs are considered only for a null or
    // IMMEDIATE type.
    if (theQueryOptions.getExecutionType() == null
        || JobExecutionType.IMMEDIATE.equals(theQueryOptions.getExecutionType())) {
      // First evaluate the interactive jobs.
      for (SubmittedJobInterface theJob : INTERACTIVE_JOBS) {
        if (theQueryOptions.getExecutionState() == null
            || theQueryOptions.getExecutionState().equals(theJob.getStatus().getExecutionState())) {
          // A null or empty keyword set matches any job.
          if (theQueryOptions.getKeywords() == null || theQueryOptions.getKeywords().isEmpty()) {
            // The job passed all criteria.
            jobIDs.add(theJob.getID());
          } else {
            Set<String> keywords = theJob.getKeywords();
            // In OR mode one shared keyword is enough, and the break keeps a job from being added
            // twice. Otherwise the job must carry every requested keyword.
            if (theQueryOptions.isKeywordsORed()) {
              for (String keyword : theQueryOptions.getKeywords()) {
                if (keywords.contains(keyword)) {
                  // The job passed all criteria.
                  jobIDs.add(theJob.getID());
                  break;
                }
              }
            } else {
              if (keywords.containsAll(theQueryOptions.getKeywords())) {
                // The job passed all criteria.
                jobIDs.add(theJob.getID());
              }
            }
          }
        }
      }
    }

    // Evaluate the batch jobs.
    for (SubmittedJobInterface theJob : BATCH_JOBS) {
      // Batch jobs must match the requested execution type exactly, unless it is null.
      if ((theQueryOptions.getExecutionType() == null
          || theQueryOptions.getExecutionType().equals(theJob.getJobExecutionType())) && (theQueryOptions
          .getExecutionState() == null
          || theQueryOptions.getExecutionState().equals(theJob.getStatus().getExecutionState()))) {
        if (theQueryOptions.getKeywords() == null || theQueryOptions.getKeywords().isEmpty()) {
          // The job passed all criteria.
          jobIDs.add(theJob.getID());
        } else {
          Set<String> keywords = theJob.getKeywords();
          if (theQueryOptions.isKeywordsORed()) {
            for (String keyword : theQueryOptions.getKeywords()) {
              if (keywords.contains(keyword)) {
                // The job passed all criteria.
                jobIDs.add(theJob.getID());
                break;
              }
            }
          } else {
            if (keywords.containsAll(theQueryOptions.getKeywords())) {
              // The job passed all criteria.
              jobIDs.add(theJob.getID());
            }
          }
        }
      }
    }

    return jobIDs;
  }

  /**
   * Implements the job feeder thread.
   * 
   */
  class JobFeeder implements Runnable {
    /**
     * The job processing run loop.
     */
    public void run() {
      SubmittedJobInterface theSubmittedJob;

      // The loop ends only when _shutdown is seen at the top. destroy sets it and interrupts take
      // so that happens without waiting for a job.
      while (!_shutdown) {
        theSubmittedJob = null;
        // The execute call below blocks inside the rejection handler while every pool thread is
        // busy. The feeder therefore takes the next job only once the current one is handed off.
        try {
          // Take a job from the request queue.
          theSubmittedJob = REQUESTQ.take();

          // Check to see if the queued timeout of the job has occurred.
          if (theSubmittedJob.hasQueuedTimeoutOccurred()) {
            // The queued timeout has expired.
            theSubmittedJob.updateExecutionState(ExecutionState.COMPLETED);

            // Set the completion code of all task statuses in the job.
            for (SubmittedTaskInterface theSubmittedTask : theSubmittedJob.getSubmittedTasks()) {
              // A job whose queued timeout expired while it waited is completed with TIMEOUT on
              // every task and never handed to the pool.
              theSubmittedTask.getStatus().setCompletionCode(CompletionCode.TIMEOUT);
              theSubmittedTask.updateExecutionState(ExecutionState.COMPLETED);
            }
            JobEvent jobEvent = new JobEvent(theSubmittedJob.getID(), ExecutionState.COMPLETED);
            theSubmittedJob.notifyObservers(jobEvent);
            continue;
          }

          // Execute the job.
          _threadPool.execute(new JobRunner(theSubmittedJob));

        } catch (InterruptedException e) {
          // Log the interruption; the loop then re-evaluates the shutdown flag.
          if (LOGGER.isInfoEnabled()) {
            LOGGER.info("ExecQ Feeder interrupted while waiting for a new job to run.");
          }
        }
      }
    }
  }

  /**
   * Implements the Runnable job runner.
   * 
   */
  class JobRunner implements Runnable {
    private SubmittedJobInterface _submittedJob;

    /**
     * Constructor.
     * 
     * @param theSubmittedJob
     *          The SubmittedJob instance to be run.
     */
    public JobRunner(SubmittedJobInterface theSubmittedJob) {
      // Store the job.
      _submittedJob = theSubmittedJob;
    }

    /**
     * Executes the job.
     */
    public void run() {
      // Store the thread executing the job.
      _submittedJob.setThread(Thread.currentThread());

      // Update the execution state of the job.
      _submittedJob.updateExecutionState(ExecutionState.RUNNING);
      // The thread is recorded before the RUNNING event, so a job reported as running always has
      // its thread set.
      JobEvent jobEvent = new JobEvent(_submittedJob.getID(), ExecutionState.RUNNING);
      _submittedJob.notifyObservers(jobEvent);

      // Row 0 holds the preferred suppliers and row 1 the fallback. Batch jobs get no second row.
      TaskSupplier[][] theTaskSuppliers = new TaskSupplier[2][];
      if (_submittedJob.isInteractive()) {
        // Run the task(s) on the server of preference and then on a
        // server that exists solely for running batch tasks if the
        // server of preference is not available.
        theTaskSuppliers[0] = TASKSUPPLIERS_INTERACTIVE;
        theTaskSuppliers[1] = TASKSUPPLIERS_BATCH;
      } else {
        // Run the task(s) on a server that exists solely for
        // executing batch tasks.
        theTaskSuppliers[0] = TASKSUPPLIERS_BATCH;
        theTaskSuppliers[1] = null;
      }

      // Execute the job to completion using the specified policy.
      try {
        JobPolicies.RunTasksSequentially.execute(_jobManager, _submittedJob, theTaskSuppliers);
      } catch (JobException e) {
        LOGGER.error("Failed to run job " + _submittedJob.getID() + '.', e);
      }

      // Update the execution state of the job.
      _submittedJob.updateExecutionState(ExecutionState.COMPLETED);
      // COMPLETED is set and announced once the policy returns, whatever the task outcomes. The
      // thread reference is cleared after that.
      jobEvent = new JobEvent(_submittedJob.getID(), ExecutionState.COMPLETED);
      _submittedJob.notifyObservers(jobEvent);

      // Remove the reference to the executing thread.
      _submittedJob.setThread(null);
    }
  }

  /**
   * Defines the JobQueueThreadFactory to create new threads when needed.
   * 
   * We need to provide one so that we can set the ThreadGroup for the embedded case.
   * 
   */
  class JobQueueThreadFactory implements ThreadFactory {
    final ThreadGroup group;
    final AtomicInteger threadNumber = new AtomicInteger(1);
    final String namePrefix;

    /**
     * Constructor.
     */
    JobQueueThreadFactory() {
      // The group is captured once, in the thread that constructs the factory during init.
      group = getThreadGroup();
      namePrefix = "JES-JobQ-pool-thread-";
    }

    /**
     * Creates a new thread for use.
     * 
     * @param r
     *          The Runnable to be executed.
     * @return A new Thread instance for use.
     */
    public Thread newThread(Runnable r) {
      // Names run prefix plus 1, 2, 3 and so on in creation order, for example
      // JES-JobQ-pool-thread-1. A stack size of 0 means the platform default. New threads inherit
      // daemon status and priority from their creator, so both are reset. setPriority is still
      // capped by the group's maximum. Non-daemon pool threads keep the JVM alive until the pool
      // is shut down.
      Thread t = new Thread(group, r, namePrefix + threadNumber.getAndIncrement(), 0);
      if (t.isDaemon()) {
        t.setDaemon(false);
      }
      if (t.getPriority() != Thread.NORM_PRIORITY) {
        t.setPriority(Thread.NORM_PRIORITY);
      }
      return t;
    }
  }

  /**
   * Creates a new feeder thread for use.
   * 
   * @return A new Thread instance for use.
   */
  private Thread createFeederThread() {
    // Create and configure the thread.
    ThreadGroup group = getThreadGroup();
    // The feeder gets the same group, non-daemon and priority rules as the pool threads, under one
    // fixed name.
    Thread theThread = new Thread(group, new JobFeeder(), "JES-JobQFeeder-thread", 0);
    if (theThread.isDaemon()) {
      theThread.setDaemon(false);
    }
    if (theThread.getPriority() != Thread.NORM_PRIORITY) {
      theThread.setPriority(Thread.NORM_PRIORITY);
    }

    return theThread;
  }

  /**
   * Retrieves the ThreadGroup to use for the current execution mode.
   * 
   */
  private final ThreadGroup getThreadGroup() {
    // Uses the security manager's group when one is installed, else the calling thread's group.
    SecurityManager s = System.getSecurityManager();
    return (s != null) ? s.getThreadGroup() : Thread.currentThread().getThreadGroup();
  }

  /**
   * Custom RejectedExecutionHandler.
   * 
   */
  static class JobQueueRejectedExecutionHandler implements RejectedExecutionHandler {
    /**
     * Override default implementation.
     * 
     * <p>
     * In the event the thread pool is full, the job is placed on the job queue, waiting until a thread takes it.
     * </p>
     * 
     * @param theRunnable
     *          The job to place on the job queue.
     * @param theThreadPoolExecutor
     *          The requesting ThreadPoolExecutor instance.
     */
    public void rejectedExecution(Runnable theRunnable, ThreadPoolExecutor theThreadPoolExecutor) {
      if (LOGGER.isDebugEnabled()) {
        LOGGER.debug("Handle rejected task for due JobQ reaching maximum capacity.");
      }

      try {
        // JOBQ is a SynchronousQueue with no capacity. The executor rejects a job only when all
        // maximum threads are busy and none is waiting to take. This put then blocks the feeder
        // until a worker finishes and takes the job directly. Meanwhile later jobs stay in the
        // priority-ordered request queue instead of piling up in a FIFO handoff.
        JOBQ.put(theRunnable);
      } catch (InterruptedException e) {
        if (LOGGER.isInfoEnabled()) {
          LOGGER.info("Interrupted while placing job on the JobQ.");
        }
        // Only JobFeeder submits to the pool and it always passes a JobRunner, so this cast holds.
        JobRunner theJobRunner = (JobRunner) theRunnable;
        SubmittedJobInterface theSubmittedJob = theJobRunner._submittedJob;
        // On interrupt the job is not run: it is completed and every task is marked CANCELED.
        theSubmittedJob.updateExecutionState(ExecutionState.COMPLETED);

        // We need to cancel any tasks as well.
        TaskStatus theTaskStatus = null;
        for (SubmittedTaskInterface theSubmittedTask : theSubmittedJob.getSubmittedTasks()) {
          // Get the TaskStatus instance for this submitted task.
          theTaskStatus = theSubmittedTask.getStatus();

          // Set the completion code to CANCELED.
          theTaskStatus.setCompletionCode(CompletionCode.CANCELED);
          theSubmittedTask.updateExecutionState(ExecutionState.COMPLETED);
        }
      }
    }
  }

  /**
   * Determines (from the known mapping of task-to-server type) the task queue to use.
   * 
   */
  static class TaskSupplier {
    private int _serverType;
    private boolean _isInteractive;
    private String _execQAlg;

    /**
     * List of ExecQs registered as available for this TaskSupplier instance (which itself corresponds to a fixed server type and batch or
     * immediate condition).
     */
    List<ExecQueue> _execQs = new ArrayList<ExecQueue>();

    /**
     * Constructor.
     * 
     * @param theServerType
     *          The server type to allow a match to be made between a server and a runnable task.
     * @param isInteractive
     *          true if this task supplier is for interactive tasks; false for batch tasks.
     * @param theExecQAlg
     *          The execution queue algorithm.
     */
    TaskSupplier(int theServerType, boolean isInteractive, String theExecQAlg) {
      // Store the server type and execution queue algorithm.
      _serverType = theServerType;
      _isInteractive = isInteractive;
      _execQAlg = theExecQAlg;
    }

    /**
     * Obtains the server type identifier for this task supplier.
     * 
     * @return The unique identifier of the server type.
     */
    public int getServerType() {
      return _serverType;
    }

    /**
     * Returns flag indicating whether this task supplier is for a server that executes immediate tasks or batch tasks.
     * 
     * @return true if the task supplier is for an ExecQ that processes immediate tasks; false if the task supplier is for an ExecQ that
     *         processes batch tasks.
     */
    public boolean isIteractive() {
      return _isInteractive;
    }

    /**
     * Register Exec Queue for the server type.
     * 
     * @param theExecQ
     *          an ExecQ to access a server type
     */
    public void registerExecQ(ExecQueue theExecQ) {
      // Add itself to the list of Registered ExecQs.
      _execQs.add(theExecQ);
      // Only the first registered ExecQ is marked as the round-robin starting point.
      if (_execQs.size() == 1) {
        theExecQ.setIsRoundRobinNext(true);
      }
    }

    /**
     * Places the specified task instance on the feeder queue for execution. The feeder queue is selected as follows:
     * <ul>
     * <li>If the task is configured to run on a particular ExecQ as indicated by the serverContextName attribute, then the ExecQ that
     * corresponds to the specified execution context is used.</li>
     * <li>If no server context is specified, then the following logic applies regardless of whether a shared library connection is required
     * by the task:
     * <ol>
     * <li>If another task has previously executed on an available ExecQ and the shared library connection is still active, then it is used.</li>
     * <li>[Round Robin Algorithm] Otherwise if the "roundrobin" algorithm is specified, then a round-robin technique is used to select the
     * next available ExecQ.</li>
     * <li>[Cost Algorithm (Default)] Otherwise the default mechanism is used to select the next available ExecQ based upon cost.</li>
     * </ol>
     * </li>
     * </ul>
     * 
     * @param theSubmittedTask
     *          The SubmittedTask instance to be executed.
     * @throws TaskExecutionException
     *           if the specified task cannot be executed due to server context configuration or no ExecQs of the appropriate type configured.
     * @throws InterruptedException
     *           if the thread is interrupted while providing the specified task instance to the ExecQ.
     */
    public void putTaskOnExecQ(SubmittedTaskInterface theSubmittedTask)
        throws TaskExecutionException, InterruptedException {
      // Initialize the reference to the ExecQ to be used to execute the task.
      ExecQueue theSelectedExecQ = null;

      // Check whether any ExecQs have been configured.
      if (_execQs.size() == 0) {
        String serverSelectionMode = "interactive";
        if (!_isInteractive) {
          serverSelectionMode = "batch";
        }
        // Server types are 1-based here: type 1 uses name index 0, and type 2 uses index 1.
        String theMsg = MessageFormat.format(
            "Task ''{0}'' could not be executed on a {1} type {2} server since no ExecQs of this type have been configured.",
            theSubmittedTask.getName(), serverSelectionMode, JobExecQueueConfigEntry.getServerTypeNames()[_serverType
                - 1]);
        if (LOGGER.isInfoEnabled()) {
          LOGGER.info(theMsg);
        }
        String exMsg =
            MessageFormat.format(RB.getStringResource("JobRequestQueue.no.execQs.ex.fmt.txt"),
                theSubmittedTask.getName());
        throw new TaskExecutionException(exMsg);
      }

      // Initialize the required resources list.
      TaskInterface theTaskInstance = theSubmittedTask.getTask();
      List<String> requiredResources = theTaskInstance.getResources();

      // Check if a ServerContext name (i.e., the task role) has been specified.
      String roleName = theTaskInstance.getControlValue("SERVERCONTEXTNAME");
      // A null or empty SERVERCONTEXTNAME means automatic selection. Otherwise only the ExecQ
      // whose server context name equals it exactly, case included, may run the task.
      if (roleName == null || roleName.length() == 0) {
        // Reuse an ExecQ whose connection can be shared, if any.
        theSelectedExecQ =
            theSubmittedTask.getSharedResources().findExecQIfSharingConnections(_execQs, requiredResources);
        // Shared connections are tried first. The algorithm name matches case-insensitively, and
        // any other value, including null, selects the cost policy.
        if (theSelectedExecQ == null) {
          // No shared connection is available, so choose an ExecQ using the configured algorithm.
          if ("roundrobin".equalsIgnoreCase(_execQAlg)) {
            theSelectedExecQ =
                JobPolicies.ChooseExecQUsingRoundRobin.choose(_execQs, requiredResources);
          } else {
            theSelectedExecQ =
                JobPolicies.ChooseExecQUsingCost.choose(_execQs, requiredResources);
          }
        }
      } else {
        for (ExecQueue execQ : _execQs) {
          // The first ExecQ with a matching name wins, even if a later one would have the required
          // resources.
          if (execQ.getConfigEntry().getServerContextName().equals(roleName)) {
            theSelectedExecQ = execQ;
            break;
          }
        }

        if (theSelectedExecQ == null) {
          String theMsg =
              MessageFormat.format(
                  RB.getStringResource("JobRequestQueue.no.execQ.for.serverContext.ex.fmt.txt"),
                  roleName, theSubmittedTask.getName());
          throw new TaskExecutionException(theMsg);
        }

        // Ensure that the selected ExecQ supports the requested resources (if specified).
        if (requiredResources != null) {
          // A named ExecQ lacking any required resource is discarded, giving the resources error
          // below instead of the server-context one. A null resource list skips the check.
          for (String theResource : requiredResources) {
            if (!theSelectedExecQ.getConfigEntry().getResources().contains(theResource)) {
              theSelectedExecQ = null;
              break;
            }
          }
        }
      }

      // Reached with null when automatic selection found no ExecQ or the named ExecQ lacks a
      // resource.
      if (theSelectedExecQ == null) {
        String theMsg =
            MessageFormat.format(RB
                .getStringResource("JobRequestQueue.no.execQ.for.resources.ex.fmt.txt"),
                theSubmittedTask.getName());
        throw new TaskExecutionException(theMsg);
      }

      // Give the selected ExecQ the submitted task to put on its feeder queue.
      theSelectedExecQ.putTaskOnFeederQ(theSubmittedTask);
    }
  } // end of TaskSupplier class

  /**
   * Returns the error message to add to the debug message for an exception thrown while processing a persisted job.
   * 
   * @param thePersistedJobID
   *          The unique identifier of the persisted job.
   * @param theClientPrincipal
   *          The security principal of the client that submitted the persisted job for execution.
   */
  private static final String getCreateUserErrorMsg(String thePersistedJobID,
      String theClientPrincipal) {
    return "Unable to process persited job '" + thePersistedJobID
        + "' due to a failure to create a user context for client principal '"
        + theClientPrincipal + "'.";
  }

  /**
   * Returns the error message to use for an exception thrown constructing a security context using a one-time password for an
   * unknown principal.
   * 
   * @param thePersistedJobID
   *          The unique identifier of the persisted job.
   * @param theClientPrincipal
   *          The security principal of the client that submitted the persisted job for execution.
   * @param theIdentityPrincipal
   *          The generated one-time password principal to use to authenticate the client with the workspace server.
   */
  private static final String getCreateUserOneTimePasswordErrorMsg(String thePersistedJobID,
      String theClientPrincipal, String theIdentityPrincipal) {
    // Format the error message.
    return "Unable to create a user context using a one time password for identity principal '"
        + theIdentityPrincipal + "' to process persisted job '" + thePersistedJobID
        + "' for client principal '" + theClientPrincipal + "'.";
  }

  /**
   * Destroys the specified user context.
   * 
   * @param theUserContext
   *          The user context to destroy.
   */
  private static void destroyUserContext(UserContextInterface theUserContext) {
    // Null is ignored so callers can pass the user from an exception directly. A RemoteException
    // from destroy is logged, not thrown, so cleanup never hides the original failure.
    if (null != theUserContext) {
      try {
        theUserContext.destroy();
      } catch (RemoteException re) {
        LOGGER.error("An exception occurred while attempting to destroy the user context.", re);
        // Continue processing without additional exception handling.
      }
    }
  }

  /**
   * Inner class to implement the interface for jobs placed on the request queue.
   * 
   */
  class JobQueueComparator implements Comparator, Serializable {
    /**
     * The version identifier for use with serialization.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Override default implementation.
     * 
     * <p>
     * Jobs are compared first by whether they are batch jobs whose neglect time has been exceeded, then by interactive versus batch, and
     * then by job priority.
     * </p>
     * 
     * @param theLHSObject
     *          The job submission on the left-hand side of the comparison.
     * @param theRHSObject
     *          The job submission on the right-hand side of the comparison.
     * @return A value less than zero if LHS is less than RHS; a value of zero if LHS is the same as RHS; a value greater than zero if LHS is
     *         greater than RHS.
     */
    public int compare(Object theLHSObject, Object theRHSObject) {
      // Initialize the job priority comparison result.
      int compareResult = 0;

      // Both arguments are cast to SubmittedJob, so only that implementation can be placed on the
      // request queue. Any other SubmittedJobInterface fails with a ClassCastException on
      // insertion. Queued times are read only on the batch side of each test, so an interactive
      // pair never reads them.
      SubmittedJobInterface theLHSJob = (SubmittedJob) theLHSObject;
      SubmittedJobInterface theRHSJob = (SubmittedJob) theRHSObject;

      // Order batch jobs whose neglect time has been exceeded relative to the other jobs.
      if ((theLHSJob.isBatch() && (_jobManager.isBatchNeglectTimeExceeded(theLHSJob.getStatus()
          .getQueuedTime().getTime())))
          && ((theRHSJob.isBatch() && !(_jobManager.isBatchNeglectTimeExceeded(theRHSJob
              .getStatus().getQueuedTime().getTime()))) || theRHSJob.isInteractive())) {
        // A batch job past its neglect time compares less than an interactive job or a batch
        // job still within its neglect time. The next branch is the mirror case.
        compareResult = 1;
      } else if (((theLHSJob.isBatch() && !(_jobManager.isBatchNeglectTimeExceeded(theLHSJob
          .getStatus().getQueuedTime().getTime()))) || theLHSJob.isInteractive())
          && (theRHSJob.isBatch() && (_jobManager
              .isBatchNeglectTimeExceeded(theRHSJob.getStatus().getQueuedTime().getTime())))) {
        compareResult = -1;
      }

      else if (theLHSJob.isInteractive() && theRHSJob.isBatch()) {
        // Reached only when both sides are in the same neglect class. Here an interactive job
        // compares less than a batch job.
        compareResult = 1;
      } else if (theLHSJob.isBatch() && theRHSJob.isInteractive()) {
        compareResult = -1;
      } else if (theLHSJob.getJobPriority().compareTo(theRHSJob.getJobPriority()) > 0) {
        // Only jobs of the same kind reach the priority test. The job whose priority is greater by
        // JobPriority's own compareTo compares less.
        compareResult = 1;
      } else if (theLHSJob.getJobPriority().compareTo(theRHSJob.getJobPriority()) < 0) {
        compareResult = -1;
      }

      // Zero for same kind and equal priority. PriorityBlockingQueue gives no FIFO guarantee among
      // such equal jobs. The result is negated so the favoured job is least and served first.
      return -compareResult;
    }
  } // end of JobQueueComparator class

}
