/*
 * Supplies the shared steps a backup or recovery service runs around each operation: checking that
 * hosts are reachable, configuring backup servers and opening sessions, filling operation details,
 * waiting on asynchronous work, filtering sources, and turning BackupExceptions into session
 * results. Sessions come from the injected SessionManager. Operation history, the most recent
 * backup and recovery, and the saved configuration are read and written through the XML operation
 * DAO, so these two are the state shared between calls. Backup and recovery handling come in
 * parallel pairs: wait for completion, check for an overlapping run, process an exception, build
 * an exception result in a new session, and log the status. Failures travel as BackupException,
 * tagged with an operationType that the first tagger sets and later handlers keep.
 */
package com.ralnoro.svcs.backup.spi;

import com.ralnoro.svcs.authentication.helper.FoundationServicesUserSessionFactory;
import com.ralnoro.svcs.backup.analyze.BackupRequestContext;
import com.ralnoro.svcs.backup.analyze.model.RuntimeSASEnvironment;
import com.ralnoro.svcs.backup.client.BackupConfiguration;
import com.ralnoro.svcs.backup.client.BackupDetails;
import com.ralnoro.svcs.backup.client.BackupOptions;
import com.ralnoro.svcs.backup.client.BackupServiceResult;
import com.ralnoro.svcs.backup.client.BackupServiceSession;
import com.ralnoro.svcs.backup.client.BackupSourceConfig;
import com.ralnoro.svcs.backup.client.BackupSourceConfig.BackupSource;
import com.ralnoro.svcs.backup.client.BackupSourceDetails;
import com.ralnoro.svcs.backup.client.BackupSourceInstanceDetails;
import com.ralnoro.svcs.backup.client.BackupSourceNode;
import com.ralnoro.svcs.backup.client.OperationDetails;
import com.ralnoro.svcs.backup.client.OperationDetails.OperationStatus;
import com.ralnoro.svcs.backup.client.RecoveryDetails;
import com.ralnoro.svcs.backup.client.RecoveryOptions;
import com.ralnoro.svcs.backup.common.definitions.BackupErrorConstants.ErrorCodes;
import com.ralnoro.svcs.backup.common.definitions.BackupException;
import com.ralnoro.svcs.backup.dao.BackupServiceUtils;
import com.ralnoro.svcs.backup.dao.ConfigBeanConverter;
import com.ralnoro.svcs.backup.dao.DeploymentAgentClient;
import com.ralnoro.svcs.backup.dao.OMRDeploymentBackupConfiguration;
import com.ralnoro.svcs.backup.dao.XMLOperationDAO;
import com.ralnoro.svcs.deployment.DeploymentDiscoveryService;
import com.ralnoro.svcs.deployment.data.SASTier;
import com.ralnoro.text.Message;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;

@Component
public class BackupServiceHelper {
	/**
	 * Used only in getRuntimeSASEnvironment, to look up the backupRequestContext bean by name.
	 */
	@Autowired private ApplicationContext applicationContext;
	
    /**
     * One day in milliseconds: 1000 * 60 * 60 * 24 = 86,400,000, computed in int arithmetic (well
     * under the int limit) and widened to long. Both wait loops compare their counted total
     * against it.
     */
    private static final long BACKUP_ACTIVE_TIMEOUT = 1000 * 60 * 60 * 24;
    /**
     * Milliseconds slept between isDone checks in both wait loops. It is also the amount added to
     * the counted wait on each step, so changing it changes how many steps reach the timeout but
     * not the one-day limit.
     */
    private static final long POLL_DELAY = 500;

    private final Logger logger = Logger.getLogger(BackupServiceImpl.class);
    
    /**
     * Set through setDao so that the qualifier picks the bean. It holds the operation history, the
     * most recent backup and recovery, and the saved configuration that this helper reads and
     * writes.
     */
    private XMLOperationDAO xmlOperationDAO;

    @Autowired private SessionManager sessionManager;
    @Autowired private OMRDeploymentBackupConfiguration omrDeploymentConf;
    @Autowired private BackupConfigurationService configurationService;
    @Autowired private FoundationServicesUserSessionFactory userSessionFactory;
    @Autowired private DeploymentDiscoveryService deploymentDiscovery;
    
    @Autowired ConfigBeanConverter configBeanConverter;
    
    /**
     * The qualifier makes Spring inject the bean named XMLOperationDAO.
     */
    @Autowired
    public void setDao(@Qualifier("XMLOperationDAO") XMLOperationDAO xmlDAO) {
        this.xmlOperationDAO = xmlDAO;
    }
    
    /**
     * Records a backup failure. A null session is replaced by a mock Backup session, so the
     * exception always has a result to land on; the exception is then logged, tagged and added to
     * it. If the details show the backup had left NOT_STARTED, they are marked FAIL and appended
     * to history. Otherwise only the error message is copied onto them and history is left alone.
     * backupDetails must not be null. Returns the session used, which may be the new mock.
     */
    BackupServiceSession<BackupDetails> processBackupException(BackupException e, BackupServiceSession<BackupDetails> session, OperationDetails backupDetails, BackupConfiguration config) {
        if (session == null) {
            session = sessionManager.getMockSession("Backup");
        }
        addOperationtypeAndLog(e, session, "backup");
        
        if (backupDetails.getStatus() != OperationStatus.NOT_STARTED) { // Backup started - so add result to history
            backupDetails.setStatus(OperationStatus.FAIL);
            xmlOperationDAO.addOperationToHistory(backupDetails);
        } else {
            backupDetails.setErrorMessage(e.getMessage());
        }
        return session;
    }

