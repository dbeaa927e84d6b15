package com.ralnoro.svcs.jobexecution.impl;

import com.ralnoro.scheduler.api.servers.ip.PIPClusterSupport;
import com.ralnoro.scheduler.api.servers.ip.engine.ClientLogger;
import com.ralnoro.scheduler.api.servers.ip.engine.mq.client.DefaultLoadBalancer;
import com.ralnoro.scheduler.api.servers.ip.engine.mq.client.JMSClientSupport;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterComponent;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PropertyInterface;
import com.ralnoro.services.information.metadata.ServerComponentInterface;
import com.ralnoro.services.session.SessionServiceInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.user.UserServiceInterface;
import com.ralnoro.svcs.cluster.httpinvoker.stateful.DropBox;
import com.ralnoro.svcs.events.client.senders.EventSenderInterface;
import com.ralnoro.svcs.jobexecution.SubmittedJobInterface;
import com.ralnoro.svcs.jobexecution.SubmittedTaskInterface;
import com.ralnoro.svcs.jobexecution.client.Event;
import com.ralnoro.svcs.jobexecution.client.ExecutionState;
import com.ralnoro.svcs.jobexecution.client.JobException;
import com.ralnoro.svcs.jobexecution.client.JobExecutionException;
import com.ralnoro.svcs.jobexecution.client.JobInterface;
import com.ralnoro.svcs.jobexecution.client.JobQueryOptions;
import com.ralnoro.svcs.jobexecution.client.JobResults;
import com.ralnoro.svcs.jobexecution.client.JobStatus;
import com.ralnoro.svcs.jobexecution.client.JobSubmissionException;
import com.ralnoro.svcs.jobexecution.client.TaskResults;
import com.ralnoro.svcs.jobexecution.client.TaskStatus;
import com.ralnoro.svcs.jobexecution.dao.JobExecQueueConfigEntry;
import com.ralnoro.svcs.jobexecution.dao.JobQueueConfigInterface;
import com.ralnoro.svcs.jobexecution.impl.i18n.RB;
import com.ralnoro.svcs.jobexecution.persistence.Job;
import com.ralnoro.svcs.jobexecution.persistence.JobExecutionServicePersistenceInterface;
import com.ralnoro.svcs.jobexecution.scheduling.DistributedIPJobRunner;
import com.ralnoro.svcs.saslog.SASLogException;
import com.ralnoro.svcs.saslog.client.types.LineItemList;
import com.ralnoro.svcs.saslog.client.types.LogLineItemList;
import com.ralnoro.svcs.saslog.client.types.LogListSegment;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;

import org.apache.log4j.Logger;

/**
 * This class is the main gateway for the implementation of all Job Execution
 * functional operations. It provides a set of APIs to operate on jobs.
 */
public class JobManager
{
    /**
     * Logger object for logging.
     */
    private static final Logger LOGGER = Logger.getLogger(JobManager.class);

    /**
     * Logger object for logging D-IP scheduler related messages.
     */
    private static final Logger LOGGER_DIPSCHEDULER = Logger.getLogger(JobManager.class.getName() + "_D-IPJobRunner");

    SessionServiceInterface _remoteSessionService;
    SessionServiceInterface _localSessionService;
    UserServiceInterface _localUserService;
    InformationServiceInterface _localInfoService;
    UserContextInterface _securedUser;

    JobQueueConfigInterface _jobQueueConfig;
    JobExecutionServicePersistenceInterface _persistentStore;
    DropBox _dropBox;
    EventSenderInterface _jmsEventSender;

    private String _jmsSecurityUsername;
    private String _jmsSecurityPassword;

    private JobRequestQueue _jobQ;
    /**
     * Written by destroy() and read by every request thread through verifyOpenForBusiness().
     * Volatile makes a shutdown visible to those threads without locking.
     */
    private volatile boolean _shutdown;
    private boolean _isConfigured;
    /**
     * A separate reference to this manager is kept because inside the anonymous Runnable in
     * init(), "this" is the Runnable, and the job runner must receive the manager itself.
     */
    private JobManager _instance = this;

    private int _logBufferSize;

    /**
     * Constructor.
     */
    public JobManager()
    {
    }

    /**
     * Set the remote version of the SessionService.
     *
     * @param remoteSessionService the remote version of the SessionService.
     */
    public void setRemoteSessionService(SessionServiceInterface remoteSessionService)
    {
        _remoteSessionService = remoteSessionService;
    }

    /**
     * Get the remote version of the SessionService.
     *
     * @return SessionServiceInterface instance
     */
    public SessionServiceInterface getRemoteSessionService()
    {
        return _remoteSessionService;
    }

    /**
     * Set the local version of the SessionService.
     *
     * @param localSessionService
     */
    public void setLocalSessionService(SessionServiceInterface localSessionService)
    {
        _localSessionService = localSessionService;
    }

    /**
     * Get the local version of the SessionService.
     *
     * @return SessionServiceInterface instance
     */
    public SessionServiceInterface getLocalSessionService()
    {
        return _localSessionService;
    }

    /**
     * Set the local UserService.
     *
     * @param localUserService
     */
    public void setLocalUserService(UserServiceInterface localUserService)
    {
        _localUserService = localUserService;
    }

    /**
     * Get the local UserService.
     *
     * @return UserServiceInterface instance
     */
    public UserServiceInterface getLocalUserService()
    {
        return _localUserService;
    }

    /**
     * Set the secured user credential object.
     *
     * @param securedUser
     */
    public void setSecuredUser(UserContextInterface securedUser)
    {
        _securedUser = securedUser;
    }

    /**
     * Get the secured user credential object.
     *
     * @return UserContextInterface instance
     */
    public UserContextInterface getSecuredUser()
    {
        return _securedUser;
    }

    /**
     * Set the local InformationService.
     *
     * @param localInfoService
     */
    public void setLocalInfoService(InformationServiceInterface localInfoService)
    {
        _localInfoService = localInfoService;
    }

