package com.ralnoro.svcs.backup.spi;

import com.ralnoro.svcs.authentication.helper.FoundationServicesUserSessionFactory;
import com.ralnoro.svcs.backup.analyze.BackupJob;
import com.ralnoro.svcs.backup.analyze.BackupRequestContext;
import com.ralnoro.svcs.backup.analyze.model.AnalysisResult;
import com.ralnoro.svcs.backup.analyze.model.RuntimeSASEnvironment;
import com.ralnoro.svcs.backup.client.BackupConfiguration;
import com.ralnoro.svcs.backup.client.BackupDetails;
import com.ralnoro.svcs.backup.client.BackupOptions;
import com.ralnoro.svcs.backup.client.BackupSchedule;
import com.ralnoro.svcs.backup.client.BackupService;
import com.ralnoro.svcs.backup.client.BackupServiceResult;
import com.ralnoro.svcs.backup.client.BackupServiceSession;
import com.ralnoro.svcs.backup.client.BackupSourceConfig;
import com.ralnoro.svcs.backup.client.BackupSourceNode;
import com.ralnoro.svcs.backup.client.DirectoryDetails;
import com.ralnoro.svcs.backup.client.Notifiable;
import com.ralnoro.svcs.backup.client.OperationDetails;
import com.ralnoro.svcs.backup.client.RecoveryDetails;
import com.ralnoro.svcs.backup.client.RecoveryOptions;
import com.ralnoro.svcs.backup.client.SASTierProxy;
import com.ralnoro.svcs.backup.client.SASTiers;
import com.ralnoro.svcs.backup.client.UserBackupConfiguration;
import com.ralnoro.svcs.backup.client.UserConfigurationServiceInterface;
import com.ralnoro.svcs.backup.client.UserSourceConfiguration;
import com.ralnoro.svcs.backup.common.definitions.BackupErrorConstants;
import com.ralnoro.svcs.backup.common.definitions.BackupException;
import com.ralnoro.svcs.backup.dao.BackupServerHelperDAO;
import com.ralnoro.svcs.backup.dao.BackupServiceUtils;
import com.ralnoro.svcs.backup.dao.ConfigBeanConverter;
import com.ralnoro.svcs.backup.dao.OMRDeploymentBackupConfiguration;
import com.ralnoro.svcs.backup.dao.XMLOperationDAO;
import com.ralnoro.svcs.deployment.DeploymentDiscoveryService;
import com.ralnoro.svcs.deployment.dao.DeploymentDiscoveryDAO;
import com.ralnoro.svcs.deployment.data.ConfigurableServer;
import com.ralnoro.svcs.deployment.data.SASTier;
import com.ralnoro.text.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Service;

@Service("BackupService")
public class BackupServiceImpl implements BackupService {
	
	/**
	 * Used only to look up the "backupRequestContext" bean by name in analyze and startBackup, so
	 * each of those calls fetches the bean from the container at call time instead of keeping one
	 * injected instance.
	 */
	@Autowired private ApplicationContext applicationContext;
	
	private final Logger logger = Logger.getLogger(BackupServiceImpl.class);

	/**
	 * Holds the XML-backed operation history that the read methods query and that startBackup,
	 * recover and addToHistory write to; it is filled by setDao rather than by field injection.
	 */
	private XMLOperationDAO xmlOperationDAO;
	
	/**
	 * Shared across all calls: besides starting and ending sessions it tracks whether an immutable
	 * session is running, which the history methods check before they start one and before they
	 * reset it.
	 */
	@Autowired private SessionManager sessionManager;
	
	/**
	 * Read only by setBackupConfiguration, for the backup server's current properties and for
	 * whether a server has already been configured on a given node.
	 */
	@Autowired private OMRDeploymentBackupConfiguration omrDeploymentConf;
	
	/**
	 * Backs the user-level tier and source configuration methods near the end of the class, most
	 * of which are deprecated.
	 */
	@Autowired @Qualifier("UserConfigurationService") private UserConfigurationServiceInterface userConfService;

	/**
	 * Stores and returns the backup configuration, schedules and custom directories, and pushes
	 * changed properties to backup servers when setBackupConfiguration reconfigures them.
	 */
	@Autowired private BackupConfigurationService configurationService;

	@Autowired @Qualifier("BackupServerHelperDAO") private BackupServerHelperDAO backupServerHelperDAO;

	/**
	 * Runs the per-source parts of backup and recovery and returns Futures for them; it also
	 * answers content-detail queries for a single source configuration.
	 */
	@Autowired @Qualifier("BackupSupportServiceProxy") private BackupSupportServiceProxy supportServiceProxy;
	
	@Autowired private FoundationServicesUserSessionFactory userSessionFactory;
	
	@Autowired private DeploymentDiscoveryService deploymentDiscovery;

	/**
	 * Injected as the concrete implementation class, not an interface; setBackupSchedule uses it
	 * to apply a schedule before the schedule is stored.
	 */
	@Autowired @Qualifier("BackupSchedulingService") private BackupSchedulingServiceImpl backupSchedulingService;
	
	/**
	 * Converts a BackupJob into a BackupConfiguration and converts tiers into BackupSourceNode
	 * values, which is how methods find the primary node for their immutable sessions.
	 */
	@Autowired private ConfigBeanConverter configBeanConverter;
	
	/**
	 * Carries most step-level logic: reachability checks, session result handling, history
	 * lookups, waiting on Futures and pre- and post-processing of backups and recoveries.
	 */
	@Autowired private BackupServiceHelper helper;
    
    /**
     * Spring calls this setter at wiring time; the qualifier on the parameter picks the
     * "XMLOperationDAO" bean when several DAO candidates exist.
     */
    @Autowired
    public void setDao(@Qualifier("XMLOperationDAO") XMLOperationDAO xmlDAO) {
    	xmlOperationDAO = xmlDAO;
    }

    /**
     * Runs an environment analysis without opening a session and without a try block, so any
     * exception from initialize or analyze reaches the caller directly instead of being recorded
     * on a result.
     */
    public BackupServiceResult<AnalysisResult> analyze() throws BackupException {
		BackupServiceResult<AnalysisResult> backupServiceResult = new BackupServiceResult<AnalysisResult>();
		BackupRequestContext backupRequestContext = (BackupRequestContext) applicationContext.getBean("backupRequestContext");
		// initialize must come first because analyze works on the environment object that
		// initialize returns.
		RuntimeSASEnvironment runtimeSASEnvironment = backupRequestContext.initialize();
		AnalysisResult analysisResult = backupRequestContext.analyze(runtimeSASEnvironment);
		backupServiceResult.setActualResult(analysisResult);
		return backupServiceResult;
    }

