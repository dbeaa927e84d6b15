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
import com.ralnoro.svcs.authentication.helper.TrustedUserFactory;
import com.ralnoro.svcs.cluster.httpinvoker.stateful.DropBox;
import com.ralnoro.svcs.events.client.senders.EventSenderInterface;
import com.ralnoro.svcs.jobexecution.SubmittedJobInterface;
import com.ralnoro.svcs.jobexecution.SubmittedTaskInterface;
import com.ralnoro.svcs.jobexecution.client.CompletionCode;
import com.ralnoro.svcs.jobexecution.client.Event;
import com.ralnoro.svcs.jobexecution.client.ExecutionState;
import com.ralnoro.svcs.jobexecution.client.JobException;
import com.ralnoro.svcs.jobexecution.client.JobExecutionException;
import com.ralnoro.svcs.jobexecution.client.JobExecutionType;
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
import com.ralnoro.svcs.jobexecution.persistence.Task;
import com.ralnoro.svcs.jobexecution.persistence.TaskHistoryResult;
import com.ralnoro.svcs.jobexecution.scheduling.DistributedIPJobRunner;
import com.ralnoro.svcs.saslog.SASLogException;
import com.ralnoro.svcs.saslog.client.ApplicationMessage;
import com.ralnoro.svcs.saslog.client.types.LineItemList;
import com.ralnoro.svcs.saslog.client.types.LogLineItem;
import com.ralnoro.svcs.saslog.client.types.LogLineItemList;
import com.ralnoro.svcs.saslog.client.types.LogListSegment;
import com.ralnoro.svcs.saslog.client.types.LogMessageTypeEnum;
import com.ralnoro.svcs.saslog.client.types.SASLogSummary;
import com.ralnoro.svcs.saslog.client.types.TaskLogLineItem;
import com.ralnoro.text.Message;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;

import org.apache.log4j.Logger;

/**
 * The JobManager maintains the job request queue and execution queues and
 * handles job submission, querying and control requests.
 *
 */
public class JobManager {
    private static final Logger LOGGER =
        Logger.getLogger(JobManager.class);
    private static final Logger LOGGER_DIPSCHEDULER =
        Logger.getLogger( JobManager.class.getName() + "_D-IPJobRunner" );
    private List<JobSupplier> _jobSuppliers = new ArrayList<JobSupplier>(2);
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
    private volatile boolean _shutdown;
    private boolean _isConfigured;
    private JobManager _instance = this;
    private int _logBufferSize;

    /**
     * Sets the remote session service.
     * @param remoteSessionService The remote session service.
     */
    public void setRemoteSessionService(final SessionServiceInterface remoteSessionService) {
        _remoteSessionService = remoteSessionService;
    }
    /**
     * Returns the remote session service.
     * @return The remote session service.
     */
    public SessionServiceInterface getRemoteSessionService() {
        return _remoteSessionService;
    }
    /**
     * Sets the local session service.
     * @param localSessionService The local session service.
     */
    public void setLocalSessionService(final SessionServiceInterface localSessionService) {
        _localSessionService = localSessionService;
    }

    /**
     * Returns the local session service.
     * @return The local session service.
     */
    public SessionServiceInterface getLocalSessionService() {
        return _localSessionService;
    }

    /**
     * Sets the local SAS User Service interface.
     * @param localUserService The local user service.
     */
    public void setLocalUserService(final UserServiceInterface localUserService) {
        _localUserService = localUserService;
    }

    /**
     * Returns the local SAS User Service interface.
     * @return The local user service.
     */
    public UserServiceInterface getLocalUserService() {
        return _localUserService;
    }

    /**
     * Sets the SAS User Context for the Job Execution Service.
     * @param securedUser The Job Execution Service's SAS User Context.
     */
    public void setSecuredUser(final UserContextInterface securedUser) {
        _securedUser = securedUser;
    }

    /**
     * Returns the SAS User Context for the Job Execution Service.
     * @return The Job Execution Service's SAS User Context.
     */
    public UserContextInterface getSecuredUser() {
        return _securedUser;
    }

    /**
     * Sets the local SAS Information Service interface.
     * @param localInfoService The local information service.
     */
    public void setLocalInfoService(final InformationServiceInterface localInfoService) {
        _localInfoService = localInfoService;
    }

    /**
     * Returns the local SAS Information Service interface.
     * @return The local information service.
     */
    public InformationServiceInterface getLocalInfoService() {
        return _localInfoService;
    }

    /**
     * Sets the Job Queue configuration information.
     * @param jobQueueConfig The job queue configuration information.
     */
    public void setJobQueueConfig(final JobQueueConfigInterface jobQueueConfig) {
        _jobQueueConfig = jobQueueConfig;
    }

    /**
     * Returns the job queue configuration information.
     * @return The job queue configuration information.
     */
    public JobQueueConfigInterface getJobQueueConfig() {
        return _jobQueueConfig;
    }

    /**
     * Sets the persistent storage facility for the Job Execution Service.
     * @param persistentStore The Job Execution Service persistent storage
     *                        facility.
     */
    public void setPersistentStore(final JobExecutionServicePersistenceInterface persistentStore) {
        _persistentStore = persistentStore;
    }

    /**
     * Returns the persistent storage facility for the Job Execution Service.
     * @return The Job Execution Service persistent storage facility.
     */
    public JobExecutionServicePersistenceInterface getPersistentStore() {
        if(null != _persistentStore) {
           _persistentStore.setJobManager(this);
        }

        return _persistentStore;
   }

    /**
     * Sets the drop box.
     * @param dropBox The drop box.
     */
    public void setDropBox(final DropBox dropBox) {
        _dropBox = dropBox;
    }

    /**
     * Returns the drop box.
     * @return The drop box.
     */
    public DropBox getDropBox() {
        return _dropBox;
    }

    /**
     * Sets the job messaging facility.
     * @param jmsEventSender The job messaging facility.
     */
    public void setJmsEventSender(final EventSenderInterface jmsEventSender) {
        _jmsEventSender = jmsEventSender;
    }

    /**
     * Returns the job messaging facility.
     * @return The job messaging facility.
     */
    public EventSenderInterface getJmsEventSender() {
        return _jmsEventSender;
    }

    /**
     * Sets the job messaging user name.
     * @param jmsSecurityUsername The JMS client user name.
     */
    public void setJmsSecurityUsername(final String jmsSecurityUsername) {
        _jmsSecurityUsername = jmsSecurityUsername;
    }

    /**
     * Sets the job messaging password.
     * @param jmsSecurityPassword The JMS client password.
     */
    public void setJmsSecurityPassword(final String jmsSecurityPassword) {
        _jmsSecurityPassword = jmsSecurityPassword;
    }

    /**
     * Specify the size of the log backing buffer.
     * @param logBufferSize The log backing buffer size.
     */
    public void setLogBufferSize(int logBufferSize) {
        _logBufferSize = logBufferSize;
    }

    /**
     * Retrieves the configured log backing buffer size.
     * @return The log backing buffer size.
     */
    public int getLogBufferSize() {
        return _logBufferSize;
    }

    /**
     * Determines whether a batch job queued at the given time has waited
     * longer than the configured maximum neglect time.
     * @param queuedTime The time the job was queued, in milliseconds.
     * @return True if a positive maximum neglect time is configured and has
     *         been exceeded.
     */
    public boolean isBatchNeglectTimeExceeded(long queuedTime) {
        boolean isBatchNeglectTimeExceeded = false;
        long maxNeglectTimeForBatchJobs = _jobQueueConfig.getMaxNeglectTimeForBatchJobs();

        if(maxNeglectTimeForBatchJobs > 0) {
            if(System.currentTimeMillis() - queuedTime > maxNeglectTimeForBatchJobs) {
                isBatchNeglectTimeExceeded = true;
            }
        }

        return isBatchNeglectTimeExceeded;
    }

