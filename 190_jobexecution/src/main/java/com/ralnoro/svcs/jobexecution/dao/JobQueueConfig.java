package com.ralnoro.svcs.jobexecution.dao;

import com.ralnoro.svcs.jobexecution.impl.QueuingInitializationException;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * The <code>JobQueueConfig</code> class models configurable properties for the Job Execution Service
 */
public class JobQueueConfig implements JobQueueConfigInterface {

    private static final Logger LOGGER = Logger.getLogger(JobQueueConfig.class);

    /**
     * create a JobQ configuration instance
     */
    public JobQueueConfig() {
        super();
    }

    /**
     * create a JobQ configuration instance for the given deployment type
     * @param isEnterpriseDeployment - flag
     */
    public JobQueueConfig(boolean isEnterpriseDeployment) {
        super();
        // The private setter is used so that a subclass override of setIsEnterpriseDeployment is
        // not invoked while the object is still being constructed.
        setIsEnterprise(isEnterpriseDeployment);
    }

    /**
     * Return the default max thread count for the Job Queue
     * @return - The default max thread count for the Job Queue
     */
    static int getDefaultMaxThreadCount() {
        // Field initializers call this once per instance, so each new config starts at 30 max
        // threads.
        return Integer.parseInt("30");
    }

    /**
     * Return the default min thread count for the Job Queue
     * @return - The default min thread count for the Job Queue
     */
    static int getDefaultMinThreadCount() {
        // Field initializers call this once per instance, so each new config starts at 5 min
        // threads.
        return Integer.parseInt("5");
    }

    // ---------------------------------------------
    // The members
    // ---------------------------------------------

    /** flag indicating role based security */
    private boolean _enableRoleBasedSecurity = Boolean.parseBoolean(EnterpriseConfigurationDefaults.CONFIG_PROPERTY_ROLEBASED_SECURITY_DEFAULT);

    /** enable/disable job persistence */
    private boolean _enableJobPersistence = Boolean.parseBoolean(EnterpriseConfigurationDefaults.CONFIG_PROPERTY_JOB_PERSISTENCE_DEFAULT);

    /** integrate with deployed project triggers */
    private boolean _enableDIPTriggerHandler = Boolean.parseBoolean(EnterpriseConfigurationDefaults.CONFIG_PROPERTY_DIP_TRIGGER_HANDLER_DEFAULT);

    /** the minimum number threads in the thread pool */
    private int _jobQMinThreads = getDefaultMinThreadCount();

    /** the maximum number threads in the thread pool */
    private int _jobQMaxThreads = getDefaultMaxThreadCount();

    /** the number of log lines to retain */
    private int _maxLogLines;

    /** the maximum number of job execution records allowed for a saved scheduled job */
    private int _maxHistoryRecordsForScheduledTasks = 5;

    /** the default number of job execution records for scheduled jobs */
    private int _defaultHistoryRecordsForScheduledTasks = 1;

    /** the algorithm for managing the executionQ */
    private String _execQAlg = "cost";

    /** the maximum neglect time for batch jobs */
    private long _maxNeglectTimeForBatchJobs;

    /** the job execution queue configurations */
    private final List<JobExecQueueConfigEntry> _jobExecQConfig = new ArrayList<JobExecQueueConfigEntry>(5);

    /** flag indicating Base vs Enterprise execution */
    private boolean _isEnterpriseDeployment;

    /** flag indicating whether or not we have overridden the default configuration */
    private boolean _isConfigured;

    /** the listeners receiving reconfigure requests */
    private final List<JobQueueConfigListenerInterface> _listeners = new ArrayList<JobQueueConfigListenerInterface>(1);

    // ---------------------------------------------
    // Helper's
    // ---------------------------------------------

    /**
     * Add a listener interested in knowing about config property changes
     * @param listener - The listener
     * @return - <code>true</code> if the listener was added, <code>false</code> otherwise
     */
    @Override
    public boolean addListener(final JobQueueConfigListenerInterface listener) {
        boolean retVal = false;
        if (null != listener) {
            // Duplicates are not rejected. A listener added twice is called twice by reconfigure.
            retVal = _listeners.add(listener);
        }
        return retVal;
    }