    /**
     * Get the local InformationService.
     *
     * @return InformationServiceInterface
     */
    public InformationServiceInterface getLocalInfoService()
    {
        return _localInfoService;
    }

    /**
     * Set the JobQueueConfigInterface instance.
     *
     * @param jobQueueConfig
     */
    public void setJobQueueConfig(JobQueueConfigInterface jobQueueConfig)
    {
        _jobQueueConfig = jobQueueConfig;
    }

    /**
     * Get the JobQueueConfigInterface instance
     *
     * @return JobQueueConfigInterface instance
     */
    public JobQueueConfigInterface getJobQueueConfig()
    {
        return _jobQueueConfig;
    }

    /**
     * Set the persistent store
     *
     * @param persistentStore
     */
    public void setPersistentStore(JobExecutionServicePersistenceInterface persistentStore)
    {
        _persistentStore = persistentStore;
    }

    /**
     * Get the persistent store
     *
     * @return JobExecutionServicePersistenceInterface instance
     */
    public JobExecutionServicePersistenceInterface getPersistentStore()
    {
        return _persistentStore;
    }

    /**
     * Set the drop box component
     *
     * @param dropBox
     */
    public void setDropBox(DropBox dropBox)
    {
        _dropBox = dropBox;
    }

    /**
     * Get the drop box component
     *
     * @return DropBox instance
     */
    public DropBox getDropBox()
    {
        return _dropBox;
    }

    /**
     * Set the JMS Event Sender used to dispatch events to interested JES
     * clients.
     *
     * @param jmsEventSender
     */
    public void setJmsEventSender(EventSenderInterface jmsEventSender)
    {
        _jmsEventSender = jmsEventSender;
    }

    /**
     * Get the JMS Event Sender.
     *
     * @return EventSenderInterface instance
     */
    public EventSenderInterface getJmsEventSender()
    {
        return _jmsEventSender;
    }

    /**
     * Set the JMS security username
     *
     * @param jmsSecurityUsername
     */
    public void setJmsSecurityUsername(String jmsSecurityUsername)
    {
        _jmsSecurityUsername = jmsSecurityUsername;
    }

    /**
     * Set the JMS security password
     *
     * @param jmsSecurityPassword
     */
    public void setJmsSecurityPassword(String jmsSecurityPassword)
    {
        _jmsSecurityPassword = jmsSecurityPassword;
    }

    /**
     * Set the log buffer size.
     *
     * @param logBufferSize
     */
    public void setLogBufferSize(int logBufferSize)
    {
        _logBufferSize = logBufferSize;
    }

    /**
     * Get the log buffer size.
     *
     * @return The log buffer size.
     */
    public int getLogBufferSize()
    {
        return _logBufferSize;
    }

    /**
     * Determine whether a batch job has been neglected for too long.
     *
     * @param queuedTime The time the job was placed in the queue.
     *
     * @return Whether the job should be considered as a candidate for
     * scheduling based on neglect time.
     */
    public boolean isBatchNeglectTimeExceeded(long queuedTime)
    {
        boolean isBatchNeglectTimeExceeded = false;

        // Both values are in milliseconds against System.currentTimeMillis(). Example: a limit of
        // 60000 and a job queued 70000 ms ago gives true; at exactly 60000 ms it gives false
        // because the test is strict. A limit of 0 or less never marks a job as neglected.
        long maxNeglectTimeForBatchJobs = _jobQueueConfig.getMaxNeglectTimeForBatchJobs();
        // Note: 0 means no neglect time has been configured.
        if ((maxNeglectTimeForBatchJobs > 0) && (System.currentTimeMillis() - queuedTime > maxNeglectTimeForBatchJobs))
        {
            isBatchNeglectTimeExceeded = true;
        }

        return isBatchNeglectTimeExceeded;
    }