    /**
     * Logs the exception with its stack trace, tags the operation type if none is set yet, then
     * adds the exception to the session result when there is a session.
     */
    public void addOperationtypeAndLog(BackupException e, BackupServiceSession<?> session, String operationType) {
        logger.error(e.getMessage(), e);
        addOperationType(e, operationType);
        addToSession(session, e);
    }

    /**
     * A null session drops the exception without any error.
     */
    public void addToSession(BackupServiceSession session, BackupException e) {
        if (session != null) {
            session.getResult().addException(e);
        }
    }

    /**
     * Keeps the first tag. For example, an exception already tagged gethistory by
     * getMostRecentBackup keeps that value when a later handler passes backup or recover.
     */
    public void addOperationType(BackupException e, String operationType) {
        if (e.getErrorInfo("operationType") == null) {
            e.setErrorInfo("operationType", operationType);
        }
    }

    /**
     * Uses the unreachable tiers the environment already recorded and does not contact the hosts
     * again. Any one unreachable tier fails the whole check with a communication-failure code, and
     * the message lists every unreachable host name.
     */
    void ensureAllTiersAreReachable(RuntimeSASEnvironment runtimeSASEnvironment) {
        List<SASTier> unreachableTiers = runtimeSASEnvironment.getUnreachableTiers();
        if (!BackupServiceUtils.isEmpty(unreachableTiers)) {
            List<String> tierHosts = new ArrayList<String>();
            for (SASTier unreachableTier : unreachableTiers) {
                tierHosts.add(unreachableTier.getHostName());
            }
            String message = Message.format(RB.getStringResource("BackupServiceImpl.unreachable.hosts.fmt"), tierHosts);
            logger.error(message);
            throw new BackupException(message, ErrorCodes.ERROR_CODE_DEPLOYMENT_AGENT_COMMUNICATION_FAILURE.getErrorCode());
        }
    }
    
    /**
     * Unlike ensureAllTiersAreReachable, this asks DeploymentAgentClient about the host of each
     * given node at call time. A null or empty set passes with no check. Otherwise any unreachable
     * host raises a communication-failure BackupException that lists those hosts.
     */
    void ensureRequiredTiersAreReachable(Set<BackupSourceNode> sourceNodes) {
    	List <String> unreachableHosts = null;
    	List <String> allHosts = new ArrayList<String>();
    	if(!BackupServiceUtils.isEmpty(sourceNodes)) {
            
            for(BackupSourceNode sourceNode : sourceNodes) {
            	allHosts.add(sourceNode.getHostName());
            }
            unreachableHosts = DeploymentAgentClient.getUnreachableHosts(allHosts);
            if (!BackupServiceUtils.isEmpty(unreachableHosts)) {
                String message = Message.format(RB.getStringResource("BackupServiceImpl.unreachable.hosts.fmt"), unreachableHosts);
                logger.error(message);
                throw new BackupException(message, ErrorCodes.ERROR_CODE_DEPLOYMENT_AGENT_COMMUNICATION_FAILURE.getErrorCode());
            }
        	
        }
    }
    
    public void ensurePrimaryTierIsReachable(RuntimeSASEnvironment runtimeSASEnvironment) {
		// Nothing is checked or thrown while the primary metadata tier is present.
		if (!runtimeSASEnvironment.isPrimaryMetdataTierPresent()) {
			List<SASTier> unreachableTiers = runtimeSASEnvironment.getUnreachableTiers();
			List<String> tierHosts = new ArrayList<String>();
			for (SASTier unreachableTier : unreachableTiers) {
				tierHosts.add(unreachableTier.getHostName());
			}
			
			String message = "";
			// Picks the message. If a primary metadata tier is known, the message names its host
			// as unreachable; if none is set, a message without a host is used. Both lead to the
			// same communication-failure exception.
			if(runtimeSASEnvironment.getPrimaryMetdataTier() != null) {
				message = Message.format( RB.getStringResource("BackupServiceImpl.unreachable.primary.host.fmt"), runtimeSASEnvironment.getPrimaryMetdataTier().getHostName());
			} else {
				message = RB.getStringResource("BackupServiceImpl.primary.host.not.set.fmt");
			}
			
			
			logger.error(message);
			throw new BackupException(message,
					ErrorCodes.ERROR_CODE_DEPLOYMENT_AGENT_COMMUNICATION_FAILURE.getErrorCode());
		}
    }

    <T> void setSessionResult(BackupServiceSession<T> session, T result) {
        // A null session makes this a no-op; otherwise the value becomes the actual result of the
        // session's result.
        if (session != null) {
            session.getResult().setActualResult(result);
        }
    }
    
    /**
     * The request context is looked up by bean name on each call, and its initialize() builds the
     * runtime environment that is returned.
     */
    public RuntimeSASEnvironment getRuntimeSASEnvironment(){
    	BackupRequestContext backupRequestContext=(BackupRequestContext) applicationContext.getBean("backupRequestContext");
    	return backupRequestContext.initialize();
    }
    
    /**
     * @param backupOptions
     * @param config
     */
    void filterBackupSources(BackupOptions backupOptions,
            BackupConfiguration config) {
        // Removes, in place, every source in the configuration's own source list whose type
        // matches an excluded type, comparing toString values without regard to case. Each
        // excluded type makes a full pass with an iterator, so removing during the pass is
        // allowed. For example, excluding one type from sources of that type plus one other leaves
        // just the other. Nothing changes when either list is null or empty.
        List<BackupSourceConfig.BackupSource> excludeFilter = backupOptions.getExcludeFilter();
        List<BackupSourceConfig> sourceConfigs = config.getSources();
        if (!BackupServiceUtils.isEmpty(excludeFilter) && !BackupServiceUtils.isEmpty(sourceConfigs)) {
            for (BackupSourceConfig.BackupSource excludedType : excludeFilter) {
                Iterator<BackupSourceConfig> itr = sourceConfigs.iterator();
                while (itr.hasNext()) {
                    BackupSourceConfig sourceConfig = itr.next();
                    BackupSource sourceType = sourceConfig.getSourceType();
                    if (excludedType.toString().equalsIgnoreCase(sourceType.toString())) {
                        logger.info(Message.format(RB.getStringResource("BackupServiceImpl.excluding.sourcetype.fmt") , sourceType));
                        itr.remove();
                    }
                }
            }
        }
    }
    