    /**
     * Initializes the job queue and all execution queues.
     * @throws QueuingInitializationException If an error occurs initializing
     *                                        the job manager.
     */
    public void init() throws QueuingInitializationException {
        if(_jobQueueConfig.isConfigured()) {
            List<ExecQueue> execQs = createExecQueues();
            _jobQ = new JobRequestQueue(this,
                                        _jobQueueConfig.getJobQueueMinThreads(),
                                        _jobQueueConfig.getJobQueueMaxThreads());
            _jobQ.init(execQs);

            Thread t = new Thread(
                new Runnable() {
                    public void run() {
                        // Enterprise deployments poll for submitted jobs; otherwise
                        // persisted jobs are reloaded when persistence is enabled.
                        if(_jobQueueConfig.isEnterpriseDeployment()) {

                            long pollIntervalMsec = 30 * 1000;
                            boolean isSupplierImmediateEnabled = true;
                            boolean isSupplierBatchEnabled = true;
                                JobManager jobManager = _instance;

                                if(isSupplierImmediateEnabled) {
                                    JobSupplier jobSupplier1 = new JobSupplier();
                                    jobSupplier1.setJobManager(jobManager);
                                    jobSupplier1.setPersistentStore(_persistentStore);
                                    jobSupplier1.setExecutionState(ExecutionState.SUBMITTED);
                                    jobSupplier1.setJobExecutionType(JobExecutionType.IMMEDIATE);
                                    jobSupplier1.setPollInterval(pollIntervalMsec);
                                    synchronized(_jobSuppliers) {
                                        if(!_shutdown) {
                                            jobSupplier1.start();
                                            _jobSuppliers.add(jobSupplier1);
                                        }
                                    }
                                }

                                if(isSupplierBatchEnabled) {
                                    JobSupplier jobSupplier2 = new JobSupplier();
                                    jobSupplier2.setJobManager(jobManager);
                                    jobSupplier2.setPersistentStore(_persistentStore);
                                    jobSupplier2.setExecutionState(ExecutionState.SUBMITTED);
                                    jobSupplier2.setJobExecutionType(JobExecutionType.BATCH);
                                    jobSupplier2.setPollInterval(pollIntervalMsec);
                                    synchronized(_jobSuppliers) {
                                        if(!_shutdown) {
                                            jobSupplier2.start();
                                            _jobSuppliers.add(jobSupplier2);
                                        }
                                    }
                                }
                        } else {
                            // Use persistence for retrieving jobs
                            if(_jobQueueConfig.isJobPersistenceEnabled()) {
                                try {
                                    List<Job> persistedJobs = _persistentStore.getJobs();

                                    for(Job persistedJob : persistedJobs) {
                                        try {
                                            _jobQ.processPersistedJob(persistedJob);
                                        } catch(Exception e) {
                                            LOGGER.error("Failed to process a persisted job.", e);
                                        }
                                    }
                                } catch(JobException e) {
                                    LOGGER.error("Failed to retrieve persisted jobs from storage.", e);
                                }
                            }

                        }

                        if(_jobQueueConfig.isDIPTriggerHandlerEnabled()) {
                            // Interested in scheduling capabilities of SAS Application Server,
                            // which is provided by SAS Distributed In-Process Scheduler.
                            ClientLogger logger = new ClientLogger() {
                                private static final String MESSAGE =
                                    "SAS Distributed In-Process Scheduler job runner exception occurred.";

                                /**
                                 * Log a message to the configured logging facility.
                                 * @param l The log level.
                                 * @param t The throwable to log.
                                 */
                                public void logMessage(final Level l, final Throwable t) {
                                    if(l.intValue() >= Level.SEVERE.intValue()) {
                                        LOGGER_DIPSCHEDULER.error(MESSAGE, t);
                                    } else if(l.intValue() >= Level.WARNING.intValue()) {
                                        LOGGER_DIPSCHEDULER.warn(MESSAGE, t);
                                    } else if((l.intValue() <= Level.INFO.intValue())
                                             && (l.intValue() >= Level.CONFIG.intValue())) {
                                        if(LOGGER_DIPSCHEDULER.isInfoEnabled()) {
                                            LOGGER_DIPSCHEDULER.info(MESSAGE, t);
                                        }
                                    } else {
                                        if(LOGGER_DIPSCHEDULER.isDebugEnabled()) {
                                            LOGGER_DIPSCHEDULER.debug(MESSAGE, t);
                                        }
                                    }
                                } // Method

                                /**
                                 * Log a message to the configured logging facility.
                                 * @param l The log level.
                                 * @param message The message to log.
                                 */
                                public void logMessage(final Level l, final String message) {
                                    if(l.intValue() >= Level.SEVERE.intValue()) {
                                        LOGGER_DIPSCHEDULER.error(message);
                                    } else if(l.intValue() >= Level.WARNING.intValue()) {
                                        LOGGER_DIPSCHEDULER.warn(message);
                                    } else if((l.intValue() <= Level.INFO.intValue())
                                             && (l.intValue() >= Level.CONFIG.intValue())) {
                                        if(LOGGER_DIPSCHEDULER.isInfoEnabled()) {
                                            LOGGER_DIPSCHEDULER.info(message);
                                        }
                                    } else {
                                        if(LOGGER_DIPSCHEDULER.isDebugEnabled()) {
                                            LOGGER_DIPSCHEDULER.debug(message);
                                        }
                                    }
                                } // Method
                            }; // Anonymous class

                            try {
                                ServerInterface repos = _securedUser.getAuthServer();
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

                                if(servers.isEmpty()) {
                                    LOGGER.warn(MessageFormat.format("Metadata search failed to find serverComponent: {0}", "SAS Distributed In-Process Services Scheduling Server"));
                                    LOGGER.warn("Failed to setup a job runner for SAS Distributed-IP Scheduler.");
                                } else {
                                    ServerComponentInterface server = (ServerComponentInterface) servers.get(0);

                                    Properties schedulerProps = new Properties();
                                    List<PropertyInterface> properties = server.getProperties();

                                    for(PropertyInterface property : properties) {
                                        schedulerProps.setProperty(property.getKey(), property.getValue());
                                    }

                                    DistributedIPJobRunner renderer = new DistributedIPJobRunner(_instance);

                                    // PIP.MaxJobsRunningInSystem
                                    int maxJobs = PIPClusterSupport.getIntegerValue(schedulerProps, "PIP.MaxJobsRunningInSystem", 10, logger);

                                    // JobCountBeforeWait
                                    int maxJobsBeforeDelay = PIPClusterSupport.getIntegerValue(schedulerProps, "JobCountBeforeWait", 2, logger);

                                    // BaseWaitTimeMS
                                    long baseWait = PIPClusterSupport.getLongValue(schedulerProps, "BaseWaitTimeMS", 2000, logger);

                                    // MaxWaitTimeMS
                                    long maxWait = PIPClusterSupport.getLongValue(schedulerProps, "MaxWaitTimeMS", 20000, logger);

                                    // JMSSecurityUserid
                                    schedulerProps.setProperty("JMSSecurityUserid", _jmsSecurityUsername);

                                    // JMSSecurityPasswd
                                    schedulerProps.setProperty("JMSSecurityPasswd", _jmsSecurityPassword);

                                    new JMSClientSupport(schedulerProps,
                                                         logger, renderer,
                                                         new DefaultLoadBalancer(maxJobs,   // Max jobs running in system
                                                                                 baseWait,  // Set base time to wait for delay task to execute
                                                                                 maxWait,   // Set max time to wait for delay task to execute
                                                                                 maxJobsBeforeDelay)); // Start delays after this many new async tasks

                                } // Configured

                            } catch(Exception e) {
                                LOGGER.error("Failed to initialize a job runner for SAS Distributed-IP Scheduler.", e);
                            } // try/catch

                        } // Distributed in-process scheduling enabled

                    } // run()
                }, "JES-initJobManager-thread");

            t.start();
            _isConfigured = true;
        } // Configured
    }