    /**
     * Initialize.
     *
     * @throws QueuingInitializationException
     */
    public void init() throws QueuingInitializationException
    {
        // When the queue config is not configured, nothing is built and _isConfigured stays false.
        // Every public operation then throws IllegalStateException.
        if (_jobQueueConfig.isConfigured())
        {
            // Exec queues are created and initialized first because the request queue is
            // initialized with them.
            List<ExecQueue> execQs = createExecQueues();

            _jobQ = new JobRequestQueue(   //
                    this, //
                    _jobQueueConfig.getJobQueueMinThreads(), //
                    _jobQueueConfig.getJobQueueMaxThreads());

            _jobQ.init(execQs);

            // Process persisted jobs and set up the D-IP scheduler job runner on a separate thread.
            Thread t = new Thread(new Runnable()
            {
                @Override
                public void run()
                {
                    if (_jobQueueConfig.isJobPersistenceEnabled())
                    {
                        // Initialize the list of queued jobs by retrieving all queued jobs from the
                        // persistent store and placing them into the job queue.
                        try
                        {
                            List<Job> persistedJobs = _persistentStore.getJobs();

                            // An exception from any single persisted job is logged and the loop
                            // moves on to the next job. The error is logged only, and init()
                            // still completes normally.
                            for (Job persistedJob : persistedJobs)
                            {
                                try
                                {
                                    _jobQ.processPersistedJob(persistedJob);
                                }
                                catch (Exception e)
                                {
                                    LOGGER.error("Failed to process a persisted job.", e);
                                }
                            }
                        }
                        catch (Exception e)
                        {
                            String message = "Failed to retrieve persisted jobs from storage.";
                            LOGGER.error(message, e);
                        }
                    }

                    if (_jobQueueConfig.isDIPTriggerHandlerEnabled())
                    {
                        ClientLogger logger = new ClientLogger()
                        {
                            private final String message = "SAS Distributed In-Process Scheduler job runner exception occurred.";

                            // Maps java.util.logging levels onto log4j. SEVERE and above go to
                            // error, WARNING to warn, INFO down to CONFIG to info, and FINE and
                            // below to debug. Level.OFF has the largest intValue and maps to
                            // error; Level.ALL has the smallest and maps to debug.
                            @Override
                            public void logMessage(Level l, Throwable t)
                            {
                                if (l.intValue() >= Level.SEVERE.intValue())
                                {
                                    LOGGER_DIPSCHEDULER.error(message, t);
                                }
                                else if (l.intValue() >= Level.WARNING.intValue())
                                {
                                    LOGGER_DIPSCHEDULER.warn(message, t);
                                }
                                else if ((l.intValue() <= Level.INFO.intValue()) && (l.intValue() >= Level.CONFIG.intValue()))
                                {
                                    if (LOGGER_DIPSCHEDULER.isInfoEnabled())
                                    {
                                        LOGGER_DIPSCHEDULER.info(message, t);
                                    }
                                }
                                else
                                {
                                    if (LOGGER_DIPSCHEDULER.isDebugEnabled())
                                    {
                                        LOGGER_DIPSCHEDULER.debug(message, t);
                                    }
                                }
                            }

                            @Override
                            public void logMessage(Level l, String message)
                            {
                                if (l.intValue() >= Level.SEVERE.intValue())
                                {
                                    LOGGER_DIPSCHEDULER.error(message);
                                }
                                else if (l.intValue() >= Level.WARNING.intValue())
                                {
                                    LOGGER_DIPSCHEDULER.warn(message);
                                }
                                else if ((l.intValue() <= Level.INFO.intValue()) && (l.intValue() >= Level.CONFIG.intValue()))
                                {
                                    if (LOGGER_DIPSCHEDULER.isInfoEnabled())
                                    {
                                        LOGGER_DIPSCHEDULER.info(message);
                                    }
                                }
                                else
                                {
                                    if (LOGGER_DIPSCHEDULER.isDebugEnabled())
                                    {
                                        LOGGER_DIPSCHEDULER.debug(message);
                                    }
                                }
                            }
                        };

                        // Set up the D-IP Scheduler jobRenderer when the D-IP scheduler trigger
                        // handler plugin is enabled. First locate the server component.
                        ServerInterface repos;
                        try
                        {
                            // _securedUser must be set before init() runs, because it is first
                            // read on the background thread.
                            repos = _securedUser.getAuthServer();

                            // The server component is matched on type, name and class identifier
                            // together. Changing any of the three literals changes which component
                            // is found.
                            Filter serverFilter = new Filter();
                            serverFilter.setType("ServerComponent");
                            FilterComponent nameFilter = new FilterComponent("Name", 0,
                                    "SAS Distributed In-Process Services Scheduling Server");
                            FilterComponent classIdFilter = new FilterComponent("ClassIdentifier", 0,
                                    "c8b4baf0-5f9f-488e-ba76-1201e1e81aef");
                            nameFilter.addComponent(classIdFilter);
                            nameFilter.setAggregation(0);
                            serverFilter.setFilterComponent(nameFilter);
                            List<MetadataInterface> servers = repos.search(serverFilter);
                            // When no matching server component is found, the manager keeps
                            // running with no D-IP job runner, and only these two warnings show
                            // it.
                            if (servers.isEmpty())
                            {
                                LOGGER.warn(MessageFormat.format(
                                        "Metadata search failed to find serverComponent: {0}",
                                        "SAS Distributed In-Process Services Scheduling Server"));
                                LOGGER.warn("Failed to setup a job runner for SAS Distributed-IP Scheduler.");
                            }
                            else
                            {
                                // Collect the Scheduler properties.
                                ServerComponentInterface server = (ServerComponentInterface) servers.get(0);
                                Properties schedulerProps = new Properties();
                                List<PropertyInterface> properties = server.getProperties();
                                for (PropertyInterface property : properties)
                                {
                                    // A scheduler property with a null key or value throws
                                    // NullPointerException here for the same Hashtable reason, and
                                    // that also ends in the catch below with no job runner.
                                    schedulerProps.setProperty(property.getKey(), property.getValue());
                                }

                                // Create the D-IP scheduler jobRenderer.
                                DistributedIPJobRunner renderer = new DistributedIPJobRunner(_instance, _securedUser);

                                // Invoke JMS configuration support
                                int maxJobs = PIPClusterSupport.getIntegerValue(schedulerProps,
                                        "PIP.MaxJobsRunningInSystem", 10, logger);
                                int maxJobsBeforeDelay = PIPClusterSupport.getIntegerValue(schedulerProps,
                                        "JobCountBeforeWait", 2, logger);

                                long baseWait = PIPClusterSupport.getLongValue(schedulerProps,
                                        "BaseWaitTimeMS", 2000L, logger);
                                long maxWait = PIPClusterSupport.getLongValue(schedulerProps,
                                        "MaxWaitTimeMS", 20000L, logger);
                                // Pass the JMS security credentials on to the scheduler support.
                                schedulerProps.setProperty("JMSSecurityUserid", _jmsSecurityUsername);
                                schedulerProps.setProperty("JMSSecurityPasswd", _jmsSecurityPassword);
                                // Only the construction matters here; the local variable is never
                                // read after this statement.
                                @SuppressWarnings("unused")
                                JMSClientSupport jmsSupport = new JMSClientSupport(schedulerProps, logger, renderer, //
                                        new DefaultLoadBalancer(maxJobs, baseWait, maxWait, maxJobsBeforeDelay));
                            }
                        }
                        catch (Exception e)
                        {
                            LOGGER.error("Failed to initialize a job runner for SAS Distributed-IP Scheduler.", e);
                        }
                    }
                }
            }, "JES-initJobManager-thread");

            t.start();

            // The flag is set as soon as the thread starts, not when it finishes. Requests can
            // therefore arrive while persisted jobs are still being placed in the queue and before
            // the D-IP job runner exists.
            _isConfigured = true;
        }
    }

    /**
     * Terminate all activity in the job queue.
     */
    public void destroy()
    {
        // This does nothing when the config was never configured, since _jobQ is only created in
        // that case. The flag is raised before the queue is torn down so that new calls are
        // rejected while destroy() runs.
        if (_jobQueueConfig.isConfigured())
        {
            _shutdown = true;

            _jobQ.destroy();
        }
    }

