/*
 * Checks the database servers chosen for backup, and turns their settings into connection strings
 * for backup tasks and for a reloaded source configuration. analyze gets the DATABASE servers from
 * the user configuration service and skips canonical excludes. For each server that the deployment
 * discoverer finds, it checks the SAS tier, the SERVER, PORT and AUTHDOMAIN properties, and the
 * credentials, adding AnalysisProblem entries rather than throwing. getBackupTasks and
 * reloadSourceConfig read each non-excluded server's properties through getDataServerProperties,
 * build one string per server with the inner ConnectionURLBuilder, and join the strings with
 * commas under "connecturl" next to a host value. The builder takes the first login of the
 * server's auth domain from the metadata server that backupConfigComponent holds.
 */
package com.ralnoro.svcs.backup.dao;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.MetadataServerInterface;
import com.ralnoro.services.information.metadata.ServerComponentInterface;
import com.ralnoro.services.information.metadata.servers.DataServerInterface;
import com.ralnoro.services.information.metadata.servers.SASInfrastructureDataServerUtil;
import com.ralnoro.services.user.UserIdentityInterface;
import com.ralnoro.svcs.authentication.helper.FoundationServicesUserSessionFactory;
import com.ralnoro.svcs.backup.analyze.BackupTask;
import com.ralnoro.svcs.backup.analyze.BackupTask.BackupTaskBuilder;
import com.ralnoro.svcs.backup.analyze.model.AnalysisResult;
import com.ralnoro.svcs.backup.analyze.model.AnalysisResult.AnalysisProblem;
import com.ralnoro.svcs.backup.analyze.model.RuntimeSASEnvironment;
import com.ralnoro.svcs.backup.client.BackupSourceConfig;
import com.ralnoro.svcs.backup.client.BackupSourceConfig.BackupSource;
import com.ralnoro.svcs.backup.client.BackupSourceNode;
import com.ralnoro.svcs.backup.client.ConfigurationFilter;
import com.ralnoro.svcs.backup.client.UserConfigurationServiceInterface;
import com.ralnoro.svcs.backup.common.definitions.BackupErrorConstants;
import com.ralnoro.svcs.backup.common.definitions.BackupException;
import com.ralnoro.svcs.deployment.DeploymentDiscoveryService;
import com.ralnoro.svcs.deployment.data.ConfigurableServer;
import com.ralnoro.svcs.deployment.data.SASTier;
import com.ralnoro.text.Message;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

/**
 * Registered as a Spring repository bean named OMRDATABASE. The fields below are filled by field
 * injection, so an instance made with new has them all null.
 */
@Repository(value = "OMRDATABASE")
public class OMRPostgresSupportService extends OMRBackupSourceSupportService {
    private static final Logger logger = Logger.getLogger(OMRPostgresSupportService.class);

    /**
     * Supplies the local session that getDataServerProperties uses to look up a data server by
     * name.
     */
    @Autowired
    private FoundationServicesUserSessionFactory userSessionFactory;

    /**
     * Its getServer result is cast to MetadataServerInterface to read auth-domain logins, both
     * during analysis and in ConnectionURLBuilder.
     */
    @Autowired
    @Qualifier(value = "DeploymentBackupConfiguration")
    private OMRDeploymentBackupConfiguration backupConfigComponent;

    /**
     * Gives the configured DATABASE servers, overall or per tier, and decides exclusion and
     * per-server filters.
     */
    @Autowired
    @Qualifier(value = "UserConfigurationService")
    UserConfigurationServiceInterface userBackupConfig;

    /**
     * Maps a server's entity id to its server component; in analysis a null component means the
     * server was not discovered.
     */
    @Autowired
    private DeploymentDiscoveryService discoverer;

    /**
     * Turns the BackupSourceNode of a reloaded config into the SASTier that is used to query
     * servers.
     */
    @Autowired
    private ConfigBeanConverter configBeanConverter;

