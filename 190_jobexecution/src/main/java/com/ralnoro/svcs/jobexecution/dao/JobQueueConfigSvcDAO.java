/*
 * Reads the job execution service's settings from the configuration service and loads them into
 * the JobQueueConfig base class. init drives the whole flow. It picks the service definition whose
 * parent names the web platform services, and parseProperties splits its Properties by
 * context-name prefix. setupContextSettings then looks up each context's logical servers through
 * the metadata search user and builds a queue entry for each recognized server, and
 * initGlobalSettings applies the top-level values. Both injected collaborators must be set before
 * init runs.
 */
package com.ralnoro.svcs.jobexecution.dao;

import com.ralnoro.framework.services.metadata.BaseAssociationFilter;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.LogicalServerInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;
import com.ralnoro.svcs.config.client.Service;
import com.ralnoro.svcs.jobexecution.client.LogicalServerEnum;
import com.ralnoro.svcs.jobexecution.impl.QueuingInitializationException;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.jmx.export.annotation.ManagedOperation;
import org.springframework.jmx.export.annotation.ManagedResource;

/**
 * init is exposed as a JMX managed operation, so it can be invoked again at runtime to reread the
 * settings.
 */
@ManagedResource(description = "Job Execution Service Services-Backed DAO")
public class JobQueueConfigSvcDAO extends JobQueueConfig {
    private final static Logger LOGGER = Logger.getLogger(JobQueueConfigSvcDAO.class);

    /**
     * Used only by init to fetch the JobExecutionService definitions and their settings.
     */
    private ConfigurationServiceInterface configService;
    /**
     * Its auth server runs the metadata search in getServersForContext, so searches run under this
     * user.
     */
    private UserContextInterface searchUser;

    public JobQueueConfigSvcDAO() {
        super(true);
    }

    @Autowired
    public void setConfigService(ConfigurationServiceInterface configService) {
        this.configService = configService;
    }

    @Autowired
    public void setSearchUser(@Qualifier("metadataUser") UserContextInterface searchUser) {
        this.searchUser = searchUser;
    }

    /**
     * Returns {prefix, remainder} for the longest prefix that name starts with, or an empty array
     * when nothing matches or name is null, so callers test the length instead of checking for
     * null.
     */
    private String[] startsWith(String name, Collection<String> prefixes) {
        String[] match = null;
        if(null != name) {
            for(String prefix : prefixes) {
                if(name.startsWith(prefix) && (null == match || prefix.length() > match[0].length())) {
                    // The longest prefix that matches wins, and one separator
                    // character after it is dropped, so prefix "ctxA" and name "ctxA.minthreads"
                    // give {"ctxA", "minthreads"}.
                    match = new String[]{prefix, name.substring(prefix.length()+1)};
                }
            }
        }
        if(null == match)
            match = new String[0];
        return match;
    }

    /**
     * Holds the result of parseProperties. serverContextProperties is keyed by context name, and
     * each inner map is keyed by the setting name with the context prefix removed.
     * systemProperties keeps every other property under its original name.
     */
    private static class JesSettings {
        Map<String, Map<String, String>> serverContextProperties;
        Map<String, String> systemProperties;

        JesSettings() {
            serverContextProperties = new HashMap<String, Map<String, String>>();
            systemProperties = new HashMap<String, String>();
        }
    }

    /**
     * Property names are matched against the context names listed in
     * "sas.svcs.jobexecution.contexts". With contexts "ctxA#,#ctxB", the property
     * "ctxA.workspaceserver.minthreads" is stored under context "ctxA" as
     * "workspaceserver.minthreads". When the contexts property is absent, both maps stay empty, so
     * init builds no queues and changes no global settings.
     */
    private JesSettings parseProperties(Properties props) {
        final JesSettings settings = new JesSettings();

        final String contextsProp = props.getProperty("sas.svcs.jobexecution.contexts");
        if(null != contextsProp) {
            // "#,#" has no regex metacharacters, so it splits on that literal text, for example
            // "Ctx One#,#Ctx Two" gives two names.
            final List<String> contexts = Arrays.asList(contextsProp.split("#,#"));
            // Iterate through all properties
            for(final String propName : props.stringPropertyNames()) {
                String[] contextAndSetting = startsWith(propName, contexts);
                // Did property start with a context name?
                if(null != contextAndSetting && 0 < contextAndSetting.length) {
                    // Has this context been encountered yet?
                    Map<String, String> serverProperties = settings.serverContextProperties.get(contextAndSetting[0]);
                    // Is this the first property for this server?
                    if(null == serverProperties) {
                        // Create map for storing server properties
                        serverProperties = new HashMap<String, String>();
                        // Save the server properties
                        settings.serverContextProperties.put(contextAndSetting[0], serverProperties);
                    }
                    // Save the property
                    serverProperties.put(contextAndSetting[1], props.getProperty(propName));
                } else {
                    // This is a top-level property
                    settings.systemProperties.put(propName, props.getProperty(propName));
                }
            }
        }
        return settings;
    }