	/**
	 * Runs a full backup. It initialises and analyses the environment, builds a job from the
	 * options, checks tier reachability and overlap, starts a session, then begins source backups
	 * and optionally waits for them. Failures are converted into a result rather than thrown, and
	 * postBackup runs in finally on every exit path.
	 */
	@Override
	@Notifiable
    public BackupServiceResult<BackupDetails> startBackup(BackupOptions backupOptions) throws BackupException {
		logger.info(RB.getStringResource("BackupServiceImpl.starting.deployment.backup.txt")); //$NON-NLS-1$
		// Declared before the try so the catch and finally blocks can use whatever was built
		// before a failure; any value still null shows how far the flow got.
		BackupDetails backupDetails = null;
		BackupServiceSession<BackupDetails> session = null;
		BackupServiceResult<BackupDetails> exceptionResultInNewSession = null;
		// Set only when a BackupException asks to be logged in a new session; postBackup receives
		// it so it can tell that the current session was not the one used for reporting.
		boolean anotherSessionRunning = false;
		BackupConfiguration config = null;
		RuntimeSASEnvironment runtimeSASEnvironment = null;
		AnalysisResult analysisResult = null;
		try {
			BackupRequestContext backupRequestContext = (BackupRequestContext) applicationContext.getBean("backupRequestContext");
			runtimeSASEnvironment = backupRequestContext.initialize();
			// analysisResult is kept so that, if it is not OK, it can be attached to the returned
			// result after the backup has run.
			analysisResult = backupRequestContext.analyze(runtimeSASEnvironment);
			// A null job is taken as a failure to load the configuration and goes to the else
			// branch, which throws a BackupException handled by the first catch.
			BackupJob backupJob = backupRequestContext.createBackupJob(backupOptions, runtimeSASEnvironment);
			
			if (backupJob != null) {
				// The below line to check if all tiers are reachable.
				helper.ensureAllTiersAreReachable(runtimeSASEnvironment);

		       	// >>> Begin Backup
				
		    	session = helper.configureBackupServerAndStartSession(session, runtimeSASEnvironment);		        			        						
				
		    	// config is non-null only from this step on, and processBackupException in the
		    	// catch blocks receives it with whatever value it had when the failure happened.
		    	config = configBeanConverter.backupJobToConfig(backupJob);

		    	// The overlap check runs after the session exists, because the helper needs the
		    	// session to judge against other backups.
		    	helper.ensureOverlappingBackupsNotProcessed(session);
				
				backupDetails = new BackupDetails(config);
				
				// BackupDetails is built from the converted configuration before the helper fills
				// in session- and option-specific data.
				helper.initBackupDetails(session, backupDetails, backupOptions);
				
				// The scheduled flag is set before the permission check so a refused scheduled
				// backup is still reported as scheduled; the early return still goes through
				// finally and postBackup.
				if (backupOptions.isScheduled()) {
					backupDetails.setScheduled(true);
					if(!config.isScheduledBackupsAllowed()) {
						return helper.getScheduledBackupNotAllowedResult(backupDetails);
					}
				}
				
				// XML files are synchronised before any source backup starts, so the sources run
				// against the synced state.
				helper.syncXMLFiles(backupDetails, session);
				
			   	// Source backups start here; the returned Future is the only handle on their
			   	// outcome.
			   	Future<BackupDetails> fs = supportServiceProxy.beginSourceBackups(backupJob, backupDetails, backupOptions, session);

				// In synchronous mode the method blocks for the final details; in asynchronous
				// mode backupDetails stays as initialised and the caller gets it before the
				// sources finish.
				if (!backupOptions.isAsynchronous()) {
					backupDetails = helper.waitForBackupCompletion(fs);
					// errorsEncountered is true when the session result already holds at least one
					// exception, even though the backup itself may have finished.
					boolean errorsEncountered = BackupServiceUtils.isEmpty(session.getResult().getExceptions()) ? false: true;
					// Example: a backup that ends SUCCESS while the session holds one exception is
					// downgraded to WARN and written to history again so the stored entry matches;
					// any other status is left untouched.
					if((backupDetails != null) && (backupDetails.getStatus() == OperationDetails.OperationStatus.SUCCESS) && errorsEncountered) {
						backupDetails.setStatus(OperationDetails.OperationStatus.WARN);
						xmlOperationDAO.addOperationToHistory(backupDetails);
					}
				}
				// Runs for both synchronous and asynchronous backups, so in asynchronous mode it
				// logs the status as it stands when the method returns.
				helper.logBackupStatusMessage(backupDetails);

				// <<< End Backup
				
			}			
			else {
				logger.error(RB.getStringResource("BackupServiceImpl.could.not.load.configuration.txt")); //$NON-NLS-1$
				throw new BackupException(RB.getStringResource("BackupServiceImpl.could.not.load.configuration.txt"), BackupErrorConstants.ErrorCodes.ERROR_CODE_GET_CONFIG_ERROR.getErrorCode()); //$NON-NLS-1$
			}
		}
		catch (BackupException be) {
			// Error path for BackupException: backupDetails is created if needed so postBackup and
			// the returned result always have an object to carry the failure.
			logger.error(RB.getStringResource("BackupServiceImpl.backup.failed.txt"), be); //$NON-NLS-1$
			try {
				if (backupDetails==null) {
					backupDetails= new BackupDetails();
				}				
				// When the exception asks for a new session, the helper builds a separate result
				// that is returned instead of the session's result; otherwise the helper records
				// the failure and returns the session to use.
				if (be.isLogInNewSession()) {
					anotherSessionRunning = true;
					exceptionResultInNewSession = helper.getExceptionResultInNewSession(be, backupDetails);					
				}
				else {
					session = helper.processBackupException(be, session, backupDetails, config);
				}
			}
			catch (Exception e) {
			}
		}
		catch (Throwable t) {
			// Any other Throwable is wrapped with ERROR_CODE_UNKNOWN and then handled the same way
			// as a BackupException that does not ask for a new session.
			logger.error(RB.getStringResource("BackupServiceImpl.backup.failed.txt"), t); //$NON-NLS-1$
			try {
				BackupException be= new BackupException(RB.getStringResource("BackupServiceImpl.backup.failed.txt"), t, BackupErrorConstants.ErrorCodes.ERROR_CODE_UNKNOWN.getErrorCode()); //$NON-NLS-1$
				if (backupDetails==null) {
					backupDetails= new BackupDetails();
				}
				session = helper.processBackupException(be, session, backupDetails, config);
			}
			catch (Exception e) {
			}
		}
		finally {
			// Runs on success, on failure and on the early scheduled-not-allowed return; the
			// runtime environment is attached afterwards and is null when initialize itself
			// failed.
			helper.postBackup(backupOptions, backupDetails, session, anotherSessionRunning);
			if (backupDetails != null) {
				backupDetails.setRuntimeEnvironment(runtimeSASEnvironment);
			}
		}
		// A result built in a new session takes precedence over anything recorded on the current
		// session.
		if(exceptionResultInNewSession!=null)
			return exceptionResultInNewSession;

		// Analysis findings are attached only when the analysis was not OK, so a clean analysis
		// adds nothing to the result.
		if ((analysisResult != null) && (!analysisResult.isOK()) ) {
			session.getResult().setAnalysisResult(analysisResult);
		}
		session.getResult().setActualResult(backupDetails);
		// The nested conditional reduces to session.getResult() when session is non-null and to
		// null otherwise; the same expression ends most methods below.
		return (null == (session == null ? null : session.getResult()) ? null : session.getResult());
	}

	/**
	 * Finds the source configuration of the given type, and optionally host, inside a stored
	 * operation's configuration and asks the support proxy for that source's content details,
	 * returned as a map of string lists.
	 */
	public BackupServiceResult<Map<String, List<String>>> getContentDetails(
			String operationName, String operationType,
			String hostName, String sourceType)
			throws BackupException {
		
		Map<String, List<String>> srcContentDetails= null;
		BackupServiceSession<Map<String, List<String>>> session =  null;
		Set<BackupSourceNode> uniqBackupSourceNodes = null;
		boolean anotherSessionRunning = false;
		
		try {
			// uniqBackupSourceNodes is still null when the session starts; it is computed only
			// afterwards from the looked-up operation's configuration.
			session = sessionManager.startSession(uniqBackupSourceNodes, "GetContentDetails");
			// A null session means the manager refused to start one; a session from getMockSession
			// is used instead, and the flag keeps finally from ending it or deleting the temp
			// directory.
			if (session == null) {
				anotherSessionRunning = true;
				session = sessionManager.getMockSession("GetContentDetails");
			}
			RuntimeSASEnvironment runtimeSASEnvironment = helper.getRuntimeSASEnvironment();
			helper.ensurePrimaryTierIsReachable(runtimeSASEnvironment);
	      	
	      	// The operation is looked up with the identifier "Name", so operationName must match
	      	// the stored operation's name.
	      	OperationDetails details = helper.getDetails(operationName, operationType, "Name", session); 
			BackupConfiguration config = details.getConfig();
			List<BackupSourceConfig> sourceConfigs = config.getSources();
			
	        uniqBackupSourceNodes = BackupServiceUtils.getUniqueSourceNodes(config);
	      	
	      	// Example: with hostName null, the first configuration whose source type matches wins
	      	// and the loop stops; with hostName "h1", every matching configuration on h1 is
	      	// queried and the last one overwrites earlier results.
	      	if(sourceConfigs!= null) {
				for (BackupSourceConfig sourceConfig : sourceConfigs) {
					BackupSourceConfig.BackupSource bkupSourceType = sourceConfig.getSourceType();
					BackupSourceNode sourceNode = sourceConfig.getBackupSourceNode();
					String sourceHostName = sourceNode.getHostName();
					// The enum constant's name is compared exactly, including case, with the
					// sourceType string.
					if(bkupSourceType.name().equals(sourceType)) {
						if(hostName==null) {
							srcContentDetails=supportServiceProxy.getContentDetails(sourceConfig, operationName, session);	
							break;
						}
						// Host matching goes through BackupServiceUtils.isHostsEqual, so the host
						// comparison rule lives there and not in this loop.
						if(BackupServiceUtils.isHostsEqual(sourceHostName, hostName)) {
							srcContentDetails=supportServiceProxy.getContentDetails(sourceConfig, operationName, session);
						}
					}
				}
			}
		}
		catch (BackupException be) {
			// Failures are logged and, when a session exists, recorded on its result; nothing is
			// rethrown from here.
			logger.error(be.getMessage(), be);
			if(session!=null) {
				session.getResult().addException(be);
			}
		}
		catch (Throwable t) {
			logger.error(t.getMessage(), t);
			// Unexpected Throwables are wrapped with the content-details error code and the
			// operation name so the recorded failure names the operation.
			BackupException be = new BackupException("Fatal error encountered while trying to get content details for operation "+operationName, t, BackupErrorConstants.ErrorCodes.ERROR_CODE_GET_CONTENT_DETAILS_FAILED.getErrorCode());
			if(session!=null) {
				session.getResult().addException(be);
			}
		}
		finally {
			// Only a session started by this call is ended, and only then is the temp directory
			// deleted.
			if (!anotherSessionRunning) {
				sessionManager.endSession(session, "GetContentDetails", false);
				helper.deleteTempDirectory();
			}
		}
		// srcContentDetails stays null when no source matched, so a caller cannot tell "no match"
		// from "failure" without checking the recorded exceptions.
		session.getResult().setActualResult(srcContentDetails);
		return (null == (session == null ? null : session.getResult()) ? null : session.getResult());
	}
	
	/**
	 * Returns the full operation history read through the helper, under an immutable session on
	 * the primary metadata node.
	 */
	public BackupServiceResult<List<OperationDetails>> getAllHistory() throws BackupException {
		List<OperationDetails> history = null;
      	BackupServiceSession<List<OperationDetails>> session = null;      		
      	// Captured before anything starts so finally knows whether this call owns the immutable
      	// session; a call nested inside another immutable session leaves it running.
      	boolean immutableSessionAlreadyRunning = sessionManager.isImmutableSessionStarted();
      	
      	try {
      		// Unlike most readers here, the session is obtained inside the try, so the catch
      		// blocks run with a null session if getMockSession itself fails.
      		session = sessionManager.getMockSession("getAllHistory");
    		RuntimeSASEnvironment runtimeSASEnvironment = helper.getRuntimeSASEnvironment();
    		helper.ensurePrimaryTierIsReachable(runtimeSASEnvironment);
    		BackupSourceNode primaryNode = configBeanConverter.sasTierToBackupSourceNode(runtimeSASEnvironment.getPrimaryMetdataTier());
    		// When the immutable session cannot be started, history stays null and the result
    		// carries null with no exception recorded.
    		if(sessionManager.startImmutableSessionOn(primaryNode, session, "getAllHistory")) {
      			history = helper.getAllHistory(session); 
      		}
      	}
      	catch (BackupException be) {
      		// The failure is handed to the helper with the session and operation type
      		// "gethistory"; it is reported through the returned result, not thrown from here.
      		helper.addOperationtypeAndLog(be, session, "gethistory");
      	}
      	catch (Throwable t) {
      		BackupException be= new BackupException("Fatal error encountered while trying to get history information.", t, BackupErrorConstants.ErrorCodes.ERROR_CODE_GET_HISTORY_ERROR.getErrorCode());
      		helper.addOperationtypeAndLog(be, session, "gethistory");
      	}
        finally {
        	if (!immutableSessionAlreadyRunning) {
        		sessionManager.resetImmutableSession();
        		helper.deleteTempDirectory();
        	}
        }
    	// The helper sets the result on the session, unlike most siblings, which call
    	// setActualResult directly.
    	helper.setSessionResult(session, history);
    	return (null == (session == null ? null : session.getResult()) ? null : session.getResult());
	}