    /**
     * Analyzes the configured database servers, reporting missing servers, properties and credentials.
     * 
     * @param sasEnvironment
     *        Runtime SAS Environment
     * @return List<AnalysisProblem>
     * @throws BackupException
     */
    @Override
    public List<AnalysisProblem> analyze(RuntimeSASEnvironment sasEnvironment) throws BackupException {
        // Every problem found, including lookup failures, goes into this list, so the caller gets
        // a list rather than an exception.
        List<AnalysisProblem> analysisProblems = new ArrayList<AnalysisProblem>();
        List<ConfigurableServer> dataServers;
        try {
            // All DATABASE servers are taken regardless of tier, unlike getBackupTasks, which asks
            // tier by tier.
            dataServers =
                    userBackupConfig.getConfigurableServers(BackupSourceConfig.BackupSource.DATABASE);

            // When BackupServiceUtils.isEmpty reports no servers, a single error is recorded and
            // no per-server checks run.
            if (BackupServiceUtils.isEmpty(dataServers)) {
                analysisProblems.add(AnalysisResult.createError(
                        BackupErrorConstants.ErrorCodes.ERROR_CODE_DB_DISCOVERY_FAILED
                                .getErrorCode(), RB
                                .getStringResource("OMRPostgresSupportService.analyze.error.wip.dataserver.notfound.txt")));
            } else {
                analyzeDataServers(analysisProblems, dataServers);
            }
        } catch (RemoteException e) {
            // A RemoteException from any lookup, including those inside analyzeDataServers, ends
            // analysis here. Problems already found for earlier servers stay in the list, and one
            // generic problem naming the DATABASE source is added.
            String message =
                    Message.format(RB
                            .getStringResource("OMRBackupSourceSupportService.analyze.failed.with.unknown.error.fmt"),
                            BackupSource.DATABASE);
            logger.error(message, e);
            analysisProblems
                    .add(AnalysisResult.createProblem(
                            BackupErrorConstants.ErrorCodes.ERROR_CODE_DB_DISCOVERY_FAILED
                                    .getErrorCode(), message));
        } catch (ServiceException e) {
            // Handled like RemoteException, with the same message and error code.
            String message =
                    Message.format(RB
                            .getStringResource("OMRBackupSourceSupportService.analyze.failed.with.unknown.error.fmt"),
                            BackupSource.DATABASE);
            logger.error(message, e);
            analysisProblems
                    .add(AnalysisResult.createProblem(
                            BackupErrorConstants.ErrorCodes.ERROR_CODE_DB_DISCOVERY_FAILED
                                    .getErrorCode(), message));
        }
        return analysisProblems;
    }

    /**
     * Appends to and returns the same list it is given. Servers marked by isCanonicalExclude are
     * skipped without any problem being recorded.
     */
    private List<AnalysisProblem> analyzeDataServers(List<AnalysisProblem> analysisProblems,
            List<ConfigurableServer> solutionDataServers) throws RemoteException, ServiceException {
        ServerComponentInterface dataServer;
        for (ConfigurableServer configurableDataServer : solutionDataServers) {
            if (!userBackupConfig.isCanonicalExclude(configurableDataServer,
                    BackupSourceConfig.BackupSource.DATABASE)) {
                // Only the null test is made here; analyzeDataServer looks the component up again
                // by the same entity id.
                dataServer = discoverer.getServerComponent(configurableDataServer.getEntityId());
                if (dataServer != null) {
                    analyzeDataServer(analysisProblems, configurableDataServer);
                } else {
                    // An undiscovered server gets this one error and no further checks.
                    analysisProblems.add(AnalysisResult.createErrorForSource(configurableDataServer,
                            BackupErrorConstants.ErrorCodes.ERROR_CODE_DB_DISCOVERY_FAILED
                                    .getErrorCode(), Message
                                    .format(RB
                                            .getStringResource("OMRBackupSupportService.analyze.error.server.component.notfound.fmt"),
                                            configurableDataServer.getObjectName())));
                }
            }
        }

        return analysisProblems;
    }

