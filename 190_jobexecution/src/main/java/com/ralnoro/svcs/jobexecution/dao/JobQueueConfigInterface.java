/*
 * Describes the job execution service's settings as getter and setter pairs: the job queue's
 * thread range, the security, persistence and scheduler-runner switches, the execution queue
 * algorithm, time and record limits, and one entry per execution queue. Listeners of the
 * JobQueueConfigListenerInterface type can be added and removed, and reconfigure and reload sit
 * beside them for applying or rereading the settings. reload is the only method declared to throw,
 * with QueuingInitializationException.
 */
package com.ralnoro.svcs.jobexecution.dao;

import com.ralnoro.svcs.jobexecution.impl.QueuingInitializationException;

import java.util.List;

/**
 * The configurable properties of the job execution service: the job queue's threads, security,
 * persistence, the execution queue algorithm, limits, and the execution queues of the logical
 * servers.
 */
public interface JobQueueConfigInterface {

    /**
     * Both return a boolean result; the listeners are objects whose reconfigure applies a changed
     * configuration.
     */
    boolean addListener(final JobQueueConfigListenerInterface listener);
    boolean removeListener(final JobQueueConfigListenerInterface listener);
    void reconfigure();
    void reload() throws QueuingInitializationException;
    boolean isConfigured();
    void setIsConfigured(final boolean isConfigured);
    boolean isEnterpriseDeployment();
    void setIsEnterpriseDeployment(final boolean isEnterpriseDeployment);
    int getJobQueueMinThreads();
    void setJobQueueMinThreads(final int minThreads);
    int getJobQueueMaxThreads();
    void setJobQueueMaxThreads(final int maxThreads);
    boolean isRoleBasedSecurityEnabled();
    void setIsRoleBasedSecurityEnabled(final boolean isEnabled);
    boolean isJobPersistenceEnabled();
    void setIsJobPersistenceEnabled(final boolean isEnabled);
    boolean isDIPTriggerHandlerEnabled();
    void setIsDIPTriggerHandlerEnabled(final boolean isEnabled);
    String getExecQAlg();
    void setExecQAlg(final String execQueueAlgorithm);
    long getMaxNeglectTimeForBatchJobs();
    void setMaxNeglectTimeForBatchJobs(final long maxNeglectTimeMsec);
    int getMaxLogLines();
    void setMaxLogLines(final int numLogLines);
    int getMaxHistoryRecordsForScheduledTasks();
    void setMaxHistoryRecordsForScheduledTasks(final int numRecords);
    int getDefaultHistoryRecordsForScheduledTasks();
    void setDefaultHistoryRecordsForScheduledTasks(final int numRecords);
    List<JobExecQueueConfigEntry> getJobExecQueueConfig();
    void setJobExecQueueConfig(final List<JobExecQueueConfigEntry> jobExecQueueConfigEntries);
    /**
     * Looks up the execution queue entry by the logical server name that JobExecQueueConfigEntry
     * carries.
     */
    JobExecQueueConfigEntry getJobExecQueueConfigEntry(final String logicalServerName);
}