	/**
	 * Reads the history straight from the XML DAO under an immutable session on the primary node.
	 */
	public BackupServiceResult<List<OperationDetails>> getRecentHistory(int count) throws BackupException {
		List<OperationDetails> history = null;
      	BackupServiceSession<List<OperationDetails>> session = null;
      	// The session is taken before the try, so it exists in the catch blocks and when the
      	// result is set at the end.
      	session =  sessionManager.getMockSession("getRecentHistory");
    	boolean immutableSessionAlreadyRunning = sessionManager.isImmutableSessionStarted();
      	
      	try {     		
    		RuntimeSASEnvironment runtimeSASEnvironment = helper.getRuntimeSASEnvironment();
    		helper.ensurePrimaryTierIsReachable(runtimeSASEnvironment);
    		// History lives on the primary metadata tier, so its node is the one the immutable
    		// session is started on.
    		BackupSourceNode primaryNode = configBeanConverter.sasTierToBackupSourceNode(runtimeSASEnvironment.getPrimaryMetdataTier());
    		if(sessionManager.startImmutableSessionOn(primaryNode, session, "getRecentHistory")) {
    			history = xmlOperationDAO.getHistory();
    		}
      	}
      	catch (BackupException be) {
      		helper.addOperationtypeAndLog(be, session, "gethistory");
      	}
      	catch (Throwable t) {
      		BackupException be= new BackupException("Fatal error encountered while trying to get  recent history information.", t, BackupErrorConstants.ErrorCodes.ERROR_CODE_GET_HISTORY_ERROR.getErrorCode());
      		helper.addOperationtypeAndLog(be, session, "gethistory");
      	}
        finally {
        	if (!immutableSessionAlreadyRunning) {
        		sessionManager.resetImmutableSession();
        		helper.deleteTempDirectory();
        	}
        }
    	session.getResult().setActualResult(history);
    	return (null == (session == null ? null : session.getResult()) ? null : session.getResult());
	}

	/**
	 * Looks up one operation's details through the helper; name, type and identifier pass through
	 * unchanged.
	 */
	public BackupServiceResult<OperationDetails> getDetails(String name, String type, String identifier)
			throws BackupException {
		OperationDetails details = null;
      	BackupServiceSession<OperationDetails> session = null;
      	session =  sessionManager.getMockSession("getDetails");
      	boolean immutableSessionAlreadyRunning = sessionManager.isImmutableSessionStarted();
      	
      	try {
    		RuntimeSASEnvironment runtimeSASEnvironment = helper.getRuntimeSASEnvironment();
    		helper.ensurePrimaryTierIsReachable(runtimeSASEnvironment);
    		BackupSourceNode primaryNode = configBeanConverter.sasTierToBackupSourceNode(runtimeSASEnvironment.getPrimaryMetdataTier());
    		// The immutable session keeps the history stable while the lookup runs; if it cannot
    		// start, details stay null.
    		if(sessionManager.startImmutableSessionOn(primaryNode, session, "getDetails")) {
    			details = helper.getDetails(name, type, identifier, session); 
      		}
      	}
      	catch (BackupException be) {
      		helper.addOperationtypeAndLog(be, session, "gethistory");
      	}
      	catch (Throwable t) {
      		BackupException be= new BackupException("Fatal error encountered while trying to retrieve details of: "
      				+ name + " "+type, t, BackupErrorConstants.ErrorCodes.ERROR_CODE_GET_HISTORY_ERROR.getErrorCode());
      		helper.addOperationtypeAndLog(be, session, "gethistory");
      	}
        finally {
        	if (!immutableSessionAlreadyRunning) {
        		sessionManager.resetImmutableSession();
        		helper.deleteTempDirectory();
        	}
        }
    	session.getResult().setActualResult(details);
    	return (null == (session == null ? null : session.getResult()) ? null : session.getResult());
	}

	/**
	 * Reports only the status of one stored operation; the status is null when the operation is
	 * not found or the immutable session could not start.
	 */
	public BackupServiceResult<OperationDetails.OperationStatus> getStatus(String name, String type, String identifier)
			throws BackupException {
		OperationDetails details = null;
		OperationDetails.OperationStatus status = null;
      	BackupServiceSession<OperationDetails.OperationStatus> session = null;
      	session =  sessionManager.getMockSession("getStatus");
      	boolean immutableSessionAlreadyRunning = sessionManager.isImmutableSessionStarted();
      	
      	try {
    		RuntimeSASEnvironment runtimeSASEnvironment = helper.getRuntimeSASEnvironment();
    		helper.ensurePrimaryTierIsReachable(runtimeSASEnvironment);
    		BackupSourceNode primaryNode = configBeanConverter.sasTierToBackupSourceNode(runtimeSASEnvironment.getPrimaryMetdataTier());
    		if(sessionManager.startImmutableSessionOn(primaryNode, session, "getStatus")) {
    			// The DAO is queried directly here rather than through the helper that getDetails
    			// uses.
    			details = xmlOperationDAO.getDetails(name, type, identifier); 
    			if (details != null) {
	    			status = (details!=null) ? details.getStatus() : null;
	    			
    			}
      		}
      	}
      	catch (BackupException be) {
      		helper.addOperationtypeAndLog(be, session, "gethistory");
      	}
      	catch (Throwable t) {
      		BackupException be= new BackupException("Fatal error encountered while trying to retrieve status of "
      				+ name + " "+type, t, BackupErrorConstants.ErrorCodes.ERROR_CODE_GET_HISTORY_ERROR.getErrorCode());
      		helper.addOperationtypeAndLog(be, session, "gethistory");
      	}
        finally {
        	if (!immutableSessionAlreadyRunning) {
        		sessionManager.resetImmutableSession();
        		helper.deleteTempDirectory();
        	}
        }
    	session.getResult().setActualResult(status);
    	return (null == (session == null ? null : session.getResult()) ? null : session.getResult());
	}
	
	//This method is unused.
	private void fillUpUserConfiguration(BackupConfiguration config) throws BackupException {
		deploymentDiscovery.discover();		
		List<ConfigurableServer> dbServers = deploymentDiscovery.getConfigurableServers(DeploymentDiscoveryDAO.ComponentType.SAS_SOL_DATA_SERVER);
		ArrayList<SASTierProxy> sasTiers = new ArrayList<SASTierProxy>();
		SASTier tier = dbServers.get(0).getSasTier();
		SASTierProxy proxyTier = new SASTierProxy();
		proxyTier.setTierHost(tier.getTierHost());
    	proxyTier.setTierName(tier.getTierName()); 
		proxyTier.setSasConfig(tier.getSasConfig());
		proxyTier.setSasHome(tier.getSasHome());
		sasTiers.add(proxyTier);
		@SuppressWarnings("unused")
		UserBackupConfiguration userConfig = new UserBackupConfiguration();
		SASTiers tiers = new SASTiers();
		tiers.setSasTiers(sasTiers);
		userConfService.setSASTiers(tiers);
	}
	
	/**
	 * Reads the stored backup configuration after checking the primary tier; no immutable session
	 * is used and the temp directory is deleted on every exit.
	 */
	public BackupServiceResult<BackupConfiguration> getBackupConfiguration() throws BackupException {
		BackupConfiguration config = null;
      	BackupServiceSession<BackupConfiguration> session = null;
      	session =  sessionManager.getMockSession("getBackupConfiguration");
      	
      	try {
    		RuntimeSASEnvironment runtimeSASEnvironment = helper.getRuntimeSASEnvironment();
    		helper.ensurePrimaryTierIsReachable(runtimeSASEnvironment);
			// Delegates to the two-argument overload, so this method and setBackupConfiguration
			// read the configuration the same way.
			config = getBackupConfiguration(session, runtimeSASEnvironment);
      	}
      	catch (BackupException be) {
      		helper.addOperationtypeAndLog(be, session, "getconfig");
      	}
      	catch (Throwable t) {
      		BackupException be= new BackupException("Fatal error encountered while trying to retrieve configuration information.", t, BackupErrorConstants.ErrorCodes.ERROR_CODE_GET_CONFIG_ERROR.getErrorCode());
      		helper.addOperationtypeAndLog(be, session, "getconfig");
      	}
        finally {
			helper.deleteTempDirectory();        	
        }
		
    	session.getResult().setActualResult(config);
    	return (null == (session == null ? null : session.getResult()) ? null : session.getResult());
	}

   /**
    * Thin pass-through to the configuration service, which needs both the session and the resolved
    * environment.
    */
   public BackupConfiguration getBackupConfiguration(BackupServiceSession<?> backupSession, RuntimeSASEnvironment runtimeSASEnvironment) throws BackupException {
       return configurationService.getConfiguration(backupSession, runtimeSASEnvironment);
   }