    /**
     * Makes sure a backup server is configured on each needed node and returns a started Backup
     * session. The nodes come from the tiers that still need configuring, or from all available
     * tiers when that list is null or empty. A session is opened lazily, just before the first
     * node that needs configuring, over the deduplicated node set. When no node needed
     * configuring, a session is instead started over the required tiers, replacing any session
     * passed in.
     */
    BackupServiceSession<BackupDetails> configureBackupServerAndStartSession(BackupServiceSession<BackupDetails> session, RuntimeSASEnvironment runtimeSASEnvironment) {
    	
    	List<SASTier> tiersTobeConfigured=runtimeSASEnvironment.getRequiredTiersTobeConfigured();
    	   
    	
    	if(tiersTobeConfigured==null||tiersTobeConfigured.isEmpty()){
    		tiersTobeConfigured=runtimeSASEnvironment.getAvailableTiers();
    	}
    	
    	List<BackupSourceNode> lstBackupSourceNodes = configBeanConverter.sasTierToBackupSourceNodeList(tiersTobeConfigured,runtimeSASEnvironment.getPrimaryMetdataTier());
    	//filtering out Back up source nodes to remove any duplicates
    	Set<BackupSourceNode> uniqueSourceNode=BackupServiceUtils.getUniqueElements(lstBackupSourceNodes);
    	
    	//flag indicating that the backup server is configured or not.
    	boolean isBackupServerConfigured = true;
    	// Set once any node is configured here. It decides whether the session opened during
    	// configuration is kept or a new one is started over the required tiers.
    	boolean isFreshConfig=false;
        if(!BackupServiceUtils.isEmpty(lstBackupSourceNodes)) {
        	
        	for(BackupSourceNode sourceNode : lstBackupSourceNodes) {
            	if(!omrDeploymentConf.isBackupServerAlreadyConfigured(sourceNode)) {
        			logger.info("Configuring backup server on " + sourceNode);
            		if (session == null) {
                        // Passes false as the third argument, unlike the two-argument startSession
                        // used when nothing needed configuring.
                        session = sessionManager.startSession(uniqueSourceNode, "Backup", false);
                    }
                    // Checked right after the lazy start, so a failed start stops before any
                    // server is configured.
                    if (session == null) {
                        throw new BackupException("Could not start session for backup", ErrorCodes.ERROR_CODE_SESSION_START_FAILED.getErrorCode());
                    }
                    
                   isBackupServerConfigured = configurationService.configureBackupServer(sourceNode, session);
                   isFreshConfig=true;
            		
	            }else {
	            	
	                logger.debug("Backup Server already configured on " + sourceNode);

	            }
        		
        		// Checked for every node, including ones already configured. It can only be false
        		// right after a configureBackupServer call, because the first false result throws
        		// here.
        		if(!isBackupServerConfigured){
        			logger.error("Failed to configure backup server on host: " + sourceNode);
        			BackupException e = new BackupException("Failed to configure backup server on host: " + sourceNode, ErrorCodes.ERROR_CODE_BACKUP_SERVER_CONFIGURATION_FAILURE.getErrorCode());
        	        throw e;
        		}
        	}
        	
        }
        
        //starting the session with the required tiers
        if(!isFreshConfig) {
        	   
        	 // Rebuilt from the required tiers, not from the to-be-configured or available tiers
        	 // used above, so this session can cover a different node set than the configuration
        	 // loop.
        	 lstBackupSourceNodes= configBeanConverter.sasTierToBackupSourceNodeList(runtimeSASEnvironment.getRequiredTiers(),
            		   runtimeSASEnvironment.getPrimaryMetdataTier());
        	 
        	 uniqueSourceNode=BackupServiceUtils.getUniqueElements(lstBackupSourceNodes);
        	
        	 session = sessionManager.startSession(uniqueSourceNode, "Backup");
        	  
           }
        
        // A null session here means a start failed. throwSessionNotStartedException reports
        // whether that was because a backup is already running.
        if(session==null){
        	throwSessionNotStartedException();
        }
        return session;
    }
    
    /**
     * @param node
     * @param operation
     * @param pullConfigFiles
     * @return
     */
    public <T> BackupServiceSession<T> ensureSessionStartedOn(BackupSourceNode node, String operation, boolean pullConfigFiles) {
        // Unlike sessionManager.startSessionOn, this never returns null: a failed start becomes a
        // session-start-failed BackupException that names the operation.
        BackupServiceSession<T> session = sessionManager.startSessionOn(node, operation, pullConfigFiles);
        if (session == null) {
            throw new BackupException("Could not start session for " + operation, ErrorCodes.ERROR_CODE_SESSION_START_FAILED.getErrorCode());
        }
        return session;
    }