    /**
     * Checks a single data server for its SAS tier, host, port and authentication domain.
     * 
     * @param analysisProblems
     *        list the found problems are added to
     * @param configurableDataServer
     *        the data server to check
     * @return List<AnalysisProblem>
     * @throws RemoteException
     * @throws ServiceException
     */
    private List<AnalysisProblem> analyzeDataServer(List<AnalysisProblem> analysisProblems,
            ConfigurableServer configurableDataServer) throws RemoteException, ServiceException {
        // This runs only after the caller's lookup with the same id returned non-null, and
        // getDataServerProperties calls getName on this component.
        ServerComponentInterface dataServer = discoverer.getServerComponent(configurableDataServer.getEntityId());
        // Check For SAS Tier
        if (BackupServiceUtils.isEmpty(configurableDataServer.getSasTier())) {
            // A missing tier is reported but does not stop the property checks that follow.
            analysisProblems.add(AnalysisResult.createErrorForSource(configurableDataServer,
                    BackupErrorConstants.ErrorCodes.ERROR_CODE_DB_DISCOVERY_FAILED.getErrorCode(),
                    Message.format(
                            RB.getStringResource("OMRBackupSourceSupportService.analyze.error.sastier.notfound.fmt"),
                            configurableDataServer.getObjectName())));
        }

        // A null map, as after a failed lookup, gives one properties-not-found error.
        Map<String, String> serverProperties = getDataServerProperties(dataServer);
        if (serverProperties != null) {
            // Keys are the exact upper-case names SERVER, PORT and AUTHDOMAIN. Host and port are
            // checked separately, so one server can get both errors.
            String serverHost = serverProperties.get("SERVER");
            if (serverHost == null) {
                analysisProblems.add(AnalysisResult.createErrorForSource(configurableDataServer,
                        BackupErrorConstants.ErrorCodes.ERROR_CODE_DB_DISCOVERY_FAILED.getErrorCode(),
                        Message.format(
                                RB.getStringResource("OMRBackupSourceSupportService.analyze.error.host.notfound.fmt"),
                                configurableDataServer.getObjectName())));
            }
            String serverPort = serverProperties.get("PORT");
            if (serverPort == null) {
                analysisProblems.add(AnalysisResult.createErrorForSource(configurableDataServer,
                        BackupErrorConstants.ErrorCodes.ERROR_CODE_DB_DISCOVERY_FAILED.getErrorCode(),
                        Message.format(
                                RB.getStringResource("OMRBackupSourceSupportService.analyze.error.port.notfound.fmt"),
                                configurableDataServer.getObjectName())));
            }

            String authDomain = serverProperties.get("AUTHDOMAIN");
            // Credentials are checked only when an auth domain is present; otherwise the single
            // auth-domain error takes their place.
            if (authDomain != null) {
                analyzeDataServerAuthDomain(analysisProblems, authDomain, configurableDataServer);
            } else {
                analysisProblems.add(AnalysisResult.createErrorForSource(configurableDataServer,
                        BackupErrorConstants.ErrorCodes.ERROR_CODE_DB_DISCOVERY_FAILED.getErrorCode(),
                        Message.format(RB
                                .getStringResource("OMRBackupSourceSupportService.analyze.error.authdomain.notfound.fmt"),
                                configurableDataServer.getObjectName())));
            }
        } else {
            analysisProblems.add(AnalysisResult.createErrorForSource(configurableDataServer,
                    BackupErrorConstants.ErrorCodes.ERROR_CODE_DB_DISCOVERY_FAILED.getErrorCode(),
                    Message.format(RB
                            .getStringResource("OMRBackupSourceSupportService.analyze.error.propeties.notfound.fmt"),
                            configurableDataServer.getObjectName())));
        }

        return analysisProblems;
    }

    /**
     * Looks the server up by name through the local session. On RemoteException or
     * ServiceException it logs the error and returns null. It also returns null when
     * getServerProperties itself gives null.
     */
    private Map<String, String> getDataServerProperties(ServerComponentInterface dataServer) {
        DataServerInterface datserverInterface;
        // Before return this map is always replaced, either by the getServerProperties result or
        // by null in a catch.
        Map<String, String> serverProperties = new HashMap<String, String>();
        try {
            SASInfrastructureDataServerUtil util =
                    new SASInfrastructureDataServerUtil(userSessionFactory.getLocalSession());
            // The lookup uses the component's name, not the entity id used with the discoverer.
            datserverInterface = util.getServerByName(dataServer.getName());
            serverProperties = datserverInterface.getServerProperties();
        } catch (RemoteException exception) {
            logger.error("Unable to read data server properties", exception);
            serverProperties = null;
        } catch (ServiceException exception) {
            logger.error("Unable to read data server properties", exception);
            serverProperties = null;
        }
        return serverProperties;
    }