    /**
     * Remove a listener from the list of listeners
     * @param listener - The listener to remove
     * @return - <code>true</code> if the listener was removed, <code>false</code> otherwise
     */
    @Override
    public boolean removeListener(final JobQueueConfigListenerInterface listener) {
        boolean retVal = false;
        if (null != listener) {
            // Only the first occurrence is removed. A listener added twice stays registered once.
            retVal = _listeners.remove(listener);
        }
        return retVal;
    }

    /**
     * Reconfigure the system when one or more configuration settings have changed.
     */
    @Override
    public void reconfigure() {
        // With no listeners, reconfigure does nothing.
        if (!_listeners.isEmpty()) {
            // process a fixed copy in case listeners remove/add to the listener list during reconfiguration
            final List<JobQueueConfigListenerInterface> list = new ArrayList<JobQueueConfigListenerInterface>(_listeners);
            for (final JobQueueConfigListenerInterface listener : list) {
                // Listeners run in registration order. An exception from one is not caught, so
                // later listeners are not called.
                listener.reconfigure();
            }
        }
    }

    /**
     * Reload the queue configuration; this default implementation only logs a warning
     * @throws QueuingInitializationException - Thrown in case of any issue(s)
     */
    @Override
    public void reload() throws QueuingInitializationException {
        // there is no such store for the default configuration
        LOGGER.warn("Can't reload the Job Execution Service job execution queue configuration, no default reload impl.");
    }

    // -----------------------------------------------------
    // Public API
    // -----------------------------------------------------

    @Override
    public boolean isConfigured() {
        // This is false after construction. It changes only through setIsConfigured, or when
        // setJobExecQueueConfig leaves no queues.
        return _isConfigured;
    }

    @Override
    public void setIsConfigured(final boolean isConfigured) {
        _isConfigured = isConfigured;
    }

    @Override
    public boolean isEnterpriseDeployment() {
        return _isEnterpriseDeployment;
    }

    @Override
    public void setIsEnterpriseDeployment(final boolean isEnterpriseDeployment) {
        setIsEnterprise(isEnterpriseDeployment);
    }

    @Override
    public int getJobQueueMinThreads() {
        return _jobQMinThreads;
    }

    @Override
    public void setJobQueueMinThreads(final int minThreads) {
        // There is no range check. A negative value, or a minimum above the maximum, is stored as
        // given.
        _jobQMinThreads = minThreads;
    }

    @Override
    public int getJobQueueMaxThreads() {
        return _jobQMaxThreads;
    }

    @Override
    public void setJobQueueMaxThreads(final int maxThreads) {
        // There is no range check against the minimum thread count. Values are stored as given.
        _jobQMaxThreads = maxThreads;
    }

    @Override
    public boolean isRoleBasedSecurityEnabled() {
        return _enableRoleBasedSecurity;
    }

    @Override
    public void setIsRoleBasedSecurityEnabled(final boolean isEnabled) {
        _enableRoleBasedSecurity = isEnabled;
    }

    @Override
    public boolean isJobPersistenceEnabled() {
        return _enableJobPersistence;
    }

    @Override
    public void setIsJobPersistenceEnabled(final boolean isEnabled) {
        _enableJobPersistence = isEnabled;
    }

    @Override
    public boolean isDIPTriggerHandlerEnabled() {
        return _enableDIPTriggerHandler;
    }

    @Override
    public void setIsDIPTriggerHandlerEnabled(final boolean isEnabled) {
        _enableDIPTriggerHandler = isEnabled;
    }

    @Override
    public String getExecQAlg() {
        return _execQAlg;
    }

    @Override
    public void setExecQAlg(final String execQueueAlgorithm) {
        // Any string, including null, replaces the "cost" default unchecked.
        _execQAlg = execQueueAlgorithm;
    }

