/*
 * Supplies the METADATASERVER backup source. analyze checks that a metadata server is configured
 * and, unless it is canonically excluded, that the environment knows a primary metadata tier,
 * reporting an error otherwise. getBackupTasks stops at the first tier whose lookup yields a
 * server and builds at most one task, placed on the primary metadata tier and carrying that tier's
 * host name and the server's user options. getRestoreTasks builds the same kind of task from the
 * primary metadata tier alone, with no user options and no exclusion or error checks.
 */
package com.ralnoro.svcs.backup.dao;

import com.ralnoro.svcs.backup.analyze.BackupTask;
import com.ralnoro.svcs.backup.analyze.BackupTask.BackupTaskBuilder;
import com.ralnoro.svcs.backup.analyze.model.AnalysisResult;
import com.ralnoro.svcs.backup.analyze.model.AnalysisResult.AnalysisProblem;
import com.ralnoro.svcs.backup.analyze.model.RuntimeSASEnvironment;
import com.ralnoro.svcs.backup.client.BackupSourceConfig.BackupSource;
import com.ralnoro.svcs.backup.client.ConfigurableServerProxy;
import com.ralnoro.svcs.backup.client.UserConfigurationServiceInterface;
import com.ralnoro.svcs.backup.client.UserOptionsProxy;
import com.ralnoro.svcs.backup.common.definitions.BackupErrorConstants.ErrorCodes;
import com.ralnoro.svcs.backup.common.definitions.BackupException;
import com.ralnoro.svcs.deployment.DeploymentDiscoveryService;
import com.ralnoro.svcs.deployment.data.ConfigurableServer;
import com.ralnoro.svcs.deployment.data.SASTier;
import com.ralnoro.text.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("OMRMETADATASERVER")
public class OMRMetadataSupportService extends OMRBackupSourceSupportService {

    private static Logger logger = Logger.getLogger(OMRMetadataSupportService.class);

    @Autowired
    @Qualifier("DeploymentBackupConfiguration")
    private OMRDeploymentBackupConfiguration backupConfigComponent;

    @Autowired
    private DeploymentDiscoveryService discoverer;

    /**
     * Supplies the metadata server lookups, the exclusion rules and the per-server user
     * configuration that holds the user options.
     */
    @Autowired
    @Qualifier("UserConfigurationService")
    UserConfigurationServiceInterface userConfigurationService;

    @Override
    public List<AnalysisProblem> analyze(RuntimeSASEnvironment sasEnvironment) throws BackupException {

        List<AnalysisProblem> analysisProblems = new ArrayList<AnalysisProblem>();

        try {

            // Set whenever a server is extracted, even an excluded one, so an excluded server is
            // not reported as missing.
            boolean found = false;

            List<ConfigurableServer> metadataServers = userConfigurationService
                    .getConfigurableServers(BackupSource.METADATASERVER);

            // A null or empty server list leaves found false and leads to the not-found error
            // below.
            if (metadataServers != null && !metadataServers.isEmpty()) {

                ConfigurableServer metadataServer = BackupServiceUtils.extractAsObject(metadataServers);

                if (metadataServer != null) {

                    // For a canonically excluded server the primary-tier check is skipped, yet the
                    // server still counts as found.
                    if (!userConfigurationService.isCanonicalExclude(metadataServer, BackupSource.METADATASERVER)) {

                        SASTier configuredOn = sasEnvironment.getPrimaryMetdataTier();
                        // A server with no primary metadata tier yields an error naming the
                        // server's object name.
                        if (configuredOn == null) {

                            analysisProblems.add(AnalysisResult
                                    .createError(
                                            ErrorCodes.ERROR_CODE_METADATA_SERVER_DISCOVERY_FAILED.getErrorCode(),
                                            Message.format(
                                                    RB.getStringResource(
                                                            "OMRBackupSourceSupportService.analyze.error.sastier.notfound.fmt"),
                                                    metadataServer.getObjectName())));

                        }
                    }
                    found = true;
                }
            }

            if (!found) {
                // Reached when the list is null or empty or when extractAsObject returns null.
                analysisProblems.add(AnalysisResult.createError(
                        ErrorCodes.ERROR_CODE_METADATA_SERVER_DISCOVERY_FAILED.getErrorCode(),
                        RB.getStringResource("OMRMetadataSupportService.analyze.error.metadata.server.notfound.txt")));
            }
        } catch (Exception e) {
            // Any exception becomes a discovery-failed problem built with createProblem, unlike
            // the createError entries above, and earlier entries are kept.
            String message = Message.format(
                    RB.getStringResource("OMRBackupSourceSupportService.analyze.failed.with.unknown.error.fmt"),
                    BackupSource.METADATASERVER);
            logger.error(message, e);
            analysisProblems.add(AnalysisResult.createProblem(
                    ErrorCodes.ERROR_CODE_METADATA_SERVER_DISCOVERY_FAILED.getErrorCode(), message));
        }
        return analysisProblems;
    }