	/**
	 * Stores a backup configuration. Without a vault location it is stored directly; with one, the
	 * vault directory is pushed to each node's already-configured backup server first and the
	 * configuration is stored only after all of those succeed. The stored configuration is then
	 * read back as the result.
	 */
	public BackupServiceResult<BackupConfiguration> setBackupConfiguration(BackupConfiguration backupConfiguration) throws BackupException {
		logger.debug("Gemfire Cache need to be refreshed. "
				+ "Reason: setBackupConfiguration(" + backupConfiguration +")");
		BackupServiceSession<BackupConfiguration> session = null;
      	
		session = sessionManager.getMockSession("setBackupConfiguration");
      	try {
    		RuntimeSASEnvironment runtimeSASEnvironment = helper.getRuntimeSASEnvironment();
    		helper.ensurePrimaryTierIsReachable(runtimeSASEnvironment);
    		// Every available tier plus the primary metadata tier becomes a node, and duplicates
    		// are collapsed so no host is reconfigured twice.
    		List<BackupSourceNode> backupSourceNodes = configBeanConverter.sasTierToBackupSourceNodeList(runtimeSASEnvironment.getAvailableTiers(),
    				runtimeSASEnvironment.getPrimaryMetdataTier());
			Set<BackupSourceNode> uniqueSourceNodes = BackupServiceUtils.getUniqueElements(backupSourceNodes);
			// A null configuration writes nothing, but the current configuration is still read
			// back and returned.
			if (backupConfiguration != null) {
				String sharedVaultLocation = backupConfiguration.getVaultLocation();
				Map<String, String> backupServerProperties = omrDeploymentConf.getConfigurationProperties();
				Map<String, String> updatedBackupServerProperties = new HashMap<String, String>();
				
				// A vault location becomes a backup server property to push to the nodes; without
				// one the configuration is stored right away and the properties map stays empty.
				if (sharedVaultLocation != null) {
					updatedBackupServerProperties.put("svrbakupevm.shared.vault.dir", sharedVaultLocation);
				}
				else {
					configurationService.setConfiguration(backupConfiguration);
				}
				// The properties map can only hold the vault entry at this point, so this check
				// limits reconfiguration to the case where a vault location was given.
				if(!BackupServiceUtils.isEmpty(updatedBackupServerProperties.size())) {
				// Starts true so nodes that were never configured are skipped without counting as
				// failures.
				boolean isBackupServerReConfigured = true;
				if(!BackupServiceUtils.isEmpty(uniqueSourceNodes)) {
					for (BackupSourceNode sourceNode : uniqueSourceNodes) {
						if(omrDeploymentConf.isBackupServerAlreadyConfigured(sourceNode)) {
							// The current workspace directory is copied into the update so
							// reconfiguration keeps it; the map is shared across iterations, so
							// the entry stays for later nodes.
							String backupWorkspace = backupServerProperties.get("svrbakupevm.backup.workspace.legal.dir.name");
							if (backupWorkspace != null) {
								updatedBackupServerProperties.put("svrbakupevm.backup.workspace.legal.dir.name", backupWorkspace);
							}
							logger.info("Re-configuring backup server on " + sourceNode);
							isBackupServerReConfigured = configurationService.reConfigureBackupServer(sourceNode, session, updatedBackupServerProperties);	
						}
						else {
							logger.debug("Backup Server can not be reconfigured on " + sourceNode+" because its never been configured there.");
						}
						// The first node whose reconfiguration returns false stops the loop with
						// an exception; the configuration is then not stored and the failure is
						// recorded through the catch below.
						if (isBackupServerReConfigured == false) {
							logger.error("Failed to re-configure backup server on host: " + sourceNode);
							BackupException e = new BackupException("Failed to re-configure backup server on host: " + sourceNode,
									BackupErrorConstants.ErrorCodes.ERROR_CODE_BACKUP_SERVER_RECONFIGURATION_FAILURE
									.getErrorCode());
							throw e;
						}
						logger.info("Backup server re-configured on " + sourceNode);
					}// end for loop
					// The configuration is stored only after the loop has gone through every node
					// without failing.
					if (isBackupServerReConfigured == true) {
						configurationService.setConfiguration(backupConfiguration);
					}
				}
				}
			}
 			// Reading the stored configuration back happens inside the try, so a read failure is
 			// recorded just like a write failure.
 			session.getResult().setActualResult(getBackupConfiguration(session, runtimeSASEnvironment));
      	}
      	catch (BackupException be) {
      		// Failures are recorded under operation type "setconfig" and not rethrown; the caller
      		// sees them only on the returned result.
      		helper.addOperationtypeAndLog(be, session, "setconfig");
      	}
      	catch (Throwable t) {
      		BackupException be= new BackupException("Fatal error encountered while trying to set configuration information.", t, BackupErrorConstants.ErrorCodes.ERROR_CODE_SET_CONFIG_ERROR.getErrorCode());
      		helper.addOperationtypeAndLog(be, session, "setconfig");
      	}
        finally {
			helper.deleteTempDirectory();        	
        }
    	return (null == (session == null ? null : session.getResult()) ? null : session.getResult());
	}

	/**
	 * Returns the most recent backup from history; unlike most readers it rethrows failures after
	 * recording them, while finally still releases the immutable session it started.
	 */
	public BackupServiceResult<BackupDetails> getMostRecentBackup() throws BackupException {
		logger.info("Fetching most recent backup");
	   	BackupServiceSession<BackupDetails> session = null;
      	BackupDetails details = null;
      	boolean immutableSessionAlreadyRunning = sessionManager.isImmutableSessionStarted();
      	session =  sessionManager.getMockSession("getMostRecentRecovery");
		try {
			RuntimeSASEnvironment runtimeSASEnvironment = helper.getRuntimeSASEnvironment();
			helper.ensurePrimaryTierIsReachable(runtimeSASEnvironment);

			//retrieval of the xml history is constrained to the primary node only 
			BackupSourceNode primaryNode = configBeanConverter.sasTierToBackupSourceNode(runtimeSASEnvironment.getPrimaryMetdataTier());
			if(sessionManager.startImmutableSessionOn(primaryNode, session, "getMostRecentRecovery")) {
				details = helper.getMostRecentBackup(session);
			}
      	}
      	catch (BackupException be) {
      		helper.addOperationtypeAndLog(be, session, "gethistory");
      		// Rethrown after recording, so the caller gets the exception and the session result is
      		// never returned on this path.
      		throw be;
      	}
      	catch (Throwable t) {
      		BackupException be= new BackupException("Fatal error encountered while trying to retrieve most recent backup.", t, BackupErrorConstants.ErrorCodes.ERROR_CODE_GET_HISTORY_ERROR.getErrorCode());
      		helper.addOperationtypeAndLog(be, session, "gethistory");
      		throw be;
      	}
        finally {
        	if (!immutableSessionAlreadyRunning) {
        		sessionManager.resetImmutableSession();
        		helper.deleteTempDirectory();
        	}
        }
    	session.getResult().setActualResult(details);
    	logger.info("Finished with fetching most recent backup");
    	return (null == (session == null ? null : session.getResult()) ? null : session.getResult());
	}

	/**
	 * Looks up a backup by its slug name in the XML history under an immutable session on the
	 * primary node; the result is null when nothing matches or the session could not start.
	 */
	public BackupServiceResult<BackupDetails> getBackupBySlugName(String slug) throws BackupException {
		BackupDetails details = null;
      	boolean immutableSessionAlreadyRunning = sessionManager.isImmutableSessionStarted();
      	BackupServiceSession<BackupDetails> session =  sessionManager.getMockSession("getBackupBySlugName");

      	try {
    		RuntimeSASEnvironment runtimeSASEnvironment = helper.getRuntimeSASEnvironment();
    		helper.ensurePrimaryTierIsReachable(runtimeSASEnvironment);

      		//retrieval of the xml history is constrained to the primary node only 
      		BackupSourceNode primaryNode = configBeanConverter.sasTierToBackupSourceNode(runtimeSASEnvironment.getPrimaryMetdataTier());
      		if(sessionManager.startImmutableSessionOn(primaryNode, session, "getBackupSlugByName")) {      		
      			details = xmlOperationDAO.getBackupBySlugName(slug);
      		}
      	}
      	catch (BackupException be) {
      		helper.addOperationtypeAndLog(be, session, "gethistory");
      	}
      	catch (Throwable t) {
      		BackupException be= new BackupException("Fatal error encountered while trying to retrieve backup details for given name: "
      				+ slug, t, BackupErrorConstants.ErrorCodes.ERROR_CODE_GET_HISTORY_ERROR.getErrorCode());
      		helper.addOperationtypeAndLog(be, session, "gethistory");
      	}
        finally {
        	if (!immutableSessionAlreadyRunning) {
        		sessionManager.resetImmutableSession();
        		helper.deleteTempDirectory();
        	}
        }
    	session.getResult().setActualResult(details);
    	return (null == (session == null ? null : session.getResult()) ? null : session.getResult());
	}
	