    /**
     * Searches metadata for logical servers used by the ServerContext with this name. A
     * ServiceException or RemoteException is logged and an empty list is returned, so a failed
     * lookup makes that context contribute no queues instead of aborting init.
     */
    private List<LogicalServerInterface> getServersForContext(String contextName) {
        BaseAssociationFilter filter = new BaseAssociationFilter();
        filter.setName(contextName);
        filter.setType("LogicalServer");
        filter.setSubType("ServerContext");
        filter.setSubTypeAttribute("Name");
        filter.setRelationshipType("UsedByComponents");

        try {
            final List<?> results = searchUser.getAuthServer().search(filter);
            final List<LogicalServerInterface> servers= new ArrayList<LogicalServerInterface>(results.size());
            for(Object result : results) {
                // Search results of any other type are dropped.
                if(result instanceof LogicalServerInterface)
                    servers.add((LogicalServerInterface)result);
            }
            return servers;
        } catch (ServiceException e) {
            LOGGER.error("Error searching for server context with name '" + contextName + '\'', e);
        } catch (RemoteException e) {
            LOGGER.error("Error searching for server context with name '" + contextName + '\'', e);
        }

        return Collections.emptyList();
    }

    /**
     * The key has no server-type prefix, so one value applies to every server in the context. A
     * missing value defaults to true, and any value other than a case-insensitive "true" gives
     * false.
     */
    private static boolean getIsInteractive(Map<String, String> properties) {
        String strIsInteractive = properties.get("isInteractive");
        if( null == strIsInteractive )
            strIsInteractive = "true";
        return Boolean.parseBoolean(strIsInteractive);
    }

    /**
     * Reads propertiesPrefix + ".minthreads", for example "workspaceserver.minthreads". A missing
     * key makes parseInt(null) throw NumberFormatException, which is caught and leaves 0. Any
     * result of 0 or less falls back to the default entry with the same name. If no such default
     * exists, the 0 or negative value is returned as it is.
     */
    private static int getMinThreads(Map<String, String> properties, String propertiesPrefix) {
        int minThreads = 0;
        try {
            minThreads = Integer.parseInt(properties.get(propertiesPrefix +'.'+ "minthreads"));
        } catch(NumberFormatException e){}

        // Was valid value found?
        if( minThreads <= 0 ) {
            // No, use default
            for( EnterpriseConfigurationDefaults config : EnterpriseConfigurationDefaults.CONFIG_PROPERTY_EXEC_QUEUE_DEFAULTS )
            {
                if(config.getName().equals(propertiesPrefix +'.'+ "minthreads")) {
                    minThreads = Integer.parseInt(config.getValue());
                    break;
                }
            }
        }

        return minThreads;
    }

    /**
     * Same lookup and fallback as getMinThreads, using the ".maxthreads" key. Nothing here checks
     * that the maximum is at least the minimum.
     */
    private static int getMaxThreads(Map<String, String> properties, String propertiesPrefix) {
        int maxThreads = 0;
        try {
            maxThreads = Integer.parseInt(properties.get(propertiesPrefix +'.'+ "maxthreads"));
        } catch(NumberFormatException e){}

        // Was valid value found?
        if( maxThreads <= 0 ) {
            // No, use default
            for( EnterpriseConfigurationDefaults config : EnterpriseConfigurationDefaults.CONFIG_PROPERTY_EXEC_QUEUE_DEFAULTS )
            {
                if(config.getName().equals(propertiesPrefix +'.'+ "maxthreads")) {
                    maxThreads = Integer.parseInt(config.getValue());
                    break;
                }
            }
        }

        return maxThreads;
    }

    /**
     * Splits the ".resource" value on commas, trims each entry, and drops blanks and duplicates,
     * so " a, ,b,a" gives {"a","b"}. A null or empty value returns an immutable empty set.
     */
    private static Set<String> getResources(Map<String, String> properties, String propertiesPrefix) {
        final String resourcesStr = properties.get(propertiesPrefix +'.'+ "resource");
        if( null == resourcesStr || "".equals(resourcesStr) )
            return Collections.emptySet();
        else {
            final String[] resourcesArr = resourcesStr.split(",");
            final Set<String> resources = new HashSet<String>(resourcesArr.length);
            for( String resourceCandidate : resourcesArr ) {
                if( !"".equals(resourceCandidate.trim()) )
                    resources.add(resourceCandidate.trim());
            }
            return resources;
        }
    }