    /**
     * Always throws. If the manager's current session is a Backup (case-insensitive), the error is
     * backup-already-running with that session's id and is flagged to be logged in a new session.
     * Any other case, including no current session, gives a session-start-failed error.
     */
    private void throwSessionNotStartedException() {
        BackupServiceSession<?> session = sessionManager.getSession();
        if (session != null && "Backup".equalsIgnoreCase(session.getOperationName())) {
            logger.info(Message.format(RB.getStringResource("BackupServiceImpl.backup.already.running.fmt") ,  session.getSessionId()));
            BackupException e = new BackupException(Message.format(RB.getStringResource("BackupServiceImpl.backup.already.running.fmt") ,  session.getSessionId()), ErrorCodes.ERROR_CODE_BACKUP_ALREADY_RUNNING.getErrorCode());
            e.setLogInNewSession(true);
            throw e;
        } else {
            throw new BackupException("Could not start session for backup", ErrorCodes.ERROR_CODE_SESSION_START_FAILED.getErrorCode());
        }
    }

    /**
     * @param session
     * @param backupDetails
     * @throws BackupException
     */
    void initBackupDetails(BackupServiceSession session,
            BackupDetails backupDetails, BackupOptions backupOptions) throws BackupException {
        // The backup takes the session id as its name, so each backup name matches the session
        // that ran it.
        backupDetails.setName(session.getSessionId());
        if (backupOptions != null) {
            backupDetails.setComment(backupOptions.getComment());
            // A null or empty slug leaves any slug already on the details unchanged, while the
            // comment is copied even when null.
            if (backupOptions.getBackupSlugName() != null && !backupOptions.getBackupSlugName().equals("")) {
                backupDetails.setSlug(backupOptions.getBackupSlugName());
            }
        }
        String userName = null;
        // Only RemoteException from the lookup is caught here. A missing factory or a lookup that
        // fails that way leaves the run-by name as UNKNOWN.
        if (userSessionFactory != null) {
            try {
                userName = userSessionFactory.getLocalUser().getName();
            } catch (RemoteException e) {
            	logger.warn("Unable to find user name.");
            }
        }
        backupDetails.setRunBy(userName != null ? userName : "UNKNOWN");
        backupDetails.setRecovered(false);
        backupDetails.setStatus(OperationStatus.INPROGRESS);
    }
    
    /**
     * @param backupDetails
     * @param session
     * @throws BackupException
     */
    void syncXMLFiles(BackupDetails backupDetails,
            BackupServiceSession<BackupDetails> session) {
        // History is written before the configuration and before the session ends, so the backup
        // record is saved even if a later step throws. The session is ended with true as its third
        // argument.
        xmlOperationDAO.addOperationToHistory(backupDetails);
        xmlOperationDAO.setConfig(backupDetails.getConfig());
        sessionManager.endSession(session, "Backup", true);
    }

    /**
     * @param e
     * @param backupDetails
     * @return
     */
    BackupServiceResult<BackupDetails> getExceptionResultInNewSession(BackupException e,
            BackupDetails backupDetails) {
    	logger.info("Logging error in new session.");
        // A mock NewBackup session is used so that the error and the details go into a fresh
        // result rather than the failed session's result. Only that result is returned.
        BackupServiceSession<BackupDetails> newsession = sessionManager.getMockSession("NewBackup");
        addOperationtypeAndLog(e, newsession, "backup");
        newsession.getResult().setActualResult(backupDetails);
        return newsession.getResult();
    }

    /**
     * @param session
     * @throws BackupException
     */
    void ensureOverlappingBackupsNotProcessed(BackupServiceSession<BackupDetails> session) {
        // Get most recent backup
        BackupDetails previousBackup = getMostRecentBackup(session);
        
        // When no backup has been recorded there is nothing to overlap with. Otherwise
        // waitForNewBackup reads the most recent backup again and throws backup-already-running if
        // it is INPROGRESS.
        if (previousBackup != null) {
            previousBackup = waitForNewBackup(previousBackup, session);
        }
    }

    /**
     * @param previousBackup
     * @param session
     * @return
     * @throws BackupException
     */
    BackupDetails waitForNewBackup(BackupDetails previousBackup,
            BackupServiceSession<?> session) throws BackupException {
        // Checks once and does not poll. The most recent backup is read afresh, and if its status
        // is INPROGRESS an already-running BackupException is thrown, flagged to be logged in a
        // new session. previousBackup only supplies the name in the message, or None when it is
        // null. Otherwise the freshly read backup is returned, possibly null.
        String previousBackupName = "None";
        if (previousBackup != null) {
            previousBackupName = previousBackup.getName();
        }
        boolean alreadyRunning = false;
        BackupDetails backup = getMostRecentBackup(session);
        alreadyRunning = backup != null && backup.getStatus() == OperationStatus.INPROGRESS ? true : false;
        if (alreadyRunning) {
            logger.info(Message.format(RB.getStringResource("BackupServiceImpl.backup.already.running.fmt") ,  previousBackupName));
            BackupException e = new BackupException(Message.format(RB.getStringResource("BackupServiceImpl.backup.already.running.fmt") ,  previousBackupName), ErrorCodes.ERROR_CODE_BACKUP_ALREADY_RUNNING.getErrorCode());
            e.setLogInNewSession(true);
            throw e;
        }
        return backup;
    }

    /**
     * @param session
     * @param anotherSessionRunning
     * @throws BackupException
     */
    void postBackup(BackupOptions backupOptions, BackupDetails backupDetails, BackupServiceSession<BackupDetails> session, boolean anotherSessionRunning) {
        try {
            // A null backupOptions fails here with a NullPointerException. The Throwable branch
            // below records it on the session as an unknown error instead of throwing it.
            if (backupOptions.isScheduled() && backupDetails != null) {
                backupDetails.setScheduled(true);
            }
            // The session is left open while another session is running. Otherwise it is ended
            // with the asynchronous option as its third argument and removal of the temp directory
            // is tried; a failed removal is only traced.
            if (session != null && !anotherSessionRunning) {
                boolean onlyServersync = backupOptions.isAsynchronous();
                sessionManager.endSession(session, "Backup", onlyServersync);
                if(!BackupServiceUtils.deleteTempDir()) {
                    logger.trace(RB.getStringResource("BackupServiceImpl.unable.to.delete.temp.directory.txt"));
                }
            }
        } catch (BackupException e) {
            // Errors while finishing never propagate. A BackupException is added to the session
            // result as is, and any other Throwable is wrapped with the unknown error code. With
            // no session, both are dropped.
            if (session != null) {
                session.getResult().addException(e);
            }
        } catch (Throwable t) {
            if (session != null) {
                session.getResult().addException(new BackupException(t, ErrorCodes.ERROR_CODE_UNKNOWN.getErrorCode()));
            }
        }
    }

