/*
 * Reads the job execution service's settings from a metadata server and turns them into thread
 * counts, feature flags, history limits and a list of execution-queue entries. setUser must be
 * called before init, because init searches the metadata server through the user's auth server.
 * The getters return the built-in defaults until init has run, and afterwards whatever metadata
 * supplied. init finds the deployed component, reads global values from two of its property sets,
 * and passes each server context it finds to processServerContext, which appends queue entries to
 * the shared list that decides isConfigured.
 */
package com.ralnoro.svcs.jobexecution.dao;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterComponent;
import com.ralnoro.services.information.metadata.LogicalServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PropertyInterface;
import com.ralnoro.services.information.metadata.PropertySetInterface;
import com.ralnoro.services.information.metadata.ServerContextInterface;
import com.ralnoro.services.information.metadata.SoftwareComponentInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.jobexecution.impl.QueuingInitializationException;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Each instance keeps its own copy of every setting, starting at the defaults and overwritten in
 * place by init.
 */
public class JobQueueMetadataDAO implements JobQueueConfigInterface {
    private static final Logger LOGGER = Logger.getLogger(JobQueueMetadataDAO.class);
    private UserContextInterface _user;

    /**
     * Initial values come from the strings in EnterpriseConfigurationDefaults, so before init, or
     * when a metadata value is absent or non-numeric, min threads is 3 and max threads is 26.
     */
    private int _jobQMinThreads = Integer.parseInt(EnterpriseConfigurationDefaults.CONFIG_PROPERTY_JOB_QUEUE_MINTHREADS_DEFAULT);
    private int _jobQMaxThreads = Integer.parseInt(EnterpriseConfigurationDefaults.CONFIG_PROPERTY_JOB_QUEUE_MAXTHREADS_DEFAULT);
    /**
     * Role-based security starts off, while job persistence and the trigger handler start on; init
     * overwrites each one only when the matching property is present.
     */
    private boolean _enableRoleBasedSecurity = Boolean.parseBoolean(EnterpriseConfigurationDefaults.CONFIG_PROPERTY__ROLEBASED_SECURITY_DEFAULT);
    private boolean _enableJobPersistence = Boolean.parseBoolean(EnterpriseConfigurationDefaults.CONFIG_PROPERTY_JOB_PERSISTENCE_DEFAULT);
    private boolean _enableDIPTriggerHandler = Boolean.parseBoolean(EnterpriseConfigurationDefaults.CONFIG_PROPERTY_DIP_TRIGGER_HANDLER_DEFAULT);

    /**
     * Starts as "cost" and is replaced verbatim by any execQAlg value, with no parsing or
     * validation.
     */
    private String _execQAlg = EnterpriseConfigurationDefaults.CONFIG_PROPERTY_EXECQ_ALGORITHM_DEFAULT;
    /**
     * These four limits have literal defaults rather than entries in
     * EnterpriseConfigurationDefaults; init replaces each one only with a value that parses as a
     * number.
     */
    private long _maxNeglectTimeForBatchJobs = 0;
    private long _maxLogLines = 0;
    private int _maxHistoryRecordsForScheduledTasks = 5;
    private int _defaultHistoryRecordsForScheduledTasks = 1;
    /**
     * Filled only by processServerContext during init, with one entry per supported server of each
     * active server context; getJobExecQueueConfig hands out this same list.
     */
    private List<JobExecQueueConfigEntry> _jobExecQConfig = new ArrayList<JobExecQueueConfigEntry>();

    private static List<String> PROTOCOLS;

    static {
        PROTOCOLS = new ArrayList<String>();
        PROTOCOLS.add("omi");
    }

    /**
     * Stays false until init finishes with a non-empty queue list, so a failed search or a
     * metadata setup with no supported servers leaves it false.
     */
    private boolean _isConfigured;

    /**
     * Both constants feed the metadata search filter in init and the warning logged when nothing
     * matches it.
     */
    public final static String JES_METADATA_NAME = "JobExecutionService";
    public final static String JES_METADATA_CLASSIDENTIFIER = "JobExecutionService Platform";