    /**
     * Builds one JobExecQueueConfigEntry for each recognized server in each context, then stores
     * the whole list in the base class. If a RemoteException or ServiceException is caught, no
     * list is stored.
     */
    private void setupContextSettings(Map<String, Map<String, String>> contextProperties) throws QueuingInitializationException {
        try {
            final List<JobExecQueueConfigEntry> jobExecQueueConfigEntries = new ArrayList<JobExecQueueConfigEntry>(5);

            for(final Map.Entry<String, Map<String, String>> context : contextProperties.entrySet()) {
                // retrieve software components for the server context
                final List<LogicalServerInterface> servers = getServersForContext(context.getKey());

                for(LogicalServerInterface softwareComponent : servers) {
                    String propertiesPrefix = null;
                    int jeqceType = 0;
                    // The class identifier is compared case-insensitively with three fixed
                    // identifiers. Each one selects the property prefix for its settings and its
                    // LogicalServerEnum type. Any other component leaves propertiesPrefix null and
                    // is skipped below.
                    if(softwareComponent.getClassIdentifier().equalsIgnoreCase("440196d4-90f0-11d0-9f41-00a024bb830c")) {
                        propertiesPrefix = "workspaceserver";
                        jeqceType = LogicalServerEnum.WORKSPACE.getType();
                    } else if(softwareComponent.getClassIdentifier().equalsIgnoreCase("15931e31-667f-11d5-8804-00c04f35ac8c")) {
                        propertiesPrefix = "storedprocessserver";
                        jeqceType = LogicalServerEnum.STORED_PROCESS.getType();
                    } else if(softwareComponent.getClassIdentifier().equalsIgnoreCase("620963ee-32bf-4128-bf5f-4b0df8ff90eb")) {
                        propertiesPrefix = "pooledworkspaceserver";
                        jeqceType = LogicalServerEnum.POOLED_WORKSPACE.getType();
                    }

                    if(null != propertiesPrefix) {
                        boolean isInteractive = getIsInteractive(context.getValue());
                        int minThreads = getMinThreads(context.getValue(), propertiesPrefix);
                        int maxThreads = getMaxThreads(context.getValue(), propertiesPrefix);
                        Set<String> resources = getResources(context.getValue(), propertiesPrefix);
                        if(LOGGER.isDebugEnabled()) {
                            LOGGER.debug(JobQueueConfig
                                         .getConfigurationMessage(context.getKey(),
                                                                  softwareComponent.getName(),
                                                                  isInteractive,
                                                                  minThreads,
                                                                  maxThreads,
                                                                  resources));
                        }
                        // The entry carries the context name, the server's name, the server object
                        // itself, its type code and the settings read just above.
                        final JobExecQueueConfigEntry configEntry =
                                new JobExecQueueConfigEntry(context.getKey(),
                                                            softwareComponent.getName(),
                                                            softwareComponent,
                                                            jeqceType,
                                                            isInteractive,
                                                            minThreads,
                                                            maxThreads,
                                                            resources);
                        jobExecQueueConfigEntries.add(configEntry);
                    }
                }
            }

            // The list replaces the configuration in one call, and only after every context has
            // been processed without an exception.
            setJobExecQueueConfig(jobExecQueueConfigEntries);
        } catch (RemoteException e) {
            // Calls on the server objects can raise these exceptions. Each one is logged and
            // rethrown as QueuingInitializationException, so init stops before the global settings
            // are applied.
            LOGGER.error("Error retrieving server properties while initializing JES Queue", e);
            throw new QueuingInitializationException(e.getMessage(), e);
        } catch (ServiceException e) {
            LOGGER.error("Error retrieving server properties while initializing JES Queue", e);
            throw new QueuingInitializationException(e.getMessage(), e);
        }

    }
    /**
     * Only keys that are present change the base-class values. Numeric values that fail to parse
     * are ignored without a log entry, and the current value stays. For the boolean keys, any
     * value other than a case-insensitive "true" sets false.
     */
    private void initGlobalSettings(Map<String, String> systemProperties) {
        if (systemProperties.containsKey("minthreads")) {
            try {
                final int numThreads =
                        Integer.parseInt(systemProperties.get("minthreads"));
                setJobQueueMinThreads(numThreads);
            } catch (NumberFormatException e) {
            }
        }
        if (systemProperties.containsKey("maxthreads")) {
            try {
                final int numThreads =
                        Integer.parseInt(systemProperties.get("maxthreads"));
                setJobQueueMaxThreads(numThreads);
            } catch (NumberFormatException e) {
            }
        }
        if (systemProperties.containsKey("enableRoleBasedSecurity")) {
            setIsRoleBasedSecurityEnabled(Boolean.parseBoolean(systemProperties.get("enableRoleBasedSecurity")));
        }
        if (systemProperties.containsKey("enableJobPersistence")) {
            setIsJobPersistenceEnabled(Boolean.parseBoolean(systemProperties.get("enableJobPersistence")));
        }
        if (systemProperties.containsKey("enableDIPTriggerHandler")) {
            setIsDIPTriggerHandlerEnabled(Boolean.parseBoolean(systemProperties.get("enableDIPTriggerHandler")));
        }
        if (systemProperties.containsKey("execQAlg")) {
            setExecQAlg(systemProperties.get("execQAlg"));
        }
        if (systemProperties.containsKey("maxNeglectTimeForBatchJobs")) {
            try {
                final long maxNeglectTimeMsec =
                        Long.parseLong(systemProperties.get("maxNeglectTimeForBatchJobs"));
                setMaxNeglectTimeForBatchJobs(maxNeglectTimeMsec);
            } catch (NumberFormatException e) {
            }
        }
        // Parsing as a long first lets values above Integer.MAX_VALUE be clamped, so "5000000000"
        // becomes 2147483647. Non-numeric values, or values outside the long range, log a warning
        // and leave the setting unchanged.
        if (systemProperties.containsKey("maxLogLines")) {
            final String value = systemProperties.get("maxLogLines");
            try {
                final int maxNumLines;
                final long numLines = Long.parseLong(value);
                if (Integer.MAX_VALUE < numLines) {
                    maxNumLines = Integer.MAX_VALUE;
                } else {
                    maxNumLines = Integer.parseInt(value);
                }
                setMaxLogLines(maxNumLines);
            } catch (NumberFormatException e) {
                LOGGER.warn("The 'maxLogLines' property's value '"
                            + value
                            + "' is invalid. This value must be an int value "
                            + "where 0 <= value <= Integer.MAX_VALUE");
            }
        }
        if(systemProperties.containsKey("maxHistoryRecordsForScheduledTasks")) {
            try {
                final int numRecords = Integer.parseInt(systemProperties.get("maxHistoryRecordsForScheduledTasks"));
                setMaxHistoryRecordsForScheduledTasks(numRecords);
            } catch(NumberFormatException e){}
        }
        if(systemProperties.containsKey("defaultHistoryRecordsForScheduledTasks")) {
            try {
                final int numRecords = Integer.parseInt(systemProperties.get("defaultHistoryRecordsForScheduledTasks"));
                setDefaultHistoryRecordsForScheduledTasks(numRecords);
            } catch(NumberFormatException e){}
        }

        // Logs the configuration at DEBUG once every global value has been applied.
        logConfiguration(Level.DEBUG);
    }