    /**
     * Both a false result and any Throwable from the delete are ignored.
     */
    void deleteTempDirectory() {
        try {
            BackupServiceUtils.deleteTempDir();
        } catch (Throwable t) {
            // ignore
        }
    }

    /**
     * @param backupDetails
     */
    void logBackupStatusMessage(BackupDetails backupDetails) {
        // A null details object, or a status that is null or cannot be recovered, logs failed at
        // error level. INPROGRESS logs started, and a status whose canBeRecovered() is true logs
        // complete.
        if (backupDetails != null) {
            if (backupDetails.getStatus() == OperationStatus.INPROGRESS) {
                    logger.info(RB.getStringResource("BackupServiceImpl.backup.started.txt"));
            } else {
                if ((backupDetails != null) && (backupDetails.getStatus() != null)
                        && (backupDetails.getStatus().canBeRecovered())) {
                    logger.info(RB.getStringResource("BackupServiceImpl.backup.complete.txt"));
                } else {
                    logger.error(RB.getStringResource("BackupServiceImpl.backup.failed.txt"));
                }
            }
        } else {
            logger.error(RB.getStringResource("BackupServiceImpl.backup.failed.txt"));
        }
    }

    /**
     * @param backupDetails
     * @return
     */
    BackupServiceResult<BackupDetails> getScheduledBackupNotAllowedResult(BackupDetails backupDetails) {
        logger.error(RB.getStringResource("BackupServiceImpl.schedules.backup.not.allowed.txt"));
        // The details are marked FAIL and wrapped in a new result that belongs to no session, so
        // nothing is added to history or to any session. backupDetails must not be null.
        backupDetails.setStatus(OperationStatus.FAIL);
        BackupServiceResult<BackupDetails> backupserviceResult = new BackupServiceResult<BackupDetails>();
        backupserviceResult.setActualResult(backupDetails);
        return backupserviceResult;
    }

    /**
     * @param future
     * @throws BackupException
     */
    BackupDetails waitForBackupCompletion(Future<BackupDetails> future) throws BackupException {
        // Polls the future every POLL_DELAY ms until it is done or the counted wait passes one
        // day, then returns its value. An interrupt during the sleep restores the interrupt flag
        // and rethrows; the outer catch wraps it as an unknown-code BackupException. A
        // BackupException thrown by the backup task arrives wrapped in ExecutionException and is
        // unwrapped, so callers see the original error and code. The timeout BackupException
        // passes through the Throwable branch unchanged.
        long totalWait = 0;
        BackupDetails backupDetails = null;
        try {
            while (!future.isDone()) {
                logger.trace(RB.getStringResource("BackupServiceImpl.backup.in.propgress.txt"));
                try {
                    Thread.sleep(POLL_DELAY);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw e;
                }
                // Wait time is counted in POLL_DELAY steps, not measured. With 500 ms steps the
                // timeout fires on the
                // 172,801st step, once totalWait first exceeds 86,400,000.
                totalWait += POLL_DELAY;
                if (totalWait > BACKUP_ACTIVE_TIMEOUT) {
                    throw new BackupException(RB.getStringResource("BackupService.BackupFinishTimeout.log"), ErrorCodes.ERROR_CODE_OPERATION_TIMEOUT.getErrorCode());
                }
            }
            backupDetails = future.get();
        } catch (InterruptedException e) {
            if (e.getCause() instanceof BackupException) {
                throw (BackupException) e.getCause();
            }
            throw new BackupException("Unable to get details of backup running thread.", e, ErrorCodes.ERROR_CODE_UNKNOWN.getErrorCode());
        } catch (ExecutionException e) {
            if (e.getCause() instanceof BackupException) {
                throw (BackupException) e.getCause();
            }
            throw new BackupException("Unable to get details of backup running thread.", e, ErrorCodes.ERROR_CODE_UNKNOWN.getErrorCode());
        } catch (Throwable t) {
            if (t instanceof BackupException) {
                throw (BackupException) t;
            }
            throw new BackupException("Unable to get details of backup running thread.", t, ErrorCodes.ERROR_CODE_UNKNOWN.getErrorCode());
        }
        return backupDetails;
    }