    /**
     * Reads the user id and password for the auth domain with BackupServiceUtils.getUserPrincipal.
     * A null tuple gives one credentials error. Otherwise a null key and a null value are reported
     * separately, so one server can get two errors.
     */
    private List<AnalysisProblem> analyzeDataServerAuthDomain(List<AnalysisProblem> analysisProblems,
            String authDomain, ConfigurableServer configurableDataServer) {

        String userId = null;
        String password = null;

        // getServer must return a MetadataServerInterface, or the cast throws ClassCastException,
        // which analyze's catch blocks do not handle.
        BackupServiceUtils.Tuple<String, String> userPrincipal =
                BackupServiceUtils.getUserPrincipal((MetadataServerInterface) backupConfigComponent.getServer(),
                        authDomain);

        if (userPrincipal != null) {
            userId = userPrincipal.getKey();
            if (userId == null) {
                analysisProblems
                        .add(AnalysisResult
                                .createErrorForSource(
                                        configurableDataServer,
                                        BackupErrorConstants.ErrorCodes.ERROR_CODE_DB_DISCOVERY_FAILED.getErrorCode(),
                                        Message.format(RB
                                                .getStringResource("OMRBackupSourceSupportService.analyze.error.user.notfound.fmt"),
                                                configurableDataServer.getObjectName())));
            }
            password = userPrincipal.getValue();
            if (password == null) {
                analysisProblems
                        .add(AnalysisResult
                                .createErrorForSource(
                                        configurableDataServer,
                                        BackupErrorConstants.ErrorCodes.ERROR_CODE_DB_DISCOVERY_FAILED.getErrorCode(),
                                        Message.format(RB
                                                .getStringResource("OMRBackupSourceSupportService.analyze.error.user.password.notfound.fmt"),
                                                configurableDataServer.getObjectName())));
            }
        } else {
            analysisProblems
                    .add(AnalysisResult
                            .createErrorForSource(
                                    configurableDataServer,
                                    BackupErrorConstants.ErrorCodes.ERROR_CODE_DB_DISCOVERY_FAILED.getErrorCode(),
                                    Message.format(RB
                                            .getStringResource("OMRBackupSourceSupportService.analyze.error.user.credentials.notfound.fmt"),
                                            configurableDataServer.getObjectName())));
        }

        return analysisProblems;
    }

    /**
     * To create a backup task for Postgres DB. All applicable servers and its associated databases are identified for
     * backup for each tier.
     * 
     * @param request
     *        Instance of {@code RuntimeSASEnvironment}.
     * @return List of {@code BackupTask}
     * @throws BackupException
     */
    @Override
    public List<BackupTask> getBackupTasks(RuntimeSASEnvironment request) throws BackupException {

        // At most one task per tier: a tier gets a task only if at least one of its servers yields
        // a connection string.
        List<BackupTask> databaseBackupTasks = new ArrayList<BackupTask>();

        ConnectionURLBuilder builder;
        StringBuilder connectionURLs = null;
        String connectionUrl;
        BackupTaskBuilder taskBuilder;

        List<SASTier> sasTiers = request.getAvailableTiers();
        // The tiers come from the runtime environment; a null list would make this loop throw.
        for (SASTier sasTier : sasTiers) {

            // A null or empty server list for the tier skips the tier entirely.
            List<ConfigurableServer> configurablesolServers =
                    userBackupConfig.getConfigurableServers(BackupSourceConfig.BackupSource.DATABASE, sasTier);

            if ((configurablesolServers != null) && (!configurablesolServers.isEmpty())) {

                // Made fresh for each tier with servers, so strings never carry over from one
                // tier's task to the next.
                connectionURLs = new StringBuilder();
                taskBuilder = BackupTask.getBackupNodeTaskBuilder(BackupSourceConfig.BackupSource.DATABASE, sasTier);

                for (ConfigurableServer server : configurablesolServers) {
                    // Uses isExcluded, a different check from the isCanonicalExclude used in
                    // analysis.
                    if (!userBackupConfig.isExcluded(server, BackupSourceConfig.BackupSource.DATABASE)) {
                        // Servers that analysis recorded errors for in the runtime environment are
                        // left out of the task.
                        if (!request.hasErrors(BackupSourceConfig.BackupSource.DATABASE, server)) {
                            ConfigurationFilter filter =
                                    userBackupConfig.getConfigurationFilter(server,
                                            BackupSourceConfig.BackupSource.DATABASE);
                            // A null map from a failed property read makes the builder give no
                            // URL, so the server is only logged below.
                            Map<String, String> connectionInfo =
                                    getDataServerProperties(discoverer.getServerComponent(server.getEntityId()));

                            // The constructor throws BackupException when reading logins fails;
                            // nothing here catches it, so the whole method ends.
                            builder = new ConnectionURLBuilder(server.getObjectName(), connectionInfo);

                            // The filter adds a query part after the credentials, and only when
                            // the builder has a URL.
                            if (filter != null) {
                                builder.filter(filter);
                            }

                            connectionUrl = builder.buildURL();

                            if (connectionUrl != null) {
                                // A comma goes only between entries: for two servers the value is
                                // the first string, a comma, then the second, with no trailing
                                // comma.
                                if (!connectionURLs.toString().isEmpty())
                                    connectionURLs.append(',');
                                connectionURLs.append(connectionUrl);
                            } else {
                                logger.warn("Unable to build connection URL for server : " + server.getObjectName());
                            }
                        } else {
                            logger.warn("Removing the configurable server as it had errors while analysis : ");
                        }
                    } else {
                        logger.info("Excluded by user configuration ");
                    }
                }

                // A task is built only when at least one string was added; it carries the joined
                // strings under connecturl and the tier's host name under host.
                if ((connectionURLs != null) && (connectionURLs.length() > 0)) {
                    taskBuilder.addParam("connecturl", connectionURLs.toString());
                    taskBuilder.addParam("host", sasTier.getHostName());
                    databaseBackupTasks.add(taskBuilder.build());
                }
            }
        }

        return databaseBackupTasks;
    }

