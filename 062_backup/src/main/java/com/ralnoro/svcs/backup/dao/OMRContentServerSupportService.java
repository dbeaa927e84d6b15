/*
 * Checks and builds backup and restore tasks for the content server source. analyze reads the user
 * configuration for one content server and checks it against the discovered deployment (host,
 * protocol, port), then checks that a WIP data server was discovered. getBackupTasks turns the
 * first tier that has a configured content server into one node task carrying connection details
 * and credentials. getRestoreTasks builds a task from the WIP data server's properties and a user
 * principal looked up for its auth domain. Tiers, components and credentials come from the
 * injected discovery, user-configuration and credential beans.
 */
package com.ralnoro.svcs.backup.dao;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.MetadataServerInterface;
import com.ralnoro.services.information.metadata.ServerComponentInterface;
import com.ralnoro.services.information.metadata.servers.DataServerInterface;
import com.ralnoro.svcs.authentication.helper.FoundationServicesUserSessionFactory;
import com.ralnoro.svcs.backup.analyze.BackupTask;
import com.ralnoro.svcs.backup.analyze.model.AnalysisResult;
import com.ralnoro.svcs.backup.analyze.model.AnalysisResult.AnalysisProblem;
import com.ralnoro.svcs.backup.analyze.model.RuntimeSASEnvironment;
import com.ralnoro.svcs.backup.client.BackupSourceConfig.BackupSource;
import com.ralnoro.svcs.backup.client.UserConfigurationServiceInterface;
import com.ralnoro.svcs.backup.common.definitions.BackupErrorConstants.ErrorCodes;
import com.ralnoro.svcs.backup.common.definitions.BackupException;
import com.ralnoro.svcs.backup.dao.BackupServiceUtils.Tuple;
import com.ralnoro.svcs.deployment.DeploymentDiscoveryService;
import com.ralnoro.svcs.deployment.dao.DeploymentDiscoveryDAO.ComponentType;
import com.ralnoro.svcs.deployment.data.ConfigurableServer;
import com.ralnoro.svcs.deployment.data.SASTier;
import com.ralnoro.text.Message;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

@Repository("OMRCONTENTSERVER")
public class OMRContentServerSupportService extends OMRBackupSourceSupportService {

	/**
	 * Shared by all instances because it is static; used only for logging analysis failures.
	 */
	private final static Logger logger = Logger.getLogger(OMRContentServerSupportService.class);

	/**
	 * Supplies the metadata server whose user principals give the restore task its credentials.
	 */
	@Autowired
	private OMRDeploymentBackupConfiguration omrDeploymentConf;

	/**
	 * Deployment discovery: looks up server components by entity id and lists configurable servers
	 * by component type.
	 */
	@Autowired
	private DeploymentDiscoveryService discoverer;

	@Autowired
	private FoundationServicesUserSessionFactory userSessionFactory;

	/**
	 * Source of the user id and password placed in the backup task's "user" and "pw" parameters.
	 */
	@Autowired
	@Qualifier("ContentServerUserNameAndPassword")
	ContentServerUserNameAndPassword SCSUserPassWord;

	@Autowired
	@Qualifier("BackupServerHelperDAO")
	BackupServerHelperDAO backupServer;

	/**
	 * User-side backup configuration: which content servers are configured and which are excluded.
	 */
	@Autowired
	@Qualifier("UserConfigurationService")
	UserConfigurationServiceInterface userConfigurationService;