	/**
	 * Same flow as the slug lookup, keyed by the backup's name instead.
	 */
	public BackupServiceResult<BackupDetails> getBackupByName(String name) throws BackupException {
		BackupDetails details = null;
      	BackupServiceSession<BackupDetails> session = null;
      	boolean immutableSessionAlreadyRunning = sessionManager.isImmutableSessionStarted();
      	
      	session =  sessionManager.getMockSession("getBackupByName");
      	try {
    		RuntimeSASEnvironment runtimeSASEnvironment = helper.getRuntimeSASEnvironment();
    		helper.ensurePrimaryTierIsReachable(runtimeSASEnvironment);

      		//retrieval of the xml history is constrained to the primary node only 
      		BackupSourceNode primaryNode = configBeanConverter.sasTierToBackupSourceNode(runtimeSASEnvironment.getPrimaryMetdataTier());
      		if(sessionManager.startImmutableSessionOn(primaryNode, session, "getBackupByName")) {      		
      			details = xmlOperationDAO.getBackupByName(name);
      		}
      	}
      	catch (BackupException be) {
      		helper.addOperationtypeAndLog(be, session, "gethistory");
      	}
      	catch (Throwable t) {
      		BackupException be= new BackupException("Fatal error encountered while trying to retrieve backup details for given name: "
      				+ name, t, BackupErrorConstants.ErrorCodes.ERROR_CODE_GET_HISTORY_ERROR.getErrorCode());
      		helper.addOperationtypeAndLog(be, session, "gethistory");
      	}
        finally {
        	if (!immutableSessionAlreadyRunning) {
        		sessionManager.resetImmutableSession();
        		helper.deleteTempDirectory();
        	}
        }
    	session.getResult().setActualResult(details);
    	return (null == (session == null ? null : session.getResult()) ? null : session.getResult());
	}

	/**
	 * Public wrapper that reloads a backup's stored details under an immutable session; the actual
	 * lookup is the private overload below.
	 */
	public BackupServiceResult<BackupDetails> refreshBackup(BackupDetails backup) throws BackupException {
		BackupDetails details = null;
      	BackupServiceSession<BackupDetails> session = null;
      	boolean immutableSessionAlreadyRunning = sessionManager.isImmutableSessionStarted();
      	
      	session =  sessionManager.getMockSession("refreshBackup");
      	try {
    		RuntimeSASEnvironment runtimeSASEnvironment = helper.getRuntimeSASEnvironment();
    		helper.ensurePrimaryTierIsReachable(runtimeSASEnvironment);

      		//retrieval of the xml history is constrained to the primary node only 
      		BackupSourceNode primaryNode = configBeanConverter.sasTierToBackupSourceNode(runtimeSASEnvironment.getPrimaryMetdataTier());
      		if(sessionManager.startImmutableSessionOn(primaryNode, session, "refreshBackup")) {      		
      			details = refreshBackup(backup, session);
      		}
      	}
      	catch (BackupException be) {
      		helper.addOperationtypeAndLog(be, session, "gethistory");
      	}
      	catch (Throwable t) {
      		BackupException be= new BackupException("Fatal error encountered while trying to refresh backup details.", t, BackupErrorConstants.ErrorCodes.ERROR_CODE_GET_HISTORY_ERROR.getErrorCode());
      		helper.addOperationtypeAndLog(be, session, "gethistory");
      	}
        finally {
        	if (!immutableSessionAlreadyRunning) {
        		sessionManager.resetImmutableSession();
        		helper.deleteTempDirectory();
        	}
        }
    	session.getResult().setActualResult(details);
    	return (null == (session == null ? null : session.getResult()) ? null : session.getResult());
	}

	/**
	 * Reloads a backup from history by its name; exceptions are tagged "gethistory" and rethrown
	 * so callers such as recover can handle them in their own catch blocks.
	 */
	private BackupDetails refreshBackup(BackupDetails backup, BackupServiceSession<?> backupSession) throws BackupException {
      	BackupDetails details = null;
      	try {
			details = xmlOperationDAO.getBackupByName(backup.getName());
      	}
      	catch (BackupException be) {
      		helper.addOperationType(be, "gethistory");
      		throw be;
      	}
      	catch (Throwable t) {
      		BackupException be= new BackupException("Fatal error encountered while trying to refresh backup details.", t, BackupErrorConstants.ErrorCodes.ERROR_CODE_GET_HISTORY_ERROR.getErrorCode());
      		helper.addOperationType(be, "gethistory");
      		throw be;
      	}
    	return details;
	}
	
	/**
	 * Lists online backups from the full history using the caller's session; failures are logged
	 * and rethrown, and finally releases the immutable session without deleting the temp
	 * directory.
	 */
	@Override
	public List<BackupDetails> getAvailableBackups(BackupServiceSession<?> backupSession) throws BackupException {
		List<BackupDetails> backups =  new LinkedList<BackupDetails>();
      	boolean immutableSessionAlreadyRunning = sessionManager.isImmutableSessionStarted();
		
      	try {
    		RuntimeSASEnvironment runtimeSASEnvironment = helper.getRuntimeSASEnvironment();
    		helper.ensurePrimaryTierIsReachable(runtimeSASEnvironment);
      		
    		//retrieval of the xml history is constrained to the primary node only 
      		BackupSourceNode primaryNode = configBeanConverter.sasTierToBackupSourceNode(runtimeSASEnvironment.getPrimaryMetdataTier());
      		if(sessionManager.startImmutableSessionOn(primaryNode, backupSession, "getAvailableBackups")) {      		
      			List<OperationDetails> results = helper.getAllHistory(backupSession);
      			// Example: a history of [online backup A, recovery R, offline backup B] yields
      			// [A]; entries that are not BackupDetails are skipped, and so are offline backups.
      			for (OperationDetails result : results) {
      				if (!(result instanceof BackupDetails)) {
      					continue;
      				}
      				BackupDetails backup = (BackupDetails)result;
      				if (!backup.isOffline()) {
      					backups.add(backup);
      				}
      			}
      		}
      	}
      	catch (BackupException be) {
      		helper.addOperationType(be, "gethistory");
      		logger.error(be.getMessage(), be);
      		throw be;
      	}
      	catch (Throwable t) {
      		logger.error(t.getMessage(), t);
      		BackupException be= new BackupException("Fatal error encountered while trying to retrieve available backups.", t, BackupErrorConstants.ErrorCodes.ERROR_CODE_GET_HISTORY_ERROR.getErrorCode());
      		helper.addOperationType(be, "gethistory");
      		throw be;
      	}
        finally {
        	if (!immutableSessionAlreadyRunning) {
        		sessionManager.resetImmutableSession();
        	}
        }
    	return backups;
	}
	
	/**
	 * Appends a backup to the XML history; failures are tagged "sethistory", logged and rethrown
	 * rather than recorded on a session.
	 */
	@Override
	public void addToHistory(BackupDetails backup) throws BackupException {
      	try {
			xmlOperationDAO.addOperationToHistory(backup);
      	}
      	catch (BackupException be) {
      		helper.addOperationType(be, "sethistory");
      		logger.error(be.getMessage(), be);
      		throw be;
      	}
      	catch (Throwable t) {
      		logger.error(t.getMessage(), t);
      		BackupException be= new BackupException("Fatal error encountered while trying to add backup details to hisory file.", t, BackupErrorConstants.ErrorCodes.ERROR_CODE_UPDATE_HISTORY_ERROR.getErrorCode());
      		helper.addOperationType(be, "sethistory");
      		throw be;
      	}
	}
	