    /**
     * Services are fetched by name, and the first one whose parent contains "Web Infra Platform
     * Services" supplies the settings. If no service or no such parent is found, an error is
     * logged and init returns without calling setIsConfigured. Context settings are applied before
     * global ones. An exception from setupContextSettings propagates, so the global settings are
     * then skipped.
     */
    @ManagedOperation(description = "Initialize and read settings for the DAO")
    public void init() throws QueuingInitializationException {
        final List<Service> services = configService.getServices("JobExecutionService");
        if(services.isEmpty()) {
            LOGGER.error("No JobExecutionService configuration found in the Configuration Service");
            return;
        }

        Properties props = null;
        for(Service service : services) {
            if(null != service.getParent() && service.getParent().contains("Web Infra Platform Services")) {
                props = service.getSettings();
                break;
            }
        }
        if(null == props) {
            LOGGER.error("No JobExecutionService found with Web Infra Platform Services parent");
            return;
        }

        JesSettings settings = parseProperties(props);
        setupContextSettings(settings.serverContextProperties);
        initGlobalSettings(settings.systemProperties);

        // The service counts as configured only if at least one queue entry was built from the
        // server contexts.
        final boolean isConfigured = !getJobExecQueueConfig().isEmpty();
        setIsConfigured(isConfigured);
        if (!isConfigured) {
            StringBuilder stringBuilder = new StringBuilder(160);
            String lineSeparator = System.getProperty("line.separator");
            stringBuilder.append(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
            stringBuilder.append(lineSeparator);
            stringBuilder.append("JES can not process client requests.");
            stringBuilder.append(lineSeparator);
            stringBuilder.append("No Execution Queues are defined.");
            stringBuilder.append(lineSeparator);
            stringBuilder.append(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
            LOGGER.warn(stringBuilder.toString());
        }
    }

    /**
     * Accepts only true. A false value throws IllegalStateException before the base class is
     * changed.
     */
    @Override
    public void setIsEnterpriseDeployment(boolean isEnterpriseDeployment) {
        if( !isEnterpriseDeployment )
            throw new IllegalStateException("This configuration only supports an enterprise deployment.");
        super.setIsEnterpriseDeployment(isEnterpriseDeployment);
    }
}