    @Override
    public List<BackupTask> getRestoreTasks(RuntimeSASEnvironment runtimeSASEnvironment) throws BackupException {
        // Returns null rather than an empty list; this source produces no restore tasks.
        return null;
    }

    /**
     * Recomputes connecturl and host in the given config for its node's tier and stores the
     * properties back on it. Unlike getBackupTasks, it applies no filter and does not skip servers
     * with analysis errors. If no server yields a string, the existing values are left as they
     * were.
     */
    @Override
    public void reloadSourceConfig(BackupSourceConfig sourceConfig) throws BackupException {

        // This same Properties object is changed in place and set back on the config at the end.
        Properties postgresprops = sourceConfig.getProperties();

        try {

            Map<String, String> connectionInfo = null;

            BackupSourceNode sourceNode = sourceConfig.getBackupSourceNode();

            // converting the {@code BackupSourceNode} to {@code SASTier }
            SASTier sasTier = configBeanConverter.sourceNodeToSASTier(sourceNode);

            List<ConfigurableServer> configurableServers =
                    userBackupConfig.getConfigurableServers(BackupSourceConfig.BackupSource.DATABASE, sasTier);

            if ((configurableServers != null) && (!configurableServers.isEmpty())) {

                ConnectionURLBuilder builder;

                StringBuilder connectionURLs = new StringBuilder();
                String connectionUrl;

                for (ConfigurableServer server : configurableServers) {
                    if (!userBackupConfig.isExcluded(server, BackupSourceConfig.BackupSource.DATABASE)) {

                        connectionInfo =
                                getDataServerProperties(discoverer.getServerComponent(server.getEntityId()));

                        builder = new ConnectionURLBuilder(server.getObjectName(), connectionInfo);

                        connectionUrl = builder.buildURL();

                        if (connectionUrl != null) {
                            if (!connectionURLs.toString().isEmpty())
                                connectionURLs.append(',');
                            connectionURLs.append(connectionUrl);
                        } else {
                            logger.warn("Unable to build connection URL for server : " + server.getObjectName());
                        }

                    } else {
                        logger.info("Excluded by user configuration ");
                    }
                }

                if ((connectionURLs != null) && (connectionURLs.length() > 0)) {
                    postgresprops.setProperty("connecturl", connectionURLs.toString());
                    // Here host comes from the source node, whereas getBackupTasks uses the tier's
                    // host name.
                    postgresprops.setProperty("host", sourceNode.getHostName());
                }
            }
            // re-throwing exception bubbled up from method invoked.
        } catch (BackupException e) {
            // A BackupException, such as one from ConnectionURLBuilder, passes through unchanged.
            throw e;
        } catch (Exception e) {

            // Any other exception, including runtime ones such as NullPointerException, is wrapped
            // with the reload-failed message and the DB discovery code.
            throw new BackupException(
                    RB.getStringResource("OMRPostgresSupportService.error.reload.configuration.failed.txt"), e,
                    BackupErrorConstants.ErrorCodes.ERROR_CODE_DB_DISCOVERY_FAILED.getErrorCode());
        }

        // Not reached when an exception is thrown, because it follows the try.
        sourceConfig.setProperties(postgresprops);
    }