	/**
	 * Recovers from a backup. It starts a session on the tiers the backup needs, validates the
	 * session and the backup, reloads named backups from history, waits for any previous recovery,
	 * builds the recovery details, then begins source recovery and optionally waits for it.
	 * Failures become a result rather than a thrown exception, and postRecovery runs in finally.
	 */
	@Notifiable
	public BackupServiceResult<RecoveryDetails> recover(BackupDetails backup, RecoveryOptions recoveryOptions)
			throws BackupException {
		RecoveryDetails recovery = null;
		logger.info("Starting recover operation...");
	   	BackupServiceSession<RecoveryDetails> session = null;
		BackupServiceResult<RecoveryDetails> recoveryExceptionInNewSession = null;
		boolean anotherSessionRunning = false;
		RuntimeSASEnvironment runtimeSASEnvironment = null;
		try {
			runtimeSASEnvironment = helper.getRuntimeSASEnvironment(); 		
			// The session covers only tiers that both hold the backup's sources and are available
			// now; see startSessionOnRequiredTiers.
			session=startSessionOnRequiredTiers(backup, runtimeSASEnvironment); 		
			helper.validateSession(session);
			helper.validateBackup(backup);
			RecoveryDetails previousRecovery;
			// A named backup is reloaded from history so that a purged (offline) backup is not recovered
			if(backup.getName() != null && !backup.getName().isEmpty()) {
				// The backup passed in is replaced by the copy stored in history, so its offline
				// flag and details come from the stored record, not from the caller.
				BackupDetails refreshBackup = refreshBackup(backup, session);
				backup = refreshBackup;
				if (backup.isOffline()) {
					// An offline backup yields an error result without recovery; the early return
					// still passes through finally and postRecovery.
					return getBackupPurgedResult(backup, session);
				}
			}
			helper.validateBackupWasSuccessful(backup);
			// The most recent recovery is fetched after the backup is validated; if one exists,
			// the helper waits on it before this recovery goes on.
			previousRecovery = helper.getMostRecentRecovery(session);

			if(previousRecovery != null) {
				previousRecovery = helper.waitForNewRecovery(previousRecovery, session);
			}
			
			// Source filtering happens only when options are given; null options are later treated
			// as a synchronous request.
			if (recoveryOptions != null) {
				helper.filterRecoverySources(recoveryOptions, backup);
			}
			
			logger.debug(Message.format(RB.getStringResource("BackupServiceImpl.recovery.started.fmt"), backup.getName())); //$NON-NLS-1$

			recovery = new RecoveryDetails(backup);
			helper.fillRecoveryDetails(recoveryOptions, recovery);
			// The recovery is named after the session id, which ties the history entry to the
			// session that ran it.
			recovery.setName(session.getSessionId());
			
	       	helper.initRecoveryDetails(recovery);

	       	// The "Recover" session is ended here, before the configuration reload and source
	       	// recovery; the same session object is still passed to the proxy and used for the
	       	// result afterwards.
	       	sessionManager.endSession(session, "Recover", true);
	       	
	       	helper.reloadConfiguration(recoveryOptions,recovery);

	       	// A backup with no source details returns the helper's no-source result without
	       	// starting any recovery.
	       	if (BackupServiceUtils.isEmpty(backup.getSourceDetails())) {
	       		return helper.returnNoSourceSelectedResult(recovery, session);
	       	}

	       	// >>> Begin Recovery				
			Future<RecoveryDetails> futureRecovery = supportServiceProxy.beginSourceRecovery(recovery, recoveryOptions, session);

			// Null options count as synchronous, so the method waits for completion unless options
			// explicitly ask for asynchronous execution.
			if (recoveryOptions == null || !recoveryOptions.isAsynchronous()) 
				recovery = helper.waitForRecoveryCompletion(futureRecovery);
			
			helper.logRecoveryStatusMessage(recovery);
			// The history entry is written after the wait; in asynchronous mode it records the
			// recovery as it stands when the method returns.
			xmlOperationDAO.addOperationToHistory(recovery);
		
			// <<< End Recovery
		}		
		catch (BackupException be) {
			// Error path for BackupException: a RecoveryDetails is created if needed so the result
			// always carries a recovery object, using the backup variable as it was when the
			// failure occurred.
			logger.error(RB.getStringResource("BackupServiceImpl.recovery.failed.txt"), be); //$NON-NLS-1$
			try {
				if (recovery == null) {
					recovery = new RecoveryDetails(backup);
				}
				// An exception that asks for a new session gets a separately built result that is
				// returned instead of the session's; otherwise the helper records it and returns
				// the session.
				if (be.isLogInNewSession()) {
					anotherSessionRunning = true;
					recoveryExceptionInNewSession = helper.getRecoveryExceptionInNewSession(be, recovery);					
				} else {
					session = helper.processRecoveryException(be, session, recovery);
				}
			}
			catch (Exception e) {
			}
		}
		catch (Throwable t) {
			logger.error(RB.getStringResource("BackupServiceImpl.recovery.failed.txt"), t); //$NON-NLS-1$
			try {
				// Any other Throwable is wrapped with ERROR_CODE_UNKNOWN and processed like a
				// BackupException that does not ask for a new session.
				BackupException be= new BackupException(RB.getStringResource("BackupServiceImpl.recovery.failed.txt"), t, BackupErrorConstants.ErrorCodes.ERROR_CODE_UNKNOWN.getErrorCode()); //$NON-NLS-1$
				if (recovery == null) {
					recovery = new RecoveryDetails(backup);
				}
				session = helper.processRecoveryException(be, session, recovery);
			}
			catch (Exception e) {
			}
		}
        finally {
        	// postRecovery runs on every exit and is told whether the failure was reported in a
        	// new session; the runtime environment is attached afterwards when a recovery object
        	// exists.
        	helper.postRecovery(session, anotherSessionRunning);
            if (recovery != null) {
				recovery.setRuntimeEnvironment(runtimeSASEnvironment);
            }
        }
		if(recoveryExceptionInNewSession!=null)
			return recoveryExceptionInNewSession;
		session.getResult().setActualResult(recovery);
		// Unlike most methods here, the result is returned without the null guard on session.
		return session.getResult();
	}

	/**
	 * Example: a backup whose sources sit on nodes {A, B} with available tiers {A, B, C} gives a
	 * session on {A, B}; a backup node missing from the available tiers is dropped by retainAll.
	 */
	private BackupServiceSession<RecoveryDetails> startSessionOnRequiredTiers(BackupDetails backup, RuntimeSASEnvironment runtimeSASEnvironment) {
		Set<BackupSourceNode> sourceNodes = BackupServiceUtils.getUniqueSourceNodes(backup.getConfig());
		// Reachability of the backup's own nodes is checked before the available tiers are
		// intersected with them.
		helper.ensureRequiredTiersAreReachable(sourceNodes);
		List<BackupSourceNode> backupSourceNodes = configBeanConverter.sasTierToBackupSourceNodeList(runtimeSASEnvironment.getAvailableTiers(),
				runtimeSASEnvironment.getPrimaryMetdataTier());
		Set<BackupSourceNode> uniqueSourceNodes = BackupServiceUtils.getUniqueElements(backupSourceNodes);
		uniqueSourceNodes.retainAll(sourceNodes);
		BackupServiceSession<RecoveryDetails> session = sessionManager.startSession(uniqueSourceNodes, "Recover");		
		return session;
	}


	/**
	 * Builds an error result for an offline backup and stores it on the session, so the session's
	 * result matches the returned one.
	 */
	private BackupServiceResult<RecoveryDetails> getBackupPurgedResult(BackupDetails backup,
			BackupServiceSession<RecoveryDetails> session) {
		logger.error(RB.getStringResource("BackupService.UnableToRecoverOfflineBackup.log"));
		RecoveryDetails recovery = new RecoveryDetails(backup);
		recovery.setErrorMessage(RB.getStringResource("BackupService.UnableToRecoverOfflineBackup.log")); //$NON-NLS-1$
		BackupServiceResult<RecoveryDetails> result = new BackupServiceResult<RecoveryDetails>();
		result.setActualResult(recovery);
		session.setResult(result);
		return result;
	}

	/**
	 * Returns the most recent recovery from history under an immutable session on the primary
	 * node; failures are recorded, not thrown.
	 */
	public BackupServiceResult<RecoveryDetails> getMostRecentRecovery() throws BackupException {
		RecoveryDetails details = null;
      	BackupServiceSession<RecoveryDetails> session = null;
		boolean immutableSessionAlreadyRunning = sessionManager.isImmutableSessionStarted();

		session =  sessionManager.getMockSession("getMostRecentRecovery");
		try {
    		RuntimeSASEnvironment runtimeSASEnvironment = helper.getRuntimeSASEnvironment();
    		helper.ensurePrimaryTierIsReachable(runtimeSASEnvironment);
      		
      		//retrieval of the xml history is constrained to the primary node only 
      		BackupSourceNode primaryNode = configBeanConverter.sasTierToBackupSourceNode(runtimeSASEnvironment.getPrimaryMetdataTier());
      		if(sessionManager.startImmutableSessionOn(primaryNode, session, "getMostRecentRecovery")) {      		
      			details = helper.getMostRecentRecovery(session);
      		}
      	}
      	catch (BackupException be) {
      		helper.addOperationtypeAndLog(be, session, "gethistory");
      	}
      	catch (Throwable t) {
      		BackupException be= new BackupException("Fatal error encountered while trying to retrieve most recent recovery.", t, BackupErrorConstants.ErrorCodes.ERROR_CODE_GET_HISTORY_ERROR.getErrorCode());
      		helper.addOperationtypeAndLog(be, session, "gethistory");
      	}
        finally {
        	if (!immutableSessionAlreadyRunning) {
        		sessionManager.resetImmutableSession();
        		helper.deleteTempDirectory();
        	}
        }
    	session.getResult().setActualResult(details);
    	return (null == (session == null ? null : session.getResult()) ? null : session.getResult());
	}
	
	/**
	 * Looks up a recovery by slug name in the XML history; the result is null when nothing matches
	 * or the immutable session could not start.
	 */
	public BackupServiceResult<RecoveryDetails> getRecoveryBySlugName(String slug) throws BackupException {
		RecoveryDetails details = null;
      	boolean immutableSessionAlreadyRunning = sessionManager.isImmutableSessionStarted();
      	BackupServiceSession<RecoveryDetails> session = sessionManager.getMockSession("getRecoveryBySlugName");
      	
      	try {
    		RuntimeSASEnvironment runtimeSASEnvironment = helper.getRuntimeSASEnvironment();
    		helper.ensurePrimaryTierIsReachable(runtimeSASEnvironment);
      		
      		//retrieval of the xml history is constrained to the primary node only 
      		BackupSourceNode primaryNode = configBeanConverter.sasTierToBackupSourceNode(runtimeSASEnvironment.getPrimaryMetdataTier());
      		if(sessionManager.startImmutableSessionOn(primaryNode, session, "getRecoveryBySlugName")) {      		
      			details = xmlOperationDAO.getRecoveryBySlugName(slug);
      		}
      	}
      	catch (BackupException be) {
      		helper.addOperationtypeAndLog(be, session, "gethistory");
      	}
      	catch (Throwable t) {
      		BackupException be= new BackupException("Fatal error encountered while trying to retrieve recovery details for given slug name "
      				+ slug, t, BackupErrorConstants.ErrorCodes.ERROR_CODE_GET_HISTORY_ERROR.getErrorCode());
      		helper.addOperationtypeAndLog(be, session, "gethistory");
      	}
        finally {
        	if (!immutableSessionAlreadyRunning) {
        		sessionManager.resetImmutableSession();
        		helper.deleteTempDirectory();
        	}
        }
    	session.getResult().setActualResult(details);
    	return (null == (session == null ? null : session.getResult()) ? null : session.getResult());
	}

	/**
	 * Same flow as the slug lookup, keyed by the recovery's name.
	 */
	public BackupServiceResult<RecoveryDetails> getRecoveryByName(String name) throws BackupException {
		RecoveryDetails details = null;
      	BackupServiceSession<RecoveryDetails> session = null;
      	boolean immutableSessionAlreadyRunning = sessionManager.isImmutableSessionStarted();
      	
      	session =  sessionManager.getMockSession("getRecoveryByName");
      	try {
    		RuntimeSASEnvironment runtimeSASEnvironment = helper.getRuntimeSASEnvironment();
    		helper.ensurePrimaryTierIsReachable(runtimeSASEnvironment);
      		
      		//retrieval of the xml history is constrained to the primary node only 
      		BackupSourceNode primaryNode = configBeanConverter.sasTierToBackupSourceNode(runtimeSASEnvironment.getPrimaryMetdataTier());
      		if(sessionManager.startImmutableSessionOn(primaryNode, session, "getRecoveryByName")) {      		
      			details = xmlOperationDAO.getRecoveryByName(name);
      		}
      	}
      	catch (BackupException be) {
      		helper.addOperationtypeAndLog(be, session, "gethistory");
      	}
      	catch (Throwable t) {
      		BackupException be= new BackupException("Fatal error encountered while trying to retrieve recovery details for given name " 
      				+ name, t, BackupErrorConstants.ErrorCodes.ERROR_CODE_GET_HISTORY_ERROR.getErrorCode());
      		helper.addOperationtypeAndLog(be, session, "gethistory");
      	}
        finally {
        	if (!immutableSessionAlreadyRunning) {
        		sessionManager.resetImmutableSession();
        		helper.deleteTempDirectory();
        	}
        }
    	session.getResult().setActualResult(details);
    	return (null == (session == null ? null : session.getResult()) ? null : session.getResult());
	}

