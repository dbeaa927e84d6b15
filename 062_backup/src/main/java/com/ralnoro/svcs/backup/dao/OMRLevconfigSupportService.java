/*
 * Turns each tier's configured CONFIGDIR entries into backup tasks. getBackupTasks walks the
 * environment's available tiers and keeps the merged user-configuration entries whose tier id
 * matches the tier name. It converts them to ConfigurableServer objects and takes a single server
 * from them. Unless the environment reports errors for that server, it adds filter and
 * server-context parameters to a per-tier builder. A task is built for a tier only when its
 * builder received parameters. analyze reads the same CONFIGDIR server list and passes each server
 * that is not canonically excluded to a per-server check.
 */
package com.ralnoro.svcs.backup.dao;

import com.ralnoro.svcs.backup.analyze.BackupTask;
import com.ralnoro.svcs.backup.analyze.BackupTask.BackupTaskBuilder;
import com.ralnoro.svcs.backup.analyze.model.AnalysisResult;
import com.ralnoro.svcs.backup.analyze.model.AnalysisResult.AnalysisProblem;
import com.ralnoro.svcs.backup.analyze.model.RuntimeSASEnvironment;
import com.ralnoro.svcs.backup.client.BackupSourceConfig.BackupSource;
import com.ralnoro.svcs.backup.client.ConfigurableServerProxy;
import com.ralnoro.svcs.backup.client.ConfigurationFilter;
import com.ralnoro.svcs.backup.client.UserConfigurationServiceInterface;
import com.ralnoro.svcs.backup.client.UserSourceConfiguration;
import com.ralnoro.svcs.backup.common.definitions.BackupErrorConstants.ErrorCodes;
import com.ralnoro.svcs.backup.common.definitions.BackupException;
import com.ralnoro.svcs.deployment.DeploymentDiscoveryService;
import com.ralnoro.svcs.deployment.data.ConfigurableServer;
import com.ralnoro.svcs.deployment.data.SASTier;
import com.ralnoro.text.Message;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

/**
 * Backup plugin for levconfig.
 */
@Repository("OMRCONFIGDIR")
public class OMRLevconfigSupportService extends OMRBackupSourceSupportService {
    @Autowired
    private OMRDeploymentBackupConfiguration omrDeploymentConf;

    @SuppressWarnings("rawtypes")
    @Autowired
    @Qualifier("BackupServerHelperDAO")
    BackupServerHelperDAO backupServer;

    private static Logger logger = Logger.getLogger(OMRLevconfigSupportService.class);

    @Autowired
    private DeploymentDiscoveryService discoverer;

    /**
     * Supplies the configured servers, the merged configuration, the exclusion rules and the
     * include/exclude filters for the CONFIGDIR source.
     */
    @Autowired
    @Qualifier("UserConfigurationService")
    UserConfigurationServiceInterface userConfigurationService;

    /**
     * Used by getConfigDirForTier to turn each matching configuration proxy into a
     * ConfigurableServer.
     */
    @Autowired
    ConfigBeanConverter configBeanConverter;

    public static final String PROP_CONFIG_LEV_CONTEXT_DIR = "config.lev.appservercontext.dir";

    public static final String SASMETA = "SASMeta";