    private class ConnectionURLBuilder {

        /**
         * Stays null when connection info is null or no login is found; filter and buildURL both
         * test it.
         */
        private StringBuilder urlBuilder;
        /**
         * Set only when connection info is given; filter passes it to listtoString as name
         * followed by '@'.
         */
        private String name;

        private ConnectionURLBuilder(String name, Map<String, String> connectionInfo) throws BackupException {

            if (connectionInfo != null) {

                urlBuilder = new StringBuilder();

                try {

                    this.name = name;

                    urlBuilder.append(name);
                    urlBuilder.append("://");

                    String serverHost = connectionInfo.get("SERVER");
                    String serverPort = connectionInfo.get("PORT");
                    String AuthDomain = connectionInfo.get("AUTHDOMAIN");

                    MetadataServerInterface metadataServer =
                            (MetadataServerInterface) backupConfigComponent.getServer();

                    // A null AUTHDOMAIN skips the metadata lookup and, like an empty login list,
                    // leaves no string.
                    List<UserIdentityInterface> loginAuthDoamin =
                            (AuthDomain != null) ? metadataServer.getLoginsForAuthDomain(AuthDomain) : null;

                    if ((loginAuthDoamin != null) && (loginAuthDoamin.size() > 0)) {
                        // Only the first login is used
                        UserIdentityInterface uid = loginAuthDoamin.get(0);

                        String userName = uid.getPrincipal().toString();
                        String password = uid.getCredential().toString();

                        urlBuilder.append(userName);
                        urlBuilder.append("@@");
                        urlBuilder.append(serverHost);
                        urlBuilder.append(":");
                        urlBuilder.append(serverPort);
                        urlBuilder.append("::");
                        urlBuilder.append(password);
                    } else {
                        urlBuilder = null;
                    }

                } catch (RemoteException e) {

                    // Logs the resource message with the exception, then the exception's own
                    // message, then raises a BackupException with the DB discovery code.
                    logger.error(RB.getStringResource("OMRPostgresSupportService.error.credentials.notfound.txt"), e);
                    logger.error(e.getMessage());

                    throw new BackupException(RB
                            .getStringResource("OMRPostgresSupportService.error.credentials.notfound.txt"), e,
                            BackupErrorConstants.ErrorCodes.ERROR_CODE_DB_DISCOVERY_FAILED.getErrorCode());

                } catch (ServiceException exception) {

                    // Same handling as for RemoteException.
                    logger.error(RB.getStringResource("OMRPostgresSupportService.error.credentials.notfound.txt"),
                            exception);
                    logger.error(exception.getMessage());

                    throw new BackupException(RB
                            .getStringResource("OMRPostgresSupportService.error.credentials.notfound.txt"), exception,
                            BackupErrorConstants.ErrorCodes.ERROR_CODE_DB_DISCOVERY_FAILED.getErrorCode());
                }
            }
        }

        /**
         * Adds a query part only when a URL exists and the filter has an includes or an excludes
         * list; returns this so the call can be chained. Each list is joined by
         * BackupServiceUtils.listtoString with '|' as separator.
         */
        private ConnectionURLBuilder filter(ConfigurationFilter filter) {

            if ((urlBuilder != null) && ((filter.getIncludes() != null) || (filter.getExcludes() != null))) {
                // With both lists non-blank the suffix is "?excludes=" plus the excludes, then
                // "&includes=" plus the includes; with only includes it is "?&includes=" plus the
                // includes.
                urlBuilder.append('?');

                String excludes = BackupServiceUtils.listtoString(filter.getExcludes(), "|", name + "@");

                // trim().isEmpty() treats an all-blank joined string the same as no excludes.
                if ((excludes != null) && (!excludes.trim().isEmpty())) {
                    urlBuilder.append("excludes=");
                    urlBuilder.append(excludes);
                }

                String includes = BackupServiceUtils.listtoString(filter.getIncludes(), "|", name + "@");

                if ((includes != null) && (!includes.trim().isEmpty())) {
                    urlBuilder.append("&includes=");
                    urlBuilder.append(includes);
                }

            }
            return this;
        }

        /**
         * Null when the constructor got null connection info or found no login for the auth domain.
         */
        private String buildURL() {

            if (urlBuilder != null) {

                return urlBuilder.toString();
            }
            return null;
        }
    }
}