	/**
	 * Reloads a recovery's stored details by the name of the recovery passed in; the passed object
	 * itself is not updated.
	 */
	public BackupServiceResult<RecoveryDetails> refreshRecovery(RecoveryDetails recovery) throws BackupException {
		RecoveryDetails details = null;
      	BackupServiceSession<RecoveryDetails> session = null;
      	boolean immutableSessionAlreadyRunning = sessionManager.isImmutableSessionStarted();
      	
      	session =  sessionManager.getMockSession("refreshRecovery");
      	try {
    		RuntimeSASEnvironment runtimeSASEnvironment = helper.getRuntimeSASEnvironment();
    		helper.ensurePrimaryTierIsReachable(runtimeSASEnvironment);
      		
      		//retrieval of the xml history is constrained to the primary node only 
      		BackupSourceNode primaryNode = configBeanConverter.sasTierToBackupSourceNode(runtimeSASEnvironment.getPrimaryMetdataTier());
    		if(sessionManager.startImmutableSessionOn(primaryNode, session, "refreshRecovery")) {      		
    			details = xmlOperationDAO.getRecoveryByName(recovery.getName());
      		}
      	}
      	catch (BackupException be) {
      		helper.addOperationtypeAndLog(be, session, "gethistory");
      	}
      	catch (Throwable t) {
      		BackupException be= new BackupException("Fatal error encountered while trying to refresh recovery details.", t, BackupErrorConstants.ErrorCodes.ERROR_CODE_GET_HISTORY_ERROR.getErrorCode());
      		helper.addOperationtypeAndLog(be, session, "gethistory");
      	}
        finally {
        	if (!immutableSessionAlreadyRunning) {
        		sessionManager.resetImmutableSession();
        		helper.deleteTempDirectory();
        	}
        }
    	session.getResult().setActualResult(details);
    	return (null == (session == null ? null : session.getResult()) ? null : session.getResult());
	}

	/**
	 * Reports whether the given recovery is the latest one in history by comparing names; failures
	 * are rethrown after recording.
	 */
	public BackupServiceResult<Boolean> isMostRecentRecovery(RecoveryDetails recovery) throws BackupException {
		boolean result = false;
      	BackupServiceSession<Boolean> session = null;
      	boolean immutableSessionAlreadyRunning = sessionManager.isImmutableSessionStarted();
      	
      	session =  sessionManager.getMockSession("isMostRecentRecovery");
      	try {
    		RuntimeSASEnvironment runtimeSASEnvironment = helper.getRuntimeSASEnvironment();
    		helper.ensurePrimaryTierIsReachable(runtimeSASEnvironment);
      		
      		//retrieval of the xml history is constrained to the primary node only 
      		BackupSourceNode primaryNode = configBeanConverter.sasTierToBackupSourceNode(runtimeSASEnvironment.getPrimaryMetdataTier());
    		if(sessionManager.startImmutableSessionOn(primaryNode, session, "isMostRecentRecovery")) {      		
    			// Example: given recovery "r2" while the latest stored recovery is also "r2", the
    			// result is true; a null recovery or an empty history leaves it false.
    			if (recovery != null) {
    				RecoveryDetails latestRecovery = helper.getMostRecentRecovery(session);
    				if (latestRecovery != null) {
    					if (recovery.getName().equals(latestRecovery.getName())) {
    						result = true;
    					}
    				}
    			}
      		}
      	}
      	catch (BackupException be) {
      		helper.addOperationtypeAndLog(be, session, "gethistory");
      		throw be;
      	}
      	catch (Throwable t) {
      		BackupException be= new BackupException("Fatal error encountered while trying to retrieve most recent recovery.", t, BackupErrorConstants.ErrorCodes.ERROR_CODE_GET_HISTORY_ERROR.getErrorCode());
      		helper.addOperationtypeAndLog(be, session, "gethistory");
      		throw be;
      	}
        finally {
        	// Only the immutable session is reset here; unlike the other readers, the temp
        	// directory is not deleted.
        	if (!immutableSessionAlreadyRunning) {
        		sessionManager.resetImmutableSession();
        	}
        }
    	session.getResult().setActualResult(result);
    	return (null == (session == null ? null : session.getResult()) ? null : session.getResult());
	}
	
	/**
	 * Returns custom directories from the configuration service; there is no finally block, so no
	 * temp directory cleanup runs here.
	 */
	public BackupServiceResult<Map<String, List<DirectoryDetails>>> getCustomDirs() throws BackupException {
		Map<String, List<DirectoryDetails>> customdirs = null;
      	BackupServiceSession<Map<String, List<DirectoryDetails>>> session = null;      	
      	session =  sessionManager.getMockSession("getCustomDirs");
		try {
    		RuntimeSASEnvironment runtimeSASEnvironment = helper.getRuntimeSASEnvironment();
    		helper.ensurePrimaryTierIsReachable(runtimeSASEnvironment);
			customdirs = configurationService.getCustomDirs();
      	}
      	catch (BackupException be) {
      		helper.addOperationtypeAndLog(be, session, "getconfig");
      	}
      	catch (Throwable t) {
      		BackupException be= new BackupException("Fatal error encountered while trying to retrieve information for customer specified directory(ies).", t, BackupErrorConstants.ErrorCodes.ERROR_CODE_GET_CONFIG_ERROR.getErrorCode());
      		helper.addOperationtypeAndLog(be, session, "getconfig");
      	}
    	session.getResult().setActualResult(customdirs);
    	return (null == (session == null ? null : session.getResult()) ? null : session.getResult());
	}

	/**
	 * Reads stored schedules with no tier reachability check; failures leave the schedule list
	 * null on the result.
	 */
	@Override
	public BackupServiceResult<List<BackupSchedule>> getBackupSchedule() throws BackupException {
		List<BackupSchedule> schedules = null;
      	BackupServiceSession<List<BackupSchedule>> session =  sessionManager.getMockSession("getBackupSchedule");
		try {
			schedules = configurationService.getBackupSchedules();
      	}
      	catch (BackupException be) {
      		helper.addOperationtypeAndLog(be, session, "getconfig");
      	} 
      	catch (Throwable t) {
      		BackupException be= new BackupException("Fatal error encountered while trying  to retrieve information for backup schedule.", t, BackupErrorConstants.ErrorCodes.ERROR_CODE_GET_CONFIG_ERROR.getErrorCode());
      		helper.addOperationtypeAndLog(be, session, "getconfig");
      	}
    	session.getResult().setActualResult(schedules);
    	return (null == (session == null ? null : session.getResult()) ? null : session.getResult());
	}
	
	
	/**
	 * Applies a new backup schedule through the scheduling service and stores it in the
	 * configuration; the Boolean result reports whether the schedule was applied.
	 */
	@Override
	public BackupServiceResult<Boolean> setBackupSchedule(List<BackupSchedule> schedule) throws BackupException {
		BackupServiceSession<Boolean> session =  sessionManager.getMockSession("setBackupSchedule");
		boolean result = false;
		try {
			result = backupSchedulingService.updateBackupSchedule(schedule);
			// Store the schedule in the configuration only if it was applied successfully
			if(result) {
				configurationService.setBackupSchedules(schedule);
			}
		}
		catch (BackupException be) {
      		helper.addOperationtypeAndLog(be, session, "setconfig");
      	}
      	catch (Throwable t) {
      		BackupException be= new BackupException("Fatal error encountered while trying  to set backup schedule.", t, BackupErrorConstants.ErrorCodes.ERROR_CODE_SET_CONFIG_ERROR.getErrorCode());
      		helper.addOperationtypeAndLog(be, session, "setconfig");
      	}
		session.getResult().setActualResult(result);
		return (null == (session == null ? null : session.getResult()) ? null : session.getResult());
	}

	/**
	 * Replaces the custom directory mapping after checking the primary tier; the map is keyed by
	 * host name.
	 */
	@Deprecated
	public BackupServiceResult<Boolean> setCustomDirs(Map<String, List<DirectoryDetails>> customDirsWithHostNames) throws BackupException {
		boolean addedCustomDirs = false;
      	BackupServiceSession<Boolean> session = null;	
		session = sessionManager.getMockSession("setCustomDirs");
		try {
    		RuntimeSASEnvironment runtimeSASEnvironment = helper.getRuntimeSASEnvironment();
    		helper.ensurePrimaryTierIsReachable(runtimeSASEnvironment);
			addedCustomDirs = configurationService.setCustomDirs(customDirsWithHostNames);
      	}
      	catch (BackupException be) {
      		helper.addOperationtypeAndLog(be, session, "setconfig");
      	}
      	catch (Throwable t) {
      		BackupException be= new BackupException("Fatal error encountered while trying  to set customer directories.", t, BackupErrorConstants.ErrorCodes.ERROR_CODE_SET_CONFIG_ERROR.getErrorCode());
      		helper.addOperationtypeAndLog(be, session, "setconfig");
      	} 
		session.getResult().setActualResult(addedCustomDirs);
		return (null == (session == null ? null : session.getResult()) ? null : session.getResult());
	}