    /**
     * Create the list of ExecQueues.
     *
     * @return List of ExecQueues
     *
     * @throws QueuingInitializationException
     */
    private List<ExecQueue> createExecQueues() throws QueuingInitializationException
    {
        // An empty configuration yields an empty list. Each queue is initialized before it is
        // added, so a failing init() propagates and the list is never returned.
        List<JobExecQueueConfigEntry> jobExecQueueConfig = _jobQueueConfig.getJobExecQueueConfig();
        List<ExecQueue> execQs = new ArrayList<ExecQueue>(jobExecQueueConfig.size());

        ExecQueue execQ;
        for (JobExecQueueConfigEntry configEntry : jobExecQueueConfig)
        {
            execQ = new ExecQueue(this, configEntry);
            execQ.init();

            execQs.add(execQ);
        }

        return execQs;
    }

    /**
     * Async submission of job.
     *
     * @param job The job to submit.
     *
     * @return The ID of the job.
     *
     * @throws JobSubmissionException
     */
    public String submitJob(JobInterface job) throws JobSubmissionException
    {
        // verifyOpenForBusiness() is called outside the try, so its IllegalStateException reaches
        // the caller unwrapped. The same holds in every public operation below.
        verifyOpenForBusiness();

        SecurityContextHelper securityContextHelper = null;
        SubmittedJobInterface submittedJob = null;
        try
        {
            securityContextHelper = new SecurityContextHelper( //
                    getRemoteSessionService(), //
                    getLocalSessionService(), //
                    getLocalUserService(), //
                    getSecuredUser(), //
                    _jobQueueConfig.isRoleBasedSecurityEnabled());

            submittedJob = _jobQ.addJobToRequestQ(job, securityContextHelper);
        }
        catch (Exception e)
        {
            // On success the helper is passed to the request queue and is not destroyed here. It
            // is destroyed only when submission fails.
            if (securityContextHelper != null)
            {
                securityContextHelper.destroy();
            }

            // A JobSubmissionException is rethrown unchanged. Any other exception, including a
            // runtime one, is wrapped in a new JobSubmissionException.
            if (e instanceof JobSubmissionException)
            {
                JobSubmissionException jse = (JobSubmissionException) e;
                throw jse;
            }
            throw new JobSubmissionException(e);
        }

        return submittedJob.getID();
    }

    /**
     * Synchronous submission of job. Control does not return until the job is
     * finished.
     *
     * @param job The job to submit.
     *
     * @return The ID of the job.
     *
     * @throws JobSubmissionException
     */
    public String submitJobAndWait(JobInterface job) throws JobSubmissionException
    {
        verifyOpenForBusiness();

        SecurityContextHelper securityContextHelper = null;
        SubmittedJobInterface submittedJob = null;
        try
        {
            securityContextHelper = new SecurityContextHelper( //
                    getRemoteSessionService(), //
                    getLocalSessionService(), //
                    getLocalUserService(), //
                    getSecuredUser(), //
                    _jobQueueConfig.isRoleBasedSecurityEnabled());

            submittedJob = _jobQ.addJobToRequestQ(job, securityContextHelper);
            // A scheduled job returns as soon as it is queued. Only an unscheduled job is waited
            // on until it reaches COMPLETED.
            if (!submittedJob.isScheduled())
            {
                JobStatusObserver observer = new JobStatusObserver(submittedJob, ExecutionState.COMPLETED);
                submittedJob.addObserver(observer);
                try
                {
                    observer.waitForEvent();
                }
                catch (InterruptedException e)
                {
                    if (LOGGER.isInfoEnabled())
                    {
                        LOGGER.info("Interrupted while waiting for job to complete.");
                    }
                    throw new JobSubmissionException(RB.getStringResource("JobManager.job.interrupted.ex.txt"));
                }
                finally
                {
                    // The observer is removed in every case, including interruption, so the job
                    // does not keep a reference to a waiter that has already returned.
                    submittedJob.removeObserver(observer);
                }
            }
        }
        catch (JobException e)
        {
            throw new JobSubmissionException(e);
        }
        finally
        {
            // A keep-alive job still owns the helper after this call, so it is left alive. If
            // submission failed before a job existed, submittedJob is null and the helper is
            // always destroyed.
            if ((securityContextHelper != null) &&
                ((submittedJob == null) || (!submittedJob.isKeepAlive())))
            {
                securityContextHelper.destroy();
            }
        }

        return submittedJob.getID();
    }