    /**
     * @param future
     * @throws BackupException
     */
    RecoveryDetails waitForRecoveryCompletion(Future<RecoveryDetails> future) throws BackupException {
        // Follows the same polling, interrupt and unwrapping rules as waitForBackupCompletion,
        // with the same one-day limit counted in 500 ms steps; only the messages name recovery.
        long totalWait = 0;
        RecoveryDetails recovery = null;
        try {
            while (!future.isDone()) {
                logger.trace(RB.getStringResource("BackupServiceImpl.recovery.in.propgress.txt"));
                try {
                    Thread.sleep(POLL_DELAY);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw e;
                }
                totalWait += POLL_DELAY;
                if (totalWait > BACKUP_ACTIVE_TIMEOUT) {
                    throw new BackupException(RB.getStringResource("BackupService.BackupFinishTimeout.log"), ErrorCodes.ERROR_CODE_OPERATION_TIMEOUT.getErrorCode());
                }
            }
            recovery = future.get();
        } catch (InterruptedException e) {
            if (e.getCause() instanceof BackupException) {
                throw (BackupException) e.getCause();
            }
            throw new BackupException("Unable to get details of recovery running thread.", e, ErrorCodes.ERROR_CODE_UNKNOWN.getErrorCode());
        } catch (ExecutionException e) {
            if (e.getCause() instanceof BackupException) {
                throw (BackupException) e.getCause();
            }
            throw new BackupException("Unable to get details of recovery running thread.", e, ErrorCodes.ERROR_CODE_UNKNOWN.getErrorCode());
        } catch (Throwable t) {
            if (t instanceof BackupException) {
                throw (BackupException) t;
            }
            throw new BackupException("Unable to get details of recovery running thread.", t, ErrorCodes.ERROR_CODE_UNKNOWN.getErrorCode());
        }
        return recovery;
    }

    /**
     * @param session
     * @return
     * @throws BackupException
     */
    List<OperationDetails> getAllHistory(BackupServiceSession<?> session) throws BackupException {
        // Starts as an empty list, but a successful read replaces it with whatever the DAO
        // returns. A BackupException from the read is tagged gethistory, unless it is already
        // tagged, and rethrown.
        List<OperationDetails> history = new ArrayList<OperationDetails>();
        // session is not used yet.
        try {
            logger.info(RB.getStringResource("BackupServiceImpl.reading.history.txt"));
            history = xmlOperationDAO.getHistory();
        } catch (BackupException e) {
            addOperationType(e, "gethistory");
            throw e;
        }
        return history;
    }

    /**
     * @param recoverOptions
     * @param backup
     */
    @SuppressWarnings("rawtypes")
    void filterRecoverySources(RecoveryOptions recoverOptions,
            BackupDetails backup) {
        // Works in two steps on the backup's own source details list, changing it in place. First,
        // each source whose type matches an excluded type (toString, case-insensitive) is removed.
        // Then the instance map of each remaining source is narrowed to the instances named in the
        // recovery options.
        List<BackupSourceDetails> sourceDetails = backup.getSourceDetails();
        List<BackupSourceConfig.BackupSource> excludeFilter = recoverOptions.getExcludeFilter();
        if (!BackupServiceUtils.isEmpty(excludeFilter)) {
            for (BackupSourceConfig.BackupSource excludedType : excludeFilter) {
                Iterator<BackupSourceDetails> itr = sourceDetails.iterator();
                while (itr.hasNext()) {
                    BackupSourceDetails spurceDetail = itr.next();
                    BackupSourceConfig sourceConfig = spurceDetail.getSourceConfig();
                    BackupSource sourceType = sourceConfig.getSourceType();
                    if (excludedType.toString().equalsIgnoreCase(sourceType.toString())) {
                        logger.info(Message.format(RB.getStringResource("BackupServiceImpl.excluded.recovery.fmt") , sourceType));
                        itr.remove();
                    }
                }
            }
            
        }
        
        if (!BackupServiceUtils.isEmpty(sourceDetails)) {
            Iterator<BackupSourceDetails> itr = sourceDetails.iterator();
            while (itr.hasNext()) {
                BackupSourceDetails spurceDetail = itr.next();
                Map<String, BackupSourceInstanceDetails> backupInstanceDetails = spurceDetail.getSourceInstances();
                if (backupInstanceDetails != null) {
                    
                    // The copy is edited while the original map is iterated, so removing keys
                    // never disturbs the key loop.
                    Map<String, BackupSourceInstanceDetails> filteredBackupInstanceDetails = new HashMap<String, BackupSourceInstanceDetails>();
                    filteredBackupInstanceDetails.putAll(backupInstanceDetails);
                    
                    Set<String> keys = backupInstanceDetails.keySet();
                    for (String instanceKey : keys) {
                        BackupSourceInstanceDetails instanceDetail = backupInstanceDetails.get(instanceKey);
                        
                        // A null instance name turns instance filtering off and keeps every
                        // instance.
                        String instanceToInclude = recoverOptions.getInstanceName();
                        
                        if (instanceToInclude != null) {
                       
                            // Names are separated by a double comma and compared exactly,
                            // including case. For instance, "A,,B" splits into A and B, so an
                            // instance named A or B is kept and every other key is removed from
                            // the copy.
                            String[] instances = instanceToInclude.split(",,");
                            
                            boolean found = false;
                            
                            for (String instance: instances) {
                                if (instanceDetail.getInstanceName().equals(instance)) {
                                    found = true;
                                    break;
                                }
                            } 
                            
                            if(!found) {
                                filteredBackupInstanceDetails.remove(instanceKey);
                            }
                        }
                       
                    }
                    // If no instance matched, the original map is kept rather than an empty one,
                    // so a source with no matching names still recovers all its instances.
                    if(filteredBackupInstanceDetails.isEmpty()) {
                        spurceDetail.setSourceInstances(backupInstanceDetails);
                    } else {
                        spurceDetail.setSourceInstances(filteredBackupInstanceDetails);
                    }
                }
            }
        }
    }

    /**
     * @param recoveryDetails
     * @throws BackupException
     */
    void initRecoveryDetails(RecoveryDetails recoveryDetails) throws BackupException {
        // Unlike initBackupDetails, any Throwable from the user lookup is caught and logged at
        // warn level, and run-by falls back to UNKNOWN.
        String userName = null;
        if (userSessionFactory != null) {
            try {
                userName = userSessionFactory.getLocalUser().getName();
                recoveryDetails.setRunBy(userName);
            } catch (Throwable e) {
                logger.warn(e.getMessage(), e);
            }
        }
        recoveryDetails.setRunBy(userName != null ? userName : "UNKNOWN");
        recoveryDetails.setStatus(OperationStatus.INPROGRESS);
        // The recovery is written to history as INPROGRESS straight away. processRecoveryException
        // and returnNoSourceSelectedResult later call addOperationToHistory again with FAIL.
        xmlOperationDAO.addOperationToHistory(recoveryDetails);
    }
    
