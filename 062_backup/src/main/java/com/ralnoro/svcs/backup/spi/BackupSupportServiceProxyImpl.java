/*
 * Dispatches backup and recovery work to per-source BackupSupportService beans, found in the
 * Spring context by source-type name with a fallback bean, then runs shared follow-up steps. A
 * backup runs each source type's tasks, appends every result or failure to the shared
 * BackupDetails and rewrites the operation history after each one. Recovery first archives down
 * from the central vault, then recovers each recoverable source while tracking percent complete.
 * Both paths finish in postSupportServices, which rolls source statuses into the overall status,
 * then archives or runs post-recovery on every node. Most errors go into the session result rather
 * than being thrown.
 */
package com.ralnoro.svcs.backup.spi;

import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.svcs.backup.analyze.BackupJob;
import com.ralnoro.svcs.backup.analyze.BackupTask;
import com.ralnoro.svcs.backup.analyze.model.AnalysisResult;
import com.ralnoro.svcs.backup.analyze.model.RuntimeSASEnvironment;
import com.ralnoro.svcs.backup.client.BackupConfiguration;
import com.ralnoro.svcs.backup.client.BackupDetails;
import com.ralnoro.svcs.backup.client.BackupOptions;
import com.ralnoro.svcs.backup.client.BackupServiceSession;
import com.ralnoro.svcs.backup.client.BackupSourceConfig;
import com.ralnoro.svcs.backup.client.BackupSourceConfig.BackupSource;
import com.ralnoro.svcs.backup.client.BackupSourceDetails;
import com.ralnoro.svcs.backup.client.BackupSourceNode;
import com.ralnoro.svcs.backup.client.OperationDetails;
import com.ralnoro.svcs.backup.client.OperationDetails.OperationStatus;
import com.ralnoro.svcs.backup.client.RecoveryDetails;
import com.ralnoro.svcs.backup.client.RecoveryOptions;
import com.ralnoro.svcs.backup.client.ServerSideBackupArchiveResult;
import com.ralnoro.svcs.backup.common.definitions.BackupErrorConstants;
import com.ralnoro.svcs.backup.common.definitions.BackupException;
import com.ralnoro.svcs.backup.dao.BackupServerHelperDAO;
import com.ralnoro.svcs.backup.dao.BackupServiceUtils;
import com.ralnoro.svcs.backup.dao.ConfigBeanConverter;
import com.ralnoro.svcs.backup.dao.XMLOperationDAO;
import com.ralnoro.text.Message;

import java.rmi.RemoteException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;

import org.apache.log4j.Logger;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.ApplicationContext;
import org.springframework.scheduling.annotation.Async;
import org.springframework.scheduling.annotation.AsyncResult;
import org.springframework.stereotype.Service;

/**
 * 
 * Supports various Backup or recovery tasks. All the task specific
 * information will be fetched from backupJob,OperationDetails etc, then
 * corresponding Service implementations are called.
 * 
 */