    @Override
    public List<BackupTask> getBackupTasks(RuntimeSASEnvironment runtimeSASEnvironment) throws BackupException {

        BackupTask metadataServerBackupTask = null;

        List<SASTier> tiers = runtimeSASEnvironment.getAvailableTiers();

        for (SASTier sasTier : tiers) {

            // Unlike analyze, this lookup is made per tier, so the first tier whose lookup yields
            // a server decides the result.
            List<ConfigurableServer> metadataServers = userConfigurationService.getConfigurableServers(
                    BackupSource.METADATASERVER, sasTier);
            if (metadataServers != null && !metadataServers.isEmpty()) {

                ConfigurableServer metadataServer = BackupServiceUtils.extractAsObject(metadataServers);

                if (metadataServer != null) {
                    // An excluded server or one with reported errors gets no task, but the break
                    // below still ends the loop, so no later tier is tried.
                    if (!userConfigurationService.isExcluded(metadataServer, BackupSource.METADATASERVER)
                            && !runtimeSASEnvironment.hasErrors(BackupSource.METADATASERVER, metadataServer)) {

                        logger.info("Starting discovery of metadata server.");

                        try {

                            // The task is placed on the primary metadata tier, which need not be
                            // the tier whose lookup found the server.
                            SASTier configuredOn = runtimeSASEnvironment.getPrimaryMetdataTier();

                            if (configuredOn != null) {
                                BackupTaskBuilder taskBuilder = BackupTask.getBackupNodeTaskBuilder(
                                        BackupSource.METADATASERVER, configuredOn);

                                addUserOptions(metadataServer, taskBuilder);

                                // Options are added before METADATAHOST, and the host value comes
                                // from the primary metadata tier.
                                metadataServerBackupTask = taskBuilder.addParam("METADATAHOST",
                                        configuredOn.getHostName()).build();

                                logger.info("Finished discovery of metadata server.");
                            }
                        } catch (Exception e) {
                            // Any failure while building, including in the user-option lookup, is
                            // wrapped with the metadata discovery-failed code.
                            BackupException be = new BackupException("Discovery of metadata server failed.", e,
                                    ErrorCodes.ERROR_CODE_METADATA_SERVER_DISCOVERY_FAILED.getErrorCode());
                            throw be;
                        }

                        // Reached with a null task when there is no primary metadata tier, so the
                        // gap analyze only reports here aborts task creation.
                        if (metadataServerBackupTask == null) {
                            throw new BackupException("Discovery of metadata server failed.",
                                    ErrorCodes.ERROR_CODE_METADATA_SERVER_DISCOVERY_FAILED.getErrorCode());
                        }
                    }
                    // Ends the search after the first tier whose lookup yields a non-null server,
                    // whether or not a task was built.
                    break;
                }
            }

        }

        // When no tier yields a server or the server was skipped, this is called with a null task.
        return BackupServiceUtils.decorateAsList(metadataServerBackupTask);
    }

    /**
     * Each option becomes a parameter named "USEROPTION:" plus its key, so an entry with key "k"
     * and value "v" adds "USEROPTION:k" = "v"; a null proxy, null options or an empty map add
     * nothing.
     */
    private void addUserOptions(ConfigurableServer metadataServer, BackupTaskBuilder taskBuilder) {

        ConfigurableServerProxy serverProxy = userConfigurationService.getUserConfiguration(metadataServer,
                BackupSource.METADATASERVER);

        if (serverProxy != null) {

            UserOptionsProxy optionsProxy = serverProxy.getUseroptions();

            if (optionsProxy != null) {

                HashMap<String, String> options = optionsProxy.getOptions();

                if (options != null && !options.isEmpty()) {

                    for (Map.Entry<String, String> entry : options.entrySet()) {
                        taskBuilder.addParam("USEROPTION:" + entry.getKey(), entry.getValue());
                    }

                }
            }
        }
    }

    @Override
    public List<BackupTask> getRestoreTasks(RuntimeSASEnvironment runtimeSASEnvironment) throws BackupException {

        BackupTask metadataServerBackupTask = null;

        logger.info("Starting discovery of metadata server.");

        try {
            // The primary tier is used without a null check; if it is null, the getHostName call
            // below throws and the catch turns that into a BackupException.
            SASTier configuredOn = runtimeSASEnvironment.getPrimaryMetdataTier();
            BackupTaskBuilder taskBuilder = BackupTask.getBackupNodeTaskBuilder(BackupSource.METADATASERVER,
                    configuredOn);

            // Only METADATAHOST is set here; user options are not added for restore.
            metadataServerBackupTask = taskBuilder.addParam("METADATAHOST", configuredOn.getHostName()).build();

            logger.info("Finished discovery of metadata server.");
        } catch (Exception e) {
            BackupException be = new BackupException("Discovery of metadata server failed.", e,
                    ErrorCodes.ERROR_CODE_METADATA_SERVER_DISCOVERY_FAILED.getErrorCode());
            throw be;
        }

        // The builder's result is checked as well, so a null task from build() also ends in a
        // BackupException.
        if (metadataServerBackupTask == null) {
            throw new BackupException("Discovery of metadata server failed.",
                    ErrorCodes.ERROR_CODE_METADATA_SERVER_DISCOVERY_FAILED.getErrorCode());
        }

        return BackupServiceUtils.decorateAsList(metadataServerBackupTask);
    }

}