    /**
     * Trigger a scheduled job. Control does not return until the triggered
     * run is finished.
     *
     * @param jobID The job to trigger.
     *
     * @throws JobException
     */
    public void triggerScheduledJob(String jobID) throws JobException
    {
        verifyOpenForBusiness();

        SecurityContextHelper securityContextHelper = null;

        try
        {
            if (LOGGER.isDebugEnabled())
            {
                String msg = MessageFormat.format("Triggered scheduled job with id {0}", jobID);
                LOGGER.debug(msg);
            }

            securityContextHelper = new SecurityContextHelper( //
                    getRemoteSessionService(), //
                    getLocalSessionService(), //
                    getLocalUserService(), //
                    getSecuredUser(), //
                    _jobQueueConfig.isRoleBasedSecurityEnabled());

            // Find the submitted job in the Tracking Q
            SubmittedJobInterface submittedJob = _jobQ.findJobInTrackingQ(jobID);

            // Check that the user has permission
            if (!securityContextHelper.getPersonIdentity().equals(submittedJob.getSubmitterIdentity()) &&
                    !securityContextHelper.hasCapability("TriggerScheduledJob"))
            {
                throw new JobException(RB.getStringResource("JobManager.user.permission.triggerScheduledJob.failed.ex.txt"));
            }

            // Check that the job is scheduled
            if (submittedJob.isScheduled())
            {
                // The scheduled job ID changes on each run, so obtain the scheduled job
                // in order to monitor its completion.
                SubmittedJobInterface scheduledJob = null;
                // The status check and the trigger happen under the job lock, so a concurrent
                // trigger, release or cancel of the same job cannot slip in between.
                submittedJob.getLock().lock();
                try
                {
                    JobStatus jobStatus = submittedJob.getStatus();
                    if (jobStatus.isQueued())
                    {
                        throw new JobException(RB.getStringResource("JobManager.job.already.queued.ex.txt"));
                    }
                    else if (jobStatus.isRunning())
                    {
                        throw new JobException(RB.getStringResource("JobManager.job.already.running.ex.txt"));
                    }

                    // emit a TRIGGERED scheduling event.
                    Event event = new Event();
                    event.setName(Event.EVENT_NAME_SCHEDULING);
                    event.setAction(Event.EVENT_ACTION_TRIGGERED);
                    event.setTime(new Date());
                    event.setJobId(submittedJob.getID());
                    event.setJobName(submittedJob.getName());
                    event.setJobKeywords(submittedJob.getKeywords());
                    _jmsEventSender.send(event);

                    scheduledJob = _jobQ.triggerScheduledJob(submittedJob);
                }
                finally
                {
                    submittedJob.getLock().unlock();
                }

                // Wait for the scheduled job to complete.
                JobStatusObserver observer = new JobStatusObserver(scheduledJob, ExecutionState.COMPLETED);
                scheduledJob.addObserver(observer);
                try
                {
                    observer.waitForEvent();
                }
                catch (InterruptedException e)
                {
                    if (LOGGER.isInfoEnabled())
                    {
                        LOGGER.info("Interrupted while waiting for scheduled job to complete.");
                    }
                    throw new JobException(RB.getStringResource("JobManager.scheduledJob.interrupted.ex.txt"));
                }
                finally
                {
                    scheduledJob.removeObserver(observer);
                }

                if (LOGGER.isDebugEnabled())
                {
                    String msg = MessageFormat.format("Successfully rescheduled job: \"{0}\", {1}",
                            submittedJob.getName(), submittedJob.getID());
                    LOGGER.debug(msg);
                }
            }
            else
            {
                throw new JobException(RB.getStringResource("JobManager.job.not.scheduled.ex.txt"));
            }
        } // try
        catch (Exception e)
        {
            if (LOGGER.isDebugEnabled())
            {
                String msg = MessageFormat.format("Failed to reschedule job with id {0}.", jobID);
                LOGGER.debug(msg, e);
            }
            // A JobException is rethrown unchanged and anything else is wrapped. Unlike
            // submission, the helper here is always destroyed in the finally block, because
            // nothing keeps it after the call.
            if (e instanceof JobException)
            {
                JobException ex = (JobException) e;
                throw ex;
            }
            else
            {
                throw new JobException(e);
            }
        }
        finally
        {
            if (securityContextHelper != null)
            {
                securityContextHelper.destroy();
            }
        }
    }

    /**
     * Retrieve the results for the job.
     *
     * @param jobID The job id.
     * @return The results for the job.
     *
     * @throws JobExecutionException
     */
    public JobResults getJobResults(String jobID) throws JobExecutionException
    {
        verifyOpenForBusiness();

        SecurityContextHelper securityContextHelper = null;

        JobResults jobResults = null;

        try
        {
            securityContextHelper = new SecurityContextHelper( //
                    getRemoteSessionService(), //
                    getLocalSessionService(), //
                    getLocalUserService(), //
                    getSecuredUser(), //
                    _jobQueueConfig.isRoleBasedSecurityEnabled());

            // Find the submitted job in the Tracking Q
            SubmittedJobInterface submittedJob = _jobQ.findJobInTrackingQ(jobID);

            // Check for permission
            if (!securityContextHelper.getPersonIdentity().equals(submittedJob.getSubmitterIdentity()) &&
                    !securityContextHelper.hasCapability("GetJobResults"))
            {
                throw new JobExecutionException(RB.getStringResource("JobManager.user.permission.getJobResults.failed.ex.txt"));
            }

            // Retrieve the results from the submitted job
            jobResults = submittedJob.getResults();
        }
        catch (JobException e)
        {
            throw new JobExecutionException(e);
        }
        finally
        {
            if (securityContextHelper != null)
            {
                securityContextHelper.destroy();
            }
        }

        return jobResults;
    }

    /**
     * Retrieve the status for the job.
     *
     * @param jobID The job id.
     *
     * @return The status for the job.
     *
     * @throws JobExecutionException
     */
    public JobStatus getJobStatus(String jobID) throws JobExecutionException
    {
        verifyOpenForBusiness();

        SecurityContextHelper securityContextHelper = null;

        JobStatus jobStatus = null;

        try
        {
            securityContextHelper = new SecurityContextHelper(getRemoteSessionService(),
                    getLocalSessionService(), getLocalUserService(), getSecuredUser(),
                    _jobQueueConfig.isRoleBasedSecurityEnabled());

            // Single-ID lookup reuses the batch path and returns null unless exactly one status
            // comes back.
            List<JobStatus> jobStatuses = getStatusForJobs(
                    Arrays.asList(new String[] { jobID }), securityContextHelper);

            jobStatus = jobStatuses != null && jobStatuses.size() == 1 ? jobStatuses.get(0) : null;
        }
        catch (JobException e)
        {
            throw new JobExecutionException(e);
        }
        finally
        {
            if (securityContextHelper != null)
            {
                securityContextHelper.destroy();
            }
        }

        return jobStatus;
    }

    /**
     * Retrieve the status for several jobs.
     *
     * @param jobIDs The list of job ids.
     *
     * @return The status for each job.
     *
     * @throws JobExecutionException
     */
    public List<JobStatus> getStatusForJobs(List<String> jobIDs) throws JobExecutionException
    {
        verifyOpenForBusiness();

        // A null or empty list returns an empty list without creating a security context.
        int numJobs = (jobIDs == null ? 0 : jobIDs.size());
        List<JobStatus> jobStatuses = new ArrayList<JobStatus>();

        if (numJobs > 0)
        {
            SecurityContextHelper securityContextHelper = null;

            try
            {
                securityContextHelper = new SecurityContextHelper( //
                        getRemoteSessionService(), //
                        getLocalSessionService(), //
                        getLocalUserService(), //
                        getSecuredUser(), //
                        _jobQueueConfig.isRoleBasedSecurityEnabled());

                // Results are in the same order as jobIDs. One denied or unknown ID fails the
                // whole call, and no partial list is returned.
                jobStatuses = getStatusForJobs(jobIDs, securityContextHelper);
            }
            catch (JobException e)
            {
                throw new JobExecutionException(e);
            }
            finally
            {
                if (securityContextHelper != null)
                {
                    securityContextHelper.destroy();
                }
            }
        }

        return jobStatuses;
    }