    /**
     * Destroys all queues and threads.
     */
    public void destroy() {
        if(_jobQueueConfig.isConfigured()) {
            _shutdown = true;

            // Destroy job suppliers.
            synchronized(_jobSuppliers) {
            if(!_jobSuppliers.isEmpty()) {
                Iterator<JobSupplier> iter = _jobSuppliers.iterator();

                while(iter.hasNext()) {
                    JobSupplier jobSupplier = iter.next();
                    jobSupplier.destroy();
                    iter.remove();
                }
            } // if(_jobSuppliers.isNotEmpty)
            }

            // Destroy the job request queue and execution queues.
            _jobQ.destroy();
        } // if(_jobQueueConfig.isConfigured())
    }

    private List<ExecQueue> createExecQueues() throws QueuingInitializationException {
        List<JobExecQueueConfigEntry> jobExecQueueConfig = _jobQueueConfig
            .getJobExecQueueConfig();
        List<ExecQueue> execQs = new ArrayList<ExecQueue>(jobExecQueueConfig
            .size());

        for (JobExecQueueConfigEntry configEntry : jobExecQueueConfig) {
            ExecQueue execQ = new ExecQueue(this, configEntry);
            execQ.init();
            execQs.add(execQ);
        }

        return execQs;
    }

    /**
     * Submits a job that was previously persisted. This is an internal method.
     * @param persistedJob The previously submitted job. The job will still
     *                     be present in the database.
     * @return The ID of the submitted job.
     * @throws JobSubmissionException If an error occurs submitting the job.
     */
    public String submitPersistedJob(final Job persistedJob) throws
                                                             JobSubmissionException {

        verifyOpenForBusiness();
        SecurityContextHelper securityContextHelper = null;
        SubmittedJobInterface submittedJob = null;

        try {
            securityContextHelper = new SecurityContextHelper(
                    getRemoteSessionService(),
                    getLocalSessionService(),
                    getLocalUserService(),
                    getSecuredUser(),
                    _jobQueueConfig.isRoleBasedSecurityEnabled());
            // Create a submitted job from the persisted job.
            submittedJob = _persistentStore.convertPersistedJobToSubmittedJob(
                persistedJob, false);
            submittedJob = _jobQ.addSubmittedJobToRequestQ(submittedJob,
                securityContextHelper);
        } catch (JobSubmissionException e) {
            if (securityContextHelper != null) {
                securityContextHelper.destroy();
            }
            throw e;
        } catch (Exception e) {
            if (securityContextHelper != null) {
                securityContextHelper.destroy();
            }
            throw new JobSubmissionException(e);
        }

        return submittedJob.getID();
    }

    /**
     * Submits a job for execution.
     * @param job The job to execute.
     * @return The ID of the submitted job.
     * @throws JobSubmissionException If an error occurs submitting the job.
     */
    public String submitJob(final JobInterface job) throws JobSubmissionException {

        verifyOpenForBusiness();
        SecurityContextHelper securityContextHelper = null;
        SubmittedJobInterface submittedJob = null;

        try {
            securityContextHelper = new SecurityContextHelper(
                getRemoteSessionService(),
                getLocalSessionService(),
                getLocalUserService(),
                getSecuredUser(),
                _jobQueueConfig.isRoleBasedSecurityEnabled());
            submittedJob = _jobQ.addJobToRequestQ(job, securityContextHelper);
        } catch (JobSubmissionException e) {
            if (securityContextHelper != null) {
                securityContextHelper.destroy();
            }
            throw e;
        } catch (Exception e) {
            if (securityContextHelper != null) {
                securityContextHelper.destroy();
            }
            throw new JobSubmissionException(e);
        }

        return submittedJob.getID();
    }

    /**
     * Submits a job for execution. This method will return to the caller not
     * until the job has completed executing. Returns without waiting if the
     * job is scheduled.
     * @param job The job to execute.
     * @return The ID of the submitted job.
     * @throws JobSubmissionException If an error occurs submitting the job.
     */
    public String submitJobAndWait(final JobInterface job) throws
                                                           JobSubmissionException {

        verifyOpenForBusiness();
        SecurityContextHelper securityContextHelper = null;
        SubmittedJobInterface submittedJob = null;

        try {
            securityContextHelper =  new SecurityContextHelper(
                getRemoteSessionService(),
                getLocalSessionService(),
                getLocalUserService(),
                getSecuredUser(),
                _jobQueueConfig.isRoleBasedSecurityEnabled());
            submittedJob = _jobQ.addJobToRequestQ(job, securityContextHelper);

            if (!submittedJob.isScheduled()) {
                // Wait for job to complete.
                JobStatusObserver observer = new JobStatusObserver(
                    submittedJob,
                    ExecutionState.COMPLETED);
                submittedJob.addObserver(observer);

                try {
                    observer.waitForEvent();
                } catch (InterruptedException e) {
                    if (LOGGER.isInfoEnabled()) {
                        LOGGER.info(
                            "Interrupted while waiting for job to complete.");
                    }
                    throw new JobSubmissionException(
                        RB.getStringResource("JobManager.job.interrupted.ex.txt"));
                } finally {
                    submittedJob.removeObserver(observer);
                }

            }
        } catch (JobException e) {
            throw new JobSubmissionException(e);
        } finally {
            // Destroy the security context helper unless the job keeps it alive.
            if ((securityContextHelper != null) &&
                ((submittedJob == null) || !submittedJob.isKeepAlive())) {
                securityContextHelper.destroy();
            }
        }

        return submittedJob.getID();
    }