    /**
     * Stores the user context through which init reaches the metadata server; init uses it without
     * a null check, so it must be set first.
     */
    public void setUser(UserContextInterface user) {
        _user = user;
    }

    public int getJobQueueMinThreads() {
        return _jobQMinThreads;
    }

    public int getJobQueueMaxThreads() {
        return _jobQMaxThreads;
    }

    public boolean isRoleBasedSecurityEnabled() {
        return _enableRoleBasedSecurity;
    }

    public boolean isJobPersistenceEnabled() {
        return _enableJobPersistence;
    }

    public boolean isDIPTriggerHandlerEnabled() {
        return _enableDIPTriggerHandler;
    }

    public String getExecQAlg() {
        return _execQAlg;
    }

    public long getMaxNeglectTimeForBatchJobs() {
        return _maxNeglectTimeForBatchJobs;
    }

    public long getMaxLogLines() {
        return _maxLogLines;
    }

    @Override
    public int getMaxHistoryRecordsForScheduledTasks() {
        return _maxHistoryRecordsForScheduledTasks;
    }

    @Override
    public int getDefaultHistoryRecordsForScheduledTasks() {
        return _defaultHistoryRecordsForScheduledTasks;
    }

    /**
     * Returns the field itself rather than a copy, so any change a caller makes to the list is
     * also seen by this object.
     */
    @Override
    public List<JobExecQueueConfigEntry> getJobExecQueueConfig() {
        return _jobExecQConfig;
    }

    public boolean isConfigured() {
        return _isConfigured;
    }

    /**
     * Returns true for every instance; this implementation always takes its settings from
     * deployment metadata.
     */
    public boolean isEnterpriseDeployment() {
        return true;
    }