	@Override
	public List<AnalysisProblem> analyze(RuntimeSASEnvironment sasEnvironment) throws BackupException {
		// Problems accumulate here and the list is always returned; discovery failures become
		// entries rather than exceptions.
		List<AnalysisProblem> analysisProblems = new ArrayList<AnalysisProblem>();
		try {
			// return ContentServer from the user configuration
			boolean found = false;
			// Only the user configuration is consulted here, not every tier, and
			// BackupServiceUtils.extractAsObject reduces the list to a single server.
			List<ConfigurableServer> contentServers = userConfigurationService
					.getConfigurableServers(BackupSource.CONTENTSERVER);
			if (contentServers != null && !contentServers.isEmpty()) {
				ConfigurableServer server = BackupServiceUtils.extractAsObject(contentServers);
				if (server != null) {
					// A canonically excluded server skips every check below but still counts as
					// found, so no "not found" error is added for it.
					if (!userConfigurationService.isCanonicalExclude(server, BackupSource.CONTENTSERVER)) {
						if (server.getSasTier() != null) {
							// The component lookup here only confirms that the entity id resolves;
							// analyzeContentServer repeats the lookup to read its attributes.
							ServerComponentInterface contentServer = discoverer.getServerComponent(server.getEntityId());
							if (contentServer != null) {
								analyzeContentServer(analysisProblems, server);
							} else {
								analysisProblems.add(AnalysisResult.createErrorForSource(server,
										ErrorCodes.ERROR_CODE_CONTENT_SERVER_DISCOVERY_FAILED.getErrorCode(),
										Message.format(RB.getStringResource(
												"OMRBackupSupportService.analyze.error.server.component.notfound.fmt"),
												server.getObjectName())));
							}
						} else {
							analysisProblems.add(AnalysisResult.createErrorForSource(server,
									ErrorCodes.ERROR_CODE_CONTENT_SERVER_DISCOVERY_FAILED.getErrorCode(), Message
											.format(RB.getStringResource(
													"OMRBackupSourceSupportService.analyze.error.sastier.notfound.fmt"),
													server.getObjectName())));
						}
					}
					found = true;
				}
			}
			// Reached when the configured list is null or empty, or when extractAsObject gives
			// null.
			if (!found) {
				analysisProblems.add(AnalysisResult.createError(
						ErrorCodes.ERROR_CODE_CONTENT_SERVER_DISCOVERY_FAILED.getErrorCode(),
						RB.getStringResource("OMRContentServerSupportService.analyze.error.content.server.notfound.txt")));
			}
			// Runs whether or not a content server was found, but is skipped when a
			// RemoteException or ServiceException is thrown above it.
			analyzeWIPDatabase(analysisProblems);
		} catch (RemoteException e) {
			// The same message and error code are produced for both exception types, so the
			// problem entry does not say which one occurred.
			String message = Message.format(
					RB.getStringResource("OMRBackupSourceSupportService.analyze.failed.with.unknown.error.fmt"),
					BackupSource.CONTENTSERVER);
			logger.error(message, e);
			analysisProblems.add(AnalysisResult
					.createProblem(ErrorCodes.ERROR_CODE_CONTENT_SERVER_DISCOVERY_FAILED.getErrorCode(), message));
		} catch (ServiceException e) {
			String message = Message.format(
					RB.getStringResource("OMRBackupSourceSupportService.analyze.failed.with.unknown.error.fmt"),
					BackupSource.CONTENTSERVER);
			logger.error(message, e);
			analysisProblems.add(AnalysisResult
					.createProblem(ErrorCodes.ERROR_CODE_CONTENT_SERVER_DISCOVERY_FAILED.getErrorCode(), message));
		}
		return analysisProblems;
	}

	/**
	 * Only checks that discovery lists at least one WIP data server; none of its properties are
	 * inspected at this stage.
	 */
	private void analyzeWIPDatabase(List<AnalysisProblem> analysisProblems) {

		List<ConfigurableServer> wipDataServers = discoverer
				.getConfigurableServers(ComponentType.SAS_WIP_DATA_SERVER);

		if (BackupServiceUtils.isEmpty(wipDataServers)) {
			analysisProblems.add(AnalysisResult.createProblem(
					ErrorCodes.ERROR_CODE_CONTENT_SERVER_DISCOVERY_FAILED.getErrorCode(),
					RB.getStringResource("OMRContentServerSupportService.analyze.error.wip.dataserver.notfound.txt")));
		}
	}