    @Override
    public List<AnalysisProblem> analyze(RuntimeSASEnvironment sasEnvironment) throws BackupException {

        List<AnalysisProblem> analysisProblems = new ArrayList<AnalysisProblem>();

        try {

            // This lookup takes no tier, so analyze covers CONFIGDIR servers on every tier at
            // once.
            List<ConfigurableServer> sasAppServers = userConfigurationService
                    .getConfigurableServers(BackupSource.CONFIGDIR);

            if (!BackupServiceUtils.isEmpty(sasAppServers)) {

                for (ConfigurableServer configurableServer : sasAppServers) {

                    if (!userConfigurationService.isCanonicalExclude(configurableServer, BackupSource.CONFIGDIR)) {

                        analyzeSASAppServer(configurableServer, analysisProblems);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception from the lookup or the per-server check becomes one CONFIGDIR
            // discovery-failed problem instead of propagating, and problems collected before it
            // stay in the list.
            String message = Message.format(
                    RB.getStringResource("OMRBackupSourceSupportService.analyze.failed.with.unknown.error.fmt"),
                    BackupSource.CONFIGDIR);
            logger.error(message, e);
            analysisProblems.add(AnalysisResult.createProblem(
                    ErrorCodes.ERROR_CODE_CONFIGDIR_DISCOVERY_FAILED.getErrorCode(), message));
        }

        return analysisProblems;
    }

    private void analyzeSASAppServer(ConfigurableServer configurableServer, List<AnalysisProblem> analysisProblems)
            throws RemoteException {

        // do nothing
        if (configurableServer.getSasTier() == null) {
        }
    }

    @Override
    public List<BackupTask> getBackupTasks(RuntimeSASEnvironment runtimeSASEnvironment) throws BackupException {

        List<BackupTask> sasAppServerBackupTasks = new ArrayList<BackupTask>();
        logger.info("Starting discovery of levconfig.");
        try {

            List<SASTier> tiers = runtimeSASEnvironment.getAvailableTiers();

            for (SASTier sasTier : tiers) {

                // The merged configuration is read again for each tier, so with three tiers
                // getMergedConfiguration is called three times.
                List<ConfigurableServer> sasAppServers = getConfigDirForTier(sasTier);

                if (!BackupServiceUtils.isEmpty(sasAppServers)) {

                    // Each tier gets its own builder, so parameters from one tier never reach
                    // another tier's task.
                    BackupTaskBuilder taskBuilder = BackupTask.getBackupNodeTaskBuilder(BackupSource.CONFIGDIR, sasTier);

                    BackupTask backupTask = null;

                    // Only this one server feeds the tier's task, even when several configuration
                    // entries matched the tier.
                    ConfigurableServer configurableServer = BackupServiceUtils.extractAsObject(sasAppServers);

                    // When the environment reports CONFIGDIR errors for the server, no parameters
                    // are added, so the builder stays empty and this tier yields no task.
                    if (!runtimeSASEnvironment.hasErrors(BackupSource.CONFIGDIR, configurableServer)) {

                        includeBackupTaskFor(configurableServer, taskBuilder);
                    }

                    // An excluded server, a null filter or a skipped server leaves no parameters,
                    // so no task is built for the tier rather than an empty one.
                    if (taskBuilder.hasParams()) {
                        backupTask = taskBuilder.build();
                        sasAppServerBackupTasks.add(backupTask);
                    }
                }
            }
            logger.info("Finished discovery of levconfig.");
        } catch (BackupException e) {
            throw e;
        } catch (Exception e) {
            BackupException be = new BackupException("Discovery of levconfig failed.", e,
                    ErrorCodes.ERROR_CODE_CONFIGDIR_DISCOVERY_FAILED.getErrorCode());
            throw be;
        }

        return sasAppServerBackupTasks;
    }

    /**
     * Returns an empty list, never null, when the merged configuration or its server list is null
     * or no entry matches.
     */
    private List<ConfigurableServer> getConfigDirForTier(SASTier sasTier) {
        List<ConfigurableServer> sasAppServers = new ArrayList<ConfigurableServer>();

        UserSourceConfiguration userSourceConfig = userConfigurationService.getMergedConfiguration(
                BackupSource.CONFIGDIR);
        if (userSourceConfig != null) {
            List<ConfigurableServerProxy> mergedTiers = userSourceConfig.getConfigurableServers();

            if (mergedTiers != null) {
                for (ConfigurableServerProxy proxy : mergedTiers) {
                    // Entries with no tier id are skipped, and the match ignores case, so a tier
                    // id "abc" selects the tier named "ABC".
                    if (proxy.getSasTierId() != null && proxy.getSasTierId().equalsIgnoreCase(sasTier.getTierName())) {
                        ConfigurableServer server = configBeanConverter.proxyToServer(proxy);
                        sasAppServers.add(server);
                    }
                }

            }
        }

        return sasAppServers;
    }

    private void includeBackupTaskFor(ConfigurableServer configurableServer, BackupTaskBuilder taskBuilder)
            throws RemoteException {

        String dirName = configurableServer.getConfigurablePath();

        // An excluded server adds nothing to the builder and is only logged.
        if (!userConfigurationService.isExcluded(configurableServer, BackupSource.CONFIGDIR)) {

            ConfigurationFilter configurationFilter = userConfigurationService.getConfigurationFilter(
                    configurableServer, BackupSource.CONFIGDIR);

            // A null filter also skips the SERVERCONTEXT parameter, so such a server contributes
            // nothing to the task.
            if (configurationFilter != null) {

                if (!BackupServiceUtils.isEmpty(configurationFilter.getIncludes())) {
                    // The include patterns are passed to listtoString with ":" and stored as the
                    // directory, "?" and that string; a blank result adds no includefilter
                    // parameter.
                    String includesFilter = BackupServiceUtils.listtoString(configurationFilter.getIncludes(), ":");
                    if (includesFilter != null && !includesFilter.trim().isEmpty()) {
                        // appendParam is given "," as its separator for the includefilter value.
                        taskBuilder.appendParam("includefilter", dirName + "?" + includesFilter, ",");
                    }
                }

                if (!BackupServiceUtils.isEmpty(configurationFilter.getExcludes())) {
                    String excludesFilter = BackupServiceUtils.listtoString(configurationFilter.getExcludes(), ":");
                    if (excludesFilter != null && !excludesFilter.trim().isEmpty()) {
                        // Mirrors the include handling: the directory, "?" and the exclude string
                        // go under excludefilter, with "," passed as the separator.
                        taskBuilder.appendParam("excludefilter", dirName + "?" + excludesFilter, ",");
                    }
                }

                // Added whenever a filter exists, even with no patterns, so this is what gives the
                // builder a parameter; the directory in the key gives each directory its own
                // entry.
                taskBuilder.addParam("SERVERCONTEXT:" + dirName, dirName);
                logger.info("Discovered levconfig data on  " + configurableServer);
            }
        } else {
            logger.info(dirName + " excluded from levconfig backup process.");
        }

    }

    @Override
    public List<BackupTask> getRestoreTasks(RuntimeSASEnvironment runtimeSASEnvironment) throws BackupException {
        return null;
    }

}