	/**
	 * Adds custom directories through the configuration service rather than replacing them, after
	 * the same primary-tier check.
	 */
	public BackupServiceResult<Boolean> addCustomDirs(Map<String, List<DirectoryDetails>> customDirsWithHostNames) throws BackupException {
		boolean addedCustomDirs = false;
      	BackupServiceSession<Boolean> session = null;	
		session = sessionManager.getMockSession("addCustomDirs");
		try {
    		RuntimeSASEnvironment runtimeSASEnvironment = helper.getRuntimeSASEnvironment();
    		helper.ensurePrimaryTierIsReachable(runtimeSASEnvironment);
			addedCustomDirs = configurationService.addCustomDirs(customDirsWithHostNames);
      	}
      	catch (BackupException be) {
      		helper.addOperationtypeAndLog(be, session, "setconfig");
      	}
      	catch (Throwable t) {
      		BackupException be= new BackupException("Fatal error encountered while trying  to add customer directories.", t, BackupErrorConstants.ErrorCodes.ERROR_CODE_SET_CONFIG_ERROR.getErrorCode());
      		helper.addOperationtypeAndLog(be, session, "setconfig");
      	} 
		session.getResult().setActualResult(addedCustomDirs);
		return (null == (session == null ? null : session.getResult()) ? null : session.getResult());
	}

	/**
	 * Collects the host names of the tiers that the runtime environment reports as unreachable.
	 */
	public List<String> getUnreachableHosts() throws BackupException{
		RuntimeSASEnvironment runtimeSASEnvironment = helper.getRuntimeSASEnvironment();
		List<SASTier> unreachableTiers = runtimeSASEnvironment.getUnreachableTiers();
		List<String> tierHosts = new ArrayList<String>();
		// A null or empty unreachable list gives an empty host list; failures from resolving the
		// environment propagate to the caller.
		if(!BackupServiceUtils.isEmpty(unreachableTiers)) {
			for (SASTier unreachableTier : unreachableTiers) {
				tierHosts.add(unreachableTier.getHostName());
			}
		}
		return tierHosts;
	}
    
	/**
	 * Returns the user backup configuration after the primary-tier check; the session is obtained
	 * inside the try, as in getAllHistory.
	 */
	public BackupServiceResult<UserBackupConfiguration> getUserConfiguration() throws BackupException {
      	BackupServiceSession<UserBackupConfiguration> session = null;
      	UserBackupConfiguration userConfiguration = null;
		try {
	      	session = sessionManager.getMockSession("getUserConfiguration");
    		RuntimeSASEnvironment runtimeSASEnvironment = helper.getRuntimeSASEnvironment();
    		helper.ensurePrimaryTierIsReachable(runtimeSASEnvironment);
			logger.debug("Calling UserConfigurationService.getConfiguration()");
			userConfiguration = userConfService.getConfiguration();
      	}
      	catch (BackupException be) {
      		helper.addOperationtypeAndLog(be, session, "getconfig");
      	} 
      	catch (Throwable t) {
      		BackupException be= new BackupException("Fatal error encountered while trying to get source configuration information.", t, BackupErrorConstants.ErrorCodes.ERROR_CODE_GET_CONFIG_ERROR.getErrorCode());
      		helper.addOperationtypeAndLog(be, session, "getconfig");
      	}
      	helper.setSessionResult(session, userConfiguration);
    	return (null == (session == null ? null : session.getResult()) ? null : session.getResult());
	}  

	@Deprecated
	public BackupServiceResult<SASTierProxy> getSASTier(String tierid) throws BackupException {
      	BackupServiceSession<SASTierProxy> session =  sessionManager.getMockSession("getSASTier");
      	SASTierProxy searchTier = null;
		try {
			logger.debug("Calling UserConfigurationService.getSASTiers()");
			SASTiers tiers = userConfService.getSASTiers();
			List<SASTierProxy> tiersList = tiers.getSasTiers();
    		for (SASTierProxy tier : tiersList)
    		{
    			if(tier.getTierName().equals(tierid))
    			{
    				searchTier = tier;
    				break;
    			}
    		}
      	}
      	catch (BackupException be) {
      		helper.addOperationtypeAndLog(be, session, "getconfig");
      	}
      	catch (Throwable t) {
      		BackupException be= new BackupException("Fatal error encountered while trying to get source configuration information.", t, BackupErrorConstants.ErrorCodes.ERROR_CODE_GET_CONFIG_ERROR.getErrorCode());
      		helper.addOperationtypeAndLog(be, session, "getconfig");
      	}
      	helper.setSessionResult(session, searchTier);
    	return (null == (session == null ? null : session.getResult()) ? null : session.getResult());
	}

	@Deprecated
	public BackupServiceResult<Boolean> setSASTiers(SASTiers tiers) throws BackupException {
      	BackupServiceSession<Boolean> session = sessionManager.getMockSession("setSASTiers");
		try {
			userConfService.setSASTiers(tiers);
			session.getResult().setActualResult(true);
      	}
      	catch (BackupException be) {
      		helper.addOperationtypeAndLog(be, session, "setconfig");
      	} 
      	catch (Throwable t) {
      		BackupException be= new BackupException("Fatal error encountered while trying to set user configuration information.", t, BackupErrorConstants.ErrorCodes.ERROR_CODE_SET_CONFIG_ERROR.getErrorCode());
      		helper.addOperationtypeAndLog(be, session, "setconfig");
      	}
    	return (null == (session == null ? null : session.getResult()) ? null : session.getResult());
	}

	@Deprecated
	public BackupServiceResult<SASTiers> getSASTiers() throws BackupException {
      	BackupServiceSession<SASTiers> session =  sessionManager.getMockSession("getSASTiers");
      	SASTiers sasTiers = null;
		try {
			logger.debug("Calling UserConfigurationService.getSASTiers()");
			sasTiers = userConfService.getSASTiers();
      	}
      	catch (BackupException be) {
      		helper.addOperationtypeAndLog(be, session, "getconfig");
      	}
      	catch (Throwable t) {
      		BackupException be= new BackupException("Fatal error encountered while trying to get source configuration information.", t, BackupErrorConstants.ErrorCodes.ERROR_CODE_GET_CONFIG_ERROR.getErrorCode());
      		helper.addOperationtypeAndLog(be, session, "getconfig");
      	}
      	helper.setSessionResult(session, sasTiers);
    	return (null == (session == null ? null : session.getResult()) ? null : session.getResult());
	}

	@Deprecated
	public BackupServiceResult<UserSourceConfiguration> displaySoureceConfiguration(BackupSourceConfig.BackupSource sourceType) throws BackupException {
      	BackupServiceSession<UserSourceConfiguration> session = sessionManager.getMockSession("displaySourceConfiguration");
      	UserSourceConfiguration userConfiguration = null;
		try {
			logger.debug("Calling UserConfigurationService.getMergedConfiguration("+sourceType+")");
			userConfiguration = userConfService.getMergedConfiguration(sourceType);
      	}
      	catch (BackupException be) {
      		helper.addOperationtypeAndLog(be, session, "getconfig");
      	}
      	catch (Throwable t) {
      		BackupException be= new BackupException("Fatal error encountered while trying to get source configuration information.", t, BackupErrorConstants.ErrorCodes.ERROR_CODE_GET_CONFIG_ERROR.getErrorCode());
      		helper.addOperationtypeAndLog(be, session, "getconfig");
      	}
      	helper.setSessionResult(session, userConfiguration);
    	return (null == (session == null ? null : session.getResult()) ? null : session.getResult());
	}

	@Deprecated
	public BackupServiceResult<Boolean> setUserSourceConfiguration(UserSourceConfiguration sourceConfig,
			BackupSourceConfig.BackupSource sourceType) throws BackupException {
      	BackupServiceSession<Boolean> session = sessionManager.getMockSession("setUserSourceConfiguration");
		try {
			userConfService.setSourceConfiguration(sourceConfig, sourceType);
			session.getResult().setActualResult(true);
      	}
      	catch (BackupException be) {
      		helper.addOperationtypeAndLog(be, session, "setconfig");
      	}
      	catch (Throwable t) {
      		BackupException be= new BackupException("Fatal error encountered while trying to set user  source configuration information.", t, BackupErrorConstants.ErrorCodes.ERROR_CODE_SET_CONFIG_ERROR.getErrorCode());
      		helper.addOperationtypeAndLog(be, session, "setconfig");
      	}
    	return (null == (session == null ? null : session.getResult()) ? null : session.getResult());
	}

	@Deprecated
	public BackupServiceResult<UserSourceConfiguration> getUserSoureceConfiguration(BackupSourceConfig.BackupSource sourceType) throws BackupException {
      	BackupServiceSession<UserSourceConfiguration> session = sessionManager.getMockSession("getUserSourceConfiguration");
      	UserSourceConfiguration userConfiguration = null;
		try {
			logger.debug("Calling UserConfigurationService.getSourceConfig(" + sourceType +")");
			userConfiguration = userConfService.getSourceConfig(sourceType);
      	}
      	catch (BackupException be) {
      		helper.addOperationtypeAndLog(be, session, "getconfig");
      	}
      	catch (Throwable t) {
      		BackupException be= new BackupException("Fatal error encountered while trying to get source configuration information.", t, BackupErrorConstants.ErrorCodes.ERROR_CODE_GET_CONFIG_ERROR.getErrorCode());
      		helper.addOperationtypeAndLog(be, session, "getconfig");
      	}
      	helper.setSessionResult(session, userConfiguration);
    	return (null == (session == null ? null : session.getResult()) ? null : session.getResult());
	}

}