    /**
     * Recovery counterpart of waitForNewBackup. It reads the most recent recovery once. If that
     * recovery is INPROGRESS it throws recovery-already-running, flagged for a new session;
     * otherwise it returns it.
     */
    RecoveryDetails waitForNewRecovery(RecoveryDetails previousRecovery,
            BackupServiceSession<?> session) throws BackupException {
        String previousRecoveryName = "None";
        if (previousRecovery != null) {
            previousRecoveryName = previousRecovery.getName();
        }
        boolean alreadyRunning = false;
        RecoveryDetails recovery = getMostRecentRecovery(session);
        alreadyRunning = recovery != null && recovery.getStatus() == OperationStatus.INPROGRESS;
        if (alreadyRunning) {
            logger.info(Message.format(RB.getStringResource("BackupServiceImpl.recovery.already.running.fmt") ,  previousRecoveryName));
            BackupException e = new BackupException(Message.format(RB.getStringResource("BackupServiceImpl.recovery.already.running.fmt") ,  previousRecoveryName), ErrorCodes.ERROR_CODE_RECOVERY_ALREADY_RUNNING.getErrorCode());
            e.setLogInNewSession(true);
            throw e;
        }
        return recovery;
    }

    /**
     * @param session
     * @return
     * @throws BackupException
     */
    BackupDetails getMostRecentBackup(
            BackupServiceSession<?> session) throws BackupException {
        BackupDetails details = null;
        try {
            // A BackupException from the DAO is tagged gethistory, unless it is already tagged,
            // and rethrown; a null result is passed through.
            details = xmlOperationDAO.getMostRecentBackup();
        } catch (BackupException e) {
            addOperationType(e, "gethistory");
            throw e;
        }
        return details;
    }
    
    /**
     * @param session
     * @return
     * @throws BackupException
     */
    RecoveryDetails getMostRecentRecovery(
            BackupServiceSession<?> session) throws BackupException {
        RecoveryDetails details = null;
        try {
            // Same tagging and rethrow as getMostRecentBackup, for the most recent recovery.
            details = xmlOperationDAO.getMostRecentRecovery();
        } catch (BackupException e) {
            addOperationType(e, "gethistory");
            throw e;
        }
        return details;
    }
    
    OperationDetails getDetails(String name, String type, String identifier,
            BackupServiceSession<?> session) throws BackupException {
        // Passes the name, type and identifier straight to the DAO and returns its answer.
        OperationDetails details = xmlOperationDAO.getDetails(name, type, identifier);
        return details;
    }

    /**
     * @param session
     */
    void postRecovery(
            BackupServiceSession<RecoveryDetails> session, boolean anotherSessionRunning) {
        try {
            // Does nothing while another session is running. Otherwise it ends the session as
            // Recover with false as the third argument and removes the temp directory. Every
            // Throwable is swallowed, so failures here reach neither the caller nor the session
            // result.
            if (session != null && !anotherSessionRunning) {
            	logger.info("Ending the session ....");
                sessionManager.endSession(session, "Recover", false);
                deleteTempDirectory();
            }
        } catch (Throwable t) {
            // ignore
        }
    }
    
    /**
     * @param e
     * @param session
     * @return
     */
    BackupServiceSession<RecoveryDetails> processRecoveryException(
            BackupException e, BackupServiceSession<RecoveryDetails> session, RecoveryDetails recovery) {
        // Unlike processBackupException, this neither logs the exception nor copies its message
        // onto the details, and it accepts a null recovery. A null session is replaced by a mock
        // Recover session, and the exception is tagged recover unless already tagged. A recovery
        // past NOT_STARTED is marked FAIL and written to history.
        if (session == null) {
            session = sessionManager.getMockSession("Recover");
        }
        if (e.getErrorInfo("operationType") == null) {
            e.setErrorInfo("operationType", "recover");
        }
        session.getResult().addException(e);
        
        if(recovery != null && recovery.getStatus() != OperationStatus.NOT_STARTED) { // Recovery started - so add result to history
            recovery.setStatus(OperationStatus.FAIL);
            xmlOperationDAO.addOperationToHistory(recovery);
        }
        return session;
    }
    
    /**
     * @param e
     * @param recovery
     * @return
     */
    BackupServiceResult<RecoveryDetails> getRecoveryExceptionInNewSession(BackupException e,
            RecoveryDetails recovery) {
    	logger.info("Logging error in new session.");
        // A mock NewRecover session carries the tagged exception and the recovery details, and
        // only its result is returned. Unlike getExceptionResultInNewSession, nothing is logged at
        // error level.
        BackupServiceSession<RecoveryDetails> newsession = sessionManager.getMockSession("NewRecover");
        if (e.getErrorInfo("operationType") == null) {
            e.setErrorInfo("operationType", "recover");
        }
        
        newsession.getResult().addException(e);
        newsession.getResult().setActualResult(recovery);
        return newsession.getResult();
    }
    
    /*
     * Method to return result when no source is selected for recovery
     */
    BackupServiceResult<RecoveryDetails> returnNoSourceSelectedResult(RecoveryDetails recovery, BackupServiceSession<RecoveryDetails> session) {
        // Marks the recovery failed with a fixed comment, records it in history, and returns the
        // given session's result with the recovery set. Neither session nor recovery may be null.
        recovery.setStatus(OperationStatus.FAIL);
        recovery.setComment("Need to select atleast one source.");
        xmlOperationDAO.addOperationToHistory(recovery);
        session.getResult().setActualResult(recovery);
        return session.getResult();
    }