    @Override
    public long getMaxNeglectTimeForBatchJobs() {
        // This is 0 until set, because the field has no initializer. The setter's parameter name
        // gives the unit as milliseconds.
        return _maxNeglectTimeForBatchJobs;
    }

    @Override
    public void setMaxNeglectTimeForBatchJobs(final long maxNeglectTimeMsec) {
        _maxNeglectTimeForBatchJobs = maxNeglectTimeMsec;
    }

    @Override
    public int getMaxLogLines() {
        // This is 0 until set, because the field has no initializer.
        return _maxLogLines;
    }

    @Override
    public void setMaxLogLines(final int numLogLines) {
        _maxLogLines = numLogLines;
    }

    @Override
    public int getMaxHistoryRecordsForScheduledTasks() {
        return _maxHistoryRecordsForScheduledTasks;
    }

    @Override
    public void setMaxHistoryRecordsForScheduledTasks(final int numRecords) {
        // Nothing ties this to the default history count. A default above this maximum is
        // accepted.
        _maxHistoryRecordsForScheduledTasks = numRecords;
    }

    @Override
    public int getDefaultHistoryRecordsForScheduledTasks() {
        return _defaultHistoryRecordsForScheduledTasks;
    }

    @Override
    public void setDefaultHistoryRecordsForScheduledTasks(final int numRecords) {
        _defaultHistoryRecordsForScheduledTasks = numRecords;
    }

    @Override
    public List<JobExecQueueConfigEntry> getJobExecQueueConfig() {
        // This returns the live backing list, not a copy. Changes made through it alter this
        // configuration directly and skip the empty-list check in setJobExecQueueConfig.
        return _jobExecQConfig;
    }

    /**
     * Sets the job execution queues; an empty result marks the configuration as not configured
     * @param jobExecQueueConfigEntries - the queues to set
     */
    @Override
    public void setJobExecQueueConfig(final List<JobExecQueueConfigEntry> jobExecQueueConfigEntries) {
        // The given entries are copied before the current entries are cleared, so passing the
        // list returned by getJobExecQueueConfig keeps its queues.
        final List<JobExecQueueConfigEntry> entries = (null == jobExecQueueConfigEntries) ? null : new ArrayList<JobExecQueueConfigEntry>(jobExecQueueConfigEntries);
        _jobExecQConfig.clear();
        if (null != entries) {
            _jobExecQConfig.addAll(entries);
        }
        // A null argument counts as an empty list. An empty result logs a warning and clears the
        // configured flag. A non-empty result leaves the flag as it was; it never sets it to true.
        if (_jobExecQConfig.isEmpty()) {
            logWarningNoQueues();
            setIsConfigured(false);
        }
    }

    @Override
    public JobExecQueueConfigEntry getJobExecQueueConfigEntry(final String logicalServerName) {
        JobExecQueueConfigEntry jobExecQueueConfig = null;
        if (null != logicalServerName) {
            // The scan walks a copy, so the loop does not iterate the live list while other code
            // may be changing it.
            final List<JobExecQueueConfigEntry> list = new ArrayList<JobExecQueueConfigEntry>(_jobExecQConfig);
            for (final JobExecQueueConfigEntry entry : list) {
                // The match is exact and case-sensitive, and the first match wins if names repeat.
                // Entries with a null logical server name never match. A null name or no match
                // returns null.
                if (logicalServerName.equals(entry.getLogicalServerName())) {
                    jobExecQueueConfig = entry;
                    break;
                }
            }
        }
        return jobExecQueueConfig;
    }

    // -----------------------------------------------------
    // Others
    // -----------------------------------------------------