    /**
     * This method attempts to mark the job as "currently not in use".
     *
     * @param jobID The id of the job to release.
     *
     * @throws JobException
     */
    public void releaseJob(String jobID) throws JobException
    {
        verifyOpenForBusiness();

        SecurityContextHelper securityContextHelper = null;

        try
        {
            securityContextHelper = new SecurityContextHelper( //
                    getRemoteSessionService(), //
                    getLocalSessionService(), //
                    getLocalUserService(), //
                    getSecuredUser(), //
                    _jobQueueConfig.isRoleBasedSecurityEnabled());

            // Find the submitted job in the Tracking Q
            SubmittedJobInterface submittedJob = _jobQ.findJobInTrackingQ(jobID);

            // Check that the user has permission
            if (!securityContextHelper.getPersonIdentity().equals(submittedJob.getSubmitterIdentity()) &&
                    !securityContextHelper.hasCapability("ReleaseJob"))
            {
                throw new JobExecutionException(RB.getStringResource("JobManager.user.permission.releaseJob.failed.ex.txt"));
            }

            submittedJob.getLock().lock();
            try
            {
                // check for job completion
                if (!submittedJob.isScheduled())
                {
                    JobStatus jobStatus = submittedJob.getStatus();
                    if (!jobStatus.isCompleted())
                    {
                        throw new JobException(RB.getStringResource("JobManager.cannot.release.incomplete.job.ex.txt"));
                    }
                }

                // prevent any future updates from arriving
                submittedJob.setIgnoreUpdates(true);

                _jobQ.releaseJob(submittedJob);
            }
            finally
            {
                submittedJob.getLock().unlock();
            }
        }
        finally
        {
            if (securityContextHelper != null)
            {
                securityContextHelper.destroy();
            }
        }
    }

    /**
     * Attempts to prematurely complete the job given the "jobID".
     *
     * @param jobID The id of the job to cancel.
     *
     * @throws JobException
     */
    public void cancelJob(String jobID) throws JobException
    {
        verifyOpenForBusiness();

        SecurityContextHelper securityContextHelper = null;

        try
        {
            securityContextHelper = new SecurityContextHelper( //
                    getRemoteSessionService(), //
                    getLocalSessionService(), //
                    getLocalUserService(), //
                    getSecuredUser(), //
                    _jobQueueConfig.isRoleBasedSecurityEnabled());

            // Find the submitted job in the Tracking Q
            SubmittedJobInterface submittedJob = _jobQ.findJobInTrackingQ(jobID);

            // Check that the user has permission
            if (!securityContextHelper.getPersonIdentity().equals(submittedJob.getSubmitterIdentity()) &&
                    !securityContextHelper.hasCapability("CancelJob"))
            {
                throw new JobExecutionException(RB.getStringResource("JobManager.user.permission.cancelJob.failed.ex.txt"));
            }

            submittedJob.getLock().lock();
            try
            {
                JobStatus jobStatus = submittedJob.getStatus();

                // A job that is already completed cannot be cancelled again.
                if (jobStatus.isCompleted())
                {
                    throw new JobException(RB.getStringResource("JobManager.job.already.completed.ex.txt"));
                }

                // Cancel the job
                submittedJob.cancel();
                // Change the status to COMPLETED now that the job has been cancelled.
                submittedJob.updateExecutionState(ExecutionState.COMPLETED);
            }
            finally
            {
                submittedJob.getLock().unlock();
            }

        }
        finally
        {
            if (securityContextHelper != null)
            {
                securityContextHelper.destroy();
            }
        }
    }

    /**
     * Returns a list of all job IDs managed by the job queue at the time of the
     * request.
     *
     * @return The list of all job IDs.
     *
     * @throws JobException
     */
    public List<String> getJobIDs() throws JobException
    {
        verifyOpenForBusiness();

        List<String> jobIds = null;

        SecurityContextHelper securityContextHelper = null;
        try
        {
            securityContextHelper = new SecurityContextHelper( //
                    getRemoteSessionService(), //
                    getLocalSessionService(), //
                    getLocalUserService(), //
                    getSecuredUser(), //
                    _jobQueueConfig.isRoleBasedSecurityEnabled());

            // Check that the user has permission
            if (!securityContextHelper.hasCapability("GetJobIds"))
            {
                throw new JobException(RB.getStringResource("JobManager.user.permission.getJobIDs.failed.ex.txt"));
            }

            jobIds = _jobQ.getJobIDs();
        }
        finally
        {
            if (securityContextHelper != null)
            {
                securityContextHelper.destroy();
            }
        }

        return jobIds;
    }

    /**
     * Returns a list of job IDs managed by the job queue at the time of the
     * request. Returns the list or a subset of the list based on the query
     * options.
     *
     * @param queryOptions The query conditions for retrieving the job IDs.
     *
     * @return A filtered list of jobs.
     *
     * @throws JobException
     */
    public List<String> getJobIDs(JobQueryOptions queryOptions) throws JobException
    {
        verifyOpenForBusiness();

        List<String> jobIds = null;

        SecurityContextHelper securityContextHelper = null;
        try
        {
            securityContextHelper = new SecurityContextHelper( //
                    getRemoteSessionService(), //
                    getLocalSessionService(), //
                    getLocalUserService(), //
                    getSecuredUser(), //
                    _jobQueueConfig.isRoleBasedSecurityEnabled());

            // Check that the user has permission
            if (!securityContextHelper.hasCapability("GetJobIds"))
            {
                throw new JobException(RB.getStringResource("JobManager.user.permission.getJobIDs.failed.ex.txt"));
            }

            jobIds = _jobQ.getJobIDs(queryOptions);
        }
        finally
        {
            if (securityContextHelper != null)
            {
                securityContextHelper.destroy();
            }
        }

        return jobIds;
    }