    /**
     * Runs one metadata search and fills every setting from its result. Global values come from
     * two property sets of the component that was found, and queue entries come from
     * processServerContext. The outcome is logged, and isConfigured becomes true only when at
     * least one queue entry was built.
     */
    public void init() throws QueuingInitializationException {
        // Used only to separate lines in the multi-line log messages built below.
        String lineSeparator = System.getProperty("line.separator");

        try {
            Filter jesFilter = new Filter();

            // The search matches on both the component name and the class identifier. The class
            // identifier component is nested under the name component, and the combined filter is
            // limited to objects of type DeployedComponent.
            FilterComponent name = new FilterComponent("Name", 0, JES_METADATA_NAME);
            FilterComponent classIdentifier = new FilterComponent("ClassIdentifier", 0, JES_METADATA_CLASSIDENTIFIER);

            name.addComponent(classIdentifier);
            name.setAggregation(0);
            jesFilter.setFilterComponent(name);
            jesFilter.setType("DeployedComponent");

            // Only the first match is read, and any further results are ignored. An empty result
            // skips straight to the warning below and leaves every setting at its default.
            List<MetadataInterface> jesResults = _user.getAuthServer().search(jesFilter);
            if (jesResults.size() != 0) {
                SoftwareComponentInterface jes = (SoftwareComponentInterface) jesResults.get(0);

                List<PropertySetInterface> jesPropertySets = jes.getPropertySets();
                // Only two property set names are acted on and any other set is skipped.
                // Properties that are absent keep their current value.
                for (PropertySetInterface jesPropertySet : jesPropertySets) {
                    if (jesPropertySet.getName().equals("Custom Application Configuration")) {
                        // The set is refreshed from the server before its nested property sets are
                        // read.
                        jesPropertySet.refresh();
                        List<PropertySetInterface> subPropertySets = jesPropertySet.getPropertySets();
                        for (PropertySetInterface subPropertySet : subPropertySets) {
                            if (subPropertySet.getName().equals("ServerContextProperties")) {
                                // Every ServerContextInterface among the implementors is processed
                                // against this same property set, so all such contexts read the
                                // same property values. Implementors of other kinds are skipped.
                                List<MetadataInterface> implementors = subPropertySet.getImplementors();
                                ServerContextInterface serverContext = null;
                                for (MetadataInterface mi : implementors) {
                                    if (mi instanceof ServerContextInterface) {
                                        serverContext = (ServerContextInterface) mi;
                                        processServerContext(subPropertySet, serverContext);
                                    }
                                }
                            } else if (subPropertySet.getName().equals("SystemProperties")) {
                                // The five names recognised below update the global fields, and
                                // every other property name is ignored.
                                List<PropertyInterface> sysProperties = subPropertySet.getSetProperties();

                                for (PropertyInterface sysProp : sysProperties) {
                                    // Each property is refreshed before its name and value are
                                    // read.
                                    sysProp.refresh();
                                    if (sysProp.getName().equals("minthreads")) {
                                        // A non-numeric thread count is ignored without any log
                                        // message, keeping the default of 3 (or 26 for maxthreads)
                                        // or a value set earlier.
                                        try {
                                            _jobQMinThreads = Integer.parseInt(sysProp.getValue());
                                        } catch (NumberFormatException e) {
                                        }
                                    } else if (sysProp.getName().equals("maxthreads")) {
                                        try {
                                            _jobQMaxThreads = Integer.parseInt(sysProp.getValue());
                                        } catch (NumberFormatException e) {
                                        }
                                    } else if (sysProp.getName().equals("enableRoleBasedSecurity")) {
                                        // Boolean.parseBoolean yields true only for "true" in any
                                        // letter case, so any other text, including null, turns
                                        // the flag off.
                                        _enableRoleBasedSecurity = Boolean.parseBoolean(sysProp.getValue());
                                    } else if (sysProp.getName().equals("enableJobPersistence")) {
                                        _enableJobPersistence = Boolean.parseBoolean(sysProp.getValue());
                                    } else if (sysProp.getName().equals("enableDIPTriggerHandler")) {
                                        _enableDIPTriggerHandler = Boolean.parseBoolean(sysProp.getValue());
                                    }
                                }
                            }
                        }
                    } else if (jesPropertySet.getName().equals("Application Configuration")) {
                        // This set holds the history limits, the log line cap, the neglect time
                        // and the queue algorithm; names not matched below are ignored.
                        List<PropertyInterface> advancedSysProperties = jesPropertySet.getSetProperties();

                        for (PropertyInterface advancedSysProp : advancedSysProperties) {
                            if (advancedSysProp.getName().equals("execQAlg")) {
                                // The algorithm name is stored exactly as given, with no check
                                // against known algorithms.
                                _execQAlg = advancedSysProp.getValue();
                            } else if (advancedSysProp.getName().equals("maxNeglectTimeForBatchJobs")) {
                                try {
                                    // The value is parsed as a long to match the field. Values
                                    // outside long range throw NumberFormatException and are
                                    // ignored like other non-numeric input.
                                    _maxNeglectTimeForBatchJobs = Long.parseLong(advancedSysProp.getValue());
                                } catch (NumberFormatException e) {
                                }
                            } else if (advancedSysProp.getName().equals("maxLogLines")) {
                                try {
                                    // Parsed as an int and widened to long, so a value beyond int
                                    // range throws NumberFormatException and leaves the field at
                                    // its previous value, 0 by default.
                                    _maxLogLines = Integer.parseInt(advancedSysProp.getValue());
                                } catch (NumberFormatException e) {
                                }
                            } else if (advancedSysProp.getName().equals("maxHistoryRecordsForScheduledTasks")) {
                                // Any integer is stored here, including zero or a negative number;
                                // only text that fails to parse keeps the previous value (5 for
                                // the maximum, 1 for the default count).
                                try {
                                    _maxHistoryRecordsForScheduledTasks = Integer.parseInt(advancedSysProp.getValue());
                                } catch (NumberFormatException e) {
                                }
                            } else if (advancedSysProp.getName().equals("defaultHistoryRecordsForScheduledTasks")) {
                                try {
                                    _defaultHistoryRecordsForScheduledTasks = Integer.parseInt(advancedSysProp.getValue());
                                } catch (NumberFormatException e) {
                                }
                            }
                        }
                    }
                }
                // The summary is built only when debug logging is on, so the string work is
                // skipped otherwise.
                if (LOGGER.isDebugEnabled()) {
                    StringBuilder sb = new StringBuilder(512);
                    sb.append(lineSeparator);
                    sb.append(lineSeparator);
                    sb.append(">>>>>>>>>>> JES System configuration >>>>>>>>>>>");
                    sb.append(lineSeparator);
                    sb.append("jobQ min threads: ");
                    sb.append(_jobQMinThreads);
                    sb.append(lineSeparator);
                    sb.append("jobQ max threads: ");
                    sb.append(_jobQMaxThreads);
                    sb.append(lineSeparator);
                    sb.append("enable role-based security: ");
                    sb.append(_enableRoleBasedSecurity);
                    sb.append(lineSeparator);
                    sb.append("enable job persistence: ");
                    sb.append(_enableJobPersistence);
                    sb.append(lineSeparator);
                    sb.append("execQ algorithm: " + _execQAlg);
                    sb.append(lineSeparator);
                    sb.append("max neglectTime for batch jobs: ");
                    sb.append(_maxNeglectTimeForBatchJobs);
                    sb.append(lineSeparator);
                    sb.append("max Log lines: ");
                    sb.append(_maxLogLines);
                    sb.append(lineSeparator);
                    sb.append("max history instances for scheduled tasks: ");
                    sb.append(_maxHistoryRecordsForScheduledTasks);
                    sb.append(lineSeparator);
                    sb.append("default history instances for scheduled tasks: ");
                    sb.append(_defaultHistoryRecordsForScheduledTasks);
                    sb.append(lineSeparator);
                    sb.append(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");

                    LOGGER.debug(sb.toString());
                }
            } else {
                // Reached when the search finds no deployed component. The settings stay at their
                // defaults and the queue list stays empty, so the check below logs a second
                // warning.
                StringBuilder sb = new StringBuilder(256);
                sb.append(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
                sb.append(lineSeparator);
                sb.append("JES was not configured successfully.");
                sb.append(lineSeparator);
                sb.append("Did not find \"");
                sb.append(JES_METADATA_NAME);
                sb.append("\" deployedComponent with \"");
                sb.append(JES_METADATA_CLASSIDENTIFIER);
                sb.append("\" classIdentifier.");
                sb.append(lineSeparator);
                sb.append(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
                LOGGER.warn(sb.toString());
            }

            // Only the queue entries decide success: global settings alone, even when read, do not
            // mark the service configured.
            if (_jobExecQConfig.isEmpty()) {
                StringBuilder sb = new StringBuilder(256);
                sb.append(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
                sb.append(lineSeparator);
                sb.append("JES can not process client requests.");
                sb.append(lineSeparator);
                sb.append("No Execution Queues are defined.");
                sb.append(lineSeparator);
                sb.append(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
                LOGGER.warn(sb.toString());
            } else {
                _isConfigured = true;
            }
        } catch (ServiceException e) {
            // Both checked failures are wrapped with their message and cause kept; settings
            // already read before the failure stay in place.
            throw new QueuingInitializationException(e.getMessage(), e);
        } catch (RemoteException e) {
            throw new QueuingInitializationException(e.getMessage(), e);
        }
    }

    /**
     * Collects the property set's values into a map, then discards the context unless
     * jes.servercontext.isactive is true. Otherwise it appends one JobExecQueueConfigEntry for
     * each server of the context whose class identifier is one of three fixed values. Thread
     * counts and resources are then looked up under that server's prefix, for example
     * storedprocessserver.maxthreads.
     */
    private void processServerContext(PropertySetInterface subPropertySet, ServerContextInterface serverContext) throws ServiceException, RemoteException {
        String serverContextName = serverContext.getName();

        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("Processing ServerContext[name=" + serverContextName + "][id=" + serverContext.getIdentifier() + ']');
        }

        List<PropertyInterface> setProperties = subPropertySet.getSetProperties();
        // Keyed by full property name. The three resource properties are stored as Set<String>,
        // and every other property as its raw String value.
        Map<String, Object> currentServerProperties = new HashMap<String, Object>();

        // A missing isactive property leaves this false, which discards the whole context.
        boolean isActive = false;

        for (PropertyInterface property : setProperties) {
            property.refresh();

            String propertyName = property.getName();

            if ("workspaceserver.resource".equals(propertyName) ||
                "storedprocessserver.resource".equals(propertyName) ||
                "pooledworkspaceserver.resource".equals(propertyName)) {
                String propVal = property.getValue();
                // Splits on commas, trims each piece and drops blank ones, and the set removes
                // duplicates. For example, " a, b,,a " splits into " a", " b", "" and "a ", which
                // gives the set {a, b}.
                String[] resources = propVal.split(",");
                Set<String> resourcesSet = new HashSet<String>();

                for (String resource : resources) {
                    if (!(resource.trim()).equals("")) {
                        resourcesSet.add(resource.trim());
                    }
                }

                // Stored under the full name, such as workspaceserver.resource, which the
                // per-server lookup below rebuilds from the prefix.
                currentServerProperties.put(propertyName, resourcesSet);
            } else if ("jes.servercontext.isactive".equals(propertyName)) {
                // Only "true" in any letter case activates the context.
                isActive = Boolean.parseBoolean(property.getValue());
            } else {
                // Other properties, including isInteractive and the prefixed thread counts, are
                // kept as raw strings for the lookups below.
                currentServerProperties.put(propertyName, property.getValue());
            }
        }

        if (!isActive) {
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("Discarding ServerContext[name=" + serverContextName + "][id=" + serverContext.getIdentifier() + "] since it is not configured to be used by the Job Execution Service.");
            }
        } else {
            // Each server attached to the context is considered separately, so one context can
            // yield several queue entries.
            List<SoftwareComponentInterface> dependentComponents = serverContext.getServers();

            for (SoftwareComponentInterface softwareComponent : dependentComponents) {
                String propertiesPrefix = null;
                // The prefix stays null and the type stays 0 unless the class identifier matches
                // one of the values below.
                int jeqceType = 0;
                String classIdentifier = softwareComponent.getClassIdentifier();

                // The class identifier is compared case-insensitively against three fixed values,
                // and each match gives a property prefix and a queue type of 1, 2 or 3. Any other
                // component leaves the prefix null and is skipped.
                if ("440196d4-90f0-11d0-9f41-00a024bb830c".equalsIgnoreCase(classIdentifier)) {
                    propertiesPrefix = "workspaceserver";
                    jeqceType = 1;
                } else if ("15931e31-667f-11d5-8804-00c04f35ac8c".equalsIgnoreCase(classIdentifier)) {
                    propertiesPrefix = "storedprocessserver";
                    jeqceType = 2;
                } else if ("620963ee-32bf-4128-bf5f-4b0df8ff90eb".equalsIgnoreCase(classIdentifier)) {
                    propertiesPrefix = "pooledworkspaceserver";
                    jeqceType = 3;
                }

                // Unsupported components add no entry; they are only logged at debug level with
                // their name, class identifier and id.
                if (null == propertiesPrefix) {
                    if (LOGGER.isDebugEnabled()) {
                        String name = softwareComponent.getName();
                        String id = softwareComponent.getIdentifier();

                        StringBuilder sb = new StringBuilder(256);
                        sb.append("Discarding SoftwareComponent[name=");
                        sb.append(name);
                        sb.append("][classIdentifier=");
                        sb.append(classIdentifier);
                        sb.append("][id=");
                        sb.append(id);
                        sb.append("] since it is not supported as a Job Execution Service execution queue.");

                        LOGGER.debug(sb.toString());
                    }
                } else {
                    // isInteractive is read without a prefix, so one value applies to every server
                    // of this context. When it is absent it defaults to "true".
                    String strIsInteractive = (String)currentServerProperties.get("isInteractive");
                    if (null == strIsInteractive) {
                        strIsInteractive = EnterpriseConfigurationDefaults.CONFIG_PROPERTY_EXEC_QUEUE_IS_INTERACTIVE_DEFAULT;
                    }
                    boolean isInteractive = Boolean.parseBoolean(strIsInteractive);

                    int minThreads = 0;
                    Object minThreadCount = currentServerProperties.get(propertiesPrefix + '.' + "minthreads");
                    try {
                        // A missing property gives null here, and Integer.parseInt(null) throws
                        // NumberFormatException. An absent count therefore logs the warning with
                        // the text null before falling back to the default.
                        minThreads = Integer.parseInt((String)minThreadCount);
                    } catch (NumberFormatException e) {
                        LOGGER.warn(propertiesPrefix + '.' + "minthreads" + " should specify an integer instead of " + minThreadCount);
                    }

                    // A count that failed to parse or is zero or negative is replaced by the
                    // per-type default from the table. For example, a
                    // storedprocessserver.minthreads of "0" becomes 1. The table has an entry for
                    // each prefix chosen above, so this loop always finds one.
                    if (minThreads <= 0) {
                        for (EnterpriseConfigurationDefaults config : EnterpriseConfigurationDefaults.CONFIG_PROPERTY_EXEC_QUEUE_DEFAULTS) {
                            if((config.getName()).equals(propertiesPrefix + '.' + "minthreads")) {
                                String min = config.getValue();
                                minThreads = Integer.parseInt(min);
                                break;
                            }
                        }
                    }

                    int maxThreads = 0;
                    Object maxThreadCount = currentServerProperties.get(propertiesPrefix + '.' + "maxthreads");
                    try {
                        maxThreads = Integer.parseInt((String)maxThreadCount);
                    } catch (NumberFormatException e) {
                        LOGGER.warn(propertiesPrefix + '.' + "maxthreads" + " should specify an integer instead of " + maxThreadCount);
                    }

                    // The same fallback applies to the maximum: an unparsable or non-positive
                    // value becomes 4 for workspaceserver, 12 for storedprocessserver and 10 for
                    // pooledworkspaceserver.
                    if (maxThreads <= 0) {
                        for (EnterpriseConfigurationDefaults config : EnterpriseConfigurationDefaults.CONFIG_PROPERTY_EXEC_QUEUE_DEFAULTS) {
                            if((config.getName()).equals(propertiesPrefix + '.' + "maxthreads")) {
                                String max = config.getValue();
                                maxThreads = Integer.parseInt(max);
                                break;
                            }
                        }
                    }

                    // The map holds a Set only under the three .resource keys filled above, so a
                    // server without that property gets an empty set.
                    Set<String> resources = (Set<String>) currentServerProperties.get(propertiesPrefix + '.' + "resource");
                    if (null == resources) {
                        resources = new HashSet<String>(0);
                    }

                    if (LOGGER.isDebugEnabled()) {
                        String lineSeparator = System.getProperty("line.separator");

                        StringBuilder sb = new StringBuilder(500);
                        sb.append(lineSeparator);
                        sb.append(lineSeparator);
                        sb.append(">>>>>>>>>>> JES ExecQ configuration >>>>>>>>>>>");
                        sb.append(lineSeparator);
                        sb.append("execQ server context: ");
                        sb.append(serverContext.getName());
                        sb.append(lineSeparator);
                        sb.append("execQ logical server: ");
                        sb.append(softwareComponent.getName());
                        sb.append(lineSeparator);
                        sb.append("execQ isInteractive : ");
                        sb.append(isInteractive);
                        sb.append(lineSeparator);
                        sb.append("execQ min threads   : ");
                        sb.append(minThreads);
                        sb.append(lineSeparator);
                        sb.append("execQ max threads   : ");
                        sb.append(maxThreads);
                        sb.append(lineSeparator);
                        sb.append("execQ resources     : ");
                        sb.append(resources);
                        sb.append(lineSeparator);
                        sb.append(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
                        sb.append(lineSeparator);

                        LOGGER.debug(sb.toString());
                    }

                    // The component is cast to LogicalServerInterface when the entry is built. The
                    // entry carries both names, the type code from the identifier match, and the
                    // interactive flag, thread range and resources resolved above.
                    JobExecQueueConfigEntry configEntry
                        = new JobExecQueueConfigEntry(serverContext.getName(), softwareComponent.getName(), (LogicalServerInterface) softwareComponent, jeqceType, isInteractive, minThreads, maxThreads, resources);
                    
                    // Appended to the shared list that getJobExecQueueConfig returns and that init
                    // checks to decide isConfigured.
                    _jobExecQConfig.add(configEntry);
                }
            }
        }
    }

    /**
     * Class to contain the Enterprise deployment default configuration values.
     */
    static class EnterpriseConfigurationDefaults {
        /**
         * Global defaults parsed by the outer class's field initializers when an instance is
         * constructed, so the thread counts must stay valid integers or construction fails.
         */
        private final static String CONFIG_PROPERTY_JOB_QUEUE_MINTHREADS_DEFAULT = "3";
        private final static String CONFIG_PROPERTY_JOB_QUEUE_MAXTHREADS_DEFAULT = "26";
        private final static String CONFIG_PROPERTY__ROLEBASED_SECURITY_DEFAULT = "false";
        private final static String CONFIG_PROPERTY_JOB_PERSISTENCE_DEFAULT = "true";
        private final static String CONFIG_PROPERTY_DIP_TRIGGER_HANDLER_DEFAULT = "true";
        private final static String CONFIG_PROPERTY_EXECQ_ALGORITHM_DEFAULT = "cost";

        /**
         * Used when a server context has no isInteractive property.
         */
        private final static String CONFIG_PROPERTY_EXEC_QUEUE_IS_INTERACTIVE_DEFAULT = "true";

        /**
         * Per-queue-type thread defaults, reached only through the lookup table below; every
         * minimum is 1.
         */
        private final static String CONFIG_PROPERTY_EXEC_QUEUE_WORKSPACE_SERVER_MINTHREADS_DEFAULT = "1";
        private final static String CONFIG_PROPERTY_EXEC_QUEUE_WORKSPACE_SERVER_MAXTHREADS_DEFAULT = "4";

        private final static String CONFIG_PROPERTY_EXEC_QUEUE_STOREDPROCESS_SERVER_MINTHREADS_DEFAULT = "1";
        private final static String CONFIG_PROPERTY_EXEC_QUEUE_STOREDPROCESS_SERVER_MAXTHREADS_DEFAULT = "12";

        private final static String CONFIG_PROPERTY_EXEC_QUEUE_POOLED_WORKSPACE_SERVER_MINTHREADS_DEFAULT = "1";
        private final static String CONFIG_PROPERTY_EXEC_QUEUE_POOLED_WORKSPACE_SERVER_MAXTHREADS_DEFAULT = "10";

        /**
         * Lookup table matched by exact name, the prefix plus .minthreads or .maxthreads, in
         * processServerContext. Its values are parsed there with Integer.parseInt, so each one
         * must be a valid integer.
         */
        private final static EnterpriseConfigurationDefaults[] CONFIG_PROPERTY_EXEC_QUEUE_DEFAULTS =
            { new EnterpriseConfigurationDefaults("workspaceserver.minthreads", CONFIG_PROPERTY_EXEC_QUEUE_WORKSPACE_SERVER_MINTHREADS_DEFAULT),
              new EnterpriseConfigurationDefaults("workspaceserver.maxthreads", CONFIG_PROPERTY_EXEC_QUEUE_WORKSPACE_SERVER_MAXTHREADS_DEFAULT),
              new EnterpriseConfigurationDefaults("storedprocessserver.minthreads", CONFIG_PROPERTY_EXEC_QUEUE_STOREDPROCESS_SERVER_MINTHREADS_DEFAULT),
              new EnterpriseConfigurationDefaults("storedprocessserver.maxthreads", CONFIG_PROPERTY_EXEC_QUEUE_STOREDPROCESS_SERVER_MAXTHREADS_DEFAULT),
              new EnterpriseConfigurationDefaults("pooledworkspaceserver.minthreads", CONFIG_PROPERTY_EXEC_QUEUE_POOLED_WORKSPACE_SERVER_MINTHREADS_DEFAULT),
              new EnterpriseConfigurationDefaults("pooledworkspaceserver.maxthreads", CONFIG_PROPERTY_EXEC_QUEUE_POOLED_WORKSPACE_SERVER_MAXTHREADS_DEFAULT) };

        /**
         * Each table row holds one property name and its default value as text.
         */
        private String _name;
        private String _value;

        public EnterpriseConfigurationDefaults(String propertyName, String propertyValue) {
            _name = propertyName;
            _value = propertyValue;
        }

        public String getName() {
            return _name;
        }

        public String getValue() {
            return _value;
        }
    }

}