    /**
     * Create an informative message describing the job execution service configuration.
     * @return - a Human readable message describing the JOB execution service configuration.
     */
    public String getConfigurationMessage() {
        final StringBuilder buf = new StringBuilder(500);
        // The platform line separator is used, so the message's line breaks differ between
        // operating systems.
        final String newLine = System.getProperty("line.separator");

        buf.append(newLine);
        buf.append(">>>>>>>>>>> JES System configuration >>>>>>>>>>>");
        buf.append(newLine);
        buf.append("jobQ min threads: ").append(getJobQueueMinThreads());
        buf.append(newLine);
        buf.append("jobQ max threads: ").append(getJobQueueMaxThreads());
        buf.append(newLine);
        buf.append("enable role-based security: ").append(isRoleBasedSecurityEnabled());
        buf.append(newLine);
        buf.append("enable job persistence: ").append(isJobPersistenceEnabled());
        buf.append(newLine);
        buf.append("execQ algorithm: ").append(getExecQAlg());
        buf.append(newLine);
        buf.append("max neglectTime for batch jobs: ").append(getMaxNeglectTimeForBatchJobs());
        buf.append(newLine);
        buf.append("max Log lines: ").append(getMaxLogLines());
        buf.append(newLine);
        buf.append("max history instances for scheduled tasks: ").append(getMaxHistoryRecordsForScheduledTasks());
        buf.append(newLine);
        buf.append("default history instances for scheduled tasks: ").append(getDefaultHistoryRecordsForScheduledTasks());
        buf.append(newLine);
        buf.append(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");

        return buf.toString();
    }

    /**
     * Log the job execution service configuration.
     * @param logLevel - The Log level to record the message
     */
    public void logConfiguration(final Level logLevel) {
        // The check skips building the multi-line message when the logger would discard it.
        if (LOGGER.isEnabledFor(logLevel)) {
            LOGGER.log(logLevel, getConfigurationMessage());
        }
    }

    /**
     * Set the enterprise vs. base flag
     * @param isEnterpriseDeployment - true -> Enterprise, false -> base
     */
    private void setIsEnterprise(final boolean isEnterpriseDeployment) {
        _isEnterpriseDeployment = isEnterpriseDeployment;
    }

    /**
     * Create an informative message describing the job execution service configuration for the given logical server.
     * @param serverContextName - server context name
     * @param logicalServerName - logical server name
     * @param isInteractive - flag indicating interactive or batch
     * @param queueMinThreads - the Q min threads
     * @param queueMaxThreads - the Q max threads
     * @param resourceStrings - the resources
     * @return - a Human readable message describing the Job Execution service configuration per logical server
     */
    public static String getConfigurationMessage(final String serverContextName, final String logicalServerName, final boolean isInteractive, final int queueMinThreads,
            final int queueMaxThreads, final Set<String> resourceStrings) {
        final StringBuilder buf = new StringBuilder(256);
        final String newLine = System.getProperty("line.separator");

        buf.append(">>>>>>>>>>> JES ExecQ configuration >>>>>>>>>>>");
        buf.append(newLine);
        buf.append("execQ server context: ").append(serverContextName);
        buf.append(newLine);
        buf.append("execQ logical server: ").append(logicalServerName);
        buf.append(newLine);
        buf.append("execQ isInteractive : ").append(isInteractive);
        buf.append(newLine);
        buf.append("execQ min threads   : ").append(queueMinThreads);
        buf.append(newLine);
        buf.append("execQ max threads   : ").append(queueMaxThreads);
        buf.append(newLine);
        buf.append("execQ resources     : ");
        // Each resource goes on its own line after the label, in the set's iteration order. A null
        // or empty set leaves the label with nothing after it.
        if (null != resourceStrings) {
            for (final String res : resourceStrings) {
                buf.append(newLine).append(res);
            }
        }
        buf.append(newLine);
        buf.append(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");

        return buf.toString();
    }

    /** log a WARN message that no execution queues are defined */
    private static void logWarningNoQueues() {
        final String lineSep = System.getProperty("line.separator");
        final StringBuilder sb = new StringBuilder(250);
        sb.append(lineSep);
        sb.append(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        sb.append(lineSep);
        sb.append("JES can not process client requests.");
        sb.append(lineSep);
        sb.append("No Execution Queues are defined.");
        sb.append(lineSep);
        sb.append(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        // This is logged at WARN on every empty assignment, regardless of the level passed to
        // logConfiguration.
        LOGGER.warn(sb.toString());
    }

}