@Service("BackupSupportServiceProxy")
public class BackupSupportServiceProxyImpl implements
		BackupSupportServiceProxy {
	Logger logger = Logger.getLogger(BackupSupportServiceProxyImpl.class);

	/**
	 * Used only by getService to look up support-service beans by name at run time.
	 */
	@Autowired
	private ApplicationContext applicationContext;
	@Autowired
	@Qualifier("XMLOperationDAO")
	private XMLOperationDAO xmlOperationDAO;

	@Autowired
	@Qualifier("BackupServerHelperDAO")
	BackupServerHelperDAO backupServerHelperDAO;
	
	@Autowired
	ConfigBeanConverter configBeanConverter;

	@Autowired
	BackupServiceHelper helper;

	/**
	 * Used only to close the session when an asynchronous backup finishes.
	 */
	@Autowired
	private SessionManager sessionManager;
	
	/**
	 * Supplies the optional properties passed to each node's post-recovery step.
	 */
	@Autowired
	private ContentServerBackupSupportService contentServerBackupSupportService;

	/**
	 * This method will return corresponding BackupSupportService implementation
	 * based on the type
	 */

	private BackupSupportService getService(
			BackupSource sourceType) {
		String type = sourceType.name();

		if (null == type) {
			throw new RuntimeException(Message.format(RB.getStringResource(
					"BackupSupportServiceProxyImpl.sourcetype.not.found.fmt"),
					sourceType));
		}

		BackupSupportService service = null;
		try {
			// A missing bean or a bean of the wrong type raises BeansException, which is swallowed
			// so that the fallback below applies.
			service = applicationContext.getBean(type,
					BackupSupportService.class);
		} catch (BeansException e) {
			// don't care if we can't find a matching service; the default
			// service is used below
		}

		if (service == null) {
			service = applicationContext.getBean("DefaultBackup",
					BackupSupportService.class);
		}
		return service;
	}

	/**
	 * Returns information about metadata and content.
	 * 
	 * @throws BackupException
	 */

	@Override
	public Map<String, List<String>> getContentDetails(
			BackupSourceConfig sourceConfig, String operationName,
			BackupServiceSession session) throws BackupException {
		// Stays null when sourceConfig is null, so callers get null rather than an exception in
		// that case.
		Map<String, List<String>> contentDetails = null;
		try {
			if (sourceConfig != null) {
				BackupSource bkupSourceType = sourceConfig.getSourceType();
				BackupSupportService supportService = getService(bkupSourceType);
				contentDetails = supportService.getContentDetails(sourceConfig,
						operationName, session);
			}
		} catch (BackupException e) {
			processContentDetailsException(e, session);
		} catch (Throwable t) {
			// Any non-BackupException failure is wrapped with the unknown error code so that
			// callers only ever see BackupException.
			BackupException e = new BackupException(
					"Error encountered while trying to fetch backup contents for "
							+ sourceConfig.getSourceType(), t,
					BackupErrorConstants.ErrorCodes.ERROR_CODE_UNKNOWN
							.getErrorCode());
			processContentDetailsException(e, session);
		}

		return contentDetails;

	}

	/**
	 * Tags the exception as a "gethistory" operation, records it in the session and rethrows it.
	 * It compiles without a throws clause, so BackupException is unchecked.
	 */
	private void processContentDetailsException(BackupException e,
			BackupServiceSession<?> session) {
		helper.addOperationType(e, "gethistory");
		helper.addToSession(session, e);
		throw e;
	}

	/**
	 * It will call corresponding BackupSupportService implementation then to do
	 * backup.
	 * 
	 * @throws BackupException
	 */

	@Override
	@Async
	public Future<BackupDetails> beginSourceBackups(BackupJob backupJob,
			BackupDetails details, BackupOptions backupOptions,
			BackupServiceSession<BackupDetails> session)
			throws BackupException {
		logger.debug("Starting support services asynchronously");

		if (backupJob != null) {
			AnalysisResult analysisResult = backupJob
					.getBackupJobEnvironment().getBackupAnalysis();
			// Marks the overall status ANALYSIS_WARN before any backup runs. postSupportServices
			// later only raises the status, so this warning survives unless a worse source status
			// replaces it.
			if (analysisResult.hasRealErrors())
				details.setStatus(OperationDetails.OperationStatus.ANALYSIS_WARN);
			doSourceBackup(backupJob, details, backupOptions, session);
			postSupportServices(details, session);
			
			// A synchronous backup leaves the session open here. An asynchronous one has no
			// waiting caller, so it is ended once archiving is done.
			if ( backupOptions.isAsynchronous() ) {
				sessionManager.endSession(session, "Backup", false);
			}
		} else {
			logger.error(RB.getStringResource("BackupSupportServiceProxyImpl.source.cofnig.null.txt"));
		}
		return new AsyncResult<BackupDetails>(details);
	}

	private void doSourceBackup(BackupJob backupJob, BackupDetails details,
			BackupOptions backupOptions,
			BackupServiceSession<BackupDetails> session) {
		RuntimeSASEnvironment runtimeSASEnvironment = backupJob
				.getBackupJobEnvironment();

		AnalysisResult analysisResult = null;
		if (runtimeSASEnvironment != null)
			analysisResult = runtimeSASEnvironment.getBackupAnalysis();

		// Visits every source type in enum declaration order and looks up its service even when
		// the job has no tasks for it.
		for (BackupSource backupSource : BackupSource.values()) {
			if (analysisResult != null) {
				analysisResult.getAnalyzeErrors(backupSource);
			}

			BackupSourceDetails backupSourceDetails = null;
			// access tasks and backup source
			List<BackupTask> backupTasksForSource = backupJob
					.getTasks(backupSource);
			BackupSupportService supportService = getService(backupSource);
			// do actual backup
			if (backupTasksForSource != null && !backupTasksForSource.isEmpty()) {
				for (BackupTask backupTask : backupTasksForSource) {
					// each task starts without details of a previous task
					backupSourceDetails = null;
					try {
						backupSourceDetails = supportService.doSourceBackup(
								backupJob.getBackupJobEnvironment(),
								backupTask, backupOptions, session);
						if (backupSourceDetails != null) {
							updateBackupDetails(details, backupSourceDetails);
							// The history is rewritten after every task, so progress is persisted
							// even if a later task fails.
							xmlOperationDAO.addOperationToHistory(details);
						} else {
							logger.warn(Message
									.format(RB
											.getStringResource("BackupSupportServiceProxyImpl.error.for.backup.fmt"),
											backupSource));
						}

						if (backupSourceDetails != null) {
							logger.debug("Backup of " + backupSource
									+ " completed with status "
									+ backupSourceDetails.getStatus());
						}
					} catch (BackupException e) {
						processException(runtimeSASEnvironment, details,
								backupTask, backupSourceDetails, e, session);
					} catch (Throwable t) {
						// catches SupportService exceptions (errors)

						BackupException e = new BackupException(
								Message.format(
										RB.getStringResource("BackupSupportServiceProxyImpl.error.for.backup.fmt"),
										backupSource),
								t,
								BackupErrorConstants.ErrorCodes.ERROR_CODE_UNKNOWN
										.getErrorCode());
						processException(runtimeSASEnvironment, details,
								backupTask, backupSourceDetails, e, session);
					}
				}
			}

		}

	}

	/**
	 * Records one failed task: it builds details from the task's config on the primary metadata
	 * tier when none exist, marks them FAIL, appends them, persists history and queues the
	 * exception in the session. The operationType tag is set to "backup" only if the service has
	 * not already tagged it.
	 */
	private void processException(RuntimeSASEnvironment runtimeSASEnvironment,
			BackupDetails details, BackupTask backupTask,
			BackupSourceDetails backupSourceDetails, BackupException e,
			BackupServiceSession<?> session) {
		if (backupSourceDetails == null) {			
			BackupSourceConfig sourceConfig = configBeanConverter.backupTaskToSourceConfig(backupTask,runtimeSASEnvironment.getPrimaryMetdataTier()) ;
			backupSourceDetails = new BackupSourceDetails(sourceConfig);
		}
		backupSourceDetails
				.setStatus(OperationDetails.OperationStatus.FAIL);
		details.getSourceDetails().add(backupSourceDetails);
		xmlOperationDAO.addOperationToHistory(details);
		if (e.getErrorInfo("operationType") == null) {
			e.setErrorInfo("operationType",
					"backup");
		}
		session.getResult().addException(e);
	}

	/**
	 * Rolls up source statuses and runs the closing step for the operation kind. The overall
	 * status moves only to a constant with a higher ordinal. For example, from SUCCESS it is
	 * raised by a FAIL source but never lowered by a later SUCCESS one.
	 */
	private void postSupportServices(OperationDetails details,
			BackupServiceSession session) throws BackupException {
		if (details != null && !details.getSourceDetails().isEmpty()) {

			details.getConfig().getVaultLocation();

			String metaStaging = null;

			for (BackupSourceDetails srcDetails : details.getSourceDetails()) {
				OperationStatus currentStatus = details.getStatus();
				OperationStatus srcStatus = srcDetails.getStatus();
				// A source without a status counts as failed, and the fix is written back so the
				// persisted history shows FAIL.
				if (srcStatus == null) {
					srcStatus = OperationStatus.FAIL;
					srcDetails.setStatus(OperationStatus.FAIL);
				}
				if (srcStatus.ordinal() > currentStatus.ordinal()) {
					details.setStatus(srcStatus);
				}

				if (details instanceof BackupDetails) {
					BackupSource sourceType = srcDetails.getSourceConfig()
							.getSourceType();
				    if (BackupSource.METADATASERVER.equals(sourceType)) {
						// If several metadata-server sources exist, the last one's location is
						// passed to archive.
						metaStaging = srcDetails.getBackupLocation();
					}
				}

			}

			if (details instanceof BackupDetails) {
				logger.debug("Sending archive command");

				try {
					// Archives every source node to the central vault and ends the server-side
					// session, without forcing.
					boolean archiveResult = archive(details, metaStaging, true,
							session, false);
					if (!archiveResult) {
						details.setErrorMessage("Could not archive backup.");
						// An archive failure only raises the status to WARN, if it is not already
						// worse. The backup is not failed and nothing is thrown.
						if (OperationStatus.WARN.ordinal() > details
								.getStatus().ordinal()) {
							details.setStatus(OperationStatus.WARN);
						}
						logger.warn(RB
								.getStringResource("BackupSupportServiceProxyImpl.could.not.archive.central.backup.txt"));
					}

				} catch (BackupException e) {
					details.setErrorMessage("Could not archive backup.");
					if (OperationStatus.WARN.ordinal() > details
							.getStatus().ordinal()) {
						details.setStatus(OperationStatus.WARN);
					}
					logger.warn(RB
							.getStringResource("BackupSupportServiceProxyImpl.could.not.archive.central.backup.txt"));
					session.getResult().addException(e);
				}

			}

			else if (details instanceof RecoveryDetails) {
				boolean postRecover = true;

				try {
					// Post-recovery is keyed by the name of the backup being restored, not the
					// recovery operation's own name.
					BackupDetails backupDetails = ((RecoveryDetails) details).getBackupDetails();
					String backupid = backupDetails.getName();

					postRecover = doPostRecover(details, session,backupid);

					if (!postRecover) {
						details.setErrorMessage("Post Recovery steps not compleated.");
						if (OperationStatus.WARN.ordinal() > details
								.getStatus().ordinal()) {
							details.setStatus(OperationStatus.WARN);
						}
						logger.warn(RB
								.getStringResource("BackupSupportServiceProxyImpl.postrecovery.fail.txt"));
					}
				} catch (RemoteException e) {
					// Remote and metadata failures escape as BackupException with the post-recover
					// warning code. A BackupException is only recorded, so it never interrupts the
					// caller.
					throw new BackupException(
							e,
							BackupErrorConstants.ErrorCodes.COMMAND_INTERNAL_WARN_POSTRECOVER
									.getErrorCode());
				} catch (MdException e) {
					throw new BackupException(
							e,
							BackupErrorConstants.ErrorCodes.COMMAND_INTERNAL_WARN_POSTRECOVER
									.getErrorCode());
				} catch (BackupException e) {
					details.setErrorMessage("Post Recovery steps not compleated.");
					if (OperationStatus.WARN.ordinal() > details
							.getStatus().ordinal()) {
						details.setStatus(OperationStatus.WARN);
					}
					logger.warn(RB
							.getStringResource("BackupSupportServiceProxyImpl.postrecovery.fail.txt"));
					session.getResult().addException(e);
				}

			}

			// Persists the rolled-up status, locations and messages once all closing steps are
			// done.
			xmlOperationDAO.addOperationToHistory(details);
		}

	}

	private void updateBackupDetails(BackupDetails details,
			BackupSourceDetails srcDetails) {
		if (details != null) {
			details.getSourceDetails().add(srcDetails);
			// Adds this source's size to the running total. For example, 100 plus 250 gives 350.
			long backupSize = 0;
			long srcBackupSize = 0;

			srcBackupSize = srcDetails.getSize();
			backupSize = details.getSize();

			details.setSize(backupSize + srcBackupSize);
		}
	}

	/**
	 * Runs post-recovery on every unique source node and returns true only if all nodes report
	 * success. If any node throws, the first exception is rethrown after all nodes have been
	 * tried.
	 */
	private boolean doPostRecover(OperationDetails operation,
			BackupServiceSession session, String backupid)
			throws RemoteException, BackupException, MdException {

		boolean postRecoveryResult = true;
		boolean isSCSPresent = false;
		boolean isSuccessful = false;

		// Tells each node whether the recovery as a whole succeeded, with WARN counting as
		// success.
		if (OperationStatus.SUCCESS.equals(operation.getStatus())
				|| OperationStatus.WARN.equals(operation.getStatus())) {
			isSuccessful = true;
		}

		BackupConfiguration config = operation.getConfig();
		Set<BackupSourceNode> sourceNodes = BackupServiceUtils
				.getUniqueSourceNodes(config);
		Map<String, String> optionalProps = new LinkedHashMap<String, String>();

		BackupException ex = null;
		BackupSourceNode sourceNodeWithSCS = null;

		for (BackupSourceDetails srcDetails : operation.getSourceDetails()) {
			BackupSourceConfig srcConfig = srcDetails.getSourceConfig();
			BackupSource sourceType = srcConfig.getSourceType();

			// When several content-server sources exist, the last one wins, and only that node is
			// told a content server is present.
			if (sourceType.equals(BackupSource.CONTENTSERVER)) {
				sourceNodeWithSCS = srcConfig.getBackupSourceNode();
			}
		}

		for (BackupSourceNode sourceNode : sourceNodes) {
			try {
				optionalProps = contentServerBackupSupportService
						.getOptionalProps(backupid);

				if (sourceNode.equals(sourceNodeWithSCS)) {
					isSCSPresent = true;
				} else {
					isSCSPresent = false;
				}

				// The node call comes first in the && so it still runs after an earlier node
				// returned false.
				postRecoveryResult = backupServerHelperDAO.postRecover(
						sourceNode, optionalProps, session, isSCSPresent,isSuccessful)
						&& postRecoveryResult;
			} catch (BackupException e) {
				if (ex == null) {
					ex = e;
				}
			}
		}

		if (ex != null) {
			throw ex;
		}
		return postRecoveryResult;
	}

	/**
	 * Calls every unique source node: "up" pushes a backup to the vault and "down" pulls the named
	 * backup for a Recovery. The result is the AND of every node's success. For example, with
	 * three nodes where the second throws, the other two are still archived and the second node's
	 * exception is thrown at the end.
	 */
	private boolean archive(OperationDetails operation,
			String metadataBackupPath, boolean isSessionEnd,
			BackupServiceSession session, boolean force)
			throws BackupException {

		boolean archiveResult = true;
		String way = "up";
		String backupid = operation.getName();

		if ("Recovery".equals(operation.getType())) {
			way = "down";
			backupid = ((RecoveryDetails) operation).getBackupDetails()
					.getName();
		}
		BackupConfiguration config = operation.getConfig();
		Set<BackupSourceNode> sourceNodes = BackupServiceUtils
				.getUniqueSourceNodes(config);

		String centralVault = config.getVaultLocation();

		BackupException ex = null;

		for (BackupSourceNode sourceNode : sourceNodes) {
			try {
				ServerSideBackupArchiveResult serverResult = backupServerHelperDAO
						.archiveAndSessionEnd(sourceNode, session,
								centralVault, backupid, way,
								metadataBackupPath, isSessionEnd, force);

				// Only an upload yields new locations, which replace the staging paths in the
				// source details.
				if ("up".equals(way)) {
					updateSourceLocation(operation, sourceNode, serverResult);
				}
				archiveResult = (archiveResult && serverResult.success());
			} catch (BackupException e) {
				if (ex == null) {
					ex = e;
				}
			}
		}

		if (ex != null) {
			throw ex;
		}
		return archiveResult;
	}

	/**
	 * For each source type the node has details for, it copies the location the server reported
	 * and keeps the old value when the server reported none.
	 */
	private void updateSourceLocation(OperationDetails operation,
			BackupSourceNode node, ServerSideBackupArchiveResult result) {
		for (BackupSource source : BackupSource.values()) {
			BackupSourceDetails details = operation.getBackupSourceDetails(
					node, source);
			if (details != null) {
				String backupLocation = result.getBackupLocation(source);
				if (backupLocation != null) {
					details.setBackupLocation(backupLocation);
				}
			}

		}

	}

	/**
	 * It will call corresponding BackupSupportService implementation then to do
	 * recovery.
	 * 
	 * @throws BackupException
	 */

	@Override
	public Future<RecoveryDetails> beginSourceRecovery(RecoveryDetails details,
			RecoveryOptions recoveryOptions,
			BackupServiceSession session) throws BackupException {

		logger.debug("Starting support services asynchronously");
		String metaStaging = null;
		BackupDetails backupDetails = details.getBackupDetails();
		List<BackupSourceDetails> sourceBackups = backupDetails
				.getSourceDetails();

		// find the staging location of the metadata server backup
		for (BackupSourceDetails sourceBackup : sourceBackups) {
			OperationStatus srcStatus = sourceBackup.getStatus();
			if (srcStatus == null) {
				srcStatus = OperationStatus.FAIL;
			}
			BackupSource sourceType = sourceBackup.getSourceConfig()
					.getSourceType();
			if (BackupSource.METADATASERVER.equals(sourceType)) {
				metaStaging = sourceBackup.getBackupLocation();
			}
		}

		logger.debug("Sending archive command for recovery");
		try {
			boolean archiveResult = archive(details, metaStaging, false,
					session, recoveryOptions.isForced());
			if (!archiveResult) {
				logger.warn(RB
						.getStringResource("BackupSupportServiceProxyImpl.could.not.archive.central.backup.txt"));
			}
		} catch (BackupException e) {
			logger.error(RB
					.getStringResource("BackupSupportServiceProxyImpl.could.not.archive.central.backup.txt"));
			// A thrown archive error aborts the whole recovery before any source is touched,
			// unlike a false result, which only logs a warning.
			throw e;
		}

		details.getName();

		if (sourceBackups != null) {

			BackupSourceDetails sourceRecovery = null;
			int numberOfSources = sourceBackups.size();
			Float percentComplete = 0F;

			int i = 0;

			for (BackupSourceDetails sourceBackup : sourceBackups) {
				// each source starts without details of a previous source
				sourceRecovery = null;

				BackupSource sourceType = sourceBackup.getSourceConfig()
						.getSourceType();
				try {
					// don't attempt to recover a backup that cannot be recovered
					OperationStatus backupStatus = sourceBackup.getStatus();
					// A backup source with no status, or one that cannot be recovered, is not sent
					// to its service. A FAIL copy of it is recorded instead.
					if (backupStatus != null && backupStatus.canBeRecovered()) {
						BackupSupportService supportService = getService(sourceType);
						sourceRecovery = supportService.doSourceRecovery(
								backupDetails.getName(), recoveryOptions,
								sourceBackup, session);
					} else {
						logger.info("Skipping recovery of " + sourceType
								+ " on host "
								+ sourceBackup.getSourceConfig()
										.getBackupSourceNode()
								+ " because the backup was failed");

						sourceRecovery = new BackupSourceDetails(sourceBackup);
						sourceRecovery.setStatus(OperationStatus.FAIL);
					}

					if (sourceRecovery != null) {
						updateRecoveryDetails(details, sourceRecovery);
						xmlOperationDAO.addOperationToHistory(details);
						logger.debug("Recovery of "
								+ sourceRecovery.getSourceConfig()
										.getSourceType()
								+ " completed with status "
								+ sourceRecovery.getStatus());
					}
				} catch (BackupException e) {
					logger.error(
							Message.format(
									RB.getStringResource("BackupSupportServiceProxyImpl.source.support.service.failed.fmt"),
									sourceType), e);
					if (sourceRecovery == null) {
						sourceRecovery = new BackupSourceDetails(sourceBackup);
					}
					sourceRecovery.setStatus(OperationStatus.FAIL);
					details.getSourceDetails().add(sourceRecovery);
					xmlOperationDAO.addOperationToHistory(details);
					if (e.getErrorInfo("operationType") == null) {
						e.setErrorInfo("operationType",
								"recover");
					}
					session.getResult().addException(e);
				} catch (Throwable t) {
					logger.error(
							Message.format(
									RB.getStringResource("BackupSupportServiceProxyImpl.source.support.service.failed.fmt"),
									sourceType), t);
					if (sourceRecovery == null) {
						sourceRecovery = new BackupSourceDetails(sourceBackup);
					}
					// A BackupException marks the source FAIL, but any other Throwable marks it
					// FATAL, which can raise the overall status further in postSupportServices.
					sourceRecovery.setStatus(OperationStatus.FATAL);
					details.getSourceDetails().add(sourceRecovery);
					xmlOperationDAO.addOperationToHistory(details);
					BackupException e = new BackupException(
							Message.format(
									RB.getStringResource("BackupSupportServiceProxyImpl.source.support.service.failed.fmt"),
									sourceType),
							t,
							BackupErrorConstants.ErrorCodes.ERROR_CODE_UNKNOWN
									.getErrorCode());
					if (e.getErrorInfo("operationType") == null) {
						e.setErrorInfo("operationType",
								"recover");
					}
					session.getResult().addException(e);
				}

				i++;
				// For example, with 4 sources, after the second one i is 2 and the value is 100 ×
				// 2 / 4 = 50.0. An empty list skips the loop, so there is no division by zero.
				percentComplete = 100F * i / numberOfSources;
				details.setPercentComplete(percentComplete);
				logger.info("Percentage of completion: " + percentComplete
						+ "%");
			}

			postSupportServices(details, session);
			
		} else {
			logger.error(RB.getStringResource("BackupSupportServiceProxyImpl.recovery.error.nullbackup.txt"));
		}
		return new AsyncResult<RecoveryDetails>(details);
	}

	private void updateRecoveryDetails(RecoveryDetails recoveryDetails,
			BackupSourceDetails srcDetails) {
		recoveryDetails.getSourceDetails().add(srcDetails);
	}
}