    /**
     * Retrieve the SAS listing lines for the job.
     *
     * @param jobID The job id.
     * @param taskName The name of the task for which we want to get lines.
     * @param startLine The number of the starting line to retrieve.
     * @param lineCount The total number of lines to retrieve.
     *
     * @return The lines that have been retrieved.
     *
     * @throws JobExecutionException
     */
    public LineItemList getSASListingLines(String jobID, String taskName, int startLine,
            int lineCount) throws JobExecutionException
    {
        verifyOpenForBusiness();

        SecurityContextHelper securityContextHelper = null;

        try
        {
            securityContextHelper = new SecurityContextHelper( //
                    getRemoteSessionService(), //
                    getLocalSessionService(), //
                    getLocalUserService(), //
                    getSecuredUser(), //
                    _jobQueueConfig.isRoleBasedSecurityEnabled());

            // Find the submitted job in the Tracking Q
            SubmittedJobInterface submittedJob = _jobQ.findJobInTrackingQ(jobID);

            // Check for permission
            if (!securityContextHelper.getPersonIdentity().equals(submittedJob.getSubmitterIdentity()) &&
                    !securityContextHelper.hasCapability("GetJobResults"))
            {
                throw new JobExecutionException(RB.getStringResource("JobManager.user.permission.getJobResults.failed.ex.txt"));
            }

            // Find the submitted task for the task name.
            SubmittedTaskInterface submittedTask = getSubmittedTask(submittedJob, taskName);

            // The line count is capped by newLogListSegment() before the store is queried.
            return submittedJob.getPersistentStore().getTaskListEntries( //
                    newLogListSegment(submittedTask.getID(), startLine, lineCount));
        }
        catch (SASLogException e)
        {
            throw new JobExecutionException(e);
        }
        catch (JobException e)
        {
            throw new JobExecutionException(e);
        }
        finally
        {
            if (null != securityContextHelper)
            {
                securityContextHelper.destroy();
            }
        }
    }

    /**
     * Retrieve the SAS log lines for the job.
     *
     * @param jobID The job id.
     * @param taskName The name of the task for which we want to get lines.
     * @param startLine The number of the starting line to retrieve.
     * @param lineCount The total number of lines to retrieve.
     *
     * @return The lines that have been retrieved.
     *
     * @throws JobExecutionException
     */
    public LogLineItemList getSASLogLines(String jobID, String taskName, int startLine,
            int lineCount) throws JobExecutionException
    {
        verifyOpenForBusiness();
        SecurityContextHelper securityContextHelper = null;

        try
        {
            securityContextHelper = new SecurityContextHelper( //
                    getRemoteSessionService(), //
                    getLocalSessionService(), //
                    getLocalUserService(), //
                    getSecuredUser(), //
                    _jobQueueConfig.isRoleBasedSecurityEnabled());

            // Find the submitted job in the Tracking Q
            SubmittedJobInterface submittedJob = _jobQ.findJobInTrackingQ(jobID);

            // Check for permission
            if (!securityContextHelper.getPersonIdentity().equals(submittedJob.getSubmitterIdentity()) &&
                    !securityContextHelper.hasCapability("GetJobResults"))
            {
                throw new JobExecutionException(RB.getStringResource("JobManager.user.permission.getJobResults.failed.ex.txt"));
            }

            // Find the submitted task for the task name.
            SubmittedTaskInterface submittedTask = getSubmittedTask(submittedJob, taskName);

            return submittedJob.getPersistentStore().getTaskLogEntries( //
                    newLogListSegment(submittedTask.getID(), startLine, lineCount));
        }
        catch (JobException e)
        {
            throw new JobExecutionException(e);
        }
        catch (SASLogException e)
        {
            throw new JobExecutionException(e);
        }
        finally
        {
            if (null != securityContextHelper)
            {
                securityContextHelper.destroy();
            }
        }
    }

    public List<TaskStatus> getTaskStatusHistory(String jobID, String taskName, int start,
            int count) throws JobExecutionException
    {
        List<TaskStatus> statuses = new ArrayList<TaskStatus>();

        verifyOpenForBusiness();

        SecurityContextHelper securityContextHelper = null;

        try
        {
            securityContextHelper = new SecurityContextHelper( //
                    getRemoteSessionService(), //
                    getLocalSessionService(), //
                    getLocalUserService(), //
                    getSecuredUser(), //
                    _jobQueueConfig.isRoleBasedSecurityEnabled());

            // Find the submitted job in the Tracking Q
            SubmittedJobInterface submittedJob = _jobQ.findJobInTrackingQ(jobID);

            // Find the submitted task for the task name.
            SubmittedTaskInterface submittedTask = getSubmittedTask(submittedJob, taskName);

            // Check for permission
            if (!securityContextHelper.getPersonIdentity().equals(submittedJob.getSubmitterIdentity()) &&
                    !securityContextHelper.hasCapability("GetJobStatus"))
            {
                throw new JobExecutionException(RB.getStringResource("JobManager.user.permission.getJobStatus.failed.ex.txt"));
            }

            List<TaskHistory> taskHistory = submittedTask.getTaskHistory();

            // Paging bounds: a negative start becomes 0 and a count below 1 becomes 1. Example:
            // with 4 entries, start 3 and count 2 return only entry 3. A start at or beyond the
            // size returns an empty list.
            int index = (start >= 0 ? start : 0);
            int num = (count >= 1 ? count : 1);

            int i, j;
            if ((taskHistory != null) && (taskHistory.size() > index))
            {
                for (i = index, j = num; (i < taskHistory.size()) && (j > 0); i++, j--)
                {
                    statuses.add(taskHistory.get(i).getStatus());
                }
            }
        }
        catch (JobException e)
        {
            throw new JobExecutionException(e);
        }
        finally
        {
            if (securityContextHelper != null)
            {
                securityContextHelper.destroy();
            }
        }

        return statuses;
    }