	/**
	 * Adds one problem for each connection attribute that is absent, so one server can yield up to
	 * three entries; the list passed in is returned as well.
	 */
	private List<AnalysisProblem> analyzeContentServer(List<AnalysisProblem> analysisProblems, ConfigurableServer server)
			throws ServiceException, RemoteException {

		ServerComponentInterface contentServer = discoverer.getServerComponent(server.getEntityId());
		// The host problem is tied to the server through createErrorForSource, while the protocol
		// and port problems below use createProblem.
		if (contentServer.getHost() == null) {
			analysisProblems
					.add(AnalysisResult.createErrorForSource(server,
							ErrorCodes.ERROR_CODE_CONTENT_SERVER_DISCOVERY_FAILED.getErrorCode(), Message.format(RB
									.getStringResource("OMRBackupSourceSupportService.analyze.error.host.notfound.fmt"),
									server.getObjectName())));
		}
		if (contentServer.getApplicationProtocol() == null) {
			analysisProblems.add(
					AnalysisResult.createProblem(ErrorCodes.ERROR_CODE_CONTENT_SERVER_DISCOVERY_FAILED.getErrorCode(),
							Message.format(RB.getStringResource(
									"OMRBackupSourceSupportService.analyze.error.application.protocol.notfound.fmt"),
									server.getObjectName())));
		}
		// Any port of zero or below counts as undiscovered, for example 0 or -1.
		if (contentServer.getTcpPort() <= 0) {
			analysisProblems
					.add(AnalysisResult
							.createProblem(
									ErrorCodes.ERROR_CODE_CONTENT_SERVER_DISCOVERY_FAILED.getErrorCode(), Message
											.format(RB.getStringResource(
													"OMRBackupSourceSupportService.analyze.error.port.notfound.fmt"),
													server.getObjectName())));
		}
		return analysisProblems;
	}

	@Override
	public List<BackupTask> getBackupTasks(RuntimeSASEnvironment runtimeSASEnvironment) {
		BackupTask contentServerTask = null;
		// Tiers are visited in the order getAvailableTiers returns them; only tiers with no usable
		// content server let the loop go on.
		for (SASTier sasTier : runtimeSASEnvironment.getAvailableTiers()) {
			List<ConfigurableServer> contentServers = userConfigurationService
					.getConfigurableServers(BackupSource.CONTENTSERVER, sasTier);
			if (contentServers == null || contentServers.isEmpty()) {
				// loop to next tier
				continue;
			}
			ConfigurableServer contentServer = BackupServiceUtils.extractAsObject(contentServers);
			if (contentServer == null) {
				// loop to next tier
				continue;
			}
			// If the server has analysis errors or is excluded, no task is built, yet the loop
			// still ends at the break below and later tiers are not tried.
			if (!runtimeSASEnvironment.hasErrors(BackupSource.CONTENTSERVER, contentServer)
					&& !userConfigurationService.isExcluded(contentServer, BackupSource.CONTENTSERVER)) {
				// The task's tier is the one recorded on the server, which may differ from the
				// loop's sasTier.
				SASTier configuredOn = contentServer.getSasTier();
				if (configuredOn != null) {
					BackupTask.BackupTaskBuilder taskBuilder = BackupTask.getBackupNodeTaskBuilder(BackupSource.CONTENTSERVER,
							configuredOn);

					ServerComponentInterface content = discoverer.getServerComponent(contentServer.getEntityId());

					String userid = SCSUserPassWord.getServerUserid();
					String password = SCSUserPassWord.getServerPassword();

					try {
						// The port is passed as text, so a TCP port of 8080 becomes the parameter
						// "8080".
						contentServerTask = taskBuilder.addParam("host", content.getHost())
								.addParam("httpprotocol", content.getApplicationProtocol())
								.addParam("port",
										String.valueOf(content.getTcpPort()))
								.addParam("user", userid)
								.addParam("pw", password)
								.build();
					} catch (RemoteException e) {
						// The getters on the discovered component throw checked exceptions; these
						// are rethrown as BackupException, which must be unchecked because this
						// method declares no throws clause.
						throw BackupException
								.getBuilder(ErrorCodes.ERROR_CODE_CONTENT_SERVER_DISCOVERY_FAILED
										.getErrorCode())
								.setCause(e).build();
					} catch (ServiceException e) {
						throw BackupException
								.getBuilder(ErrorCodes.ERROR_CODE_CONTENT_SERVER_DISCOVERY_FAILED
										.getErrorCode())
								.setCause(e).build();
					}
				}
			}
			// stop at the first tier with a content server
			break;
		}
		return BackupServiceUtils.decorateAsList(contentServerTask);
	}