    /**
     * @param recovery
     */
    void logRecoveryStatusMessage(RecoveryDetails recovery) {
        // Only SUCCESS logs complete. Every other status except INPROGRESS, null included, logs
        // failed, which is stricter than the canBeRecovered test used for backups. recovery must
        // not be null.
        if (recovery.getStatus() == OperationStatus.INPROGRESS) {
                logger.info(RB.getStringResource("BackupServiceImpl.recovery.started.txt"));
        } else if (recovery.getStatus() == OperationStatus.SUCCESS){
            logger.info(RB.getStringResource("BackupServiceImpl.recovery.complete.txt"));
        } else {
            logger.error(RB.getStringResource("BackupServiceImpl.recovery.failed.txt"));
        }
    }
    
    void fillRecoveryDetails(RecoveryOptions recoveryOptions, RecoveryDetails recovery) {        
        // A null options object leaves the details unchanged. The comment and pause comment are
        // copied even when null, while a null or empty slug keeps the current one.
        if (recoveryOptions != null) {
            recovery.setComment(recoveryOptions.getComment());
            recovery.setPauseComments(recoveryOptions.getPauseComment());
            if(recoveryOptions.getRecvoerySlugName() != null &&
            		!recoveryOptions.getRecvoerySlugName().equals("")){
            	recovery.setSlug(recoveryOptions.getRecvoerySlugName());
            }
        }
    }

    /**
     * @param backup
     * @throws BackupException
     */
    void validateBackupWasSuccessful(BackupDetails backup) {
        // A backup may be recovered only if its status exists and reports canBeRecovered();
        // otherwise a general recovery failure is thrown.
        if (backup.getStatus() == null || !backup.getStatus().canBeRecovered()) {
            throw new BackupException("Recovery of failed backup is not allowed to maintain system integrity.", ErrorCodes.ERROR_CODE_GENERAL_RECOVERY_FAILURE.getErrorCode());
        }
    }

    /**
     * @param session
     * @throws BackupException
     */
    void validateSession(BackupServiceSession<RecoveryDetails> session) {
        // A non-null session passes. A null one always throws: recovery-already-running, flagged
        // for a new session, when the manager's current session is a Recover, and
        // session-start-failed otherwise.
        if (session == null) {
            BackupServiceSession<?> runningSession = sessionManager.getSession();
            if (runningSession != null && "Recover".equalsIgnoreCase(runningSession.getOperationName())) {
                logger.info(Message.format(RB.getStringResource("BackupServiceImpl.recovery.already.running.fmt") ,  runningSession.getSessionId()));
                BackupException e = new BackupException(Message.format(RB.getStringResource("BackupServiceImpl.recovery.already.running.fmt") ,  runningSession.getSessionId()), ErrorCodes.ERROR_CODE_RECOVERY_ALREADY_RUNNING.getErrorCode());
                e.setLogInNewSession(true);
                throw e;
            } else {
                throw new BackupException("Could not start session for recovery.", ErrorCodes.ERROR_CODE_SESSION_START_FAILED.getErrorCode());
            }
        }
    }

    /**
     * @param backup
     */
    void validateBackup(BackupDetails backup) {
        // Two failures, both with the general recovery failure code: no backup at all, and a
        // backup without a name.
        if (backup == null) {
            logger.error(RB.getStringResource("BackupServiceImpl.no.backup.specified.txt"));
            throw new BackupException(RB.getStringResource("BackupServiceImpl.no.backup.specified.txt"), ErrorCodes.ERROR_CODE_GENERAL_RECOVERY_FAILURE.getErrorCode());
        } else if (backup.getName() == null) {
            logger.error(RB.getStringResource("BackupServiceImpl.invalid.backupid.for.recovery.txt"));
            throw new BackupException(RB.getStringResource("BackupServiceImpl.invalid.backupid.for.recovery.txt"), ErrorCodes.ERROR_CODE_GENERAL_RECOVERY_FAILURE.getErrorCode());
        }
    }

    /**
     * @param recoverOptions
     * @param recovery
     * @throws BackupException
     */
    void reloadConfiguration(RecoveryOptions recoverOptions,
            RecoveryDetails recovery) throws BackupException {
        // Applies the same case-insensitive exclusion as filterBackupSources to the source list of
        // the configuration stored on the recovery, changing it in place, then hands that
        // configuration to the configuration service. recovery.getConfig() must not be null.
        BackupConfiguration config = recovery.getConfig();
        List<BackupSourceConfig> sourceConfigs = config.getSources();
        List<BackupSourceConfig.BackupSource> excludeFilter = recoverOptions.getExcludeFilter();
        if (!BackupServiceUtils.isEmpty(excludeFilter) && !BackupServiceUtils.isEmpty(sourceConfigs)) {
            for (BackupSourceConfig.BackupSource excludedType : excludeFilter) {
                Iterator<BackupSourceConfig> itr = sourceConfigs.iterator();
                while (itr.hasNext()) {
                    BackupSourceConfig sourceConfig = itr.next();
                    BackupSource sourceType = sourceConfig.getSourceType();
                    if (excludedType.toString().equalsIgnoreCase(sourceType.toString())) {
                        logger.info(Message.format(RB.getStringResource("BackupServiceImpl.excluded.recovery.fmt") , sourceType));
                        itr.remove();
                    }
                }
            }
        }
        // Runs even when no exclusion applied, so the stored configuration is reloaded on every
        // call.
        configurationService.reloadConfiguration(config);
    }

}