    /**
     * Immediately triggers execution of a scheduled job. An event will be
     * raised indicating the triggering of the job. Only the user that
     * submits a job or a user with the 'Trigger Scheduled Job' capability
     * will be able to trigger a scheduled job. This method will return to
     * the caller not until the scheduled job has completed executing.
     * @param jobID  The ID of the scheduled job to trigger.
     * @throws JobException If an error occurs triggering the job.
     */
    public void triggerScheduledJob(final String jobID) throws JobException {
        verifyOpenForBusiness();
        SecurityContextHelper securityContextHelper = null;

        try {
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("Triggered scheduled job with id " + jobID);
            }

            SubmittedJobInterface submittedJob = getSubmittedJob(jobID, false);

            if (null != submittedJob) {
                // Check the requesting user's permission to trigger the job.
                boolean isPermitted;
                SecurityContextHelper callerContextHelper = new SecurityContextHelper(
                    getRemoteSessionService(),
                    getLocalSessionService(),
                    getLocalUserService(),
                    getSecuredUser(),
                    _jobQueueConfig.isRoleBasedSecurityEnabled());

                try {
                    isPermitted = callerContextHelper.getPersonIdentity().equals(
                        submittedJob.getSubmitterIdentity()) ||
                        callerContextHelper.hasCapability("TriggerScheduledJob");
                } finally {
                    callerContextHelper.destroy();
                }

                // Use the privileges of the job's submitter as the security context.
                String runAsPrincipal = submittedJob.getSubmitterPrincipal();
                String runAsDomain = submittedJob.getSubmitterDomain();
                TrustedUserFactory trustedUserFactory = new TrustedUserFactory(_localUserService);
                trustedUserFactory.setDomain(runAsDomain);
                UserContextInterface runAsUserContext = trustedUserFactory.create(runAsPrincipal);
                securityContextHelper = new SecurityContextHelper(
                    runAsUserContext,
                    getLocalSessionService(),
                    getSecuredUser(),
                    _jobQueueConfig.isRoleBasedSecurityEnabled());

                if (isPermitted) {

                    if (submittedJob.isScheduled()) {
                        // Lock the scheduled job while testing whether it is queued or running.
                        SubmittedJobInterface scheduledJob = null;
                        submittedJob.getLock().lock();

                        submittedJob.setSecurityContextHelper(securityContextHelper);

                        try {
                            JobStatus jobStatus = submittedJob.getStatus();

                            if (!jobStatus.isQueued()) {
                                if (!jobStatus.isRunning()) {
                                    // Raise job triggered event.
                                    Event event = new Event();
                                    event.setName(Event.EVENT_NAME_SCHEDULING);
                                    event.setAction(Event.EVENT_ACTION_TRIGGERED);
                                    event.setTime(new Date());
                                    event.setJobId(submittedJob.getID());
                                    event.setJobName(submittedJob.getName());
                                    event.setJobKeywords(submittedJob.getKeywords());
                                    _jmsEventSender.send(event);

                                    scheduledJob = _jobQ.triggerScheduledJob(
                                        submittedJob);
                                } else {
                                    throw new JobException(
                                        RB.getStringResource("JobManager.job.already.running.ex.txt"));
                                }
                            } else {
                                throw new JobException(
                                    RB.getStringResource("JobManager.job.already.queued.ex.txt"));
                            }
                        } finally {
                            submittedJob.getLock().unlock();
                        }

                        // Wait for scheduled job to complete.
                        JobStatusObserver observer = new JobStatusObserver(
                            scheduledJob, ExecutionState.COMPLETED);
                        scheduledJob.addObserver(observer);

                        try {
                            observer.waitForEvent();
                        } catch (InterruptedException e) {
                            if (LOGGER.isInfoEnabled()) {
                                LOGGER.info(
                                    "Interrupted while waiting for scheduled job to complete.");
                            }
                            throw new JobException(
                                RB.getStringResource("JobManager.scheduledJob.interrupted.ex.txt"));
                        } finally {
                            scheduledJob.removeObserver(observer);
                        }

                        if (LOGGER.isDebugEnabled()) {
                            LOGGER.debug("Successfully rescheduled job[name=" +
                                submittedJob.getName() + "][ID=" +
                                submittedJob.getID() + ']');
                        }
                    } else {
                        throw new JobException(
                            RB.getStringResource("JobManager.job.not.scheduled.ex.txt"));
                    }
                } else {
                    throw new JobException(
                        RB.getStringResource("JobManager.user.permission.triggerScheduledJob.failed.ex.txt"));
                }
            }
        } catch (JobException e) {
            logFailedToRescheduleJob(jobID, e);
            throw e;
        } catch (Exception e) {
            logFailedToRescheduleJob(jobID, e);
            throw new JobException(e);
        } finally {
            if (securityContextHelper != null) {
                securityContextHelper.destroy();
            }
        }
    }

    private SubmittedJobInterface getSubmittedJob(
        final String jobID,
        final boolean isConvertTaskResults) throws JobException {

        SubmittedJobInterface submittedJob = null;
        JobExecutionServicePersistenceInterface persistence = getPersistentStore();
        Job persistedJob = persistence.getJob(jobID);

        if (null != persistedJob) {
            // Job is still "alive" - still in the persistent store.

            // Convert persisted job to a submitted job.
            submittedJob = persistence.convertPersistedJobToSubmittedJob(
                persistedJob, isConvertTaskResults);
        }

        return submittedJob;
    }

    /**
     * Retrieves the results of a job.
     * @param jobID The ID of the job to retrieve the results for.
     * @return The results of the job. A null value will be returned if the
     *         job cannot be found.
     * @throws JobExecutionException If the job results cannot be retrieved.
     */
    public JobResults getJobResults(final String jobID) throws
                                                        JobExecutionException {

        verifyOpenForBusiness();
        SecurityContextHelper securityContextHelper = null;
        JobResults jobResults = null;

        try {
            SubmittedJobInterface submittedJob = getSubmittedJob(jobID, true);

            if (null != submittedJob) {
                securityContextHelper = new SecurityContextHelper(
                    getRemoteSessionService(),
                    getLocalSessionService(),
                    getLocalUserService(),
                    getSecuredUser(),
                    _jobQueueConfig.isRoleBasedSecurityEnabled());

                if (securityContextHelper.getPersonIdentity().equals(
                    submittedJob.getSubmitterIdentity()) ||
                    securityContextHelper.hasCapability("GetJobResults")) {

                    jobResults = submittedJob.getResults();

                } else {
                    throw new JobExecutionException(
                        getErrorMessageUserPermissionJobResults());
                }
            }
        } catch (JobException e) {
            throw new JobExecutionException(e);
        } finally {
            if (securityContextHelper != null) {
                securityContextHelper.destroy();
            }
        }

        return jobResults;
    }

    /**
     * Retrieves the execution status of a job.
     * @param jobID The ID of the job to retrieve the execution status for.
     * @return The execution status of the job.
     * @throws JobExecutionException If the job results cannot be retrieved.
     */
    public JobStatus getJobStatus(final String jobID) throws
                                                      JobExecutionException {

        verifyOpenForBusiness();
        SecurityContextHelper securityContextHelper = null;
        JobStatus jobStatus = null;

        try {
            securityContextHelper = new SecurityContextHelper(
                getRemoteSessionService(),
                getLocalSessionService(),
                getLocalUserService(),
                getSecuredUser(),
                _jobQueueConfig.isRoleBasedSecurityEnabled());
            List<JobStatus> jobStatuses = getStatusForJobs(Arrays.asList(jobID),
                securityContextHelper);
            jobStatus = (jobStatuses != null && jobStatuses.size() == 1) ?
                        jobStatuses.get(0) : null;
        } catch (JobExecutionException e) {
            throw e;
        } catch (JobException e) {
            throw new JobExecutionException(e);
        } finally {
            if (securityContextHelper != null) {
                securityContextHelper.destroy();
            }
        }

        return jobStatus;
    }

    /**
     * Retrieves the status of multiple jobs.
     *
     * @param jobIDs The IDs of the jobs to retrieve the status for.
     * @return The status of the specified jobs.
     * @throws JobExecutionException If the job status cannot be retrieved.
     */
    public List<JobStatus> getStatusForJobs(final List<String> jobIDs) throws
                                                                       JobExecutionException {
        verifyOpenForBusiness();

        int numJobs = (jobIDs == null) ? 0 : jobIDs.size();
        List<JobStatus> jobStatuses = new ArrayList<JobStatus>();

        if (numJobs > 0) {
            SecurityContextHelper securityContextHelper = null;

            try {
                securityContextHelper = new SecurityContextHelper(
                    getRemoteSessionService(),
                    getLocalSessionService(),
                    getLocalUserService(),
                    getSecuredUser(),
                    _jobQueueConfig.isRoleBasedSecurityEnabled());
                jobStatuses = getStatusForJobs(jobIDs, securityContextHelper);
            } catch (JobException e) {
                throw new JobExecutionException(e);
            } finally {
                if (securityContextHelper != null) {
                    securityContextHelper.destroy();
                }
            } // finally
        }

        return jobStatuses;
    }

    /**
     * Releases a job. Unless the job is scheduled, it must have completed
     * before it can be released. Only the job's submitter or a user with the
     * 'Release Job' capability may release a job.
     * @param jobID The ID of the job to release.
     * @throws JobException If an error occurs releasing the job.
     */
    public void releaseJob(final String jobID) throws JobException {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug(
                "The Job Execution Service's job manager has received a request to release job " +
                jobID);
        }

        verifyOpenForBusiness();
        SecurityContextHelper securityContextHelper = null;

        try {
            securityContextHelper = new SecurityContextHelper(
                getRemoteSessionService(),
                getLocalSessionService(),
                getLocalUserService(),
                getSecuredUser(),
                _jobQueueConfig.isRoleBasedSecurityEnabled());
            Job persistedJob = getPersistentStore().getJob(jobID); // Job is still "alive" - still in the persistent store.
            JobExecutionServicePersistenceInterface persistence = getPersistentStore();
            SubmittedJobInterface submittedJob = persistence
                .convertPersistedJobToSubmittedJob(persistedJob, false);
            if (!securityContextHelper.getPersonIdentity()
                .equals(submittedJob.getSubmitterIdentity()) &&
                !securityContextHelper.hasCapability("ReleaseJob")) {
                throw new JobExecutionException(
                    RB.getStringResource("JobManager.user.permission.releaseJob.failed.ex.txt"));
            }
            submittedJob.getLock().lock();
            try {
                if (!submittedJob.isScheduled()) {
                    JobStatus jobStatus = submittedJob.getStatus();

                    if (!jobStatus.isCompleted()) {
                        throw new JobException(
                            RB.getStringResource("JobManager.cannot.release.incomplete.job.ex.txt"));
                    }
                }

                submittedJob.setIgnoreUpdates(true);
                _jobQ.releaseJob(submittedJob);

                if (LOGGER.isDebugEnabled()) {
                    LOGGER.debug(
                        "The Job Execution Service's job manager has released job " +
                        jobID);
                }
            } finally {
                submittedJob.getLock().unlock();
            }
        } finally {
            if (securityContextHelper != null) {
                securityContextHelper.destroy();
            }
        }
    }

    /**
     * Cancels a job. Only the job's submitter or a user with the
     * 'Cancel Job' capability may cancel a job. The job is moved to the
     * completed state.
     * @param jobID The ID of the job to cancel.
     * @throws JobException If an error occurs canceling the job, e.g. if the
     *                      job has already completed.
     */
    public void cancelJob(final String jobID) throws JobException {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug(
                "The Job Execution Service's job manager has received a request to cancel job " +
                jobID);
        }

        verifyOpenForBusiness();
        SecurityContextHelper securityContextHelper = null;

        try {
            SubmittedJobInterface submittedJob = getSubmittedJob(jobID, false);

            if (null != submittedJob) {
                securityContextHelper = new SecurityContextHelper(
                    getRemoteSessionService(),
                    getLocalSessionService(),
                    getLocalUserService(),
                    getSecuredUser(),
                    _jobQueueConfig.isRoleBasedSecurityEnabled());

                if (securityContextHelper.getPersonIdentity().equals(
                    submittedJob.getSubmitterIdentity()) ||
                    securityContextHelper.hasCapability("CancelJob")) {

                    submittedJob.getLock().lock();
                    try {
                        JobStatus jobStatus = submittedJob.getStatus();

                        if (!jobStatus.isCompleted()) {
                            submittedJob.cancel();
                            submittedJob.updateExecutionState(ExecutionState.COMPLETED);

                            if (LOGGER.isDebugEnabled()) {
                                LOGGER.debug(
                                    "The Job Execution Service's job manager has canceled job " +
                                    jobID);
                            }
                        } else {
                            throw new JobException(
                                RB.getStringResource("JobManager.job.already.completed.ex.txt"));
                        }
                    } finally {
                        submittedJob.getLock().unlock();
                    }
                } else {
                    throw new JobExecutionException(
                        RB.getStringResource("JobManager.user.permission.cancelJob.failed.ex.txt"));
                }
            }
        } finally {
            if (securityContextHelper != null) {
                securityContextHelper.destroy();
            }
        }
    }

    /**
     * Retrieves IDs for all jobs present in the persistent store. Requires
     * the 'Get Job Ids' capability.
     * @return A list of IDs of jobs that have been submitted; never null.
     * @throws JobException If an error occurs returning the job IDs.
     */
    public List<String> getJobIDs() throws JobException {
        verifyOpenForBusiness();

        List<String> jobIds = null;

        SecurityContextHelper securityContextHelper = null;

        try {
            securityContextHelper = new SecurityContextHelper(
                    getRemoteSessionService(),
                    getLocalSessionService(),
                    getLocalUserService(),
                    getSecuredUser(),
                    _jobQueueConfig.isRoleBasedSecurityEnabled());

            if (!securityContextHelper.hasCapability("GetJobIds")) {
                throw new JobException(
                    RB.getStringResource("JobManager.user.permission.getJobIDs.failed.ex.txt"));
            }

            if (null != _persistentStore) {
                jobIds = _persistentStore.getJobIDs();
            }

            if (LOGGER.isDebugEnabled()) {
                logJobIDs(jobIds);
            }

        } finally {
            if (securityContextHelper != null) {
                securityContextHelper.destroy();
            }
        }

        if(null == jobIds) {
            jobIds = new ArrayList<String>(0);
        }

        return jobIds;
    }

    /**
     * Retrieves the IDs of the jobs in the job queue that match the
     * specified query options. Requires the 'Get Job Ids' capability.
     * @param queryOptions The query options to apply to this request.
     * @return A list of IDs of jobs in the job queue that match the specified
     *         filter criteria.
     * @throws JobException If an error occurs returning the list.
     */
    public List<String> getJobIDs(final JobQueryOptions queryOptions) throws
                                                                      JobException {
        verifyOpenForBusiness();
        List<String> jobIds = null;
        SecurityContextHelper securityContextHelper = null;

        try {
            securityContextHelper = new SecurityContextHelper(
                getRemoteSessionService(),
                getLocalSessionService(),
                getLocalUserService(),
                getSecuredUser(),
                _jobQueueConfig.isRoleBasedSecurityEnabled());

            if (securityContextHelper.hasCapability("GetJobIds")) {
                // Get job IDs matching the filter.
                jobIds = _jobQ.getJobIDs(queryOptions);
            } else {
                throw new JobException(
                    RB.getStringResource("JobManager.user.permission.getJobIDs.failed.ex.txt"));
            }
        } finally {
            if (securityContextHelper != null) {
                securityContextHelper.destroy();
            }
        }

        return jobIds;
    }

    /**
     * Retrieves the content of output.
     * @param jobID The ID of the job owning the task to retrieve the listing
     *              lines for.
     * @param taskName The name of the task to retrieve the listing lines of.
     * @param startLine The index of the first line to retrieve.
     * @param lineCount The number of lines to retrieve.
     * @return An array of lines making up the SAS output.
     * @throws JobExecutionException If the listing lines cannot be retrieved.
     */
    public LineItemList getSASListingLines(final String jobID,
                                           final String taskName,
                                           final int startLine,
                                           final int lineCount) throws
        JobExecutionException {
        LineItemList lineItemList = new LineItemList();
        verifyOpenForBusiness();
        SecurityContextHelper securityContextHelper = null;

        try {
            SubmittedJobInterface submittedJob = getSubmittedJob(jobID, false);

            if (null != submittedJob) {
                securityContextHelper = new SecurityContextHelper(
                    getRemoteSessionService(),
                    getLocalSessionService(),
                    getLocalUserService(),
                    getSecuredUser(),
                    _jobQueueConfig.isRoleBasedSecurityEnabled());

                if (securityContextHelper.getPersonIdentity().equals(
                    submittedJob.getSubmitterIdentity()) ||
                    securityContextHelper.hasCapability("GetJobResults")) {

                    // Find the submitted task using the task name.
                    SubmittedTaskInterface submittedTask = getSubmittedTask(
                        submittedJob, taskName);
                    lineItemList = submittedJob.getPersistentStore()
                        .getTaskListEntries(
                            newLogListSegment(
                                submittedTask.getID(), startLine, lineCount));
                } else {
                    throw new JobExecutionException(
                        getErrorMessageUserPermissionJobResults());
                }
            }
        } catch (SASLogException e) {
            throw new JobExecutionException(e);
        } catch (JobException e) {
            throw new JobExecutionException(e);
        } finally {
            if (null != securityContextHelper) {
                securityContextHelper.destroy();
            }
        }

        return lineItemList;
    }

    /**
     * Retrieves the content of a job's SAS log beginning at the log index
     * specified.
     * @param jobID The ID of the job owning the task to retrieve the log for.
     * @param taskName The name of the task to retrieve the log of.
     * @param startLine The index of the first line to retrieve.
     * @param lineCount The number of lines to retrieve.
     * @return An array of LINEITEM objects making up the SAS log.
     * @throws JobExecutionException If the log lines cannot be retrieved.
     */
    public LogLineItemList getSASLogLines(final String jobID,
                                          final String taskName,
                                          final int startLine,
                                          final int lineCount) throws
        JobExecutionException {
        LogLineItemList logLineItemList = new LogLineItemList();
        verifyOpenForBusiness();
        SecurityContextHelper securityContextHelper = null;

        try {
            SubmittedJobInterface submittedJob = getSubmittedJob(jobID, false);

            if (null != submittedJob) {

                securityContextHelper = new SecurityContextHelper(
                    getRemoteSessionService(),
                    getLocalSessionService(),
                    getLocalUserService(),
                    getSecuredUser(),
                    _jobQueueConfig.isRoleBasedSecurityEnabled());

                if (securityContextHelper.getPersonIdentity().equals(
                    submittedJob.getSubmitterIdentity()) ||
                    securityContextHelper.hasCapability("GetJobResults")) {

                    // Find the submitted task using the task name.
                    SubmittedTaskInterface submittedTask = getSubmittedTask(
                        submittedJob, taskName);
                    logLineItemList = submittedJob.getPersistentStore()
                        .getTaskLogEntries(
                            newLogListSegment(
                                submittedTask.getID(), startLine, lineCount));
                } else {
                    throw new JobExecutionException(
                        getErrorMessageUserPermissionJobResults());
                }
            }
        } catch (JobException e) {
            throw new JobExecutionException(e);
        } catch (SASLogException e) {
            throw new JobExecutionException(e);
        } finally {
            if (null != securityContextHelper) {
                securityContextHelper.destroy();
            }
        }

        return logLineItemList;
    }

    /**
     * Returns a list of task statuses in the order that they were run.
     * @param jobID The ID of the job owning the task to retrieve the task
     *              histories for.
     * @param taskName The name of the task to retrieve.
     * @param start The index of the first run to return. A negative start
     *              will be treated as 0.
     * @param count The count of statuses to return. A count less than one
     *              will be treated as 1.
     * @return A list of TaskStatus objects in order from first run to latest
     *         run.
     * @throws JobExecutionException If the task statuses cannot be retrieved.
     */
    public List<TaskStatus> getTaskStatusHistory(final String jobID,
                                                 final String taskName,
                                                 final int start,
                                                 final int count) throws
        JobExecutionException {

        List<TaskStatus> statuses = new ArrayList<TaskStatus>();
        verifyOpenForBusiness();
        SecurityContextHelper securityContextHelper = null;

        try {
            SubmittedJobInterface submittedJob = getSubmittedJob(jobID, true);

            if (null != submittedJob) {

                securityContextHelper = new SecurityContextHelper(
                    getRemoteSessionService(),
                    getLocalSessionService(),
                    getLocalUserService(),
                    getSecuredUser(),
                    _jobQueueConfig.isRoleBasedSecurityEnabled());
                SubmittedTaskInterface submittedTask = getSubmittedTask(
                    submittedJob, taskName);
                List<TaskHistory> taskHistory = submittedTask.getTaskHistory();

                // Don't check security for status.

                int index = (start >= 0) ? start : 0;
                int num = (count >= 1) ? count : 1;

                if ((taskHistory != null) && (taskHistory.size() > index)) {
                    int j = num;

                    for (int i = index; (i < taskHistory.size()) && (j > 0);
                         i++, j--) {
                        statuses.add(taskHistory.get(i).getStatus());
                    }
                }
            }
        } catch (JobException e) {
            throw new JobExecutionException(e);
        } finally {
            if (null != securityContextHelper) {
                securityContextHelper.destroy();
            }
        }

        return statuses;
    }

    /**
     * Returns a list of task results in the order that they were run.
     * @param jobID The ID of the job owning the task to retrieve the task
     *              histories for.
     * @param taskName The name of the task to retrieve.
     * @param start The index of the first run to return. A negative start
     *              will be treated as 0.
     * @param count The count of results to return. A count less than one
     *              will be treated as 1.
     * @return A list of TaskResults objects in order from first run to latest
     *         run.
     * @throws JobExecutionException If the task results cannot be retrieved.
     */
    public List<TaskResults> getTaskResultsHistory(final String jobID,
                                                   final String taskName,
                                                   final int start,
                                                   final int count) throws
                                                                    JobExecutionException {
        List<TaskResults> results = new ArrayList<TaskResults>();
        verifyOpenForBusiness();
        SecurityContextHelper securityContextHelper = null;

        try {
            // Load the job with the task histories.
            SubmittedJobInterface submittedJob = getSubmittedJob(jobID, true);

            if (null != submittedJob) {
                securityContextHelper = new SecurityContextHelper(
                    getRemoteSessionService(),
                    getLocalSessionService(),
                    getLocalUserService(),
                    getSecuredUser(),
                    _jobQueueConfig.isRoleBasedSecurityEnabled());
                SubmittedTaskInterface submittedTask = getSubmittedTask(
                    submittedJob, taskName);

                if (securityContextHelper.getPersonIdentity().equals(
                    submittedJob.getSubmitterIdentity()) ||
                    securityContextHelper.hasCapability("GetJobResults")) {

                    List<TaskHistory> taskHistory = submittedTask
                        .getTaskHistory();

                    int index = (start >= 0) ? start : 0;
                    int num = (count >= 1) ? count : 1;

                    if ((taskHistory != null) && (taskHistory.size() > index)) {
                        int j = num;

                        for (int i = index; (i < taskHistory.size()) && (j > 0);
                             i++, j--) {
                            results.add(taskHistory.get(i).getResults());
                        }
                    }
                } else {
                    throw new JobExecutionException(
                        getErrorMessageUserPermissionJobResults());
                }
            }
        } catch (JobException e) {
            throw new JobExecutionException(e);
        } finally {
            if (null != securityContextHelper) {
                securityContextHelper.destroy();
            }
        }

        return results;
    }

    private LogListSegment newLogListSegment(final String taskID,
                                             final int startLine,
                                             final int lineCount) {
        // Limit the line count to the configured maximum, if any.
        long maxLines = _jobQueueConfig.getMaxLogLines();

        int theLineCount = lineCount;

        if ((maxLines != 0) && (maxLines < lineCount)) {
            theLineCount = new Long(maxLines).intValue();
        }

        LogListSegment logListSegment = new LogListSegment();
        logListSegment.setTaskID(taskID);
        logListSegment.setStartLine(startLine);
        logListSegment.setLineCount(theLineCount);
        return logListSegment;
    }

    private SubmittedTaskInterface getSubmittedTask(
        final SubmittedJobInterface submittedJob, final String taskName) throws
                                                                         JobExecutionException {
        SubmittedTaskInterface submittedTask = null;
        // Find the submitted task using the task name.
        List<SubmittedTaskInterface> tasks = submittedJob.getSubmittedTasks();

        for (SubmittedTaskInterface taskIter : tasks) {
            if (taskIter.getName().equals(taskName)) {
                submittedTask = taskIter;
                break;
            }
        }

        if (null == submittedTask) {
            throw new JobExecutionException(MessageFormat.format(RB
                .getStringResource("JobManager.task.not.found.ex.fmt.txt"),
                                                                 taskName,
                                                                 submittedJob
                .getName()));
        }

        return submittedTask;
    }

    /// Gets the status of the specified jobs if the user submitted them or
    /// has 'Get Job Status' permission.
    /// @param jobIDs The IDs of the jobs.
    /// @param securityContextHelper The security context of the requesting user.
    /// @return The status of each job, in the order of the given IDs.
    /// @throws JobExecutionException If a job is not found or the user lacks permission.
    private List<JobStatus> getStatusForJobs(final List<String> jobIDs,
                                             final SecurityContextHelper securityContextHelper) throws
                                                                                               JobExecutionException {
        verifyOpenForBusiness();
        int numJobs = (jobIDs == null) ? 0 : jobIDs.size();
        List<JobStatus> jobStatuses = new ArrayList<JobStatus>(numJobs);

        if (numJobs > 0) {

            try {
                SubmittedJobInterface submittedJob = null;

                for (int i = 0; i < numJobs; i++) {
                    String jobID = jobIDs.get(i);
                    submittedJob = getSubmittedJob(jobID, false);

                    if (null != submittedJob) {
                        if (securityContextHelper.getPersonIdentity()
                            .equals(submittedJob.getSubmitterIdentity()) ||
                            securityContextHelper
                            .hasCapability("GetJobStatus")) {
                            jobStatuses.add(submittedJob.getStatus());
                        } else {
                            throw new JobExecutionException(
                                RB.getStringResource("JobManager.user.permission.getJobStatus.failed.ex.txt"));
                        }
                    } else {
                        // Unsuccessful way out of looping.
                        throw new JobExecutionException(Message.format(RB.getResources(),
                                                                       "JobRequestQueue.job.not.found.ex.fmt.txt",
                                                                       jobID));
                    }
                }

            } catch (JobExecutionException e) {
                throw e;
            } catch (JobException e) {
                throw new JobExecutionException(e);
            }
        }

        return jobStatuses;
    }

    /// Throws an exception if the job execution service is not configured or has shutdown.
    /// @throws IllegalStateException If the job execution service is not configured or has shutdown.
    private void verifyOpenForBusiness() throws IllegalStateException {
        if (!_isConfigured) {
            throw new IllegalStateException(RB
                .getStringResource("JobManager.not.configured.ex.txt"));
        }

        if (_shutdown) {
            throw new IllegalStateException(RB
                .getStringResource("JobManager.shutdown.ex.txt"));
        }
    }

    private void logFailedToRescheduleJob(final String jobID,
                                          final Exception exception) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("Failed to reschedule job [ID=" + jobID + ']',
                         exception);
        }
    }

    private static void logJobIDs(final List<String> jobIDs) {
        if (null != jobIDs) {
            if (LOGGER.isDebugEnabled()) {
                int numJobs = jobIDs.size();
                StringBuilder msg = new StringBuilder(100 + (30 * jobIDs.size()));

                if (0 < numJobs) {
                    String lineSeparator = System.getProperty("line.separator");
                    msg
                        .append(
                        "The Job Execution Service's job queue contains the following jobs:");

                    for (String jobID : jobIDs) {
                        msg.append(lineSeparator).append(jobID);
                    }
                } else {
                    msg
                        .append(
                        "The Job Execution Service's job queue contains no jobs.");
                }

                LOGGER.debug(msg.toString());
            }
        }
    }

    /**
     * Builds and returns a SASLogSummary instance from the persistent task.
     * @param persistedTask The task to summarize the SAS Log for.
     * @return The SAS Log summary.
     * @throws JobException If an error occurs building the SAS Log summary.
     */
    public SASLogSummary getSASLogSummary(final Task persistedTask) throws
                                                                    JobException {
        SASLogSummary sasLogSummary = new SASLogSummary();
        String taskID = persistedTask.getId();
        sasLogSummary.setTaskID(taskID);

        sasLogSummary.setApplicationErrors(new LogLineItemList());
        sasLogSummary.setApplicationMessages(new LogLineItemList());
        sasLogSummary.setSASErrors(new LogLineItemList());
        sasLogSummary.setSASWarnings(new LogLineItemList());

        List<LogLineItem> logEntries = persistedTask.getSummaryLogEntries()
            .getItems();
        int numLogEntries = logEntries.size();

        if (0 == numLogEntries) {
            // Log not retrieved yet.

            try {
                LogListSegment logSegment = new LogListSegment();
                logSegment.setTaskID(taskID);
                logSegment.setStartLine(1);
                logSegment.setLineCount(1000);

                while (true) {

                    LogLineItemList logLineItemList = _persistentStore
                        .getTaskLogEntries(logSegment); // Retrieve the log in bundles of lines.
                    List<LogLineItem> items = logLineItemList.getItems();

                    if (0 == items.size()) {
                        break;
                    }

                    summarizeLog(sasLogSummary, items);

                    int numLines = items.size(); // May return less than the lineCount.
                    numLogEntries += items.size();
                    logSegment
                        .setStartLine(logSegment.getStartLine() + numLines);
                }
            } catch (SASLogException e) {
                throw new JobException(
                    "Unable to read the SAS log for task " + taskID, e);
            }
        } else {
            // Log events previously retrieved.
            summarizeLog(sasLogSummary, logEntries);
        }

        try {
            sasLogSummary
                .setNumListingLines(_persistentStore.getSASListingLineCount(taskID));
        } catch (SASLogException e) {
            throw new JobException(
                "Unable to query the SAS output listing line count for task " + taskID);
        }

        return sasLogSummary;
    }

    public SubmittedJobInterface newSubmittedJob(final JobInterface job,
                                                 final Job persistedJob,
                                                 final boolean isCreatedFromStorage) throws JobSubmissionException {
        SubmittedJobInterface submittedJob = new SubmittedJob(job, getPersistentStore(), persistedJob, getJobQueueConfig(), isCreatedFromStorage);
        submittedJob.setDropBox(getDropBox());
        submittedJob.setJmsEventSender(getJmsEventSender());
        return submittedJob;
    }

    public void processTaskHistory(final SubmittedTaskInterface submittedTask,
                                   final Task persistedTask) {
        // Translate task histories.

        List<TaskHistory> taskHistories = new ArrayList<TaskHistory>();

        for (com.ralnoro.svcs.jobexecution.persistence.TaskHistory persistedTaskHistory : persistedTask
            .getTaskHistory()) {
            TaskHistory taskHistory = new TaskHistory(
                persistedTaskHistory.getId());
            taskHistory.setTask(submittedTask);

            // Latest task history status.
            TaskStatus taskHistoryStatus = new TaskStatus(
                persistedTaskHistory.getId(), submittedTask.getName());
            taskHistoryStatus.setExecutionState(ExecutionState.COMPLETED);
            taskHistoryStatus.setCompletionCode(
                CompletionCode.fromValue(
                    persistedTaskHistory.getCompletionCode()));

            if (null != persistedTaskHistory.getExceptionMsg()) {
                taskHistoryStatus.setException(
                    new JobException(persistedTaskHistory.getExceptionMsg()));
            }

            taskHistoryStatus.setSubmittedTime(persistedTaskHistory.getSubmittedTime());
            taskHistoryStatus.setQueuedTime(persistedTaskHistory.getQueuedTime());
            taskHistoryStatus.setStartedTime(persistedTaskHistory.getStartedTime());
            taskHistoryStatus.setCompletedTime(persistedTaskHistory.getCompletedTime());

            taskHistory.setStatus(taskHistoryStatus);

            // Latest task history results.
            TaskResults taskHistoryResults = new TaskResults(
                persistedTaskHistory.getId(), submittedTask.getName());

            if (null != persistedTaskHistory.getTaskHistoryResults()) {

                for (TaskHistoryResult persistedTaskHistoryResult :
                     persistedTaskHistory.getTaskHistoryResults()) {
                    taskHistoryResults.setOutputParameter(
                        persistedTaskHistoryResult.getOutputName(),
                        persistedTaskHistoryResult.getOutputValue());
                }
            }

            // Set the results SASLogSummary.
            SASLogSummary sasLogSummary = new SASLogSummary();
            sasLogSummary.setApplicationErrors(new LogLineItemList());
            sasLogSummary.setApplicationMessages(new LogLineItemList());
            sasLogSummary.setSASErrors(new LogLineItemList());
            sasLogSummary.setSASWarnings(new LogLineItemList());

            if (null != persistedTaskHistory.getSummaryLogEntries()) {

                LogMessageTypeEnum logMessageType = null;
                Iterator entryIterator = persistedTaskHistory
                    .getSummaryLogEntries().iterator();
                LogLineItem summaryLogEntry;

                while (entryIterator.hasNext()) {
                    summaryLogEntry = (TaskLogLineItem) entryIterator.next();
                    logMessageType = summaryLogEntry.getMessageType();

                    if (LogMessageTypeEnum.SAS_ERROR == logMessageType) {
                        sasLogSummary
                            .getSASErrors().getItems().add(summaryLogEntry);
                    } else if (LogMessageTypeEnum.SAS_WARN == logMessageType) {
                        sasLogSummary
                            .getSASWarnings().getItems().add(summaryLogEntry);
                    } else if (LogMessageTypeEnum.APP_ERROR == logMessageType) {
                        String applicationName = ApplicationMessage
                            .getApplicationName(summaryLogEntry.getLine());
                        String applicationMessage = ApplicationMessage
                            .getApplicationMessage(
                            summaryLogEntry.getLine());

                        if ((null != applicationName) &&
                            (null != applicationMessage)) {
                            // Create a new log entry item w/o the application message prefix.
                            LogLineItem logLineItem = new LogLineItem();
                            logLineItem.setLine(applicationMessage);
                            logLineItem.setApplicationName(applicationName);
                            logLineItem
                                .setLineNumber(summaryLogEntry.getLineNumber());
                            sasLogSummary
                                .getApplicationErrors().getItems().add(logLineItem);
                        } else {
                            sasLogSummary
                                .getApplicationErrors().getItems().add(summaryLogEntry);
                        }

                    } else if (LogMessageTypeEnum.APP_MSG == logMessageType) {
                        String applicationName = ApplicationMessage
                            .getApplicationName(summaryLogEntry.getLine());
                        String applicationMessage = ApplicationMessage
                            .getApplicationMessage(
                            summaryLogEntry.getLine());

                        if ((null != applicationName) &&
                            (null != applicationMessage)) {
                            // Create a new log entry item w/o the application message prefix.
                            LogLineItem logLineItem = new LogLineItem();
                            logLineItem.setLine(applicationMessage);
                            logLineItem.setApplicationName(applicationName);
                            logLineItem
                                .setLineNumber(summaryLogEntry.getLineNumber());
                            sasLogSummary
                                .getApplicationMessages().getItems().add(logLineItem);
                        } else {
                            sasLogSummary
                                .getApplicationMessages().getItems().add(summaryLogEntry);
                        }
                    }
                }
            }

            taskHistoryResults.setSASLogSummary(sasLogSummary);
            taskHistory.setResults(taskHistoryResults);

            // Done creating histories.
            taskHistories.add(taskHistory);
        }

        // Set task histories on submitted task.
        submittedTask.setTaskHistory(taskHistories);
    }

    private static final String getErrorMessageUserPermissionJobResults() {
        return RB
            .getStringResource("JobManager.user.permission.getJobResults.failed.ex.txt");
    }

    private static final void summarizeLog(final SASLogSummary sasLogSummary,
                                           final List<LogLineItem> logEntries) {

        sasLogSummary
            .setNumLogLines(sasLogSummary.getNumLogLines() + logEntries.size());

        List<LogLineItem> applicationErrors = sasLogSummary
            .getApplicationErrors().getItems();
        List<LogLineItem> applicationMessages = sasLogSummary
            .getApplicationMessages().getItems();
        List<LogLineItem> sasErrors = sasLogSummary.getSASErrors().getItems();
        List<LogLineItem> sasWarnings = sasLogSummary.getSASWarnings()
            .getItems();

        LogMessageTypeEnum logMessageType = null;

        for (LogLineItem summaryLogEntry : logEntries) {
            logMessageType = summaryLogEntry.getMessageType();

            if (LogMessageTypeEnum.SAS_ERROR == logMessageType) {
                sasErrors.add(summaryLogEntry);
            } else if (LogMessageTypeEnum.SAS_WARN == logMessageType) {
                sasWarnings.add(summaryLogEntry);
            } else if (LogMessageTypeEnum.APP_ERROR == logMessageType) {
                String applicationName = ApplicationMessage
                    .getApplicationName(summaryLogEntry.getLine());
                String applicationMessage = ApplicationMessage
                    .getApplicationMessage(summaryLogEntry.getLine());

                if ((null != applicationName) && (null != applicationMessage)) {
                    // Create a new log entry item w/o the application message prefix.
                    LogLineItem logLineItem = new LogLineItem();
                    logLineItem.setLine(applicationMessage);
                    logLineItem.setApplicationName(applicationName);
                    logLineItem.setLineNumber(summaryLogEntry.getLineNumber());
                    applicationErrors.add(logLineItem);
                } else {
                    applicationErrors.add(summaryLogEntry);
                }

            } else if (LogMessageTypeEnum.APP_MSG == logMessageType) {
                String applicationName = ApplicationMessage
                    .getApplicationName(summaryLogEntry.getLine());
                String applicationMessage = ApplicationMessage
                    .getApplicationMessage(summaryLogEntry.getLine());

                if ((null != applicationName) && (null != applicationMessage)) {
                    // Create a new log entry item w/o the application message prefix.
                    LogLineItem logLineItem = new LogLineItem();
                    logLineItem.setLine(applicationMessage);
                    logLineItem.setApplicationName(applicationName);
                    logLineItem.setLineNumber(summaryLogEntry.getLineNumber());
                    applicationMessages.add(logLineItem);
                } else {
                    applicationMessages.add(summaryLogEntry);
                }
            }
        }
    }

}