	@Override
	public List<BackupTask> getRestoreTasks(RuntimeSASEnvironment runtimeSASEnvironment) throws BackupException {
		// Reports a null result when no WIP data server is discovered. ServiceException and
		// RemoteException are rethrown as BackupException. A missing property map, user principal
		// or content server component also raises BackupException. Callers must handle a null return.
		ConfigurableServer wipDataServerConfig = BackupServiceUtils
				.extractAsObject(discoverer.getConfigurableServers(ComponentType.SAS_WIP_DATA_SERVER));

		ConfigurableServer wipConfigurable = BackupServiceUtils
				.extractAsObject(discoverer.getConfigurableServers(ComponentType.CONTENT_SERVER));

		BackupTask contentRestoreTask = null;

		if (wipDataServerConfig != null) {
			// The cast assumes the component discovered as SAS_WIP_DATA_SERVER implements
			// DataServerInterface; otherwise a ClassCastException escapes.
			DataServerInterface wipDataServer = (DataServerInterface) discoverer
					.getServerComponent(wipDataServerConfig.getEntityId());
			try {
				Map<String, String> serverProperties = wipDataServer.getServerProperties();

				if (serverProperties == null) {
					throw BackupException.getBuilder(ErrorCodes.ERROR_CODE_CONTENT_SERVER_DISCOVERY_FAILED.getErrorCode())
							.addInfo("possibleCause", "Web infrastructure platform data server properties not found.").build();
				} else {

					// The host, port and auth domain are read by the fixed keys "SERVER", "PORT"
					// and "AUTHDOMAIN"; an absent key gives a null parameter value rather than an
					// error.
					String serverHost = serverProperties.get("SERVER");
					String serverPort = serverProperties.get("PORT");
					String authDomain = serverProperties.get("AUTHDOMAIN");

					String userId = null;
					String password = null;

					// The credentials come from the user principal registered for the data
					// server's auth domain on the metadata server, not from the content server
					// credential bean.
					Tuple<String, String> userPrincipal = BackupServiceUtils.getUserPrincipal(
							(MetadataServerInterface) this.omrDeploymentConf.getServer(), authDomain);
					if (userPrincipal == null) {
						throw BackupException
								.getBuilder(ErrorCodes.ERROR_CODE_CONTENT_SERVER_DISCOVERY_FAILED.getErrorCode())
								.addInfo("possibleCause", "User principal for content server not found.")
								.build();
					} else {
						userId = userPrincipal.getKey();
						password = userPrincipal.getValue();
					}

					// Checked only after the credentials are resolved, so a missing principal is
					// reported before a missing content server component.
					if (wipConfigurable == null) {
						throw BackupException
								.getBuilder(ErrorCodes.ERROR_CODE_CONTENT_SERVER_DISCOVERY_FAILED.getErrorCode())
								.addInfo("possibleCause", "Content server component not found.")
								.build();
					}

					// The restore task runs on the content server's tier but carries the data
					// server's connection details under pg-prefixed parameter names.
					contentRestoreTask = BackupTask
							.getBackupNodeTaskBuilder(BackupSource.CONTENTSERVER, wipConfigurable.getSasTier())
							.addParam("pghost", serverHost)
							.addParam("pgport", serverPort)
							.addParam("pguser", userId)
							.addParam("pgpw", password)
							.build();
				}

			} catch (ServiceException exception) {
				// no restore task is created
				throw BackupException
						.getBuilder(ErrorCodes.ERROR_CODE_CONTENT_SERVER_DISCOVERY_FAILED.getErrorCode())
						.setCause(exception).build();
			} catch (RemoteException exception) {
				// no restore task is created
				throw BackupException
						.getBuilder(ErrorCodes.ERROR_CODE_CONTENT_SERVER_DISCOVERY_FAILED.getErrorCode())
						.setCause(exception).build();
			}
		}
		return contentRestoreTask != null ? BackupServiceUtils.decorateAsList(contentRestoreTask) : null;
	}
}