    public List<TaskResults> getTaskResultsHistory(String jobID, String taskName, int start,
            int count) throws JobExecutionException
    {
        List<TaskResults> results = new ArrayList<TaskResults>();

        verifyOpenForBusiness();

        SecurityContextHelper securityContextHelper = null;

        try
        {
            securityContextHelper = new SecurityContextHelper( //
                    getRemoteSessionService(), //
                    getLocalSessionService(), //
                    getLocalUserService(), //
                    getSecuredUser(), //
                    _jobQueueConfig.isRoleBasedSecurityEnabled());

            // Find the submitted job in the Tracking Q
            SubmittedJobInterface submittedJob = _jobQ.findJobInTrackingQ(jobID);

            // Find the submitted task for the task name.
            SubmittedTaskInterface submittedTask = getSubmittedTask(submittedJob, taskName);

            // Check for permission
            if (!securityContextHelper.getPersonIdentity().equals(submittedJob.getSubmitterIdentity()) &&
                    !securityContextHelper.hasCapability("GetJobResults"))
            {
                throw new JobExecutionException(RB.getStringResource("JobManager.user.permission.getJobResults.failed.ex.txt"));
            }

            List<TaskHistory> taskHistory = submittedTask.getTaskHistory();

            // Same paging bounds as getTaskStatusHistory: start is clamped to 0 and count to at
            // least 1, and the list stops at the end of the history.
            int index = (start >= 0 ? start : 0);
            int num = (count >= 1 ? count : 1);

            int i, j;
            if ((taskHistory != null) && (taskHistory.size() > index))
            {
                for (i = index, j = num; (i < taskHistory.size()) && (j > 0); i++, j--)
                {
                    results.add(taskHistory.get(i).getResults());
                }
            }
        }
        catch (JobException e)
        {
            throw new JobExecutionException(e);
        }
        finally
        {
            if (securityContextHelper != null)
            {
                securityContextHelper.destroy();
            }
        }

        return results;
    }

    /**
     * Build a log segment request, capping the line count at the configured
     * maximum when one is set.
     */
    private LogListSegment newLogListSegment(String taskID, int startLine, int lineCount)
    {
        long maxLines = _jobQueueConfig.getMaxLogLines();
        int theLineCount = lineCount;
        // A maximum of 0 means no cap. Example: with a maximum of 500, a request for 2000 lines
        // becomes 500, and a request for 100 stays 100. A positive cap below lineCount always fits
        // in an int.
        if ((maxLines != 0) && (maxLines < lineCount))
        {
            theLineCount = new Long(maxLines).intValue();
        }
        LogListSegment logListSegment = new LogListSegment();
        logListSegment.setTaskID(taskID);
        // startLine is passed through unchanged; only the count is capped.
        logListSegment.setStartLine(startLine);
        logListSegment.setLineCount(theLineCount);

        return logListSegment;
    }

    /**
     * Retrieve the submitted task by name from the submitted job.
     *
     * @param submittedJob
     * @param taskName
     *
     * @return The submitted task
     *
     * @throws JobExecutionException
     */
    private SubmittedTaskInterface getSubmittedTask(SubmittedJobInterface submittedJob, String taskName)
            throws JobExecutionException
    {
        SubmittedTaskInterface submittedTask = null;

        List<SubmittedTaskInterface> tasks = submittedJob.getSubmittedTasks();
        // The first task with a matching name is used. A null taskName never matches and ends in
        // the not-found exception.
        for (SubmittedTaskInterface taskIter : tasks)
        {
            if (taskIter.getName().equals(taskName))
            {
                submittedTask = taskIter;
                break;
            }
        }

        if (null == submittedTask)
        {
            throw new JobExecutionException(MessageFormat.format( //
                    RB.getStringResource("JobManager.task.not.found.ex.fmt.txt"), //
                    taskName, submittedJob.getName()));
        }

        return submittedTask;
    }

    /**
     * Retrieve the status for several jobs.
     *
     * @param jobIDs The list of job ids.
     * @return The status for each job.
     *
     * @throws JobExecutionException
     */
    private List<JobStatus> getStatusForJobs(List<String> jobIDs, SecurityContextHelper securityContextHelper)
            throws JobExecutionException
    {
        // This is checked again here because the batch may run after the caller's own check.
        verifyOpenForBusiness();

        int numJobs = (jobIDs == null ? 0 : jobIDs.size());
        List<JobStatus> jobStatuses = new ArrayList<JobStatus>(numJobs);

        if (numJobs > 0)
        {
            try
            {
                SubmittedJobInterface submittedJob = null;

                for (int i = 0; i < numJobs; i++)
                {
                    submittedJob = _jobQ.findJobInTrackingQ(jobIDs.get(i));

                    // Check for permission
                    if (!securityContextHelper.getPersonIdentity().equals(submittedJob.getSubmitterIdentity()) &&
                            !securityContextHelper.hasCapability("GetJobStatus"))
                    {
                        throw new JobExecutionException(RB.getStringResource("JobManager.user.permission.getJobStatus.failed.ex.txt"));
                    }

                    jobStatuses.add(submittedJob.getStatus());
                }
            }
            catch (JobExecutionException e)
            {
                throw e;
            }
            catch (JobException e)
            {
                throw new JobExecutionException(e);
            }
        }

        return jobStatuses;
    }

    private void verifyOpenForBusiness() throws IllegalStateException
    {
        // The configured check comes first, so a manager that was never configured reports that
        // state rather than shutdown.
        if (!_isConfigured)
        {
            throw new IllegalStateException(RB.getStringResource("JobManager.not.configured.ex.txt"));
        }
        if (_shutdown)
        {
            throw new IllegalStateException(RB.getStringResource("JobManager.shutdown.ex.txt"));
        }
    }

}
